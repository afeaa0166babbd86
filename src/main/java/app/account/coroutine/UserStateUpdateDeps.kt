/*
 * Injected holder exposing preferences and a UserStateHandler as public fields.
 */
package app.account.coroutine

import app.prefs.MiscPrefs
import javax.inject.Inject

class UserStateUpdateDeps @Inject constructor(
    val miscPrefs: MiscPrefs,
    val updateUserStateAction: UserStateHandler,
)
