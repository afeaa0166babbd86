package app.notifications.ui

/**
 * Function object that does nothing, for callbacks where no action is wanted.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
