/*
 * Drives a reset-password screen through the loading, result and error callbacks of
 * BaseBindingFragment. A fragment built by newInstance holds a ForgotPasswordEntity that
 * onViewCreated submits, and each result replaces that entity with the returned preferences. While
 * loading, the submit control is hidden or covered and both fields are disabled; results and
 * errors restore the controls. Validation errors become inline field errors, and generic or
 * connectivity errors open dialogs.
 */
package app.resetpassword

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import app.auth2.ForgotPasswordEntity
import app.base.BaseBindingFragment
import app.chart.data.ActionClickListener
import app.databinding.ResetPasswordBindingBase
import app.list.LoadingType
import app.list.ObservableModel
import app.list.UiError
import app.settings.SettingsState
import app.signup2.SignUpError
import app.signup2.ValidationException
import com.galrario.R
import com.galrario.features.signInFlow.resetPassword.ResetPasswordViewModel
import kotlin.reflect.KClass
import timber.log.Timber

@Deprecated(message = "Forgot password is part of the B2C flow via MSAL")
class ResetPasswordFragment :
    BaseBindingFragment<ResetPasswordBindingBase, ResetPasswordViewModel, SettingsState>() {

    /**
     * Mirrors the last value passed to setFieldsEnabled, the only place the shown code writes it.
     */
    var fieldsEnabled: Boolean = true
    /**
     * Set by newInstance and replaced by every onResultReceived. onViewCreated and the retry
     * dialog read it, and reading it before either assignment throws.
     */
    lateinit var forgotPasswordEntity: ForgotPasswordEntity

    override val layoutId: Int
        get() = R.layout.fragment_reset_password

    override fun getViewModelClass(): KClass<ResetPasswordViewModel> {
        return ResetPasswordViewModel::class
    }

    override fun getInitialRoute(): String {
        return "reset_password"
    }

    override fun onSetupComplete() {
        binding.btnSubmit.setOnClickListener(
            ActionClickListener(
                this,
                6
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a fragment given an entity before its view exists submits on creation; otherwise
        // nothing is submitted here.
        if (::forgotPasswordEntity.isInitialized) {
            createViewModel().submitResetPassword(forgotPasswordEntity)
            binding.etCreateNewPassword.setImeOptions(EditorInfo.IME_ACTION_NEXT)
            binding.etConfirmNewPassword.setImeOptions(EditorInfo.IME_ACTION_DONE)
        }
    }

    override fun onError(error: UiError) {
        super.onError(error)
        // Both fields are reset to valid first, so markers from an earlier error do not linger
        // when this error names fewer fields.
        binding.etCreateNewPassword.setIsValid(true)
        binding.etConfirmNewPassword.setIsValid(true)
        val exception = error.throwable
        if (exception is ValidationException) {
            // Each error in the set is handled in turn, so one failure can mark both fields; other
            // exception types get no field marking.
            for (signUpError in exception.errors as Set<SignUpError>) {
                when (signUpError) {
                    SignUpError.GenericError, SignUpError.FailedToValidatePassword,
                    SignUpError.ConnectivityError -> handleError(signUpError)
                    // An empty-input error is shown only while that field is still empty, so a
                    // field the user has since filled is not marked.
                    SignUpError.EmptyPasswordInput -> {
                        if (binding.etCreateNewPassword.content.isEmpty()) {
                            binding.etCreateNewPassword.showFieldError(signUpError, false)
                        }
                    }
                    SignUpError.EmptyConfirmPasswordInput -> {
                        if (binding.etConfirmNewPassword.content.isEmpty()) {
                            binding.etConfirmNewPassword.showFieldError(signUpError, false)
                        }
                    }
                    SignUpError.PasswordInputsMismatch -> {
                        binding.etConfirmNewPassword.showFieldError(SignUpError.PasswordInputsMismatch, false)
                    }
                    SignUpError.NewPasswordMatchesCurrentPassword -> {
                        signUpError.let { binding.etCreateNewPassword.showFieldError(it, false) }
                    }
                    // When a mismatch is in the same set, a format error also marks the confirm
                    // field, alongside the new-password field error.
                    SignUpError.InvalidPasswordFormat -> {
                        if (exception.errors.contains(SignUpError.PasswordInputsMismatch))
                            binding.etConfirmNewPassword.showFieldError(
                                SignUpError.PasswordInputsMismatch, false
                            )
                        signUpError.let { binding.etCreateNewPassword.showFieldError(it, false) }
                    }
                    else -> {
                        Timber.e("There is no need to handle error for these fields")
                    }
                }
            }
        }
        // Whatever the error, the progress bars are hidden and the button and fields are restored,
        // so the user can try again.
        binding.progressBar.visibility = View.GONE
        binding.progressBarSecondary.visibility = View.GONE
        binding.btnSubmit.visibility = View.VISIBLE
        setFieldsEnabled(true)
    }

    override fun onLoadingStarted(loadingUiItem: ObservableModel) {
        val loadingType: LoadingType
        // The cast throws for any other ObservableModel; its session picks which progress
        // indicator appears.
        val modelSession = loadingUiItem as SettingsState
        loadingType = modelSession.session
        when (loadingType) {
            LoadingType.GenericLoading -> {
                binding.progressBar.visibility = View.VISIBLE
            }
            LoadingType.ButtonLoading -> {
                binding.btnSubmit.visibility = View.INVISIBLE
                binding.progressBarSecondary.visibility = View.VISIBLE
            }
            LoadingType.SecondaryButton -> {
                Timber.d("Secondary button")
            }
        }
        // Every loading type disables both fields until a result or error re-enables them.
        setFieldsEnabled(false)
    }

    override fun onResultReceived(result: SettingsState) {
        val suCEntity: SettingsState = result
        binding.progressBar.visibility = View.GONE
        binding.progressBarSecondary.visibility = View.GONE
        binding.btnSubmit.visibility = View.VISIBLE
        // The stored entity is replaced by the result's preferences, which is what a later retry
        // resubmits.
        forgotPasswordEntity = suCEntity.preferences
        val configurationEntity = forgotPasswordEntity.configurationEntity
        configurationEntity?.let {
            // A missing configuration or an empty requirement list leaves the label's current text
            // unchanged.
            if (it.passwordRequirements.isNotEmpty()) binding.tvRequirements.setText(
                it.passwordRequirements
            )
        }
        setFieldsEnabled(true)
    }

    /**
     * The public var fieldsEnabled already compiles to a JVM setter named
     * setFieldsEnabled(boolean), so this private method needs a different JVM name to avoid a
     * signature clash.
     */
    @JvmName("applyFieldsEnabled")
    private fun setFieldsEnabled(enabled: Boolean) {
        fieldsEnabled = enabled
        binding.etCreateNewPassword.setEnabledEditText(enabled)
        context?.getString(R.string.hint_create_new_password)
            ?.let { binding.etCreateNewPassword.setTitle(it) }
        binding.etConfirmNewPassword.setEnabledEditText(enabled)
        context?.getString(R.string.hint_confirm_new_password)
            ?.let { binding.etConfirmNewPassword.setTitle(it) }
    }

    private fun handleError(error: SignUpError) {
        when (error) {
            // These open the local retry/cancel dialog, while a connectivity error uses the base
            // class's dialog instead.
            SignUpError.GenericError, SignUpError.FailedToValidatePassword ->
                showErrorDialog()
            SignUpError.ConnectivityError -> {
                createViewModel().trackAlert("Alert - Something went wrong. Please try again later","reset_password")
                BaseBindingFragment.showErrorDialog(this)
            }
            else -> Timber.e("There is no need to handle error for these fields")
        }
    }

    private fun showErrorDialog() {
        createViewModel().trackAlert("Alert - Unexpected issue, try again","reset_password")
        val alertDialogBuilder = AlertDialog.Builder(
            requireActivity()
        )
        alertDialogBuilder.setTitle(R.string.hint_alert)
        alertDialogBuilder.setMessage(getString(R.string.alert_something_went_wrong)) // alert_something_went_wrong
        // OK resubmits the stored entity through DialogClickListener kind 0, and Cancel (kind 1)
        // finishes the activity.
        alertDialogBuilder.setPositiveButton(
            R.string.base_lbl_ok,
            DialogClickListener(this, 0)
        )
        alertDialogBuilder.setNegativeButton(
            R.string.cancel_label_flat_case,
            DialogClickListener(this, 1)
        )
        // Not cancelable, so back or an outside touch cannot close it without choosing one of the
        // two buttons.
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.create()
        alertDialogBuilder.show()
    }

    companion object {
        /** Builds the fragment for the given entity; onViewCreated submits it. */
        fun newInstance(forgotPassword: ForgotPasswordEntity): ResetPasswordFragment {
            return ResetPasswordFragment().apply { forgotPasswordEntity = forgotPassword }
        }
    }
}
