/*
 * Joins two callbacks into one that runs action1 and then action2 each time it is invoked.
 */
package app.functions

class SequenceAction(private val action1: () -> Unit,
                     private val action2: () -> Unit,
                     private val type: Int) :
    () -> Unit {
    override fun invoke() {
        // Every value of type reaches a branch that calls action1 before action2, so type never
        // changes the order.
        when (type) {
            0 -> {
                action1()
                action2()
            }
            else -> {
                action1()
                action2()
            }
        }

    }

}
