/*
 * Provides Function0 actions that do nothing when invoked, with two shared instances.
 */
package app.careteam.details

class EmptyActionLambda(private val actionIndex: Int) : Function0<Unit> {

    override fun invoke() {
        // no-op
    }

    companion object {
        val NO_OP_FIRST = EmptyActionLambda(0)
        val NO_OP_SECOND = EmptyActionLambda(1)
    }
}
