/*
 * Runs the step-six view model action chosen by an integer id when a dialog button is pressed. Ids
 * 0 and 2 resubmit the order, 1 tracks a cancel press, and 3 clears the loading flag. Every other
 * id marks the shipping address invalid and returns the user to shipping details.
 */
package s3

import app.navigation.SelsaViaNavigation
import com.galrario.features.sleep.cyroren.selsaVia.step6.SelsaViaStepSixViewModel
import navigation.OnboardingStep

class SelsaViaStepSixClickAction(
    private val viewModel: SelsaViaStepSixViewModel,
    private val actionId: Int
) : () -> Unit {

    override fun invoke() {
        when (actionId) {
            0, 2 -> viewModel.submitOrder()
            // cancel
            1 -> viewModel.trackButtonPress("Cancel")
            3 -> viewModel.shippingFormState.isLoading.set(false)
            // invalid address
            else -> run {
                viewModel.stepData?.hasInvalidShippingAddress = true
                viewModel.trackButtonPress("Ok")
                // The current step and the flagged step data are passed along, so the shipping
                // screen knows where it started and that the address was rejected.
                viewModel.navigate(
                    SelsaViaNavigation(
                        orderStep = OnboardingStep.AddShippingDetails,
                        startingScreen = viewModel.currentStep,
                        stepData = viewModel.stepData
                    )
                )
            }
        }
    }
}
