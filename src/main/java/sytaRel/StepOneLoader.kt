/*
 * Sends an opt-out journey request built from the view model's step data. On success it clears the
 * session's mat status, releases the video and submits the step as not completed. On failure it
 * shows an error dialog whose positive action runs StepOneVideoState id 5.
 */
package sytaRel

import com.github.michaelbull.result.fold
import com.galrario.data.remote.models.sleep.SelsaViaJourneyRequest
import com.galrario.features.sleep.cyroren.selsaVia.step1.SytaRelViewModel

/**
 * Keeps no state of its own; every input and effect goes through the view model, so stepData must
 * already be set by the time the request should carry real values.
 */
class StepOneLoader(
    private val viewModel: SytaRelViewModel,
) {
    /**
     * Always sent with hasOptedOut true. hasWatchedVideo falls back to false without step data,
     * while the other fields pass null. On failure, retry id 5 resends.
     */
    suspend fun sendJourney() = viewModel.updateSelsaViaJourneyStepAction.submitJourney(
        SelsaViaJourneyRequest(
            hasWatchedVideo = viewModel.stepData?.hasWatchedVideo ?: false,
            hasWifi = viewModel.stepData?.hasWifi,
            hasExistingAccount = viewModel.stepData?.hasExistingAccount,
            alternateEmail = viewModel.stepData?.alternateEmail,
            step = viewModel.stepData?.step,
            hasOptedOut = true,
        ),
    ).fold(
        success = {
            viewModel.userSession().setCyrorenMatStatusData("")
            viewModel.releaseVideo()
            viewModel.submitStep(completed = false)
        },
        failure = {
            viewModel.showErrorDialog(
                positiveAction = StepOneVideoState(viewModel, 5),
                screenName = "cyroren_order_a_mat_1_6",
            )
        },
    )
}
