/*
 * Event payload carrying the SettingsItem an account option click refers to.
 */
package app.callbacks2

import account.profile.SettingsItem

data class AccountOptionClick(
    val accountOption: SettingsItem
)
