/*
 * Editor action listener that, on the search IME action, passes the EditText's current text to the
 * optional StringCallback and consumes the event; any other action returns false, leaving it to
 * default handling.
 */
package app.ui.binding

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.callbacks.StringCallback

class EditTextActionListener(
    private val editText: EditText,
    private val callback: StringCallback?
) : TextView.OnEditorActionListener {

    private val expectedLength: Int? = null

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // A length check runs only for search actions with a non-null expectedLength.
        val isValid = if (actionId == EditorInfo.IME_ACTION_SEARCH && expectedLength != null) {
            expectedLength == editText.text.length
        } else true
        if (isValid && actionId == EditorInfo.IME_ACTION_SEARCH) {
            callback?.onMessage(editText.text.toString())
            return true
        }
        return false
    }
}
