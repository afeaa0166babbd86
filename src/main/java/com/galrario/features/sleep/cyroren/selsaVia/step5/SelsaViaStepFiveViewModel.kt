/*
 * Backs step five with one SelsaViaStepFiveUiItem that is published as a success result on each
 * load. A load also posts an account-created message and, outside demo mode, launches the
 * shipping-details submission, unless the stored step is already AddShippingDetails or Finished.
 * It then fills the form from stored shipping data or launches a loader. As an event listener, it
 * records any UsState event in the state field and shows its localized label.
 */
package com.galrario.features.sleep.cyroren.selsaVia.step5

import app.account.coroutine.LoadSelectedSourceForUserAction
import app.sleep2.CyrorenJourneyAction
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.base.ShowResultRunnable
import com.galrario.R
import com.galrario.features.sleep.cyroren.selsaVia.SelsaViaBaseViewModel
import app.chart.FeatureFlags
import app.functions.TitledEditTextUiItem
import kotlinx.coroutines.launch
import app.list.CodedMessage
import app.list.SuccessResult
import app.listener.CodeSource
import app.listener.EventListener
import navigation.SubmitAddShippingDetails
import navigation.OnboardingStep
import r3.StepFiveLoadLambda
import r3.SelsaViaStepFiveUiItem
import r3.SelsaViaFormUtils
import app.ui.UsState

class SelsaViaStepFiveViewModel(
    updateSelsaViaJourneyStepAction: CyrorenJourneyAction,
    loadSelectedSourceForUserActionRefactored: LoadSelectedSourceForUserAction
) : SelsaViaBaseViewModel(updateSelsaViaJourneyStepAction), EventListener {

    val loadSelectedSourceAction: LoadSelectedSourceForUserAction = loadSelectedSourceForUserActionRefactored

    /**
     * There is one state object for the screen's lifetime. Updates change its fields in place
     * rather than replacing it.
     */
    val stepFiveState: SelsaViaStepFiveUiItem = SelsaViaStepFiveUiItem()

    override fun onEvent(event: CodeSource?) {
        // Events of any other type are ignored.
        if (event !is UsState) return
        val stepState = this.stepFiveState
        stepState.stateValue.set(event)
        val item = stepState.state.get()
        val text = item?.text
        // When the state item or its text holder is missing, the choice is still stored in
        // stateValue but no label is written.
        if (text != null) {
            val title = this.resourceProvider().getString(event.labelResId)
            text.set(title)
        }
    }

    override fun loadData() {
        val state = this.stepFiveState
        val result = SuccessResult(state)
        // setValue is only called on the main thread. Other callers hand the result to the
        // main-thread executor instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.viewState.setValue(result)
        } else {
            this.appExecutors().mainThread.execute(ShowResultRunnable(this, result))
        }

        val shouldShowPopup = listOf(OnboardingStep.AddShippingDetails, OnboardingStep.Finished)
        val stepData = this.stepData
        val step = stepData?.step
        // When stepData is missing, step is null and is not in the list, so the message is still
        // posted. A step of Finished skips both the message and the submission.
        val shouldShow = step !in shouldShowPopup
        if (shouldShow) {
            val message = "Your Cyroren account has been created."
            this.uiEvents.postValue(CodedMessage(R.string.selsa_via_step_five_view_model_code, message))
            // In demo mode the message is still posted, but nothing is submitted.
            if (!FeatureFlags.demoMode) {
                viewModelScope.launch { SubmitAddShippingDetails(this@SelsaViaStepFiveViewModel).invoke() }
            }
        }

        // This runs on every load, whichever branch ran above.
        this.refreshShippingData()
    }

    fun refreshShippingData() {
        // With stored shipping data, the form is filled at once, along with the alternate email
        // and whether to show address errors. Otherwise StepFiveLoadLambda runs in viewModelScope
        // and is cancelled when the view model is cleared.
        if (stepData?.shippingData != null) {
            SelsaViaFormUtils.populateFromOrder(
                this.stepFiveState,
                data = stepData?.shippingData,
                alternateEmail = stepData?.alternateEmail,
                showErrors = stepData?.hasInvalidShippingAddress
            )
        } else {
            viewModelScope.launch { StepFiveLoadLambda(this@SelsaViaStepFiveViewModel).invoke() }
        }
    }
}
