/*
 * Turns a user's permission choice, or a bluetooth decline, into a dialog or a result for the
 * permissions screen. Dialogs go out through dialogEvents. Results go out through resultData as a
 * SuccessResult wrapping a new PermissionsPageItem, which the activity's onResult consumes.
 * ReadWrite and the fallback case store a prompt flag and a declined read/write acceptance in
 * miscPrefs and track the button press. BluetoothLocation only emits a result, while Location
 * raises a cancel-pairing confirmation dialog instead. Results are set directly when already on
 * the main looper and otherwise handed to the main-thread executor.
 */
package com.galrario.features.permissions

import android.os.Looper
import app.account.coroutine.PermissionPromptHandler
import app.article2.ArticleContentLocalSource
import app.base.ShowResultRunnable
import app.chart.FeatureFlags.Companion.putPair
import app.list.MessageDialogUiModel
import app.list.SuccessResult
import app.permissions.PermissionType
import app.permissions.PermissionsAnalyticsAction
import app.permissions.PermissionsPageItem
import com.galrario.R
import com.galrario.features.base.BaseViewModel

class PermissionsViewModel(
    val updatePromptPermissionsAction: PermissionPromptHandler,
    val assetRepository: ArticleContentLocalSource
) : BaseViewModel() {

    /**
     * The dismiss and confirm actions carry indexes 2 and 3, which keeps them apart from the 0 and
     * 1 used by the Location dialog below.
     */
    fun showBluetoothAlert() {
        logEvent("Alert - Acme would like to use bluetooth", "permissions")
        dialogEvents.setValue(MessageDialogUiModel(
            title = stringResolver.getString(R.string.bluetooth_permission_title),
            message = stringResolver.getString(R.string.bluetooth_permission_message),
            dismissText = stringResolver.getString(R.string.back),
            onDismiss = PermissionsAnalyticsAction(this, 2),
            confirmText = stringResolver.getString(R.string.settings),
            onConfirm = PermissionsAnalyticsAction(this, 3)
        ))
    }

    /**
     * complete only picks the tracked label: true records "Close" and false records "No thanks".
     */
    fun onPermissionChoice(permission: PermissionType?, complete: Boolean) {
        val data = resultData
        when (permission) {
            PermissionType.ReadWrite -> {
                val settings = miscPrefs
                // Records that the read/write prompt was shown while marking read/write as not
                // accepted.
                settings.preferences.putPair("PromptReadWritePermissions" to true)
                settings.setAcceptedReadWritePermissions(false)
                trackEvent("Interaction", "Button Press", if (complete) "Close" else "No thanks", null)
                val result = SuccessResult(PermissionsPageItem())
                // The value is set directly only on the main looper. From any other thread, the
                // result is wrapped in ShowResultRunnable and run on the main-thread executor.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    data.value = result
                } else {
                    executors().mainThread.execute(ShowResultRunnable(this, result))
                }
            }
            PermissionType.BluetoothLocation -> {
                // This branch writes no preferences and tracks no event; it only emits the result.
                val result = SuccessResult(PermissionsPageItem())
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    data.value = result
                } else {
                    executors().mainThread.execute(ShowResultRunnable(this, result))
                }
            }
            // Location posts the dialog, as checkPermissions calls this off the main thread.
            PermissionType.Location -> {
                // This branch emits no result, so it does not trigger the activity's onResult.
                logEvent("Alert - Cancel bluetooth pairing", "permissions")
                dialogEvents.postValue(MessageDialogUiModel(
                    title = stringResolver.getString(R.string.alert___are_you_sure_you_want_to_cancel_bluetooth_pairing),
                    message = stringResolver.getString(R.string.this_alert_works_best_when_location_tracking_is_enabled),
                    dismissText = stringResolver.getString(R.string.no_thanks),
                    onDismiss = PermissionsAnalyticsAction(this, 0),
                    confirmText = stringResolver.getString(R.string.yes),
                    onConfirm = PermissionsAnalyticsAction(this, 1)
                ))
            }
            else -> {
                // Covers null and any type not matched above, and writes the same preferences as
                // ReadWrite, only after tracking instead of before.
                trackEvent("Interaction", "Button Press", if (complete) "Close" else "No thanks", null)
                val settings = miscPrefs
                settings.preferences.putPair("PromptReadWritePermissions" to true)
                settings.setAcceptedReadWritePermissions(false)
                val result = SuccessResult(PermissionsPageItem())
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    data.value = result
                } else {
                    executors().mainThread.execute(ShowResultRunnable(this, result))
                }
            }
        }
    }
}
