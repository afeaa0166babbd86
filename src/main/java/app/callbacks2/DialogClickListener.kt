/*
 * Routes a tap in the height and weight form: cancel hides the keyboard and resets the callback,
 * while anything else submits.
 */
package app.callbacks2

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.chart.FeatureFlags.Companion.ViewScope.inputMethodManager

class DialogClickListener(
    private val owner: HeightWeightInputView,
    private val buttonType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) = when (buttonType) {
        BUTTON_SUBMIT -> HeightWeightInputView.submit(owner)
        // Cancel needs owner.callback to be assigned; BUTTON_SUBMIT and any unknown buttonType
        // both lead to HeightWeightInputView.submit.
        BUTTON_CANCEL -> {
            val imm: InputMethodManager = owner.context.inputMethodManager()
            imm.hideSoftInputFromWindow(owner.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            owner.callback.reset()
        }
        else -> HeightWeightInputView.submit(owner)
    }

    companion object {
        const val BUTTON_SUBMIT = 1
        const val BUTTON_CANCEL = 0
    }
}
