package app.enummap4

import app.navigation.DialogTarget
import com.galrario.features.sleep.cyroren.selsaVia.step4.SelsaViaStepFourViewModel
import navigation.OnboardingStep

/**
 * Dialog button callback where caseIndex picks the action. CreateAccountAction passes 0 and 1 for
 * its error dialog, and LoadAccountAction passes 7 and 8.
 */
class ConfirmAccountAction(
    private val viewModel: SelsaViaStepFourViewModel,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> viewModel.retryCreateAccount()
            1 -> viewModel.trackButtonPress("Cancel")
            2 -> viewModel.onContinueClicked()
            3 -> viewModel.formState.isLoading.set(false)
            // Indices 4 and 9 share the same close call.
            4, 9 -> viewModel.onCloseClicked(true)
            5 -> viewModel.navigate(
                DialogTarget(
                    OnboardingStep.AlternateEmail,
                    viewModel.orderFlow,
                    viewModel.stepData
                )
            )
            6 -> viewModel.formState.isLoading.set(false)
            7 -> viewModel.retryLoadAccount()
            // Tracks the cancel tap before moving to the alternate email step. Any index not
            // listed only navigates there.
            8 -> {
                viewModel.trackButtonPress("Cancel")
                viewModel.navigate(
                    DialogTarget(
                        OnboardingStep.AlternateEmail,
                        viewModel.orderFlow,
                        viewModel.stepData
                    )
                )
            }
            else -> viewModel.navigate(
                DialogTarget(
                    OnboardingStep.AlternateEmail,
                    viewModel.orderFlow,
                    viewModel.stepData
                )
            )
        }
    }
}
