package com.galrario.features.sleep.cyroren.selsaVia.step2

import androidx.databinding.Observable
import app.databinding.ActivitySelsaViaStepTwoBinding
import app.factory.AppUtils
import app.ble.isEnabled
import app.list.ObservableModel
import app.navigation.SelsaViaNavigation
import app.steptwo.StepTwoUiState
import app.util.PropertyChangeCallback
import com.galrario.R
import kotlin.reflect.KClass
import navigation.OnboardingStep
import navigation.SelsaViaActivity

/**
 * Second screen of the Cyroren order flow; backing out leads to the video step, and up navigation
 * is routed through the same back handling.
 */
class SelsaViaStepTwoActivity : SelsaViaActivity() {

    override fun onContentBound() {
        setSupportActionBar((binding as ActivitySelsaViaStepTwoBinding).toolbar)
        supportActionBar?.also { AppUtils.configureActionBar(it, true, true, false) }

        readIntentExtras()
    }

    override val layoutResId: Int = R.layout.activity_cyroren_order_step_two

    override val viewModelClass = SelsaViaStepTwoViewModel::class

    override val screenName: String? = null

    private var altVisibleCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * Back first records a "Back" press, then either resubmits the step or moves to the video
     * step, depending on the UI state.
     */
    override fun onBackPressed() {
        val trackingScreenName = "Back"
        with(viewModel as SelsaViaStepTwoViewModel) {
            trackButtonPress(trackingScreenName)
            // While the state reports enabled, back resubmits the step with false rather than
            // navigating.
            if (uiState.isEnabled) {
                submitStep(false)
            } else {
                navigate(
                    SelsaViaNavigation(
                        OnboardingStep.WatchVideo,
                        currentStep,
                        stepData
                    )
                )
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The result is cast to StepTwoUiState, so this screen's view model must only ever publish
     * that type.
     */
    override fun onResult(result: ObservableModel) {
        val uiItem = result as StepTwoUiState
        super.onResult(uiItem)
        with(binding as ActivitySelsaViaStepTwoBinding) {
            uiState = uiItem
            viewModel = this@SelsaViaStepTwoActivity.viewModel as SelsaViaStepTwoViewModel
            // Reassigning the same state object whenever the no-wifi flag changes makes the
            // binding refresh the views that depend on it.
            uiState?.altVisible?.also {
                // The flag lives in the view model and outlives this screen, so the observer added
                // before is removed first and the last one goes with the screen in onDestroy.
                altVisibleCallback?.let(it::removeOnPropertyChangedCallback)
                altVisibleCallback = PropertyChangeCallback {
                    uiState = uiItem
                }.also(it::addOnPropertyChangedCallback)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        altVisibleCallback?.let { (binding as ActivitySelsaViaStepTwoBinding).uiState?.altVisible?.removeOnPropertyChangedCallback(it) }
    }

    companion object {
        @JvmField
        val DEFAULT_STEP: Int = 0
    }

}
