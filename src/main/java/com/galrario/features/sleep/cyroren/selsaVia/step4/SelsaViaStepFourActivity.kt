/*
 * Hosts the personal-details step, binding the StepFourUiState form as the layout's handler and
 * the view model once the result arrives. Back and up both track the press and return to the
 * alternate-email step with the current step data, whatever state the form is in.
 */
package com.galrario.features.sleep.cyroren.selsaVia.step4

import app.databinding.SelsaViaStepFourBinding
import app.enummap4.StepFourUiState
import app.factory.AppUtils
import app.list.ObservableModel
import app.navigation.SelsaViaNavigation
import com.galrario.R
import kotlin.reflect.KClass
import navigation.OnboardingStep
import navigation.SelsaViaActivity

class SelsaViaStepFourActivity : SelsaViaActivity() {

    override fun onContentBound() {
        setSupportActionBar((binding as SelsaViaStepFourBinding).toolbar)
        supportActionBar?.also { AppUtils.configureActionBar(it, true, true, false) }

        readIntentExtras()
    }

    override val layoutResId: Int = R.layout.activity_cyroren_order_step_four

    override val viewModelClass = SelsaViaStepFourViewModel::class

    override val screenName: String? = null

    override fun onBackPressed() {
        val trackingScreenName = "Back"
        with(viewModel as SelsaViaStepFourViewModel) {
            trackButtonPress(trackingScreenName)
            navigate(
                SelsaViaNavigation(
                    OnboardingStep.AlternateEmail,
                    currentStep,
                    stepData
                )
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routed through onBackPressed so up and back track and navigate identically.
        onBackPressed()
        return true
    }

    override fun onResult(result: ObservableModel) {
        // The cast fails for any other model, so the view model must publish only StepFourUiState.
        val uiItem = result as StepFourUiState
        super.onResult(uiItem)
        with(binding as SelsaViaStepFourBinding) {
            setHandler(uiItem)
            setViewModel(this@SelsaViaStepFourActivity.viewModel as SelsaViaStepFourViewModel)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_STEP: Int = 0
    }

}
