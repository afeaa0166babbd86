/*
 * Refreshes the journey step and stores it on the view model as parcelable step data. A WatchVideo
 * step refreshes the video state. Any other step releases the player and navigates onward.
 */
package sytaRel

import com.github.michaelbull.result.fold
import com.galrario.data.remote.models.sleep.mapToParcelableData
import com.galrario.features.sleep.cyroren.selsaVia.step1.SytaRelViewModel
import app.navigation.SelsaViaNavigation
import navigation.OnboardingStep

class StepOneProgress(
    private val viewModel: SytaRelViewModel,
) {
    /**
     * A null response clears stepData and changes nothing else. On failure, loading stops and the
     * dialog's action id 7 falls to StepOneVideoState's else branch, completeStepOne.
     */
    suspend fun fetchStep() = viewModel.getSelsaViaJourneyStepAction.refresh().fold(
        success = { response ->
            viewModel.stepData = response?.mapToParcelableData()
            response?.step?.let { stepResponse ->
                when (stepResponse) {
                    OnboardingStep.WatchVideo -> viewModel.updateVideoState()
                    else -> {
                        viewModel.releaseVideo()
                        // Navigation carries the fetched step, the current step and the step data
                        // just mapped.
                        viewModel.navigate(SelsaViaNavigation(stepResponse, viewModel.currentStep, viewModel.stepData))
                    }
                }
            }
        },
        failure = {
            viewModel.videoState.isLoading.set(false)
            viewModel.showErrorDialog(
                positiveAction = StepOneVideoState(viewModel, 7),
                screenName = "cyroren_order_a_mat_1_6",
            )
        },
    )
}
