/*
 * Bundles the sign-up tasks, keeping only the two validation tasks as properties.
 */
package app.account

class SignUpTasks(
    getSignUpConfigurationTask: GetSignUpConfigurationTask,
    val validatePasswordTask: ValidatePasswordTask,
    val validateEmailTask: ValidateEmailTask
)
