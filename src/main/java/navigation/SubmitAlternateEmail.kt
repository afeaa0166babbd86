/*
 * Records the alternate-email step by building a request from the current step data. It stores
 * that request's parcelable form on the view model and then submits it through the update action.
 */
package navigation

import com.galrario.data.remote.models.sleep.SelsaViaJourneyRequest
import com.galrario.data.remote.models.sleep.mapToParcelableData
import com.galrario.features.sleep.cyroren.selsaVia.SelsaViaBaseViewModel

class SubmitAlternateEmail(private val viewModel: SelsaViaBaseViewModel) {
  suspend operator fun invoke() {
      with(viewModel.stepData) {
          // The alternateEmail is carried over unchanged. The video and Wi-Fi flags become true
          // when step data is null.
          val request = SelsaViaJourneyRequest(
              hasWatchedVideo = this?.hasWatchedVideo ?: true,
              hasWifi = this?.hasWifi ?: true,
              hasExistingAccount = this?.hasExistingAccount,
              alternateEmail = this?.alternateEmail,
              step = OnboardingStep.AlternateEmail,
              hasOptedOut = this?.hasOptedOut
          )

      // Updating stepData first means later steps build on this request even before processing
      // finishes.
      viewModel.stepData = request.mapToParcelableData()
      viewModel.updateSelsaViaJourneyStepAction.processAsync(request)
      }
  }
}
