/*
 * Loads the offer video into the player item and clears loading. The accept button is enabled only
 * when step data records a watched video, so a null stepData leaves it disabled.
 */
package sytaRel

import com.github.michaelbull.result.fold
import com.galrario.features.sleep.cyroren.selsaVia.step1.SytaRelViewModel

class StepOneUpdater(
    private val viewModel: SytaRelViewModel,
) {
    /**
     * Failure leaves isLoading as it was, and retry id 2 runs updateVideoState.
     */
    suspend fun loadVideo() = viewModel.loadSytaRelVideoAction.refresh().fold(
        success = { response ->
            viewModel.videoState.exoPlayerUiItem.set(response)
            viewModel.videoState.isLoading.set(false)
            viewModel.videoState.acceptOfferButtonEnabled.set(viewModel.stepData?.hasWatchedVideo ?: false)
        },
        failure = {
            viewModel.showErrorDialog(
                positiveAction = StepOneVideoState(viewModel, 2),
                screenName = "cyroren_order_a_mat_1_6",
            )
        },
    )
}
