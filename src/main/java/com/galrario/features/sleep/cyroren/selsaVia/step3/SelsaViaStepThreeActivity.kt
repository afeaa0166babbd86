/*
 * Hosts the alternate-email step, binding the step's UI item and view model into the layout once
 * the result arrives, and handling back and up the same way. Back first closes an open
 * intermediate email screen and clears its field, and only otherwise returns to the Wi-Fi check
 * step.
 */
package com.galrario.features.sleep.cyroren.selsaVia.step3

import app.databinding.SelsaViaStepThreeBindingBase
import app.factory.AppUtils
import app.list.ObservableModel
import app.list.RunningOutcome
import app.navigation.SelsaViaNavigation
import app.cyroren.SelsaViaStepThreeUiItem
import com.galrario.R
import kotlin.reflect.KClass
import navigation.OnboardingStep
import navigation.SelsaViaActivity

class SelsaViaStepThreeActivity : SelsaViaActivity() {

    override fun onContentBound() {
        setSupportActionBar((binding as SelsaViaStepThreeBindingBase).toolbar)
        supportActionBar?.also { AppUtils.configureActionBar(it, true, true, false) }

        readIntentExtras()
    }

    override val layoutResId: Int = R.layout.activity_cyroren_order_step_three

    override val viewModelClass = SelsaViaStepThreeViewModel::class

    override val screenName: String? = null

    override fun onBackPressed() {
        val trackingScreenName = "Back"
        with(viewModel as SelsaViaStepThreeViewModel) {
            trackButtonPress(trackingScreenName)
            val uiItem = uiState
            // Comparing with true treats a null flag as closed, so back then navigates away.
            if (uiItem.isIntermediateScreenVisible.get() == true) {
                trackScreen("cyroren_order_a_mat_3_6_alt_email")
                uiItem.isIntermediateScreenVisible.set(false)
                uiItem.email.get()?.also {
                    // Text, count and visibility are reset together, so reopening the intermediate
                    // screen starts from an empty field.
                    it.text.set("")
                    it.count.set(0)
                    it.visible.set(false)
                }
                // The activity stays on this step; returning here skips the navigation below.
                eventLiveData.postValue(RunningOutcome.INSTANCE)
                return
            }
            navigate(SelsaViaNavigation(OnboardingStep.WifiCheck, currentStep, stepData))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // super is not called, so only the back handling decides where up goes.
        onBackPressed()
        return true
    }

    /**
     * The result is cast to SelsaViaStepThreeUiItem, so the view model must publish only that
     * type.
     */
    override fun onResult(result: ObservableModel) {
        val uiItem = result as SelsaViaStepThreeUiItem
        super.onResult(uiItem)
        with(binding as SelsaViaStepThreeBindingBase) {
            setAccountState(uiItem)
            setViewModel(this@SelsaViaStepThreeActivity.viewModel as SelsaViaStepThreeViewModel)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_STEP: Int = 0
    }

}
