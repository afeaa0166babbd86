/*
 * Maps a numeric case index to one step-four view model action, so a single callable type can
 * serve as a button callback. CreateAccountAction passes cases 0 and 1 to its error dialog, and
 * LoadAccountAction passes 7 and 8. The index is fixed at construction, and nothing runs until
 * invoke.
 */
package app.enummap4

import app.navigation.SelsaViaNavigation
import com.galrario.features.sleep.cyroren.selsaVia.step4.SelsaViaStepFourViewModel
import navigation.OnboardingStep

class ConfirmAccountAction(
    private val viewModel: SelsaViaStepFourViewModel,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        // Cases 3 and 6 only clear the loading flag. Case 5 and any index outside 0 to 9 go to the
        // alternate email step, carrying the current step and step data.
        when (caseIndex) {
            0 -> viewModel.submitAccountCreation()
            1 -> viewModel.trackButtonPress("Cancel")
            2 -> viewModel.onConfirmClicked()
            3 -> viewModel.formState.isLoading.set(false)
            // Indices 4 and 9 share the same retry of the account check.
            4, 9 -> viewModel.checkAndCreateAccount(true)
            5 -> viewModel.navigate(
                SelsaViaNavigation(
                    OnboardingStep.AlternateEmail,
                    viewModel.currentStep,
                    viewModel.stepData
                )
            )
            6 -> viewModel.formState.isLoading.set(false)
            7 -> viewModel.runAccountSetup()
            // Logs the cancel press and then leaves for the alternate email step, whereas case 1
            // only logs it.
            8 -> {
                viewModel.trackButtonPress("Cancel")
                viewModel.navigate(
                    SelsaViaNavigation(
                        OnboardingStep.AlternateEmail,
                        viewModel.currentStep,
                        viewModel.stepData
                    )
                )
            }
            else -> viewModel.navigate(
                SelsaViaNavigation(
                    OnboardingStep.AlternateEmail,
                    viewModel.currentStep,
                    viewModel.stepData
                )
            )
        }
    }
}
