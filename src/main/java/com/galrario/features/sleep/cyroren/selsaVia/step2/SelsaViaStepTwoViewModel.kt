/*
 * Backs the Wi-Fi step of the flow. loadData publishes the shared StepTwoUiState to the screen,
 * records the step with the journey action unless it is already the saved step, and restores an
 * earlier Wi-Fi answer. The checkbox drives onToggled. The static handleNoWifiOption takes the
 * view model as an argument: in demo mode it shows the alternate content, and otherwise it checks
 * connectivity before launching the Wi-Fi check action.
 */
package com.galrario.features.sleep.cyroren.selsaVia.step2

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.base.ShowResultRunnable
import app.createaccount.ConditionalCallbackLambda
import app.chart.FeatureFlags.Companion.demoMode
import app.chart.FeatureFlags.Companion.updateSelection
import app.list.InlineErrorEvent
import app.ui.DialogConfigs
import app.list.ShareContent
import app.list.SuccessResult
import app.sleep2.CyrorenJourneyAction
import app.state.IdleState
import app.state.MessageState
import app.state.EmptyState
import app.steptwo.NoWifiAction
import app.steptwo.StepTwoUiState
import app.steptwo.WifiCheckAction
import app.ui.checkbox.CheckBoxListener
import com.galrario.R
import com.galrario.features.sleep.cyroren.selsaVia.SelsaViaBaseViewModel
import kotlinx.coroutines.launch
import navigation.OnboardingStep
import navigation.SubmitWifiCheck

class SelsaViaStepTwoViewModel(
    updateSelsaViaJourneyStepAction: CyrorenJourneyAction
) : SelsaViaBaseViewModel(updateSelsaViaJourneyStepAction), CheckBoxListener {

    /**
     * The single state object handed to the screen; onToggled and handleNoWifiOption change its
     * observable fields in place rather than publishing a new result.
     */
    val uiState = StepTwoUiState()

    override fun loadData() {
        val result = SuccessResult(uiState)
        // LiveData's value setter may only be used on the main thread, so off the main looper the
        // same result goes to the main-thread executor through ShowResultRunnable.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultLiveData.value = result
        } else {
            appExecutors().mainThread.execute(ShowResultRunnable(this, result))
        }
        if (!demoMode) {
            // Skipped when the saved step is already WifiCheck, so reloading does not submit the
            // step again; a null stepData differs from WifiCheck and does submit.
            if (stepData?.step != OnboardingStep.WifiCheck) {

                viewModelScope.launch {
                    SubmitWifiCheck(this@SelsaViaStepTwoViewModel).invoke()
                }
            }
        }
        // Only an explicit true preselects the option; false or a missing value leaves the
        // checkbox as the state object created it.
        if (stepData?.hasWifi == true) {
            uiState.optionItem.get()?.updateSelection(true)
        }
    }

    /**
     * Toggling is tracked outside demo mode, then the checkbox is updated and the warning is
     * hidden.
     */
    override fun onToggled(checked: Boolean) {
        if (!demoMode) {
            trackEvent("Interaction", "Option Select", if (checked) "Yes" else "No", null)
        }
        uiState.optionItem.get()?.updateSelection(checked)
        uiState.wifiWarningVisible.set(false)
    }

    companion object {
        @JvmStatic
        fun handleNoWifiOption(model: SelsaViaStepTwoViewModel) {
            val viewId = "cyroren_order_a_mat_2_6_no_wifi"
            model.trackScreen(viewId)
            // In demo mode only the screen is tracked, with no button tracking or network check;
            // setting altVisible fires the activity's property callback, which rebinds the state.
            if (demoMode) {
                model.uiState.altVisible.set(true)
            } else {
                val trackingScreenName = "Yes, I Don't Have WiFi"
                model.trackButtonPress(trackingScreenName)
                // asyncState is always a MessageState here, so neither the EmptyState nor the
                // IdleState branch below is taken and the offline path ends in the dialog.
                val asyncState: Any = MessageState(true, 2, 0)
                // Built before the network check and passed to the error dialog as its first
                // callback; it is not invoked here.
                val retryAction = NoWifiAction(model, 1)
                if (demoMode) {
                    model.viewModelScope.launch { WifiCheckAction(model).invoke() }
                    return
                }
                // Without a connection only the offline feedback is shown
                if (!model.isNetworkAvailable()) {
                    if (asyncState !is EmptyState) {
                        model.trackAlert(
                            "Alert - No internet connection. Please connect to the internet and try again",
                            viewId
                        )
                    }
                    if (asyncState == EmptyState.instance) {
                        model.trackEvent("Network", "Error", "No internet", null)
                        val message = DialogConfigs.noInternet
                        message.colorRes = R.color.load_doctors_job_res_id
                        model.dialogEvents.postValue(InlineErrorEvent(message, null))
                        return
                    }
                    if (asyncState == IdleState.instance) {
                        model.dialogEvents.setValue(ShareContent(model.stringProvider().getString(R.string.load_doctor_details_value)))
                        return
                    }
                    model.showErrorDialog(
                        0, 0, ConditionalCallbackLambda(3, retryAction), 0, ConditionalCallbackLambda(4, null), true, viewId
                    )
                    return
                }
                // Online, the Wi-Fi check runs in viewModelScope, so it is cancelled if the view
                // model is cleared before it finishes.
                model.viewModelScope.launch { WifiCheckAction(model).invoke() }
            }
        }

    }
}
