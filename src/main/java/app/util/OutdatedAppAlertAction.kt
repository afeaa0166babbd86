package app.util

import account.profile.CallbackListener
import app.base.BaseActivity
import app.ui.showAlertDialog

/**
 * Shows the update dialog only when the flag is true, and logs two analytics events first.
 */
class OutdatedAppAlertAction : (BaseActivity, Boolean) -> Unit {

    override fun invoke(activity: BaseActivity, isShowAlert: Boolean) {
        if (isShowAlert) {
            activity.analytics.logEvent("outdated_app_alert")
            activity.analytics.logCeplEvent("Alert - App update is required", "outdated_app_alert")
            activity.showAlertDialog(
                dialogTitle = activity.getString(R.string.update_app_dialog_title),
                dialogMessage = activity.getString(R.string.update_app_dialog_message),
                positiveText = activity.getString(R.string.ui_logout_dialog_unsynced_data_button_positive),
                negativeText = activity.getString(R.string.no),
                callbackListener = CallbackListener(activity),
            )
        }
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every caller.
         */
        val Instance = OutdatedAppAlertAction()
    }

}
