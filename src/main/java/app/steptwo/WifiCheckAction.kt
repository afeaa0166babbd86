package app.steptwo

import com.galrario.data.remote.models.sleep.SelsaViaJourneyRequest
import com.galrario.data.remote.models.sleep.mapToParcelableData
import com.galrario.features.sleep.cyroren.selsaVia.step2.SelsaViaStepTwoViewModel
import navigation.OnboardingStep

/**
 * Saves the no-WiFi answer on the WiFi check step, then shows the no-WiFi content.
 */
class WifiCheckAction(private val viewModel: SelsaViaStepTwoViewModel) {

    suspend operator fun invoke() {
        // The other saved answers are sent again unchanged, as SubmitWifiCheck does.
        with(viewModel.stepData) {
            val request = SelsaViaJourneyRequest(
                hasWatchedVideo = true,
                hasWifi = false,
                hasExistingAccount = this?.hasExistingAccount,
                alternateEmail = this?.alternateEmail,
                step = OnboardingStep.WifiCheck,
                hasOptedOut = this?.hasOptedOut
            )
            viewModel.stepData = request.mapToParcelableData()
            viewModel.updateSelsaViaJourneyStepAction.processAsync(request)
        }
        viewModel.uiState.altVisible.set(true)
    }
}
