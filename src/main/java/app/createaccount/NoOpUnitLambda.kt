package app.createaccount

/** Callback that does nothing, passed to showUnexpectedError. */
object NoOpUnitLambda : () -> Unit {
    /**
     * Returns without side effects, so the error dialog's callback changes nothing when it runs.
     */
    override fun invoke() {}
}
