package app.callbacks2

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.chart.FeatureFlags

class DialogClickListener(
    private val owner: AppComponent,
    private val buttonType: Int
) : View.OnClickListener {

    /**
     * Any button type other than cancel falls through to submit.
     */
    override fun onClick(view: View?) = when (buttonType) {
        BUTTON_SUBMIT -> AppComponent.submit(owner)
        BUTTON_CANCEL -> {
            // Cancel hides the keyboard before resetting the callback, so the dialog never stays
            // half-closed with the keyboard still up.
            val imm: InputMethodManager = FeatureFlags.inputMethodManager(owner.context)
            imm.hideSoftInputFromWindow(owner.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            owner.callback.reset()
        }
        else -> AppComponent.submit(owner)
    }

    companion object {
        const val BUTTON_SUBMIT = 1
        const val BUTTON_CANCEL = 0
    }
}
