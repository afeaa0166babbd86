/*
 * A shared no-op action for places that need a () -> Unit callback but have nothing to run.
 */
package app.functions

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
