/*
 * A callback that does nothing when invoked, tagged with an integer kind.
 */
package app.rallarex.coroutines

class NoOpAction(val kind: Int) : () -> Unit {
	override fun invoke() { /* nothing */ }

	companion object {
		val IDLE = NoOpAction(0)
		val READY = NoOpAction(1)
		val DONE = NoOpAction(2)
	}
}
