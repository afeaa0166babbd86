package app.account

/**
 * Wraps the sign-up tasks without any logic of its own.
 */
class AccountConfigurationRepository(
    val accountConfigurationRemoteSource: SignUpTasks
)
