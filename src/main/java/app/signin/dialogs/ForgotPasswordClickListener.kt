/*
 * Handles the forgot-password screen's buttons, picking behaviour from the action number the
 * fragment wires in: 0 for the go-back button, 1 for go-to-sign-in, 2 for resend and any other
 * value for submit. Every branch does nothing unless the fragment's inputsEnabled is true. Work
 * goes through the fragment's view model: loading states are posted to alertLiveData, and codes
 * are sent with submitVerificationCode or a ForgotPasswordTask run on the main executor. The
 * fragment's current forgotPasswordStep picks the path inside the resend and submit branches.
 */
package app.signin.dialogs

import android.view.View
import app.list.ViewModelHolder
import app.list.LoadingType
import app.mfa.dialogs.SignInFragment
import app.model.UserState
import app.navigation.SplashNavigation
import app.settings.SettingsState
import app.signup2.SignUpError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.signInFlow.SignInActivity
import timber.log.Timber

class ForgotPasswordClickListener(
    private val owner: ForgotPasswordFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                // Clicks made while a request is loading are dropped, because the fragment's
                // onLoadingStarted clears inputsEnabled until a result or error arrives.
                if (owner.inputsEnabled) {
                    owner.viewModel.trackEvent("Interaction", "Button Press", "Cancel", null)

                    // The host must be a SignInActivity; the cast throws otherwise.
                    val signInActivity = (owner.requireActivity() as SignInActivity)
                    // activeFragment is set before replaceActiveFragment so that the replacement
                    // has the new sign-in fragment to show.
                    signInActivity.activeFragment = SignInFragment.newInstance(
                        signInActivity.isNoUser,
                        false,
                        false,
                    )
                    signInActivity.replaceActiveFragment()
                }
            }
            1 -> {
                if (owner.inputsEnabled) {
                    // The session becomes a guest before navigating to the splash route.
                    owner.viewModel.userSession().setUserState(UserState.GuestUser)
                    owner.viewModel.navigate(SplashNavigation())
                }
            }
            2 -> {
                if (owner.inputsEnabled) {
                    owner.viewModel.trackScreen("resend_email_code")
                    // GenericLoading is the loading type that the fragment's onLoadingStarted maps
                    // to the full-screen spinner.
                    val loadingItem = SettingsState()
                    loadingItem.session = LoadingType.GenericLoading
                    owner.viewModel.alertLiveData.postValue(ViewModelHolder(loadingItem))
                    // Each code step has its own resend counter, and any other step yields
                    // Err(GenericError), which falls into the error branch below.
                    val resendAction = when (owner.forgotPasswordStep) {
                        ForgotPasswordStep.EnterEmailCode -> owner.viewModel.emailResendAttemptsAction.checkResendLimit()
                        ForgotPasswordStep.EnterPhoneCode -> owner.viewModel.phoneResentAttemptsActions.checkResendLimit()
                        else -> Err(SignUpError.GenericError)
                    }
                    when (resendAction) {
                        is Ok<*> -> {
                            // An email-code resend rewinds the shared entity to EnterEmail, and
                            // task 0 posts that entity as a success result. onResultReceived then
                            // shows EnterEmail with the stored email filled in and the resend
                            // wording.
                            if (owner.forgotPasswordStep == ForgotPasswordStep.EnterEmailCode) {
                                owner.viewModel.forgotPasswordEntity.step = ForgotPasswordStep.EnterEmail
                                owner.viewModel.appExecutors().mainThread.execute(
                                    ForgotPasswordTask(owner.viewModel, 0)
                                )
                            } else {
                                // Resend SMS code
                                owner.viewModel.submitVerificationCode(
                                    owner.viewModel.forgotPasswordEntity.emailCode,
                                    true,
                                    )
                            }
                        }
                        is Err<*> -> {
                            // Both a reached resend limit and an unexpected step end here, and
                            // task 1 reports a ContinueWithoutAnAccount validation error.
                            owner.viewModel.appExecutors().mainThread.execute(
                                ForgotPasswordTask(owner.viewModel, 1)
                            )
                        }
                    }
                }
            }
            else -> {
                if (owner.inputsEnabled) {
                    when(owner.forgotPasswordStep) {
                        ForgotPasswordStep.EnterEmail -> {
                            owner.binding.etEmailAddress.updateFieldStyle()
                            owner.viewModel.trackEvent("Interaction", "Button Press", "Send code", null)

                            val email = owner.binding.etEmailAddress.content
                            val viewModel = owner.viewModel
                            val loadingItem = SettingsState()
                            loadingItem.session = LoadingType.ButtonLoading
                            viewModel.alertLiveData.postValue(ViewModelHolder(loadingItem))
                            // The email is read on the main thread first, and only the request
                            // runs on the network executor.
                            viewModel.appExecutors().networkIO.execute {
                                viewModel.submitVerificationCode(email, true)
                            }
                            owner.binding.etEmailAddress.content
                        }
                        ForgotPasswordStep.EnterEmailCode -> {
                            owner.submitCode()
                        }
                        ForgotPasswordStep.EnterPhoneCode -> {
                            owner.binding.phoneVerificationCode.refreshBoxBackgrounds()
                            // The phone code is submitted with false, whereas the email code goes
                            // through submitCode with true.
                            owner.viewModel.submitVerificationCode(owner.binding.phoneVerificationCode.getInput(), false)
                            owner.binding.phoneVerificationCode.getInput()
                        }
                        ForgotPasswordStep.ProceedToResetPassword -> {
                            // This step only logs, because onResultReceived swaps to the reset
                            // fragment before the step could be acted on here.
                            Timber.d("Proceed To Reset Password")
                        }
                    }
                }
            }
        }
    }
}
