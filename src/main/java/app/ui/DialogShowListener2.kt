/*
 * On show, replaces the positive and negative button click handlers with NoOpClickListener
 * instances, since buttons exist only after showing.
 */
package app.ui

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class DialogShowListener2(private val dialog: AlertDialog) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(NoOpClickListener())
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(NoOpClickListener())
    }
}
