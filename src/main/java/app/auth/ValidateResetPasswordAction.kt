package app.auth

import javax.inject.Inject

/**
 * Pairs a local validation step with the remote reset-password action.
 */
class ValidateResetPasswordAction @Inject constructor(
    private val validateResetPasswordLocalAction: SwitchMapPlaceholder,
    private val validateResetPasswordRemoteAction: ResetPasswordRemoteAction
)
