/*
 * Backs the alternate-email step. loadData tracks the screen, publishes the shared UI item,
 * records the step unless it is already the saved step, and refills the form from earlier answers.
 * onToggled tracks the account-choice checkbox and applies it.
 */
package com.galrario.features.sleep.cyroren.selsaVia.step3

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.base.ShowResultRunnable
import app.chart.FeatureFlags.Companion.demoMode
import app.chart.FeatureFlags.Companion.updateSelection
import app.list.SuccessResult
import app.sleep2.CyrorenJourneyAction
import app.ui.checkbox.CheckBoxListener
import app.cyroren.SelsaViaStepThreeUiItem
import com.galrario.features.sleep.cyroren.selsaVia.SelsaViaBaseViewModel
import kotlinx.coroutines.launch
import navigation.OnboardingStep
import navigation.SubmitAlternateEmail

class SelsaViaStepThreeViewModel(
    updateSelsaViaJourneyStepAction: CyrorenJourneyAction
) : SelsaViaBaseViewModel(updateSelsaViaJourneyStepAction), CheckBoxListener {

    val uiState = SelsaViaStepThreeUiItem()

    override fun loadData() {
        trackScreen("cyroren_order_a_mat_3_6")
        val result = SuccessResult(uiState)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultLiveData.value = result
        } else {
            appExecutors().mainThread.execute(ShowResultRunnable(this, result))
        }

        if(!demoMode) {
            // A null stepData also submits, since null differs from AlternateEmail.
            if (stepData?.step != OnboardingStep.AlternateEmail) {

                viewModelScope.launch {
                    SubmitAlternateEmail(this@SelsaViaStepThreeViewModel).invoke()
                }
            }
        }
        // A non-null hasExistingAccount marks saved answers; the email falls back to an empty
        // string when none was stored, and false deselects the account option.
        if (stepData?.hasExistingAccount != null) {
            uiState.apply {
                email.get()?.also {
                    it.text?.set(stepData?.alternateEmail ?: "")
                }

                haveCyrorenAccountSelection.get()
                    ?.let { it.updateSelection(stepData?.hasExistingAccount == true) }
            }
        }
    }

    override fun onToggled(checked: Boolean) {
        if (!demoMode) {
            // Checked reports the existing-account label and unchecked the create-account label.
            trackEvent(
                "Interaction", "Option Select", if (checked) {
                    "I have a Cyroren account"
                } else {
                    "Create a Cyroren account"
                },
                null
            )
        }
        uiState.haveCyrorenAccountSelection.get()?.updateSelection(checked)
    }
}
