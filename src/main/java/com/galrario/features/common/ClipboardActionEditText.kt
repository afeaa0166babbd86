/*
 * Edit text that keeps the cursor at the end of its text. After a paste from the context menu, it
 * reads the clipboard's first item and passes it to each registered listener, but only when that
 * text is exactly six characters long.
 */
package com.galrario.features.common

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import app.callbacks2.ClipboardListener
import com.galrario.features.common.account.AccountVerificationCode

@SuppressLint("AppCompatCustomView")
class ClipboardActionEditText(context: Context?, attrs: AttributeSet?) : EditText(context, attrs) {
    var listeners = ArrayList<ClipboardListener>()

    fun addClipboardListener(listener: ClipboardListener) {
        listeners.add(listener)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // The cursor is moved back to the end on every selection change, so the cursor cannot stay
        // anywhere before the end of the text.
        setSelection(text.length)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        val consumed = super.onTextContextMenuItem(id)
        when (id) {
            android.R.id.paste -> onPaste()
        }
        return consumed
    }

    private fun onPaste() {
        for (listener in listeners) {
            // Each listener must be an AccountVerificationCode, which also supplies the context
            // used to reach the clipboard service.
            val clipBoardVerificationCode = listener as AccountVerificationCode
            var code = ""
            try {
                val clipBoard = clipBoardVerificationCode.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                code = clipBoard.primaryClip!!.getItemAt(0).text.toString()
            }
            catch (exception: Exception) {
            }
            // A missing clip or a failed read leaves code empty. Only six-character text reaches
            // fillCode, so "123456" is filled and "12345" is ignored.
            if (code.length == 6) {
                clipBoardVerificationCode.fillCode(code)
            }
        }
    }
}
