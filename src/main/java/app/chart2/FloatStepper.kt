/*
 * Function object that adds -1 (decrement) or +1 (increment) to a Number and returns a Float; for
 * example, increment(2) gives 3.0f.
 */
package app.chart2

class FloatStepper private constructor(private val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(v: Any?): Any {
        return if (mode == 0) ((v as Number).toFloat() + -1.0f) else ((v as Number).toFloat() + 1.0f)
    }

    companion object {
        val decrement = FloatStepper(0)
        val increment = FloatStepper(1)
    }
}
