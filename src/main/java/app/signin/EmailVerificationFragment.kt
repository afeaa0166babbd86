/*
 * Hosts the email verification screen. It wires the form's buttons to VerificationClickListener
 * and ActionClickListener, seeds the view model with the sign-up entity found in its arguments,
 * and then reacts to the base class's loading, result and error callbacks by toggling the
 * visibility and enablement of binding views. Each of those callbacks calls resetViewState before
 * applying its own changes, so every change starts from enabled inputs and hidden main progress.
 * SignInState carries the active loading source or step, and the handlers switch on enum ordinals,
 * so reordering those enums changes which branch runs.
 */
package app.signin

import android.os.Parcelable
import android.view.View
import android.view.inputmethod.EditorInfo
import app.base.BaseBindingFragment
import app.chart.Config
import app.databinding.AccountFormBindingBase2
import app.launch.IntentExtras
import app.list.ObservableModel
import app.list.UiError
import app.signup2.AccountDetails
import app.signup2.SignUpError
import app.signup2.ValidationException
import app.ui.AppUtils
import com.galrario.R
import com.galrario.features.common.account.AccountFieldEditText
import com.galrario.features.registration.emailVerification.EmailVerificationViewModel
import kotlin.reflect.KClass
import timber.log.Timber

/**
 * The type parameters bind the layout binding, the view model class returned by getViewModelClass
 * and the SignInState type that the callbacks receive.
 */
