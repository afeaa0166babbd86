/*
 * Routes a dialog button click to an AlternateConfirmationListener according to the actionType
 * fixed at construction. POSITIVE_BUTTON forwards to onButtonClick. NEUTRAL_BUTTON logs the
 * neutral button and runs the state's neutralAction when one is set. Any other value, such as 2,
 * calls onCancel with the dialog.
 */
package app.ui

import android.content.DialogInterface
import app.base.AlternateConfirmationListener
import app.factory.AppUtils
import timber.log.Timber

class DialogClickListener(
    target: AlternateConfirmationListener,
    private val actionType: Int
) :
    DialogInterface.OnClickListener {

    private val target: DialogActionListener = target

    override fun onClick(dialog: DialogInterface?, buttonId : Int) {
        when(actionType) {
            POSITIVE_BUTTON -> (target as AlternateConfirmationListener).onButtonClick(dialog, buttonId)
            NEUTRAL_BUTTON -> {
                target as AlternateConfirmationListener
                Timber.d(AppUtils.concatStrings("Neutral action ", target.state.neutralButton.toString()))
                target.state.neutralAction?.invoke()
            }
            else -> (target as AlternateConfirmationListener).onCancel(dialog)
        }
    }

    companion object {
        const val POSITIVE_BUTTON = 0
        const val NEUTRAL_BUTTON = 1
    }

}
