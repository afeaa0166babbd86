package account.profile

import app.profile2.UserEntity

/**
 * Data class representing a set of user account information and associated
 * [SettingsItem] options found in the [AccountFragment] screen.
 */
data class AccountItem(
    val id: Int = 0,
    val account: UserEntity,
    val enabledOptions: List<SettingsItem>,
    val version: String = "3.4.2"
)
