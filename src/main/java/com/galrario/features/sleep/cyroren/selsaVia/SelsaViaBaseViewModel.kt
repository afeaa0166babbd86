/*
 * Base view model for the steps of the journey. It holds the loaded step data and the tab to
 * return to, and turns a step result into a single navigation. `submitStep` picks the destination
 * from demo mode, the `completed` flag and `currentStep`. `trackButtonPress` sends analytics only
 * outside demo mode.
 */
package com.galrario.features.sleep.cyroren.selsaVia

import app.chart.FeatureFlags
import app.navigation.ActivityRouteNavigation
import app.navigation.MainOrDevicesNavigation
import app.sleep2.CyrorenJourneyAction
import app.ui.FocusTarget
import com.galrario.R
import com.galrario.data.remote.models.sleep.SelsaViaStepData
import com.galrario.features.base.BaseViewModel
import navigation.MainTab

abstract class SelsaViaBaseViewModel(
    val updateSelsaViaJourneyStepAction: CyrorenJourneyAction,
) : BaseViewModel() {

    /**
     * Starts as null until a subclass stores fetched data; `SytaRelViewModel` reads it to choose
     * between loading the video directly and fetching the step first.
     */
    public var stepData: SelsaViaStepData? = null

    /**
     * Defaults to HOME, and only matters outside demo mode, where it picks the destination in
     * `submitStep`.
     */
    public var currentStep: MainTab = MainTab.HOME

    fun submitStep(completed: Boolean) {
        when {
            // Demo mode ignores `currentStep`: a completed step returns with a success toast,
            // anything else goes to the activity route.
            FeatureFlags.demoMode -> {
                navigate(
                    if (completed) {
                        MainOrDevicesNavigation(
                            toastMessageRes = R.string.general_success
                        )
                    } else {
                        ActivityRouteNavigation()
                    }
                )
            }

            else -> {
                // This `when` is used as an expression whose value goes to `navigate` once through
                // `let`, so every MainTab value needs a branch here.
                when (currentStep) {
                    MainTab.HOME -> {
                        MainOrDevicesNavigation(
                            cyrorenMatOrderHasBeenCreated = completed
                        )
                    }

                    MainTab.MY_DEVICES -> {
                        MainOrDevicesNavigation(
                            cyrorenMatOrderHasBeenCreated = completed
                        )
                    }

                    // Unlike the other tabs, RESOURCES carries no order flag; it passes the
                    // success toast when completed and 0 as the toast resource otherwise.
                    MainTab.RESOURCES -> {
                        MainOrDevicesNavigation(
                            toastMessageRes = if (completed) R.string.general_success else 0
                        )
                    }

                    // Same as HOME and MY_DEVICES, plus a sleep focus target for the destination
                    // screen.
                    MainTab.SLEEP -> {
                        MainOrDevicesNavigation(
                            activityNavigation = FocusTarget.FOCUS_SLEEP,
                            cyrorenMatOrderHasBeenCreated = completed
                        )
                    }
                }.let { navigate(it) }
            }
        }
    }

    fun trackButtonPress(name: String) {
        if (!FeatureFlags.demoMode) {
            trackEvent("Interaction", "Button Press", name, null)
        }
    }
}
