/*
 * Records the add-shipping-details step. It builds a journey request from the view model's current
 * step data, writes its parcelable form back as the new step data, then passes the request to the
 * update action.
 */
package navigation

import com.galrario.data.remote.models.sleep.SelsaViaJourneyRequest
import com.galrario.data.remote.models.sleep.mapToParcelableData
import com.galrario.features.sleep.cyroren.selsaVia.SelsaViaBaseViewModel

class SubmitAddShippingDetails(private val viewModel: SelsaViaBaseViewModel) {

    suspend operator fun invoke() {
        with(viewModel.stepData) {
            // When step data is null, the video and Wi-Fi flags default to true and the other
            // fields stay null.
            val request = SelsaViaJourneyRequest(
                hasWatchedVideo = this?.hasWatchedVideo ?: true,
                hasWifi = this?.hasWifi ?: true,
                hasExistingAccount = this?.hasExistingAccount,
                alternateEmail = this?.alternateEmail,
                step = OnboardingStep.AddShippingDetails,
                hasOptedOut = this?.hasOptedOut
            )

            // Assigned before the suspend call, so stepData already holds this step while the
            // request is processed.
            viewModel.stepData = request.mapToParcelableData()
            viewModel.updateSelsaViaJourneyStepAction.processAsync(request)
        }
    }
}
