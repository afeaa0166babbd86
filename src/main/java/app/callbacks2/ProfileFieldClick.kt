/*
 * Click payload for a ProfileField; its mutable fields start null, except measurement, which
 * starts at 0.0.
 */
package app.callbacks2

import app.profile.fields.ProfileField
import app.profile2.Gender
import java.time.LocalDateTime

data class ProfileFieldClick(
    val profileField: ProfileField
) {
    var updatedAt: LocalDateTime? = null
    var measurement: Double = 0.0
    var selectedOption: Gender? = null
    var inputValue: String? = null
}
