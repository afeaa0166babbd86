/*
 * Holds a badge's id, nullable tier and icon id, and refers to a level progress through
 * levelProgressId.
 */
package app.sync

import app.model2.Asset
import com.galrario.data.remote.models.achievement.TierType

data class BadgeRecord(
    val badgeId: String,
    val tier: TierType?,
    val iconId: String,
    val levelProgressId: String,
) {
    /**
     * Declared in the body, so data-class equals, hashCode, copy and toString ignore it.
     */
    var icon: Asset? = null
}
