package app.createaccount

/**
 * Runs the captured callback according to kind, so one class can stand in for both a required and
 * an optional callback.
 */
class ConditionalCallbackLambda(
    private val kind: Int,
    private val callback: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 always expects a callback; the other kinds skip a missing one.
        if (kind == 0) {
            // The !! throws a NullPointerException if kind 0 was built with a null callback.
            callback!!.invoke()
        } else if (callback != null) callback.invoke()
    }
}
