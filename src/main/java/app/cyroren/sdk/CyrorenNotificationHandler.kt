/*
 * Turns a numeric notification from the Cyroren SDK and its string parameters into a state object,
 * then acts on that state inside the hosting web view activity. The id is matched against
 * NotificationCode, and each known code checks that its required keys are present. A missing key
 * yields null; otherwise the result is a notification class, FallbackState or a new EmptyState.
 * Every notification is then logged, and only the four non-empty state types lead to a navigation
 * call on the activity's view model, two of them after cancelling pending connect-mat
 * notifications.
 */
package app.cyroren.sdk

import app.navigation.MainOrDevicesNavigation
import app.norvivia.LogCategory

import com.galrario.R
import com.galrario.ble.cyroren.CyrorenWebViewActivity
import com.galrario.ble.cyroren.CyrorenWebViewViewModel

import timber.log.Timber

/**
 * Invoked with the SDK's notification id and parameter map; the activity is held only to reach its
 * logger and view model.
 */
class CyrorenNotificationHandler(private val activity: CyrorenWebViewActivity) : (Int, Map<String, String>) -> Unit {

    /**
     * Unknown ids and missing keys do not throw here; they only result in no navigation.
     */
    override fun invoke(id: Int, params: Map<String, String>) {
        // Ids the SDK sends that are not known here resolve to null.
        val internalCode = NotificationCode.values().firstOrNull { it.code == id }

        // Three outcomes are possible: EmptyState.INSTANCE for an unknown id, null when a known id
        // lacks a required key, and a new state object otherwise. For example, MAT_ASSOCIATED with
        // device_id "A" and device_model_id "B" gives MatAssociatedNotification("A", "B"), while
        // the same call without device_model_id gives null.
        val notificationState = when (internalCode) {
            null -> EmptyState.INSTANCE
            NotificationCode.MAT_ASSOCIATED -> {
                val deviceId = params["device_id"]
                val modelId = params["device_model_id"]
                val authorisationCode = params.get("authorisation_code")
                val externalId = params.get("external_id")
                val advertiseKey = params.get("advertise_key")
                if (deviceId == null || modelId == null) {
                    null
                } else {
                    MatAssociatedNotification(deviceId, modelId)
                }
            }
            NotificationCode.PAIR_MAT_FAILED -> {
                val modelId = params["device_model_id"]
                val errorCode = params["error_code"]
                val errorMessage = params["error_message"]
                val externalId = params.get("external_id")
                // All three keys must be present for a non-null result, but that result is an
                // EmptyState, which triggers nothing further below.
                if (modelId == null || errorCode == null || errorMessage == null) {
                    null
                } else {
                    EmptyState()
                }
            }
            NotificationCode.SETTINGS_WEBVIEW_LOAD_ERROR -> {
                val errorCode = params["error_code"]
                val errorMessage = params["error_message"]
                if (errorCode == null || errorMessage == null) {
                    null
                } else {
                    EmptyState()
                }
            }
            NotificationCode.MAT_ASSOCIATED_VIA_SETTINGS -> {
                val deviceId = params["device_id"]
                val modelId = params["device_model_id"]
                val advertiseKey = params.get("advertise_key")
                if (deviceId == null || modelId == null) {
                    null
                } else {
                    MatAssociatedViaSettingsNotification(deviceId, modelId)
                }
            }
            NotificationCode.SETTINGS_SAVE_CHANGES_FAILED -> {
                val modelId = params["device_model_id"]
                val errorCode = params["error_code"]
                val errorMessage = params["error_message"]
                if (modelId == null || errorCode == null || errorMessage == null) {
                    null
                } else {
                    EmptyState()
                }
            }
            NotificationCode.DISASSOCIATE_MAT_SUCCESS -> {
                val deviceId = params["device_id"]
                val modelId = params["device_model_id"]
                val advertiseKey = params.get("advertise_key")
                if (deviceId == null || modelId == null) {
                    null
                } else {
                    MatDisassociatedNotification(deviceId, modelId)
                }
            }
            NotificationCode.DISASSOCIATE_MAT_FAILED -> {
                val deviceId = params["device_id"]
                val modelId = params["device_model_id"]
                val errorCode = params["error_code"]
                val errorMessage = params["error_message"]
                if (deviceId == null || modelId == null || errorCode == null || errorMessage == null) {
                    null
                } else {
                    EmptyState()
                }
            }
            NotificationCode.FALLBACK -> {
                val deviceId = params["device_id"]
                val modelId = params["device_model_id"]
                val advertiseKey = params.get("advertise_key")
                if (deviceId == null || modelId == null) {
                    null
                } else {
                    // FALLBACK is the only code that yields FallbackState, which later navigates
                    // with the fallback message.
                    FallbackState()
                }
            }
            NotificationCode.FALLBACK_FAILED -> {
                val deviceId = params["device_id"]
                val modelId = params["device_model_id"]
                val errorCode = params["error_code"]
                val errorMessage = params["error_message"]
                if (deviceId == null || modelId == null || errorCode == null || errorMessage == null) {
                    null
                } else {
                    EmptyState()
                }
            }
            NotificationCode.REFRESH_DATA_REQUESTED -> {
                val deviceId = params["device_id"]
                val modelId = params["device_model_id"]
                val advertiseKey = params.get("advertise_key")
                if (deviceId == null || modelId == null) {
                    null
                } else {
                    EmptyState()
                }
            }
            NotificationCode.REFRESH_DATA_FAILED -> {
                val deviceId = params["device_id"]
                val modelId = params["device_model_id"]
                val errorCode = params["error_code"]
                val errorMessage = params["error_message"]
                if (deviceId == null || modelId == null || errorCode == null || errorMessage == null) {
                    null
                } else {
                    EmptyState()
                }
            }
            // This code is validated by the url key rather than by device or error keys.
            NotificationCode.CALLBACK_URL_RECEIVED -> {
                val callbackUrl = params["url"]
                if (callbackUrl == null) {
                    null
                } else {
                    EmptyState()
                }
            }
            NotificationCode.GENERIC_ERROR -> {
                val errorCode = params["error_code"]
                val errorMessage = params["error_message"]
                if (errorCode == null || errorMessage == null) {
                    null
                } else {
                    EmptyState()
                }
            }
        }
        // notificationState may be null here and is logged as null.
        Timber.d("The notification $notificationState has been received from the Cyroren SDK.")
        // Only the parameter keys go into the production log, never their values.
        activity.productionLogger.log("Cyroren notification: $id, \n Parameters: ${params.keys}", category = LogCategory.Core)

        // The cast throws ClassCastException if the activity's view model is of any other type, so
        // this handler must only be attached to an activity whose view model is a
        // CyrorenWebViewViewModel.
        val viewModel = activity.viewModel as CyrorenWebViewViewModel
        val cyrorenAlarmsScheduler = viewModel.alarmsScheduler

        // Maps each actionable state to a string resource id for navigation; null, EmptyState and
        // any other type fall through to null and cause no navigation.
        val notUrl = when (notificationState) {
            is MatAssociatedNotification -> {
                Timber.d("Cyroren Mat with id ${notificationState.deviceId} has been associated.")
                // Pending connect-mat notifications are cancelled on association, here and for the
                // settings-view association below, but not on disassociation.
                cyrorenAlarmsScheduler.cancelConnectMatNotifications()
                R.string.mat_associated_notification
            }
            is MatDisassociatedNotification -> {
                Timber.d("Cyroren Mat with id ${notificationState.deviceId} has been disassociated.")
                R.string.disassociate_mat_notification
            }
            is MatAssociatedViaSettingsNotification -> {
                Timber.d("Cyroren Mat with id ${notificationState.deviceId} has been associated via the Settings Web View.")
                cyrorenAlarmsScheduler.cancelConnectMatNotifications()
                R.string.mat_associated_notification
            }
            is FallbackState -> {
                Timber.d("Cyroren Mat wifi settings were updated.")
                R.string.fallback_state_notification
            }
            else -> null
        }
        if (notUrl != null) {
            // Navigates with the chosen resource id and a true flag; for the MAT_ASSOCIATED
            // example above, that is MainOrDevicesNavigation(R.string.mat_associated_notification,
            // true).
            viewModel.navigate(MainOrDevicesNavigation(notUrl, true))
        }
    }
}
