package account.input

import android.view.KeyEvent
import android.view.View
import com.galrario.features.common.account.VerificationCodeEditText

/**
 * A verification code key listener
 *
 * See AccountVerificationCode
 */
class VerificationCodeKeyListener : View.OnKeyListener {

    /** The verification code edit text this listener is attached to **/
    private val editText: VerificationCodeEditText

    /**
     * Constructor for initializing the verification edit text
     */
    constructor(editText: VerificationCodeEditText) : super() {
        this.editText = editText
    }

    /**
     * Key press listener
     * On key down, marks the edit text to move focus forward when it already holds text and the
     * key is not delete, then reports the key to the input callback.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {

        // Only key-down is handled, so each press runs once and the matching key-up is ignored.
        if (event.action == KeyEvent.ACTION_DOWN) {

            val isNotEmpty = (editText.value.isNotEmpty())
            val isBack = (event.keyCode == KeyEvent.KEYCODE_DEL)

            // Focus moves forward only if the box already held text before this key and the key is
            // not delete; typing into an empty box does not set focusNext.
            if (isNotEmpty && !isBack) {
                editText.pendingFocus = (true)
            }

            // The callback fires on every key-down, with false for delete so the receiver can move
            // focus backward.
            editText.onVerificationCodeInputCallback?.moveFocus(
                editText.inputId,
                !isBack
            )
        } // end if


        // Returning false lets the edit text still process the key and insert or delete the
        // character.
        return false // the event is never consumed
    }

} // end class VerificationCodeKeyListener
