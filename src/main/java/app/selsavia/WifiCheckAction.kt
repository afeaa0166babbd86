package app.selsavia

import app.state.MessageState
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.sleep.SelsaViaJourneyRequest
import com.galrario.features.sleep.cyroren.selsaVia.step2.SelsaViaStepTwoViewModel
import navigation.OnboardingStep

/**
 * Reports the Wi-Fi check step of the order journey; on success the step is flagged and the
 * journey moves on, on failure the no Wi-Fi message is shown.
 */
internal suspend fun SelsaViaStepTwoViewModel.checkObjectToStateType() {
    // Missing step data counts as the video having been watched. Account and alternate email then
    // pass through as null.
    val request = SelsaViaJourneyRequest(
        hasWatchedVideo = stepData?.hasWatchedVideo ?: true,
        isQuickSignUp = false,
        hasExistingAccount = stepData?.hasExistingAccount,
        alternateEmail = stepData?.alternateEmail,
        onboardingStep = OnboardingStep.WifiCheck,
        useUpdateEndpoint = true
    )

    val result = updateJourneyStepAction.processAsync(request)
    when (result) {
        is Ok -> {
            // ObservableField.set notifies only when the value changes, so only the first success
            // triggers the error recompute.
            uiItem.errorVisibilityWatcher.set(true)
            navigator().navigate("")
        }
        is Err -> {
            // On failure, the message's final action leads to the no Wi-Fi handling.
            showMessage(
                MessageState(true, 2, 0),
                finalAction = { handleNoWifiOption() },
                screenLabel = "cyroren_order_a_mat_2_6_no_wifi"
            )
        }
    }
}
