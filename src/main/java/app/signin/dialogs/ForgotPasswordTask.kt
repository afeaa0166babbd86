/*
 * Runs one of two follow-ups for the forgot-password view model. Action 0 wraps the current
 * ForgotPasswordEntity in a success result and delivers it on the main thread, and any other
 * action reports a ContinueWithoutAnAccount validation error through showError.
 */
package app.signin.dialogs

import android.os.Looper
import app.base.ShowResultRunnable
import app.list.SuccessResult
import app.settings.SettingsState
import app.signup2.SignUpError
import app.signup2.ValidationException
import com.galrario.features.signInFlow.forgotPassword.ForgotPasswordViewModel

class ForgotPasswordTask(
    private val viewModel: ForgotPasswordViewModel,
    private val action: Int,) : Runnable {
    override fun run() {
        when(action) {
            0 -> {
                val settings = SettingsState()
                settings.preferences = viewModel.forgotPasswordEntity
                val result = SuccessResult(settings)
                // LiveData's value may only be set on the main thread, so other threads hand the
                // result to ShowResultRunnable instead.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    viewModel.alertLiveData.value = result
                } else {
                    viewModel.appExecutors().mainThread.execute(ShowResultRunnable(viewModel, result))
                }
            }
            else -> {
                viewModel.showError(
                    e = ValidationException(
                        mutableSetOf(SignUpError.ContinueWithoutAnAccount)
                    ),)
            }
        }
    }
}
