/*
 * Drives the personal-details step: it publishes the StepFourUiState form, fills height and weight
 * from the unit picker, validates the form on confirm and then creates the account. On load
 * outside demo mode, checkAndCreateAccount loads an existing account when the saved step is
 * AddHealthMateAccount and otherwise submits measurements. submitAccountCreation is reached from
 * confirm only when the form is valid. Both of these set formState.isLoading, check connectivity
 * and, when offline, show an error dialog whose callbacks are ConfirmAccountAction instances. Demo
 * mode skips network checks and validation.
 */
package com.galrario.features.sleep.cyroren.selsaVia.step4

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.account.coroutine.LoadSelectedSourceForUserAction
import app.base.ShowResultRunnable
import app.callbacks2.ValueListener
import app.createaccount.ConditionalCallbackLambda
import app.enummap4.ConfirmAccountAction
import app.enummap4.CreateAccountAction
import app.enummap4.DateOfBirthAlertAction
import app.enummap4.LoadAccountAction
import app.enummap4.StepFourUiState
import app.enummap4.SubmitMeasurementsAction
import app.chart.FeatureFlags.Companion.demoMode
import app.chart.FeatureFlags.Companion.updateSelection
import app.chart.FeatureFlags.Companion.validateEmail
import app.chart.FeatureFlags.Companion.validateMinTwoChars
import app.chart.FeatureFlags.Companion.validateNotBlank
import app.factory.AppUtils
import app.list.FlagOutcome
import app.list.InlineErrorEvent
import app.ui.DialogConfigs
import app.list.ShareContent
import app.list.SuccessResult
import app.list.UnitPreferenceDialogUiModel
import app.navigation.SelsaViaNavigation
import app.profile2.UnitSystem
import app.sleep2.ConnectCyrorenAction
import app.sleep2.CyrorenJourneyAction
import app.state.IdleState
import app.state.MessageState
import app.state.EmptyState
import app.ui.checkbox.CheckBoxListener
import com.galrario.R
import com.galrario.features.sleep.cyroren.selsaVia.SelsaViaBaseViewModel
import kotlinx.coroutines.launch
import navigation.OnboardingStep

/**
 * Implements ValueListener for picked measurements and CheckBoxListener for the sex-at-birth
 * option.
 */
