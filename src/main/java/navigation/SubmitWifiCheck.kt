/*
 * Records the Wi-Fi check step. It copies the current step data into a request, stores that
 * request's parcelable form on the view model, and hands the request to the update action.
 */
package navigation

import com.galrario.data.remote.models.sleep.SelsaViaJourneyRequest
import com.galrario.data.remote.models.sleep.mapToParcelableData
import com.galrario.features.sleep.cyroren.selsaVia.SelsaViaBaseViewModel

class SubmitWifiCheck(private val viewModel: SelsaViaBaseViewModel) {

    suspend operator fun invoke() {
        with(viewModel.stepData) {
            // The video flag is always sent as true at this step. The Wi-Fi flag passes through
            // and stays null if step data is null.
            val request = SelsaViaJourneyRequest(
                hasWatchedVideo = true,
                hasWifi = this?.hasWifi,
                hasExistingAccount = this?.hasExistingAccount,
                alternateEmail = this?.alternateEmail,
                step = OnboardingStep.WifiCheck,
                hasOptedOut = this?.hasOptedOut
            )

            // Done before submitting, so the stored step data is replaced regardless of how
            // processing ends.
            viewModel.stepData = request.mapToParcelableData()
            viewModel.updateSelsaViaJourneyStepAction.processAsync(request)
        }
    }
}
