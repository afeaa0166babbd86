/*
 * Colours a DatePickerDialog's buttons when it is shown, positive in colorPrimary and negative in
 * red. This runs on show because getButton returns the buttons only once the dialog has been
 * created.
 */
package app.ui

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface

class DialogShowListener(
    private val context: Context,
    private val dialog: DatePickerDialog
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getColor(app.R.color.colorPrimary))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getColor(app.R.color.red))
    }

}
