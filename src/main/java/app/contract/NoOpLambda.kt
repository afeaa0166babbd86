/*
 * A function object whose invoke does nothing for any kind; two shared instances cover kinds 0 and
 * 1.
 */
package app.contract

class NoOpLambda(
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = when (kind) {
        0 -> {
        }
        else -> {
        }
    }

    companion object {
        @JvmField
        val primary = NoOpLambda(0)

        @JvmField
        val secondary = NoOpLambda(1)
    }
}
