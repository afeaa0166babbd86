package app.changepassword.validation

/**
 * Groups the local and remote change-password validators into one dependency.
 */
class ChangePasswordValidators(
    val validateChangePasswordLocalAction: ChangePasswordLocalValidator,
    val validateChangePasswordRemoteAction: ChangePasswordRemoteValidator
)
