/*
 * Handles four button actions of the email verification screen, chosen by the action integer:
 * submit, resend, continue as guest, and cancel for any other value. Every branch gets the view
 * model through fragment.createViewModel(). The resend, guest and cancel branches each log an
 * "Interaction"/"Button Press" event first. The resend branch posts a SignInState wrapped in
 * SuccessResult into the view model's resultData, and the cancel branch posts a
 * MessageDialogUiModel whose callbacks perform the navigation.
 */
package app.signin

import android.os.Looper
import android.view.View
import app.base.ShowResultRunnable
import app.chart.Config
import app.list.MessageDialogUiModel
import app.list.SuccessResult
import app.model.UserState
import app.navigation.ActivityRouteNavigation
import app.navigation.NavigationAction
import app.navigation.SimpleNavigation
import app.navigation.SplashNavigation
import app.signup2.AccountDetails
import com.galrario.R
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.base.BaseViewModel
import com.galrario.features.registration.emailVerification.EmailVerificationViewModel

// action: 0 = submit code, 1 = resend code, 2 = continue as guest, any other = cancel
class VerificationClickListener(
    val fragment: EmailVerificationFragment, val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.createViewModel()
                    .submitVerificationCode(fragment.binding.inputFieldVerifySubmit.getInput())
                fragment.onLogout()
            }

            1 -> {
                val model: EmailVerificationViewModel = fragment.createViewModel()
                model.trackEvent(
                    "Interaction",
                    "Button Press",
                    "Resend code",
                    null
                )
                // An Ok result produces the ResendCode step carrying the account email, and an Err
                // result produces the ContinueGuest step.
                val result = model.trackResendAttemptsAction.checkResendLimit()
                val data = model.resultData
                if (result is Ok<*>) {
                    val state = SignInState()
                    state.step = GuestStep.ResendCode
                    val entity: AccountDetails = model.signUpEntity
                    // Here code holds the email, not a verification code; the fragment copies it
                    // into its email field.
                    state.code = entity.email
                    val success = SuccessResult(state)
                    // LiveData.setValue must run on the main thread, so when called from another
                    // looper the result is handed to the main-thread executor through
                    // ShowResultRunnable instead.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        data.setValue(success)
                    } else {
                        model.executors().mainThread.execute(ShowResultRunnable(model, success))
                    }
                } else if (result is Err<*>) {
                    val state = SignInState()
                    state.step = GuestStep.ContinueGuest
                    val success = SuccessResult(state)
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        data.setValue(success)
                    } else {
                        model.executors().mainThread.execute(ShowResultRunnable(model, success))
                    }
                }
                // The typed code is cleared and the view is reset whatever the limit check
                // returned.
                fragment.binding.inputFieldVerifySubmit.clearInput()
                fragment.resetViewState()
            }

            2 -> {
                val model: BaseViewModel = fragment.createViewModel()
                model.trackEvent(
                    "Interaction",
                    "Button Press",
                    "Continue as guest",
                    null
                )
                // In demo mode the event is still logged, but the user state and navigation stay
                // unchanged.
                if (!Config.demoMode) {
                    model.userSession().setUserState(UserState.GuestUser)
                    model.navigate(NavigationAction())
                }
            }

            else -> {
                val model: EmailVerificationViewModel = fragment.createViewModel()
                model.trackEvent(
                    "Interaction",
                    "Button Press",
                    "Cancel",
                    null
                )
                model.trackAlert("Alert - Cancel registration", "verify_2fa")
                // The positive callback carries out the cancellation, while the negative callback
                // only logs another "Cancel" press.
                val dialog = MessageDialogUiModel(
                    model.stringProvider().getString(R.string.verification_click_listener_3),
                    model.stringProvider().getString(R.string.verification_click_listener),
                    model.stringProvider().getString(R.string.verification_click_listener_2),
                    {
                        // Cancelling the registration was confirmed
                        val baseModel: BaseViewModel = model
                        // In demo mode the confirmation goes straight to the splash navigation and
                        // logs nothing.
                        if (Config.demoMode) {
                            baseModel.navigate(SplashNavigation())
                        } else {
                            baseModel.trackEvent("Interaction", "Button Press", "Cancel confirmation", null)
                            // Guest users and all other user states are sent to different
                            // navigation targets.
                            when (baseModel.userSession().getUserState()) {
                                UserState.GuestUser ->
                                    baseModel.navigate(NavigationAction(SimpleNavigation(18)))
                                else -> baseModel.navigate(SimpleNavigation(3))
                            }
                        }
                    },
                    model.stringProvider().getString(R.string.delayed_dialog_coroutine_negative_text),
                    { model.trackEvent("Interaction", "Button Press", "Cancel", null) }
                )
                // setValue here relies on onClick being called on the main thread.
                model.dialogLiveData.setValue(dialog)
            }
        }
    }
}
