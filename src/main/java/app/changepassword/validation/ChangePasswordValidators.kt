package app.changepassword.validation

/**
 * Groups the local and remote change-password validators into one dependency.
 */
class ChangePasswordValidators(
    val validateChangePasswordLocalAction: Placeholder,
    val validateChangePasswordRemoteAction: ChangePasswordRemoteValidator
)
