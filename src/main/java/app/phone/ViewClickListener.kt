/*
 * Routes clicks on the phone authentication screen to actions chosen by an integer kind, all
 * working through one PhoneAuthenticationFragment and its PhoneAuthenticationViewModel. Depending
 * on kind, it submits the phone number, resends a verification code, checks a resend limit,
 * switches the user to guest mode or opens the cancel-registration dialog. The outcome of the
 * resend-limit check becomes a PhoneFlowState wrapped in SuccessResult and written to the view
 * model's viewState.
 */
package app.phone

import android.os.Looper
import android.view.View
import app.base.BaseBindingFragment
import app.base.ShowResultRunnable
import app.chart.FeatureFlags
import app.databinding.AccountVerificationBinding4
import app.list.SuccessResult
import app.model.UserState
import app.navigation.NavigationAction
import app.navigation.SplashNavigation
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.registration.phoneAuthentication.PhoneAuthenticationViewModel
import timber.log.Timber

class ViewClickListener(target: PhoneAuthenticationFragment, kind: Int) : View.OnClickListener {
    val target: PhoneAuthenticationFragment
    val kind: Int

    init {
        this.target = target
        this.kind = kind
    }

    override fun onClick(obj: View) {
        when (this.kind) {
            0 -> {
                val fragment = this.target
                fragment.onLogout()
                // Nothing further happens when input is disabled, though onLogout has already run.
                if (fragment.inputEnabled) {
                    // The ordinal of the current step decides the action: 0 submits the number
                    // with true, 1 and 3 pass the code typed in the verification view to
                    // resendVerificationCode, and any other step only logs.
                    when (fragment.currentStep.ordinal) {
                        0 -> fragment.submitPhoneNumber(true)
                        1, 3 -> {
                            val vm = fragment.createViewModel() as PhoneAuthenticationViewModel
                            val verificationCode = (fragment.binding as AccountVerificationBinding4).verificationCodeView.getInput()
                            vm.resendVerificationCode(verificationCode)
                        }
                        else -> Timber.Forest.d("No logic applied for these fields")
                    }
                }
            }
            1 -> {
                val fragment: BaseBindingFragment<*, *, *> = this.target
                val viewModel = fragment.createViewModel() as PhoneAuthenticationViewModel
                viewModel.showCancelRegistrationDialog()
            }
            2 -> {
                val fragment: BaseBindingFragment<*, *, *> = this.target
                fragment.onLogout()
                (fragment.binding as AccountVerificationBinding4).verificationCodeView.clearInput()
                val vm = fragment.createViewModel() as PhoneAuthenticationViewModel
                vm.logEvent("Interaction", "Button Press", "Resend code", null)
                // In demo mode the input is cleared and the press logged, but no limit check or
                // state change happens.
                if (!FeatureFlags.demoMode) {
                    val trackResendAction = vm.trackResendAttemptsAction
                    val result = trackResendAction.checkResendLimit()
                    // Ok means another resend is allowed, so the flow moves to the ResendCode
                    // step; Err moves it to ContinueGuest instead.
                    if (result is Ok<*>) {
                        val updatedState = PhoneFlowState()
                        updatedState.step = PhoneFlowStep.ResendCode
                        val resultObj = SuccessResult(updatedState)
                        // LiveData may only be set directly on the main thread
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            vm.viewState.setValue(resultObj)
                        } else {
                            vm.executors().mainThread.execute(ShowResultRunnable(vm, resultObj))
                        }
                    } else if (result is Err<*>) {
                        val updatedState = PhoneFlowState()
                        updatedState.step = PhoneFlowStep.ContinueGuest
                        val resultObj = SuccessResult(updatedState)
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            vm.viewState.setValue(resultObj)
                        } else {
                            vm.executors().mainThread.execute(ShowResultRunnable(vm, resultObj))
                        }
                    }
                }
            }
            3 -> {
                val fragment = this.target
                fragment.onLogout()
                // This is the same submission as step 0 of kind 0, but with false and without
                // checking inputEnabled.
                fragment.submitPhoneNumber(false)
            }
            4 -> {
                val fragment: BaseBindingFragment<*, *, *> = this.target
                fragment.onLogout()
                val vm = fragment.createViewModel() as PhoneAuthenticationViewModel
                if (!FeatureFlags.demoMode) {
                    // Guest state is set before navigating to the splash screen; in demo mode the
                    // click does nothing beyond onLogout.
                    vm.userSession().setUserState(UserState.GuestUser)
                    vm.navigate(NavigationAction(SplashNavigation()))
                }
            }
            else -> {
                // Unlike kind 1, this path logs a Cancel press before showing the same dialog.
                val fragment: BaseBindingFragment<*, *, *> = this.target
                val vm = fragment.createViewModel() as PhoneAuthenticationViewModel
                vm.logEvent("Interaction", "Button Press", "Cancel", null)
                vm.showCancelRegistrationDialog()
            }
        }
    }
}
