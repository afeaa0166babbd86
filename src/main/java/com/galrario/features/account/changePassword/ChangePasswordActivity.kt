package com.galrario.features.account.changePassword

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import kotlin.reflect.KClass
import app.base.ShowResultRunnable
import com.galrario.R
import app.databinding.ActivityChangePasswordBinding
import kotlinx.coroutines.launch
import app.chart.data.ActionClickListener
import settings.ChangePasswordDialogAction
import app.model.settings.SettingsState
import app.signup2.SignUpError
import app.signup2.ValidationException
import timber.log.Timber
import app.list.LoadingType
import app.list.MessageDialogUiModel
import app.list.ObservableModel
import app.list.SingleButtonDialogUiModel
import app.list.SuccessResult
import app.list.UiError

class ChangePasswordActivity : BaseActivity() {

    override val layoutResId: Int get() = R.layout.activity_change_password

    override val viewModelClass: KClass<out BaseViewModel> get() = ChangePasswordViewModel::class

    override val screenName: String? get() = "change_password"

    override fun onContentBound() {
        setSupportActionBar((binding as ActivityChangePasswordBinding).toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        (binding as ActivityChangePasswordBinding).helperText.text = getString(R.string.change_password_helper_text)
        (viewModel as ChangePasswordViewModel).setGenericLoading()
    }

    /**
     * True if any of the three password fields has text.
     */
    fun hasUnsavedInput(): Boolean {
        return (binding as ActivityChangePasswordBinding).etCurrentPassword.content.isNotEmpty() ||
                (binding as ActivityChangePasswordBinding).etCreateNewPassword.content.isNotEmpty() ||
                (binding as ActivityChangePasswordBinding).etConfirmNewPassword.content.isNotEmpty()
    }

    private var fieldsEnabled: Boolean = true

    fun setFieldsEnabled(enabled: Boolean) {
        fieldsEnabled = enabled
        (binding as ActivityChangePasswordBinding).etCurrentPassword.setEnabledEditText(enabled)
        (binding as ActivityChangePasswordBinding).etCreateNewPassword.setEnabledEditText(enabled)
        (binding as ActivityChangePasswordBinding).etConfirmNewPassword.setEnabledEditText(enabled)
    }

    /**
     * Shows a dialog for errors that aren't tied to a single field; the number in each
     * ChangePasswordDialogAction tells the buttons apart.
     */
    fun showPasswordError(signUpError: SignUpError) {
        when (signUpError) {
            SignUpError.PasswordChangeFailed -> {
                (viewModel as ChangePasswordViewModel).trackScreen("Alert - Failed to save password", "change_password")
                (viewModel as ChangePasswordViewModel).dialogState.value = SingleButtonDialogUiModel(
                    (viewModel as ChangePasswordViewModel).resourceProvider.getString(R.string.words_oops),
                    (viewModel as ChangePasswordViewModel).resourceProvider.getString(R.string.something_went_wrong_changing_password),
                    (viewModel as ChangePasswordViewModel).resourceProvider.getString(R.string.action_title_update_password_ok),
                    ChangePasswordDialogAction(viewModel, 1)
                )
            }
            SignUpError.UnknownError -> {
                (viewModel as ChangePasswordViewModel).trackScreen("Alert - Unexpected issue, try again", "change_password")
                (viewModel as ChangePasswordViewModel).dialogState.value = MessageDialogUiModel(
                    (viewModel as ChangePasswordViewModel).resourceProvider.getString(R.string.words_oops),
                    (viewModel as ChangePasswordViewModel).resourceProvider.getString(R.string.error_unknown_body),
                    (viewModel as ChangePasswordViewModel).resourceProvider.getString(R.string.action_ok),
                    ChangePasswordDialogAction(viewModel, 2),
                    (viewModel as ChangePasswordViewModel).resourceProvider.getString(R.string.words_close),
                    ChangePasswordDialogAction(viewModel, 3)
                )
            }
            else -> Timber.e("There is no need to handle error for these fields")
        }
    }

    override fun showError(error: UiError) {
        super.showError(error)

        // All three fields are reset to valid first so that errors left from an earlier submit
        // don't stay shown when this batch no longer reports them.
        (binding as ActivityChangePasswordBinding).etCurrentPassword.setIsValid(true)
        (binding as ActivityChangePasswordBinding).etCreateNewPassword.setIsValid(true)
        (binding as ActivityChangePasswordBinding).etConfirmNewPassword.setIsValid(true)
        // Only ValidationException errors map to field messages; any other error gets the base
        // handling from super and nothing more.
        when (val error = error.error) {
            is ValidationException -> {
                for (e in error.errors) {
                    when (e) {
                        SignUpError.UnknownError,
                        SignUpError.WeakPassword -> {
                            showPasswordError(e)
                        }
                        SignUpError.EmptyNewPassword -> {
                            // The empty-field errors are shown only if the field is still empty
                            // now, so a stale error isn't put on a field the user has since
                            // filled.
                            if ((binding as ActivityChangePasswordBinding).etCreateNewPassword.content.isEmpty()) {
                                (binding as ActivityChangePasswordBinding).etCreateNewPassword.showFieldError(e, false)
                            }
                        }
                        SignUpError.EmptyConfirmPassword -> {
                            if ((binding as ActivityChangePasswordBinding).etConfirmNewPassword.content.isEmpty()) {
                                (binding as ActivityChangePasswordBinding).etConfirmNewPassword.showFieldError(e, false)
                            }
                        }
                        SignUpError.ConfirmPasswordInvalid -> {
                            (binding as ActivityChangePasswordBinding).etConfirmNewPassword.showFieldError(e, false)
                        }
                        SignUpError.NewPasswordInvalid,
                        SignUpError.PasswordPreviouslyUsed -> {
                            (binding as ActivityChangePasswordBinding).etCreateNewPassword.showFieldError(e, false)
                        }
                        SignUpError.PasswordRequirementsNotMet -> {
                            // The mismatch error is shown on the confirm field only alongside
                            // PasswordRequirementsNotMet; PasswordInputsMismatch alone falls to
                            // the else branch and shows nothing.
                            if (error.errors.contains(SignUpError.PasswordInputsMismatch)) {
                                (binding as ActivityChangePasswordBinding).etConfirmNewPassword.showFieldError(SignUpError.PasswordInputsMismatch, false)
                            }
                            (binding as ActivityChangePasswordBinding).etCreateNewPassword.showFieldError(e, false)
                        }
                        SignUpError.EmptyCurrentPassword -> {
                            if ((binding as ActivityChangePasswordBinding).etCurrentPassword.content.isEmpty()) {
                                (binding as ActivityChangePasswordBinding).etCurrentPassword.showFieldError(e, false)
                            }
                        }
                        SignUpError.IncorrectCurrentPassword -> {
                            (binding as ActivityChangePasswordBinding).etCurrentPassword.showFieldError(e, false)
                        }
                        SignUpError.PasswordChangeFailed -> {
                            showPasswordError(e)
                        }
                        SignUpError.SessionExpired,
                        SignUpError.Unauthorized -> {
                            val model = viewModel
                            // Logout is a suspend call, so it is launched in the view model's
                            // scope and runs past this loop without blocking it.
                            model.viewModelScope.launch {
                                model.logoutUseCase.logout()
                            }
                        }
                        else -> Timber.e("There is no need to handle error for these fields")
                    }
                }
            }
        }

        // Once errors are shown, loading is hidden and the fields are unlocked so the user can
        // correct and submit again.
        (viewModel as ChangePasswordViewModel).hideLoading()
        setFieldsEnabled(true)
    }

    override fun onLoading(loadingUiItem: ObservableModel) {
        // The loading item is always a SettingsState here; any other type makes this cast throw.
        val loadingUiItem = loadingUiItem as SettingsState
        when (loadingUiItem.loadingType) {
            LoadingType.GenericLoading -> {
                val model = viewModel
                val item = model.loadingUiItem
                item.isVisible = true
                val result = SuccessResult(item)
                // LiveData value can only be set on the main thread; from any other thread the
                // result is posted through the main executor.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    model.alertLiveData.value = result
                } else {
                    model.appExecutors.mainThread.execute(ShowResultRunnable(model, result))
                }
            }
            LoadingType.PrimaryButton -> {
                val model = viewModel
                val item = model.loadingUiItem
                // The primary button is disabled while loading so the submit can't be pressed
                // twice.
                item.isEnabled = false
                item.isLoading = true
                val result = SuccessResult(item)
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    model.alertLiveData.value = result
                } else {
                    model.appExecutors.mainThread.execute(ShowResultRunnable(model, result))
                }
            }
            LoadingType.SecondaryButton -> {
                Timber.d("Secondary button")
            }
        }
        // Fields are locked for every loading type, including SecondaryButton, and stay locked
        // until onResult or showError unlocks them.
        setFieldsEnabled(false)
    }

    override fun onResult(result: ObservableModel) {
        val result = result as SettingsState
        (binding as ActivityChangePasswordBinding).viewModel = result
        setFieldsEnabled(true)
    }

    override fun onPostContentChanged() {
        (binding as ActivityChangePasswordBinding).submitButton.setOnClickListener(ActionClickListener(this, 1))
    }

    override fun onBackPressed() {
        (viewModel as ChangePasswordViewModel).logEvent("Interaction", "Button Press", "Leave", null)
        // Any text in any field counts as unsaved, so leaving asks for confirmation first instead
        // of dropping input silently.
        if (hasUnsavedInput()) {
            (viewModel as ChangePasswordViewModel).showDiscardChangesDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getString(R.string.current_password).let { (binding as ActivityChangePasswordBinding).etCurrentPassword.setTitle(it) }
        getString(R.string.create_new_password).let { (binding as ActivityChangePasswordBinding).etCreateNewPassword.setTitle(it) }
        getString(R.string.confirm_new_password).let { (binding as ActivityChangePasswordBinding).etConfirmNewPassword.setTitle(it) }
    }

    override fun onSupportNavigateUp(): Boolean {
        (viewModel as ChangePasswordViewModel).logEvent("Interaction", "Button Press", "Back", null)
        if (hasUnsavedInput()) {
            (viewModel as ChangePasswordViewModel).showDiscardChangesDialog()
            // Returns false when the discard dialog is shown, so up-navigation doesn't also take
            // place.
            return false
        } else {
            super.onBackPressed()
            return true
        }
    }
}
