/*
 * An immutable data holder that pairs a user account with its profile fields.
 */
package app.profile.fields

import app.profile2.UserEntity

data class ProfileItem(
    val account: UserEntity,
    val profileFields: List<ProfileField>
)
