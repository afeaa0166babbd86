package app.ui

import android.content.DialogInterface

/**
 * A dismiss listener for dialogs. onCancel(null) is called on the given
 * dialog target when the dialog is dismissed.
 *
 * @property target DialogTarget to call onCancel() on
 */
class DialogDismissListener(
    private val target: DialogEventListener,
) : DialogInterface.OnDismissListener {

    /**
     * The dialog passed in is ignored; the target always gets onCancel(null), so cancelling and
     * dismissing look the same to it.
     */
    override fun onDismiss(dialogInterface: DialogInterface?) {
        target.onCancel(null)
    }

}
