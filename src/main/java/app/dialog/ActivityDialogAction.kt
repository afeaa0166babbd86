package app.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.list.FlaggedOutcome

/**
 * Button handler of an activity's alert. Code 2 (the generic error alert) keeps the clicked
 * dialog as the activity's current alert, as the fragments' error dialog does.
 */
class ActivityDialogAction(private val activity: BaseActivity, private val code: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (code == 2 && dialog is AlertDialog) {
            if (BaseActivity.isDialogDismissable(activity.alertDialog, FlaggedOutcome.INSTANCE)) {
                activity.alertDialog?.dismiss()
            }
            activity.alertDialog = dialog
        }
    }
}
