/*
 * Drives the change-password form, which has three input fields: current password, new password
 * (held in the field named emailField) and confirmation. Their titles are set in onCreate, and the
 * submit button is wired after content changes. Loading payloads disable the fields and update the
 * view model's shared loading item, while results and errors enable them again. Errors are
 * unpacked from a ValidationException and sent to the matching field, a dialog or a logout, after
 * every field is first reset to valid. Back and up navigation with any typed input open a
 * discard-changes dialog instead of leaving.
 */
package com.galrario.features.account.changePassword

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import kotlin.reflect.KClass
import app.base.ShowResultRunnable
import com.galrario.R
import app.databinding.AccountFormBinding3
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

    /**
     * The base activity builds its view model from this class, and every cast of viewModel to
     * ChangePasswordViewModel below depends on it.
     */
    override val viewModelClass: KClass<out BaseViewModel> get() = ChangePasswordViewModel::class

    override val screenName: String? get() = "change_password"

    /**
     * The toolbar becomes the action bar with an up arrow and no default title. The last step
     * starts the generic loading, which also queues the background change-password task.
     */
    override fun onContentBound() {
        setSupportActionBar((binding as AccountFormBinding3).orderRoot)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        (binding as AccountFormBinding3).helperText.text = getString(R.string.change_password_helper_text)
        (viewModel as ChangePasswordViewModel).setGenericLoading()
    }

    /**
     * True when any of the three fields holds text; an untouched form lets back navigation leave
     * without a dialog.
     */
    fun hasUnsavedInput(): Boolean {
        return (binding as AccountFormBinding3).passwordField.content.isNotEmpty() ||
                (binding as AccountFormBinding3).emailField.content.isNotEmpty() ||
                (binding as AccountFormBinding3).confirmPasswordField.content.isNotEmpty()
    }

    /**
     * Mirrors the state last given to setFieldsEnabled and starts as enabled.
     */
    private var fieldsEnabled: Boolean = true

    /**
     * The submit click acts only while the fields are enabled, so a tap during loading is ignored.
     */
    val isFormValid: Boolean get() = fieldsEnabled

    fun setFieldsEnabled(enabled: Boolean) {
        fieldsEnabled = enabled
        (binding as AccountFormBinding3).passwordField.setEnabledEditText(enabled)
        (binding as AccountFormBinding3).emailField.setEnabledEditText(enabled)
        (binding as AccountFormBinding3).confirmPasswordField.setEnabledEditText(enabled)
    }

    /**
     * Only two error kinds produce a dialog, and each is tracked as a screen first. A failed save
     * gets a single-button dialog, and a generic error gets one with OK and Close actions. Any
     * other error is only logged.
     */
    fun showPasswordError(signUpError: SignUpError) {
        when (signUpError) {
            SignUpError.FailedChangePassword -> {
                (viewModel as ChangePasswordViewModel).trackScreen("Alert - Failed to save password", "change_password")
                (viewModel as ChangePasswordViewModel).dialogEvents.setValue(SingleButtonDialogUiModel(
                    (viewModel as ChangePasswordViewModel).resourceProvider.getString(R.string.words_oops),
                    (viewModel as ChangePasswordViewModel).resourceProvider.getString(R.string.something_went_wrong_changing_password),
                    (viewModel as ChangePasswordViewModel).resourceProvider.getString(R.string.action_title_update_password_ok),
                    ChangePasswordDialogAction(viewModel, 1)
                ))
            }
            SignUpError.GenericError -> {
                (viewModel as ChangePasswordViewModel).trackScreen("Alert - Unexpected issue, try again", "change_password")
                (viewModel as ChangePasswordViewModel).dialogEvents.setValue(MessageDialogUiModel(
                    (viewModel as ChangePasswordViewModel).resourceProvider.getString(R.string.words_oops),
                    (viewModel as ChangePasswordViewModel).resourceProvider.getString(R.string.error_unknown_body),
                    (viewModel as ChangePasswordViewModel).resourceProvider.getString(R.string.action_ok),
                    ChangePasswordDialogAction(viewModel, 2),
                    (viewModel as ChangePasswordViewModel).resourceProvider.getString(R.string.words_close),
                    ChangePasswordDialogAction(viewModel, 3)
                ))
            }
            else -> Timber.e("There is no need to handle error for these fields")
        }
    }

    override fun showError(error: UiError) {
        super.showError(error)

        (binding as AccountFormBinding3).passwordField.setIsValid(true)
        (binding as AccountFormBinding3).emailField.setIsValid(true)
        (binding as AccountFormBinding3).confirmPasswordField.setIsValid(true)
        // Fields are reset to valid before this switch, so errors from an earlier attempt do not
        // linger. Throwables other than ValidationException get only this reset and the base
        // handling.
        when (val error = error.throwable) {
            is ValidationException -> {
                // Errors are handled in list order, and entries that are not SignUpError are
                // skipped.
                for (e in error.errors.filterIsInstance<SignUpError>()) {
                    when (e) {
                        SignUpError.GenericError -> {
                            showPasswordError(e)
                        }
                        // This error is drawn on the new-password field, and only while that field
                        // is still empty, so text typed since validation suppresses it.
                        SignUpError.EmptyPasswordInput -> {
                            if ((binding as AccountFormBinding3).emailField.content.isEmpty()) {
                                (binding as AccountFormBinding3).emailField.showFieldError(e, false)
                            }
                        }
                        SignUpError.EmptyConfirmPasswordInput -> {
                            if ((binding as AccountFormBinding3).confirmPasswordField.content.isEmpty()) {
                                (binding as AccountFormBinding3).confirmPasswordField.showFieldError(e, false)
                            }
                        }
                        // A mismatch is shown on the confirmation field whatever that field
                        // contains.
                        SignUpError.PasswordInputsMismatch -> {
                            (binding as AccountFormBinding3).confirmPasswordField.showFieldError(e, false)
                        }
                        // Both a bad format and reuse of the current password are shown on the
                        // new-password field.
                        SignUpError.InvalidPasswordFormat,
                        SignUpError.NewPasswordMatchesCurrentPassword -> {
                            (binding as AccountFormBinding3).emailField.showFieldError(e, false)
                        }
                        SignUpError.FailedToValidatePassword -> {
                            // The mismatch error is also put on the confirm field alongside
                            // the format error.
                            if (error.errors.contains(SignUpError.PasswordInputsMismatch)) {
                                (binding as AccountFormBinding3).confirmPasswordField.showFieldError(SignUpError.PasswordInputsMismatch, false)
                            }
                            (binding as AccountFormBinding3).emailField.showFieldError(e, false)
                        }
                        // As with the other empty-input cases, the error appears only if the
                        // current-password field is still empty.
                        SignUpError.EmptyCurrentPasswordInput -> {
                            if ((binding as AccountFormBinding3).passwordField.content.isEmpty()) {
                                (binding as AccountFormBinding3).passwordField.showFieldError(e, false)
                            }
                        }
                        SignUpError.InvalidCurrentPassword -> {
                            (binding as AccountFormBinding3).passwordField.showFieldError(e, false)
                        }
                        SignUpError.FailedChangePassword -> {
                            showPasswordError(e)
                        }
                        // An unknown account or bad credentials end the session. Logout is a
                        // suspend call, so it runs in viewModelScope and is cancelled if the view
                        // model is cleared.
                        SignUpError.AccountNotFound,
                        SignUpError.InvalidAccountCredentials -> {
                            val model = viewModel
                            model.viewModelScope.launch {
                                model.logoutUseCase.logout()
                            }
                        }
                        else -> Timber.e("There is no need to handle error for these fields")
                    }
                }
            }
        }

        (viewModel as ChangePasswordViewModel).hideLoading()
        // After every error, loading is hidden and the fields are enabled, whether or not any
        // field error was shown.
        setFieldsEnabled(true)
    }

    /**
     * The payload comes from the observed state, but the object changed is the view model's own
     * loadingUiItem, which is then published again. For example, ButtonLoading sets isEnabled to
     * false and isLoading to true on that item, while GenericLoading only makes it visible.
     */
    override fun onLoading(loadingUiItem: ObservableModel) {
        val loadingUiItem = loadingUiItem as SettingsState
        when (loadingUiItem.payload) {
            LoadingType.GenericLoading -> {
                val model = viewModel as ChangePasswordViewModel
                val item = model.loadingUiItem
                item.isVisible = true
                val result = SuccessResult(item)
                // Off the main thread, the update goes through the main-thread executor instead of
                // a direct assignment.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    model.alertLiveData.value = result
                } else {
                    model.appExecutors.mainThread.execute(ShowResultRunnable(model, result))
                }
            }
            LoadingType.ButtonLoading -> {
                val model = viewModel as ChangePasswordViewModel
                val item = model.loadingUiItem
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
        // Fields are disabled for every payload, including SecondaryButton, until onResult or
        // showError enables them again.
        setFieldsEnabled(false)
    }

    /**
     * A result rebinds the whole form to the new state and unlocks input.
     */
    override fun onResult(result: ObservableModel) {
        val result = result as SettingsState
        (binding as AccountFormBinding3).setViewModel(result)
        setFieldsEnabled(true)
    }

    override fun onPostContentChanged() {
        (binding as AccountFormBinding3).submitButton.setOnClickListener(ActionClickListener(this, 1))
    }

    /**
     * The Leave event is logged before the check. With unsaved input, the discard dialog is shown
     * and the activity stays open.
     */
    override fun onBackPressed() {
        (viewModel as ChangePasswordViewModel).logEvent("Interaction", "Button Press", "Leave", null)
        if (hasUnsavedInput()) {
            (viewModel as ChangePasswordViewModel).showDiscardChangesDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Titles are set after super.onCreate so the binding exists. emailField is titled as the
     * new-password field and passwordField as the current-password field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getString(R.string.current_password).let { (binding as AccountFormBinding3).passwordField.setTitle(it) }
        getString(R.string.create_new_password).let { (binding as AccountFormBinding3).emailField.setTitle(it) }
        getString(R.string.confirm_new_password).let { (binding as AccountFormBinding3).confirmPasswordField.setTitle(it) }
    }

    /**
     * Up behaves like back. With input present, it logs Back, shows the discard dialog and returns
     * false. Otherwise it finishes through super.onBackPressed and returns true.
     */
    override fun onSupportNavigateUp(): Boolean {
        (viewModel as ChangePasswordViewModel).logEvent("Interaction", "Button Press", "Back", null)
        if (hasUnsavedInput()) {
            (viewModel as ChangePasswordViewModel).showDiscardChangesDialog()
            return false
        } else {
            super.onBackPressed()
            return true
        }
    }
}
