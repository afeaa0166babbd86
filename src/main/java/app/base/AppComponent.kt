package app.base

import android.content.DialogInterface
import app.ui.DialogEventListener

/**
 * Listener of an activity's one-button information alert: the button or cancelling closes it.
 */
class AppComponent(private val activity: BaseActivity) : DialogEventListener {
    override fun onButtonClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

    override fun onCancel(dialog: DialogInterface?) {
        dialog?.dismiss()
    }
}
