package app.account.coroutine

import javax.inject.Inject

/**
 * Handed to the account set-up screen next to CreateEmptyUserAction; the screen saves the finished
 * profile through its own actions, so no operation is exposed and no dependency is needed.
 */
class UpdateUserProfileFieldAction @Inject constructor()
