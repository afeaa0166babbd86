package app.enummap4

import app.state.MessageState
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.sleep.SelsaViaJourneyRequest
import com.galrario.data.remote.models.sleep.mapToParcelableData
import com.galrario.features.sleep.cyroren.selsaVia.step4.SelsaViaStepFourViewModel
import navigation.OnboardingStep

/**
 * Records that the journey has reached AddHealthMateAccount, then starts account setup or shows a
 * retry dialog.
 */
class SubmitMeasurementsAction(
  private val viewModel: SelsaViaStepFourViewModel
) {
  suspend operator fun invoke() {
    // With no orderStepData, the watched-video and Wi-Fi flags default to true and the other
    // fields stay null.
    val orderJourneyDataModel = SelsaViaJourneyRequest(
      viewModel.orderStepData?.hasWatchedVideo ?: true,
      viewModel.orderStepData?.hasWifi ?: true,
      viewModel.orderStepData?.hasExistingAccount,
      viewModel.orderStepData?.alternateEmail,
      OnboardingStep.AddHealthMateAccount,
      viewModel.orderStepData?.hasOptedOut,
    )

    // Local step data is replaced before the request, so it keeps the new step even when the
    // request fails.
    viewModel.orderStepData = orderJourneyDataModel.mapToParcelableData()
    when (val result = viewModel.updateOrderJourneyAction.processAsync(orderJourneyDataModel)) {
      is Ok -> {
        viewModel.runAccountSetup()
      }
      is Err -> {
        // Loading is cleared only on failure; on success runAccountSetup takes over.
        viewModel.formState.isLoading.set(false)
        viewModel.showErrorDialog(
          genericErrorState = MessageState(true, 2, 0),
          okAction = StepFourDialogAction(viewModel, 9),
          cancelAction = StepFourDialogAction(viewModel, 10),
          view = "cyroren_order_a_mat_4_6"
        )
      }
    }
  }
}
