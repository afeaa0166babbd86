package app.signin

import android.os.Parcelable
import android.view.View
import android.view.inputmethod.EditorInfo
import app.base.BaseBindingFragment
import app.chart.Config
import app.databinding.AccountFormBindingBase2
import app.launch.IntentExtras
import app.list.UiError
import app.signup2.AccountDetails
import app.signup2.ValidationException
import app.ui.AppUtils
import com.galrario.features.common.account.AccountFieldEditText
import com.galrario.features.registration.emailVerification.EmailVerificationViewModel
import kotlin.reflect.KClass
import timber.log.Timber

class EmailVerificationFragment :
    BaseBindingFragment<AccountFormBindingBase2, EmailVerificationViewModel, SignInState>() {
    override val initialRoute: String
        get() = "verify_2fa"

    override val viewModelClass: KClass<EmailVerificationViewModel>
        get() = EmailVerificationViewModel::class

    override val layoutId: Int
        get() = 2131558549

    override fun onSetupComplete() {
        getBinding().buttonSignIn.setOnClickListener(
            VerificationClickListener(
                this,
                0
            )
        )
        // Demo mode leaves the resend button without a listener, so tapping it does nothing.
        if (!Config.demoMode) {
            getBinding().buttonResendCode.setOnClickListener(
                VerificationClickListener(
                    this,
                    1
                )
            )
        }
        getBinding().textViewLoginHere.setOnClickListener(
            ActionClickListener(
                this,
                getBinding(),
                0
            )
        )
        getBinding().buttonContinueWithout.setOnClickListener(
            VerificationClickListener(
                this,
                2
            )
        )
        // Action 3 lands in the listener's else branch, the cancel-registration flow.
        getBinding().buttonCancel.setOnClickListener(
            VerificationClickListener(
                this,
                3
            )
        )
    }

    override fun onPreSetup() {
        getBinding().inputFieldVerifySubmit.setImeOptions(EditorInfo.IME_ACTION_DONE)
        val b = arguments
        if (b != null) {
            val entity: AccountDetails?
            if (AppUtils.isAndroid13OrLater()) {
                entity = IntentExtras.getSignUpValidationEntity(b)
            } else {
                entity = b.getParcelable<Parcelable>("signUpValidationEntity") as? AccountDetails
            }
            // Only a delivered entity resets the resend counter to zero; without one the model
            // keeps its current entity and count.
            if (entity != null) {
                val model = createViewModel()
                model.signUpEntity = entity
                model.resendLimiter.count.set(0)
            }
        }
        if (Config.demoMode) {
            // Demo mode pre-fills a fixed code so the flow can be submitted without a real email.
            getBinding().inputFieldVerifySubmit.setContent("123456")
        }
    }

    override fun onLoadingStarted(loadingUiItem: SignInState) {
        // Every loading state starts from the reset view, so each branch only hides or disables
        // what that loading type needs.
        resetViewState()
        // Ordinals of the loading type: 0 generic, 1 and 2 button-specific loading
        when (loadingUiItem.loadingType.ordinal) {
            0 -> Timber.d("Generic Loading")
            1 -> {
                // INVISIBLE rather than GONE keeps the button's space, so the progress bar swaps
                // in without moving the layout.
                getBinding().buttonSignIn.setVisibility(View.INVISIBLE)
                getBinding().progressBar.setVisibility(View.VISIBLE)
                getBinding().inputFieldVerifySubmit.setInputEnabled(false)
                getBinding().buttonResendCode.setEnabled(false)
            }

            2 -> {
                getBinding().textViewLoginHere.setVisibility(View.INVISIBLE)
                getBinding().buttonResendCode.setVisibility(View.INVISIBLE)
                getBinding().progressBarEmailSign.setVisibility(View.VISIBLE)
                getBinding().inputFieldEmail.setEnabledEditText(false)
            }
        }
    }

    override fun onResultReceived(result: SignInState) {
        super.onResultReceived(result)
        // The reset re-enables the resend button, which the third branch then disables again; that
        // order must be kept.
        resetViewState()
        // Ordinals of the step
        when (result.step.ordinal) {
            0 -> {
                getBinding().inputFieldVerifySubmit.setInputEnabled(true)
                getBinding().textViewResendCode.setVisibility(View.GONE)
                getBinding().buttonSignIn.setVisibility(View.VISIBLE)
                getBinding().buttonResendCode.setVisibility(View.VISIBLE)
                getBinding().inputFieldVerifySubmit.setVisibility(View.VISIBLE)
                val editEmail = getString(2131887457)
                getBinding().buttonEdit.setText(editEmail)
            }

            1 -> {
                getBinding().textViewResendCode.setVisibility(View.VISIBLE)
                getBinding().buttonSignIn.setVisibility(View.GONE)
                val codeResentText = getString(2131887458)
                getBinding().buttonEdit.setText(codeResentText)
                getBinding().inputFieldVerifySubmit.setVisibility(View.GONE)
                getBinding().buttonResendCode.setVisibility(View.GONE)
                val code: String = result.code
                // result.code carries the email here, not a verification code.
                getBinding().inputFieldEmail.setContent(code)
            }

            2 -> {
                getBinding().buttonContinueWithout.setVisibility(View.VISIBLE)
                getBinding().buttonContinueWithout.setClickable(true)
                getBinding().textViewTooManyAttempts.setVisibility(View.VISIBLE)
                // Half alpha together with disabling marks resend as used up once the limit is
                // reached.
                getBinding().buttonResendCode.setAlpha(0.5f)
                getBinding().buttonResendCode.setEnabled(false)
                getBinding().inputFieldVerifySubmit.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun onError(error: UiError) {
        super.onError(error)
        resetViewState()
        val throwable = error.throwable
        // Non-validation errors get only the base handling and the reset.
        if (throwable is ValidationException) {
            getBinding().buttonSignIn.setVisibility(View.VISIBLE)
            getBinding().progressBar.setVisibility(View.GONE)
            getBinding().progressBarEmailSign.setVisibility(View.GONE)
            // Every failed validation is handled, so one error can both mark fields and open the
            // error dialog.
            for (validation in throwable.validations) {
                // Ordinals of the failed validation
                when (validation.ordinal) {
                    4, 5, 6 -> {
                        val etEmailAddress: AccountFieldEditText =
                            getBinding().inputFieldEmail
                        etEmailAddress.showFieldError(validation, false)
                        // An email error hides sign-in and shows the login link so the email can
                        // be resent after correction.
                        getBinding().buttonSignIn.setVisibility(View.INVISIBLE)
                        getBinding().textViewLoginHere.setVisibility(View.VISIBLE)
                    }

                    19, 21, 22, 23, 26, 27, 28 ->
                        getBinding().inputFieldVerifySubmit.showFieldError(validation)

                    3, 7, 24 -> {
                        createViewModel().trackAlert(
                            "Alert - Something went wrong. Please try again later",
                            "verify_2fa"
                        )
                        showErrorDialog()
                    }

                    else -> Timber.e("There is no need to handle error for these fields")
                }
            }
        }
    }

    /**
     * Restores only enabled state and field loading indicators; visibility changed by other states
     * is left as is.
     */
    fun resetViewState() {
        getBinding().inputFieldVerifySubmit.getBinding().loadingIndicator.setVisibility(View.INVISIBLE)
        getBinding().inputFieldEmail.getBinding().loadingIndicator.setVisibility(View.INVISIBLE)
        getBinding().inputFieldVerifySubmit.setInputEnabled(true)
        getBinding().inputFieldEmail.setEnabledEditText(true)
        getBinding().textViewLoginHere.setEnabled(true)
        getBinding().buttonSignIn.setEnabled(true)
        getBinding().buttonResendCode.setEnabled(true)
    }
}
