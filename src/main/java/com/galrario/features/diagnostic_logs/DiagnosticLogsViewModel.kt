/*
 * Validates the clinic code typed into the diagnostic logs form and uploads logs. sendLogs writes
 * string resource ids into the form state's count and lastCount fields to report errors and resets
 * them to 0 once the code passes. It then navigates in demo mode or calls uploadLogs. uploadLogs
 * tracks the press, sets the form flag and starts UploadLogsLambda in viewModelScope. When offline
 * it tracks an alert and shows a dialog instead. The init block publishes the form state as the
 * first result and hands it to the main thread when built elsewhere.
 */
package com.galrario.features.diagnostic_logs

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.ui.DialogConfigs
import app.list.InlineErrorEvent
import app.diagnostic.UploadLogsLambda
import app.base.ShowResultRunnable
import app.chart.Config
import app.diagnostic.ObservableFieldsState
import app.diagnostics.NorviViaUploader
import app.list.ShareContent
import app.list.SuccessResult
import app.navigation.SimpleNavigation
import app.state.EmptyState
import app.state.IdleState
import app.state.MessageState
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import app.createaccount.ConditionalCallbackLambda
import kotlinx.coroutines.launch

class DiagnosticLogsViewModel constructor(
    val sendDiagnosticLogsAction: NorviViaUploader
) : BaseViewModel() {
    val logFormState: ObservableFieldsState = ObservableFieldsState()

    fun sendLogs() {
        // Null or empty text sets count to the missing-code message and lastCount to the
        // info-level string.
        if ((logFormState.text.get() as String?).isNullOrEmpty()) {
            logFormState.count.set(R.string.invalid_chf_clinic_code_missing)
            logFormState.lastCount.set(R.string.log_level_info)
        } else {
            // The code must contain "csm": "abc" fails with the invalid-code message and lastCount
            // 0, while "csm12" passes.
            if ((logFormState.text.get() as String?)?.contains("csm") != true) {
                logFormState.count.set(R.string.csm_send_logs_invalid_clinic_code)
                logFormState.lastCount.set(0)
            }else{
                logFormState.count.set(0)
                logFormState.lastCount.set(0)
                // In demo mode a valid code navigates with SimpleNavigation(5) instead of
                // uploading.
                if (Config.demoMode) {
                    navigate(SimpleNavigation(5))
                } else {
                    uploadLogs()
                }
            }
        }
    }

    private fun uploadLogs() {
        trackEvent("Interaction", "Button Press", "Send", null)
        val result: Any = MessageState(false, 3, 0)
        if (Config.demoMode) {
            logFormState.flag.set(true)
        } else {
            if (!isNetworkAvailable()) {
                if (result !is EmptyState) {
                    trackAlert(
                        "Alert - No internet connection. Please connect to the internet and try again",
                        "diagnostic_logs_upload"
                    )
                }
                if (result == EmptyState.instance) {
                    trackEvent("Network", "Error", "No internet", null)
                    val alert = DialogConfigs.noInternet
                    alert.colorRes = R.color.load_doctors_job_res_id
                    dialogEvents.postValue(InlineErrorEvent(alert, null))
                } else if (result == IdleState.instance) {
                    dialogEvents.setValue(ShareContent(resources().getString(R.string.account_recoveryAlert_message)))
                } else {
                    // Retry and cancel are ConditionalCallbackLambda with codes 3 and 4, and
                    // cancelable is false, so the dialog cannot be dismissed by the back button or
                    // an outside tap.
                    showRetryDialog(
                        onRetry = ConditionalCallbackLambda(3, null),
                        retryTextRes = 0,
                        onCancel = ConditionalCallbackLambda(4, null),
                        cancelable = false,
                        screenName = "diagnostic_logs_upload"
                    )
                }
                // Without internet the upload is abandoned after the alert; the progress flag is not
                // set.
                return
            }
            logFormState.flag.set(true)
        }
        // Reached only in demo mode or when the network is available, after the flag has been set.
        viewModelScope.launch {
            UploadLogsLambda(this@DiagnosticLogsViewModel).invoke()
        }
    }

    init {
        val success = SuccessResult(logFormState)
        // LiveData may only be set directly on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultLiveData.setValue(success)
        } else {
            // Off the main thread, the result is handed to ShowResultRunnable on the main-thread
            // executor instead.
            executors().mainThread.execute(ShowResultRunnable(this, success))
        }
    }
}
