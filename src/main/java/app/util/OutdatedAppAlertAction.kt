/*
 * Callable action that, when its flag is true, logs and tracks the outdated-app screen through the
 * activity's view model and then shows an update dialog whose buttons report to a CallbackListener
 * built from the activity and the number 10; when the flag is false it does nothing.
 */
package app.util

import account.profile.CallbackListener
import app.base.BaseActivity
import app.ui.showAlertDialog

class OutdatedAppAlertAction : (BaseActivity, Boolean) -> Unit {

    override fun invoke(activity: BaseActivity, isShowAlert: Boolean) {
        if (isShowAlert) {
            activity.viewModel.logScreen("outdated_app_alert")
            activity.viewModel.trackScreen("Alert - App update is required", "outdated_app_alert")
            showAlertDialog(
                context = activity,
                title = activity.getString(R.string.update_app_dialog_title),
                message = activity.getString(R.string.update_app_dialog_message),
                positiveMessage = activity.getString(R.string.ui_logout_dialog_unsynced_data_button_positive),
                negativeMessage = activity.getString(R.string.no),
                target = CallbackListener(activity, 10),
            )
        }
    }

    companion object {
        /**
         * The action keeps no state, so this one shared instance can serve every caller.
         */
        val Instance = OutdatedAppAlertAction()
    }

}
