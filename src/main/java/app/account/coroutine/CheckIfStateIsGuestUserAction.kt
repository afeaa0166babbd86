/*
 * Answers whether the user state stored in preferences equals GuestUser; every other state,
 * including Logged, gives false.
 */
package app.account.coroutine

import app.model.UserState
import app.prefs.MiscPrefs
import javax.inject.Inject

/**
 * Reads the stored user state.
 */
class CheckIfStateIsGuestUserAction @Inject constructor(
    private val miscPrefs: MiscPrefs,
) {

    fun isGuestUser(): Boolean = miscPrefs.getUserState() == UserState.GuestUser
}