class SelsaViaStepFourViewModel(
    updateSelsaViaJourneyStepAction: CyrorenJourneyAction,
    val loadSelectedSourceForUserActionRefactored: LoadSelectedSourceForUserAction,
    val createCyrorenAccountAction: ConnectCyrorenAction
) : SelsaViaBaseViewModel(updateSelsaViaJourneyStepAction), ValueListener,
    CheckBoxListener {

    /**
     * The one form object shared with the screen; most methods here read or write its observable
     * fields in place.
     */
    val formState = StepFourUiState()

    /**
     * The raw number goes to weightValue or heightValue, which openMeasurementPicker reads back as
     * its start value, and the formatted string becomes the field text; for example update(70.0,
     * true, text) sets weightValue to 70.0 and leaves height untouched.
     */
    override fun update(value: Double, isWeight: Boolean, formattedValueByUnitPreference: String) {
        formState.also {
            if (isWeight) {
                it.weight.get()?.also {
                    it.text.set(formattedValueByUnitPreference)
                    it.count.set(0)
                    it.visible.set(false)
                }
                it.weightValue.set(value)
            } else {
                it.height.get()?.also {
                    it.text.set(formattedValueByUnitPreference)
                    it.count.set(0)
                    it.visible.set(false)
                }
                it.heightValue.set(value)
            }
        }
        // postValue lets this run from any thread; it posts the same FlagOutcome(false, 3) as
        // reset.
        eventLiveData.postValue(FlagOutcome(false, 3))
    }

    override fun loadData() {
        val result = SuccessResult(formState)
        // LiveData's setter is main-thread only, so off the main looper the result goes through
        // the main-thread executor.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultLiveData.value = result
        } else {
            appExecutors().mainThread.execute(ShowResultRunnable(this, result))
        }
        // Demo mode loads the account directly and never reaches the step check or measurement
        // submission.
        if (demoMode) {
            runAccountSetup()
            return
        }
        checkAndCreateAccount(false)
    }

    /**
     * Only the sex-at-birth option follows the checkbox, and unlike the other steps nothing is
     * tracked here.
     */
    override fun onToggled(checked: Boolean) {
        formState.sexAtBirth.get()?.also {
            it.updateSelection(checked)
        }
    }

    /**
     * isLoading is set before any check, so it is already true when the offline path returns
     * early.
     */
    fun submitAccountCreation() {
        formState.isLoading.set(true)
        val viewId = "cyroren_order_a_mat_4_6"
        // asyncState is always a MessageState, so neither the EmptyState nor the
        // IdleState branch below is taken and the offline path ends in the dialog.
        val asyncState: Any = MessageState(true, 2, 0)
        // Both actions are passed only to the offline error dialog, as its two callbacks.
        val requestAction = ConfirmAccountAction(this, 2)
        val cancelAction = ConfirmAccountAction(this, 3)
        if (demoMode) {
            viewModelScope.launch {
                CreateAccountAction(this@SelsaViaStepFourViewModel).invoke()
            }
            return
        }
        // Without a connection only the offline feedback is shown
        if (!isNetworkAvailable()) {
            if (asyncState !is EmptyState) {
                trackAlert(
                    "Alert - No internet connection. Please connect to the internet and try again",
                    viewId
                )
            }
            if (asyncState == EmptyState.instance) {
                trackEvent("Network", "Error", "No internet", null)
                val message = DialogConfigs.noInternet
                message.colorRes = R.color.load_doctors_job_res_id
                eventLiveData.postValue(InlineErrorEvent(message, null))
                return
            }
            if (asyncState == IdleState.instance) {
                eventLiveData.setValue(ShareContent(stringProvider().getString(R.string.load_doctor_details_value)))
                return
            }
            showErrorDialog(
                0, 0, ConditionalCallbackLambda(3, requestAction), 0, ConditionalCallbackLambda(4, cancelAction), true, viewId
            )
            return
        }
        viewModelScope.launch {
            CreateAccountAction(this@SelsaViaStepFourViewModel).invoke()
        }
    }

    /**
     * With retry true the saved-step shortcut is bypassed, so a retry always sets loading and
     * submits measurements; with retry false and saved step AddHealthMateAccount only the account
     * is loaded.
     */
    fun checkAndCreateAccount(retry: Boolean) {
        if (stepData?.step == OnboardingStep.AddHealthMateAccount && !retry) {
            runAccountSetup()
            return
        }

        // Set before the demo and network checks, so loading is already on when the offline dialog
        // follows.
        formState.isLoading.set(true)
        val viewId = "cyroren_order_a_mat_4_6"
        val asyncState: Any = MessageState(true, 2, 0)
        // The first two actions become the dialog callbacks, and the third runs immediately when
        // offline.
        val requestAction = ConfirmAccountAction(this, 4)
        val cancelAction = ConfirmAccountAction(this, 5)
        val offlineAction = ConfirmAccountAction(this, 6)
        if (demoMode) {
            viewModelScope.launch {
                SubmitMeasurementsAction(this@SelsaViaStepFourViewModel).invoke()
            }
            return
        }
        // Without a connection only the offline feedback is shown
        if (!isNetworkAvailable()) {
            // Runs on every offline pass, before the alert is tracked and the dialog shown.
            offlineAction.invoke()
            if (asyncState !is EmptyState) {
                trackAlert(
                    "Alert - No internet connection. Please connect to the internet and try again",
                    viewId
                )
            }
            if (asyncState == EmptyState.instance) {
                trackEvent("Network", "Error", "No internet", null)
                val message = DialogConfigs.noInternet
                message.colorRes = R.color.load_doctors_job_res_id
                eventLiveData.postValue(InlineErrorEvent(message, null))
                return
            }
            if (asyncState == IdleState.instance) {
                eventLiveData.setValue(ShareContent(stringProvider().getString(R.string.load_doctor_details_value)))
                return
            }
            showErrorDialog(
                0, 0, ConditionalCallbackLambda(3, requestAction), 0, ConditionalCallbackLambda(4, cancelAction), true, viewId
            )
            return
        }
        // Measurements are submitted in viewModelScope and cancelled if the view model is cleared.
        viewModelScope.launch {
            SubmitMeasurementsAction(this@SelsaViaStepFourViewModel).invoke()
        }

    }

    /**
     * Unlike the other two entry points, this leaves isLoading untouched.
     */
    fun runAccountSetup() {
        viewModelScope.launch { LoadAccountAction(this@SelsaViaStepFourViewModel).invoke() }
    }

    override fun reset() {
        eventLiveData.postValue(FlagOutcome(false, 3))
    }

    fun onConfirmClicked() {
        val trackingScreenName = "Confirm"
        trackButtonPress(trackingScreenName)
        // Demo mode skips validation and account creation and goes straight to the
        // shipping-details step.
        if (demoMode) {
            navigate(
                SelsaViaNavigation(
                    OnboardingStep.AddShippingDetails,
                    currentStep,
                    stepData
                )
            )
            return
        }
        // Every check runs even after one fails, so conditionAction fires once per failed rule; a
        // null field skips its check, except email.
        var isValid = true
        val conditionAction = DateOfBirthAlertAction(this, 1)
        formState.also { form ->
            form.firstName.get()?.also {
                if (!it.validateNotBlank()) {
                    conditionAction.invoke("First Name")
                    isValid = false
                }
            }

            // First name is checked twice, so one that fails both rules reports "First Name"
            // twice.
            form.firstName.get()?.also {
                if (!it.validateMinTwoChars()) {
                    conditionAction.invoke("First Name")
                    isValid = false
                }
            }

            form.lastName.get()?.also {
                if (!it.validateNotBlank()) {
                    conditionAction.invoke("Last Name")
                    isValid = false
                }
            }

            form.lastName.get()?.also {
                if (!it.validateMinTwoChars()) {
                    conditionAction.invoke("Last Name")
                    isValid = false
                }
            }

            form.dateOfBirth.get()?.also {
                if (!it.validateNotBlank()) {
                    conditionAction.invoke("Date of Birth")
                    isValid = false
                }
            }

            val email = form.email.get()
            // A missing email field counts as invalid; validateEmail must return exactly true, so
            // a null result also fails.
            if (email == null || !email.validateNotBlank() || form.email.get()?.validateEmail(false) != true) {
                conditionAction.invoke("Email")
                isValid = false
            }

            form.height.get()?.also {
                if (!it.validateNotBlank()) {
                    conditionAction.invoke("Height")
                    isValid = false
                }
            }

            form.weight.get()?.also {
                if (!it.validateNotBlank()) {
                    conditionAction.invoke("Weight")
                    isValid = false
                }
            }

            form.sexAtBirth.get()?.also {
                // An error is shown when neither option is selected
                val noneSelected = it.optionGroup.get() != true && it.optionLabel.get() != true
                // Error state is recomputed on every confirm, so choosing an option clears it on
                // the next attempt.
                it.isErrorVisible.set(noneSelected)
                it.errorTextRes.set(if (noneSelected) R.string.feature_flags_set_3 else 0)
                if (noneSelected) {
                    conditionAction.invoke("Sex at Birth")
                    isValid = false
                }
            }

            // isScreenErrorVisible mirrors the overall result, and only a fully valid form goes on to account
            // creation.
            form.isScreenErrorVisible.set(!isValid)
        }

        // For example, valid names, email, date of birth, height and weight with no sex option
        // chosen leave isValid false, show the screen error and stop before account creation.
        if (isValid) {
            submitAccountCreation()
        }

    }

    fun openMeasurementPicker(isWeight: Boolean) {
        trackAlert("Alert - Height and weight", "cyroren_order_a_mat_4_6")
        // Seeds the picker from the stored raw value, 0.0 when none is set yet, and uses Imperial
        // when no unit preference is stored.
        val value = (if (isWeight) formState.weightValue else formState.heightValue).get() ?: 0.0
        val activeUnitPreference =
            formState.unitPreference.get() ?: UnitSystem.Imperial
        eventLiveData.postValue(
            UnitPreferenceDialogUiModel(value, isWeight, activeUnitPreference)
        )
    }

}
