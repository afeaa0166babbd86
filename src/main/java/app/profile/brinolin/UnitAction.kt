/*
 * Nine shared callbacks that do nothing when invoked. The private constructor keeps these
 * companion instances as the only ones.
 */
package app.profile.brinolin

internal class UnitAction private constructor(private val kind: Int):  () -> Unit {

    override fun invoke() {}

    companion object {
        val NOOP_0 = UnitAction(0)
        val NOOP_1 = UnitAction(1)
        val NOOP_2 = UnitAction(2)
        val NOOP_3 = UnitAction(3)
        val NOOP_4 = UnitAction(4)
        val NOOP_5 = UnitAction(5)
        val NOOP_6 = UnitAction(6)
        val NOOP_7 = UnitAction(7)
        val NOOP_8 = UnitAction(8)
    }
}
