package app.signup

/**
 * Holds the two email validation dependencies passed together.
 */
class SignUpEmailActions(
    val validateSignUpLocalEmailAction: LocalEmailAction,
    val validateSignUpRemoteEmailAction: SignUpApiDependencies
)
