package app.account.coroutine

import javax.inject.Inject

/**
 * The create-account form's field update step. The click handling that applies an edited field to
 * the account runs in DeferredActionRunnable (selector 2), so this holds no state of its own.
 */
class UpdateUserProfileFieldAction @Inject constructor()
