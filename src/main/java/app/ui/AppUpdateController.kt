/*
 * Checks Play for an update and starts the immediate update flow when needed. The check is
 * asynchronous: checkForUpdate returns at once, and its listeners decide later. Failures are only
 * logged, so the app goes on as if no update exists.
 */
package app.ui

import android.app.Activity
import app.base.BaseActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import timber.log.Timber

/**
 * Asks Play for an available update and starts the immediate update flow when one is allowed.
 */
class AppUpdateController(val appUpdateManager: AppUpdateManager) {

    /** Set once the user has cancelled the immediate update flow. */
    var updateRequested = false

    val stateListener = InstallStateListener(this)

    fun checkForUpdate(activity: Activity, onUpdateRequired: () -> Unit) {
        // appUpdateInfo is a Task, so neither callback runs before checkForUpdate returns.
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                val availability = info.updateAvailability()
                // Required if an update is already in progress, or one is available and IMMEDIATE
                // is allowed. For example, UPDATE_AVAILABLE with only flexible updates allowed
                // gives false, and nothing happens.
                val required = availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS ||
                    (availability == UpdateAvailability.UPDATE_AVAILABLE &&
                        info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                // No flow is started for an activity that is finishing.
                if (required && !activity.isFinishing) {
                    // The caller is told before the flow opens, so it can react first.
                    onUpdateRequired()
                    // The outcome reaches the activity's onActivityResult under
                    // REQUEST_IMMEDIATE_APP_UPDATE.
                    appUpdateManager.startUpdateFlowForResult(
                        info,
                        AppUpdateType.IMMEDIATE,
                        activity,
                        BaseActivity.REQUEST_IMMEDIATE_APP_UPDATE,
                    )
                }
            }
            .addOnFailureListener { Timber.d(it) }
    }
}
