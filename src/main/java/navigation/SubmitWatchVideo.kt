/*
 * Records the watch-video step. It copies the current step data into a request with step
 * WatchVideo, saves its parcelable form on the view model, and then submits the request.
 */
package navigation

import com.galrario.data.remote.models.sleep.SelsaViaJourneyRequest
import com.galrario.data.remote.models.sleep.mapToParcelableData
import com.galrario.features.sleep.cyroren.selsaVia.SelsaViaBaseViewModel

class SubmitWatchVideo(private val viewModel: SelsaViaBaseViewModel) {

    suspend operator fun invoke(): Unit = with(viewModel.stepData) {
        // Unlike the other steps, no field gets a default, so null step data yields a request
        // whose flags are all null.
        val request = SelsaViaJourneyRequest(
            hasWatchedVideo = this?.hasWatchedVideo,
            hasWifi = this?.hasWifi,
            hasExistingAccount = this?.hasExistingAccount,
            alternateEmail = this?.alternateEmail,
            step = OnboardingStep.WatchVideo,
            hasOptedOut = this?.hasOptedOut
        )

        // The view model's step data now mirrors exactly what is sent.
        viewModel.stepData = request.mapToParcelableData()
        viewModel.updateSelsaViaJourneyStepAction.processAsync(request)
    }
}
