/*
 * Builds an order request from the shipping form, sends it, and on success records the finished
 * onboarding step before moving on. On failure it shows an invalid-address dialog or a
 * retry/cancel error. Control goes from submit() through createSelsaViaAction, then optionally
 * updateSelsaViaJourneyStepAction, then to submitStep or a dialog whose buttons are
 * SelsaViaStepSixClickAction instances. Both result branches reset the loading flag in
 * shippingFormState.
 */
package s3

import app.state.MessageState
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.galrario.R
import com.galrario.data.remote.ApiErrorResponse
import com.galrario.data.remote.models.sleep.SelsaViaJourneyRequest
import com.galrario.data.remote.models.sleep.SelsaViaRequest
import com.galrario.data.remote.models.sleep.mapToParcelableData
import navigation.OnboardingStep
import app.chart.FeatureFlags
import app.chart.FeatureFlags.Companion.ViewScope.getContentText as toText
import com.galrario.features.sleep.cyroren.selsaVia.step6.SelsaViaStepSixViewModel

class SelsaViaSubmitter(private val viewModel: SelsaViaStepSixViewModel) {

    suspend fun submit() {
        // The state comes from the step data rather than the form and is sent as its abbreviation.
        // It is null when the step data or its shipping data is missing.
        val shippingStateData = viewModel.stepData?.shippingData?.stateValue
        val selsaViaRequest = SelsaViaRequest(
            firstName = viewModel.shippingFormState.firstName.get()?.toText(),
            lastName = viewModel.shippingFormState.lastName.get()?.toText(),
            email = viewModel.shippingFormState.email.get()?.toText(),
            address1 = viewModel.shippingFormState.addressLine1.get()?.toText(),
            address2 = viewModel.shippingFormState.addressLine2.get()?.toText(),
            city = viewModel.shippingFormState.city.get()?.toText(),
            zip = viewModel.shippingFormState.zipCode.get()?.toText(),
            state = shippingStateData?.abbreviation,
            country = "US"
        )

        when (val result = viewModel.createSelsaViaAction.processAsync(selsaViaRequest) as Result<*, *>) {
            is Ok -> {
                result.value
                val updateJourney =
                    if (!FeatureFlags.demoMode) {
                        val updateStepRequest = SelsaViaJourneyRequest(
                            hasWatchedVideo = viewModel.stepData?.hasWatchedVideo ?: true,
                            hasWifi = viewModel.stepData?.hasWifi ?: true,
                            hasExistingAccount = viewModel.stepData?.hasExistingAccount,
                            alternateEmail = viewModel.stepData?.alternateEmail,
                            step = OnboardingStep.Finished,
                            hasOptedOut = viewModel.stepData?.hasOptedOut
                        )
                        // The step data is replaced with the Finished step before the request is
                        // sent, so later navigation sees the updated journey.
                        viewModel.stepData = updateStepRequest.mapToParcelableData()
                        viewModel.updateSelsaViaJourneyStepAction.processAsync(updateStepRequest) as Result<*, *>
                    } else {
                        Ok(true)
                    }
                updateJourney.get()
                // Loading is cleared and the step is submitted whether the journey update returned
                // Ok or Err.
                viewModel.shippingFormState.isLoading.set(false)
                viewModel.submitStep(true)
            }
            is Err -> {
                result.error
                // The loading flag is cleared before any dialog appears, so the form is usable
                // again behind it.
                viewModel.shippingFormState.isLoading.set(false)
                // Only an ApiErrorResponse whose error field equals this exact code counts as an
                // invalid address; every other failure falls to the generic error below.
                if (result.error is ApiErrorResponse && (result.error as ApiErrorResponse).error == "WC-WAV") {
                    viewModel.trackAlert("Alert - Invalid address", "cyroren_order_a_mat_6_6")
                    // The OK button runs action 4, which flags the address and navigates back to
                    // shipping details.
                    viewModel.showDialog(
                        title = viewModel.resourceProvider().getString(R.string.invalid_shipping_address_title),
                        message = viewModel.resourceProvider().getString(R.string.invalid_shipping_address_message),
                        positiveText = viewModel.resourceProvider().getString(R.string.invalid_shipping_address_ok),
                        positiveAction = SelsaViaStepSixClickAction(
                            viewModel,
                            4
                        )
                    )
                } else {
                    // Try again maps to action 0, which resubmits the order, and cancel maps to
                    // action 1, which only tracks the press.
                    val got =
                        SelsaViaStepSixClickAction(viewModel, 0)
                    val described =
                        SelsaViaStepSixClickAction(viewModel, 1)
                    viewModel.showError(
                        viewState = MessageState(true, 2, 0),
                        onTryAgainClicked = got,
                        onCancelClicked = described,
                        eventPageName = "cyroren_order_a_mat_6_6"
                    )
                }
            }
        }
    }
}
