/*
 * Wraps an integer id as a no-argument callback that runs one view model action. The other step
 * classes pass it as an error dialog's positive action.
 */
package sytaRel

import com.galrario.features.sleep.cyroren.selsaVia.step1.SytaRelViewModel
import app.chart.FeatureFlags
import app.navigation.SimpleNavigation

/**
 * Implementing Function0<Unit> lets it be passed wherever a () -> Unit is expected.
 */
class StepOneVideoState(
    private val viewModel: SytaRelViewModel,
    private val actionId: Int,
) : Function0<Unit> {
    // actionId selects which view model action this callback runs
    override fun invoke() {
        when (actionId) {
            0 -> viewModel.checkNetworkAndLoad()
            1 -> viewModel.videoState.isLoading.set(false)
            2 -> viewModel.updateVideoState()
            3 -> {
                viewModel.trackButtonPress("Yes, Opt Out")
                // Demo mode navigates directly and skips the journey request.
                if (FeatureFlags.demoMode) {
                    viewModel.navigate(SimpleNavigation(3))
                } else {
                    viewModel.sendJourney()
                }
            }
            4 -> viewModel.trackButtonPress("Cancel")
            5 -> viewModel.sendJourney()
            // Ids 5 and 6 behave alike; any id outside 0 to 6 completes step one.
            6 -> viewModel.sendJourney()
            else -> viewModel.completeStepOne()
        }
    }
}
