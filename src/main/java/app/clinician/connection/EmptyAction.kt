/*
 * A shared no-op callback for any place that needs a function.
 */
package app.clinician.connection

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
