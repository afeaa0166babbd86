package com.galrario.features.diagnostic_logs

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.alerts.AlertConfigs
import app.alertsupport.AlertDispatcher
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
        // A missing code shows the missing-code message plus an info hint.
        if (logFormState.code.get().isNullOrEmpty()) {
            logFormState.event.set(R.string.invalid_chf_clinic_code_missing)
            logFormState.info.set(R.string.log_level_info)
        } else {
            // Any code containing "csm" passes; for example "xcsm1" is accepted, "CSM" is not,
            // since the match is case-sensitive.
            if (logFormState.code.get()?.contains("csm") != true) {
                logFormState.event.set(R.string.csm_send_logs_invalid_clinic_code)
                logFormState.info.set(0)
            }else{
                // Zero clears both messages before continuing.
                logFormState.event.set(0)
                logFormState.info.set(0)
                if (Config.demoMode) {
                    // Demo mode never uploads; it navigates instead.
                    navigate(SimpleNavigation(5))
                } else {
                    uploadLogs()
                }
            }
        }
    }

    private fun uploadLogs() {
        // The button press is tracked before the connectivity check, so it is logged even when
        // nothing is sent.
        trackEvent("Interaction", "Button Press", "Send", null)
        val result: Any = MessageState(false, 3, 0)
        if (Config.demoMode) {
            logFormState.startAnimation.set(true)
        } else {
            if (!hasInternet()) {
                if (result !is EmptyState) {
                    showErrorAlert(
                        "Alert - No internet connection. Please connect to the internet and try again",
                        "diagnostic_logs_upload"
                    )
                }
                if (result == EmptyState.instance) {
                    trackEvent("Network", "Error", "No internet", null)
                    val alert = AlertConfigs.noInternet
                    alert.colorRes = 2131099656
                    AlertDispatcher.dispatch(alert, null, dialogEvents)
                } else if (result == IdleState.instance) {
                    dialogEvents.setValue(ShareContent(resources().getString(R.string.account_recoveryAlert_message)))
                } else {
                    showDialog(
                        0, 0, ConditionalCallbackLambda(3, null), 0, ConditionalCallbackLambda(4, null),
                        false, "diagnostic_logs_upload"
                    )
                }
                // Without internet the upload is abandoned after the alert; startAnimation is not
                // set.
                return
            }
            logFormState.startAnimation.set(true)
        }
        viewModelScope.launch {
            // Upload runs in viewModelScope, so it is cancelled if the view model is cleared.
            sendDiagnosticLogsAction().accept(logFormState)
        }
    }

    /**
     * The form state is published as the first result as soon as the view model is created.
     */
    init {
        val success = SuccessResult(logFormState)
        // LiveData may only be set directly on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultLiveData.setValue(success)
        } else {
            // Off the main thread, the result is posted to the main executor instead.
            executors().mainThread.execute(ShowResultRunnable(this, success))
        }
    }
}