class EmailVerificationFragment :
    BaseBindingFragment<AccountFormBindingBase2, EmailVerificationViewModel, SignInState>() {
    /**
     * The same "verify_2fa" screen name is passed to trackAlert in onError and by the cancel
     * dialog in VerificationClickListener.
     */
    override fun getInitialRoute(): String = "verify_2fa"

    override fun getViewModelClass(): KClass<EmailVerificationViewModel> = EmailVerificationViewModel::class

    override val layoutId: Int
        get() = R.layout.fragment_email_verification

    override fun onSetupComplete() {
        binding.buttonSignIn.setOnClickListener(
            VerificationClickListener(
                this,
                0
            )
        )
        // In demo mode no listener is attached to the resend button here.
        if (!Config.demoMode) {
            binding.buttonResendCode.setOnClickListener(
                VerificationClickListener(
                    this,
                    1
                )
            )
        }
        // The login-here text reuses ActionClickListener action 0 together with the binding, so
        // the resend uses whatever email is currently in inputFieldEmail.
        binding.textViewLoginHere.setOnClickListener(
            ActionClickListener(
                this,
                binding,
                0
            )
        )
        binding.buttonContinueWithout.setOnClickListener(
            VerificationClickListener(
                this,
                2
            )
        )
        binding.buttonCancel.setOnClickListener(
            VerificationClickListener(
                this,
                3
            )
        )
    }

    override fun onPreSetup() {
        // IME_ACTION_DONE gives the keyboard a done action for the code field.
        binding.inputFieldVerifySubmit.setImeOptions(EditorInfo.IME_ACTION_DONE)
        val args = arguments
        if (args != null) {
            val entity: AccountDetails?
            if (AppUtils.isAndroid13OrLater()) {
                entity = IntentExtras.getSignUpValidationEntity(args) as AccountDetails?
            } else {
                entity = args.getParcelable<Parcelable>("signUpValidationEntity") as? AccountDetails
            }
            // Without a parcelled entity, the view model keeps its current signUpEntity and the
            // resend counter is left as it is.
            if (entity != null) {
                val model = createViewModel()
                model.signUpEntity = entity
                // resendCount belongs to the same trackResendAttemptsAction whose checkResendLimit
                // gates the resend button, and it starts at 0 for each entity received.
                model.trackResendAttemptsAction.resendCount.set(0)
            }
        }
        if (Config.demoMode) {
            // Demo mode pre-fills the code field with a fixed code.
            binding.inputFieldVerifySubmit.fillCode("123456")
        }
    }

    override fun onLoadingStarted(loadingUiItem: ObservableModel) {
        resetViewState()
        // Ordinals of the loading type: 0 generic, 1 and 2 button-specific loading
        when ((loadingUiItem as SignInState).verification.ordinal) {
            0 -> Timber.d("Generic Loading")
            // Branch 1 swaps the sign-in button for the main progress bar and locks the code field
            // and resend button; the next resetViewState re-enables them and hides the progress
            // bar, but it does not show the sign-in button again.
            1 -> {
                binding.buttonSignIn.setVisibility(View.INVISIBLE)
                binding.progressBar.setVisibility(View.VISIBLE)
                binding.inputFieldVerifySubmit.setInputEnabled(false)
                binding.buttonResendCode.setEnabled(false)
            }

            // Branch 2 hides the login-here text and the resend button and shows the progress bar
            // next to the email field, which resetViewState does not hide.
            2 -> {
                binding.textViewLoginHere.setVisibility(View.INVISIBLE)
                binding.buttonResendCode.setVisibility(View.INVISIBLE)
                binding.progressBarEmailSign.setVisibility(View.VISIBLE)
                binding.inputFieldEmail.setEnabledEditText(false)
            }
        }
    }

    override fun onResultReceived(result: SignInState) {
        super.onResultReceived(result)
        // super runs first, then the view is reset before the step-specific layout is applied.
        resetViewState()
        // Ordinals of the step
        when (result.step.ordinal) {
            // Branch 0 shows code entry: the code field, the sign-in and resend buttons, and the
            // edit-email label.
            0 -> {
                binding.inputFieldVerifySubmit.setInputEnabled(true)
                binding.textViewResendCode.setVisibility(View.GONE)
                binding.buttonSignIn.setVisibility(View.VISIBLE)
                binding.buttonResendCode.setVisibility(View.VISIBLE)
                binding.inputFieldVerifySubmit.setVisibility(View.VISIBLE)
                val editEmail = getString(R.string.email_verification_fragment_edit_email)
                binding.buttonEdit.setText(editEmail)
            }

            1 -> {
                binding.textViewResendCode.setVisibility(View.VISIBLE)
                binding.buttonSignIn.setVisibility(View.GONE)
                val codeResentText = getString(R.string.email_verification_fragment_code_resent_text)
                binding.buttonEdit.setText(codeResentText)
                binding.inputFieldVerifySubmit.setVisibility(View.GONE)
                binding.buttonResendCode.setVisibility(View.GONE)
                // In the resend flow, VerificationClickListener fills code with the account email,
                // so this writes an email address back into the email field.
                val code: String = result.code
                binding.inputFieldEmail.content = code
            }

            // This is the too-many-attempts layout: the continue-without option appears and the
            // resend button is dimmed to half opacity and disabled.
            2 -> {
                binding.buttonContinueWithout.setVisibility(View.VISIBLE)
                binding.buttonContinueWithout.setClickable(true)
                binding.textViewTooManyAttempts.setVisibility(View.VISIBLE)
                binding.buttonResendCode.setAlpha(0.5f)
                binding.buttonResendCode.setEnabled(false)
                binding.inputFieldVerifySubmit.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun onError(error: UiError) {
        super.onError(error)
        resetViewState()
        val throwable = error.throwable
        // Only a ValidationException changes the view here; any other throwable gets just
        // super.onError and the reset.
        if (throwable is ValidationException) {
            binding.buttonSignIn.setVisibility(View.VISIBLE)
            binding.progressBar.setVisibility(View.GONE)
            binding.progressBarEmailSign.setVisibility(View.GONE)
            // Every failed validation in the set is handled in turn, so several branches can apply
            // for one error.
            for (validation in throwable.errors as Set<SignUpError>) {
                // Ordinals of the failed validation
                when (validation.ordinal) {
                    // Email errors mark the email field, hide sign-in and show login-here in its
                    // place.
                    4, 5, 6 -> {
                        val etEmailAddress: AccountFieldEditText =
                            binding.inputFieldEmail
                        etEmailAddress.showFieldError(validation, false)
                        binding.buttonSignIn.setVisibility(View.INVISIBLE)
                        binding.textViewLoginHere.setVisibility(View.VISIBLE)
                    }

                    19, 21, 22, 23, 26, 27, 28 ->
                        binding.inputFieldVerifySubmit.showValidationError(validation)

                    // These ordinals log an alert and open the error dialog; if the set holds
                    // several of them, both calls repeat for each one.
                    3, 7, 24 -> {
                        createViewModel().trackAlert(
                            "Alert - Something went wrong. Please try again later",
                            "verify_2fa"
                        )
                        showErrorDialog(this)
                    }

                    else -> Timber.e("There is no need to handle error for these fields")
                }
            }
        }
    }

    /**
     * Called from every callback and from both click listeners. It hides the main progress bar and
     * the one inside the email field, and re-enables the inputs and buttons. Button visibility and
     * progressBarEmailSign are left for the callers to set.
     */
    fun resetViewState() {
        binding.progressBar.setVisibility(View.INVISIBLE)
        binding.inputFieldEmail.binding.progress.setVisibility(View.INVISIBLE)
        binding.inputFieldVerifySubmit.setInputEnabled(true)
        binding.inputFieldEmail.setEnabledEditText(true)
        binding.textViewLoginHere.setEnabled(true)
        binding.buttonSignIn.setEnabled(true)
        binding.buttonResendCode.setEnabled(true)
    }
}
