/*
 * Builds a journey request from the current step data and stores its parcelable form on the view
 * model. It then submits the request, which either runs account setup or stops loading and shows
 * an error dialog.
 */
package app.enummap4

import app.createaccount.ConditionalCallbackLambda
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.sleep.SelsaViaJourneyRequest
import com.galrario.data.remote.models.sleep.mapToParcelableData
import com.galrario.features.sleep.cyroren.selsaVia.step4.SelsaViaStepFourViewModel
import navigation.OnboardingStep

class SubmitMeasurementsAction(
  private val viewModel: SelsaViaStepFourViewModel
) {
  suspend operator fun invoke() {
    // With no step data, the video and wifi flags default to true and the other fields stay null.
    // The step is AddHealthMateAccount every time.
    val orderJourneyDataModel = SelsaViaJourneyRequest(
      viewModel.stepData?.hasWatchedVideo ?: true,
      viewModel.stepData?.hasWifi ?: true,
      viewModel.stepData?.hasExistingAccount,
      viewModel.stepData?.alternateEmail,
      OnboardingStep.AddHealthMateAccount,
      viewModel.stepData?.hasOptedOut,
    )

    // stepData is replaced before the submit, so it keeps the new step even if the call fails.
    viewModel.stepData = orderJourneyDataModel.mapToParcelableData()
    when (val result = viewModel.updateSelsaViaJourneyStepAction.processAsync(orderJourneyDataModel) as Result<Boolean, Exception>) {
      is Ok -> {
        viewModel.runAccountSetup()
      }
      is Err -> {
        viewModel.formState.isLoading.set(false)
        // Same dialog form as the view model's own submit paths: 9 retries the check, 10 goes
        // back to the alternate email step.
        viewModel.showErrorDialog(
          0, 0, ConditionalCallbackLambda(3, ConfirmAccountAction(viewModel, 9)), 0,
          ConditionalCallbackLambda(4, ConfirmAccountAction(viewModel, 10)), true, "cyroren_order_a_mat_4_6"
        )
      }
    }
  }
}
