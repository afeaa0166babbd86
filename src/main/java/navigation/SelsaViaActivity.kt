/*
 * Reads the journey's starting tab and step data from the launching intent and stores both on the
 * activity's view model. It branches on the Android version: on 14 or later it uses extras helper
 * calls, and on older versions it uses the deprecated typed getters with string keys.
 */
package navigation

import app.base.BaseActivity
import app.launch.IntentExtras as LaunchExtras
import app.ui.AppUtils
import com.galrario.data.remote.models.sleep.SelsaViaStepData
import com.galrario.features.sleep.cyroren.selsaVia.SelsaViaBaseViewModel

/**
 * Reads the order journey's starting tab and step data from the launching intent into the shared
 * SelsaViaBaseViewModel.
 */
abstract class SelsaViaActivity : BaseActivity() {

    /**
     * The cast throws if viewModel is not a SelsaViaBaseViewModel. The model label lets
     * assignments inside the intent scope still reach the view model.
     */
    fun readIntentExtras() = with(viewModel as SelsaViaBaseViewModel) model@{
        with(intent) {
            // On older versions, a missing or differently typed extra becomes null through the
            // safe cast rather than throwing.
            val currentDestination = if (AppUtils.isAndroid14OrLater())
                LaunchExtras.getOrderJourneyStartingDestination(this) as MainTab?
            else
                (@Suppress("DEPRECATION")
                getSerializableExtra("order_journey_starting_destination")
                ) as? MainTab

            val stepData = if (AppUtils.isAndroid14OrLater())
                IntentExtras.getOrderJourneyStepData(this) as SelsaViaStepData?
            else
                (@Suppress("DEPRECATION")
                getParcelableExtra("order_journey_step_data")
                ) as? SelsaViaStepData

            // With no starting destination the journey opens on MainTab.HOME. Step data is stored
            // as read, so it may be null.
            this@model.currentStep = currentDestination ?: MainTab.HOME
            this@model.stepData = stepData
        }
    }
}
