/*
 * Drives a multi-step password recovery screen through email entry, an emailed code and a texted
 * code, then hands off to ResetPasswordFragment. forgotPasswordStep holds the current step, and
 * showStep rebuilds visibility and texts for it. View-model results arrive in onResultReceived,
 * which stores the ForgotPasswordEntity and its step and either shows that step or swaps
 * fragments. Loading, results and errors toggle inputsEnabled through updateInputsEnabled, and
 * ForgotPasswordClickListener checks that flag before acting. An SMS retriever receiver created in
 * onSetupComplete is registered in onResume and unregistered in onPause, and its ResultListener
 * callbacks land in this class.
 */
package app.signin.dialogs

import android.content.Context
import android.content.IntentFilter
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import app.R
import app.auth2.ForgotPasswordEntity
import app.base.BaseBindingFragment
import app.databinding.AccountVerificationBindingBase
import app.di7.SmsRetrieverStarter
import app.list.LoadingType
import app.list.UiError
import app.list.ObservableModel
import app.resetpassword.ResetPasswordFragment
import app.settings.SettingsState
import app.signup2.SignUpError
import app.signup2.ValidationException
import app.sms.ResultListener
import app.sms.SmsRetrieverReceiver
import app.ui.AppExecutors
import app.ui.AppUtils
import app.ui.showAlertDialog
import app.ui.showSimpleDialog
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.galrario.features.signInFlow.SignInActivity
import com.galrario.features.signInFlow.forgotPassword.ForgotPasswordViewModel
import javax.inject.Inject
import timber.log.Timber

@Deprecated(message = "Forgot password is part of the B2C flow via MSAL")
class ForgotPasswordFragment : BaseBindingFragment<AccountVerificationBindingBase, ForgotPasswordViewModel, SettingsState>(), ResultListener {

    @Inject lateinit var executors: AppExecutors
    @Inject lateinit var viewModelFactory2: SmsRetrieverStarter
    /**
     * Assigned in onSetupComplete, so setup has to run before onResume or onPause touch it.
     */
    lateinit var smsVerificationReceiver: SmsRetrieverReceiver
    /**
     * Set only by onResultReceived, so readers check isInitialized before using it.
     */
    lateinit var forgotPassword: ForgotPasswordEntity
    /**
     * Starts at EnterEmail and is replaced by the entity's step on every result.
     */
    var forgotPasswordStep: ForgotPasswordStep = ForgotPasswordStep.EnterEmail
    /**
     * False from onLoadingStarted until the next result or error, while the click listener ignores
     * every button.
     */
    var inputsEnabled = true

    override fun onComplete() {
        Timber.d("OTP timed out")
    }

    /**
     * The SMS listener's message is written straight into the code boxes.
     */
    override fun onError(message: String) {
        binding.phoneVerificationCode.fillCode(message)
    }

    /**
     * Submits with true, the same flag the click listener uses for the email-code step, so it
     * serves both typed codes and codes filled from a link.
     */
    fun submitCode() {
        binding.phoneVerificationCode.refreshBoxBackgrounds()
        viewModel.submitVerificationCode(binding.phoneVerificationCode.getInput(), true)
        binding.phoneVerificationCode.getInput()
    }

    /**
     * Fills the code carried by a verification link and submits it; a link that is not a valid
     * URL is ignored.
     */
    fun fillAndSubmitFromUri(uri: Uri) {
        if (URLUtil.isValidUrl(uri.toString())) {
            // A valid link without a code parameter fills an empty code and is still submitted.
            binding.phoneVerificationCode.fillCode(uri.getQueryParameter("code").orEmpty())
            submitCode()
        }
    }

    override val layoutId = R.layout.fragment_forgot_password

    override fun getViewModelClass() = ForgotPasswordViewModel::class

    override fun getInitialRoute(): String {
        // The route is only "resend_email_code" once a result has carried a non-empty email, so
        // before the first result it is always "forgot_password".
        return if (this::forgotPassword.isInitialized &&
            forgotPassword.email.isNotEmpty()) {
            "resend_email_code"
        } else {
            "forgot_password"
        }
    }

    override fun onSetupComplete() {
        // Initialize SMS Retriever
        smsVerificationReceiver = SmsRetrieverReceiver()
        // The listener is attached before onResume registers the receiver, so no callback arrives
        // without a target.
        smsVerificationReceiver.smsListener = this

        // The numbers 0 to 3 select the branches of ForgotPasswordClickListener.onClick, where 3
        // reaches the submit branch.
        binding.goBackButton.setOnClickListener(ForgotPasswordClickListener(this, 0))
        binding.goToSignInBtn.setOnClickListener(ForgotPasswordClickListener(this, 1))
        binding.resendCode.setOnClickListener(ForgotPasswordClickListener(this, 2))
        binding.submitButton.setOnClickListener(ForgotPasswordClickListener(this, 3))
    }

    override fun onPreSetup() {
        showStep(forgotPasswordStep)
    }

    /**
     * Clears error styling on both fields and empties the code boxes, and runs after every result
     * and every error.
     */
    private fun resetValidation() {
        binding.etEmailAddress.setIsValid(true)
        binding.phoneVerificationCode.setIsValid(true)
        binding.phoneVerificationCode.clearInput()
    }

    fun showStep(step: ForgotPasswordStep) {
        // The shared reset comes first: sign-in is hidden and disabled, and resend is re-enabled
        // at full alpha. This undoes the lockout that onError can apply, before the step-specific
        // views are set.
        binding.goToSignInBtn.visibility = View.INVISIBLE
        binding.goToSignInBtn.isEnabled = false
        binding.trailingSpaceBelowMessageLink.visibility = View.GONE

        binding.resendCode.isEnabled = true
        binding.resendCode.alpha = 1f
        when (step) {
            ForgotPasswordStep.EnterEmail -> {
                binding.etEmailAddress.visibility = View.VISIBLE
                binding.etEmailAddress.setImeOptions(EditorInfo.IME_ACTION_DONE)
                binding.phoneVerificationCode.visibility = View.GONE
                binding.resendCode.visibility = View.GONE
                binding.messageText.maxLines = 3
                binding.messageText.text = getString(R.string.enter_email_to_reset_password)
                binding.submitButton.text = getString(R.string.action_send_code)
                // Email Code Flow
                if (this::forgotPassword.isInitialized &&
                    forgotPassword.email.isNotEmpty()) {
                    binding.etEmailAddress.content = forgotPassword.email
                    binding.submitButton.text = getString(R.string.action_resend_code)
                    binding.messageText.text = getString(R.string.header_signed_out_title)
                    binding.linkGoToSignInBtn.text = getString(R.string.action_resend_code)
                }
            }
            ForgotPasswordStep.EnterEmailCode -> {
                binding.linkGoToSignInBtn.text = getString(R.string.forgot_password_to_log_in)
                binding.etEmailAddress.visibility = View.GONE
                binding.phoneVerificationCode.visibility = View.VISIBLE
                binding.phoneVerificationCode.setImeOptions(EditorInfo.IME_ACTION_DONE)
                binding.resendCode.visibility = View.VISIBLE
                binding.resendCode.text = getString(R.string.resend_the_code)
                binding.resendCode.paintFlags = binding.resendCode.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.messageText.maxLines = 2
                binding.messageText.text = getString(R.string.we_emailed_you_a_six_digit_code)
                binding.submitButton.text = getString(R.string.action_log_in)
            }
            ForgotPasswordStep.EnterPhoneCode -> {
                binding.etEmailAddress.visibility = View.GONE
                binding.phoneVerificationCode.visibility = View.VISIBLE
                binding.phoneVerificationCode.setImeOptions(EditorInfo.IME_ACTION_DONE)
                // Unlike EnterEmailCode, this step empties the code boxes each time it is shown.
                binding.phoneVerificationCode.clearInput()
                binding.resendCode.visibility = View.VISIBLE
                binding.resendCode.text = getString(R.string.resend_the_text)
                binding.resendCode.paintFlags = binding.resendCode.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.linkGoToSignInBtn.text = getString(R.string.we_hate_sending_incorrect_email)
                binding.messageText.maxLines = 3
                binding.messageText.text = getString(R.string.we_hate_sending_incorrect_email_desc)
                binding.submitButton.text = getString(R.string.action_log_in)

                // Initialize SMS retriever
                executors.networkIO.execute { viewModelFactory2.startSmsRetriever() }
            }
            ForgotPasswordStep.ProceedToResetPassword -> {
                // Both inputs are emptied before the email layout is shown again.
                binding.etEmailAddress.binding.input.getText().clear()
                binding.phoneVerificationCode.clearInput()
                binding.etEmailAddress.visibility = View.VISIBLE
                binding.etEmailAddress.setImeOptions(EditorInfo.IME_ACTION_DONE)
                binding.phoneVerificationCode.visibility = View.GONE
                binding.resendCode.visibility = View.GONE
                binding.messageText.text = getString(R.string.enter_email_to_reset_password)
                binding.submitButton.text = getString(R.string.action_send_code)
            }
        }
    }

    override fun onResultReceived(result: SettingsState) {
        // The entity travels in the result's preferences field, and its step is copied out before
        // deciding what to show.
        forgotPassword = result.preferences
        forgotPasswordStep = forgotPassword.step
        // Reaching ProceedToResetPassword replaces this fragment with ResetPasswordFragment
        // carrying the entity, so showStep is never called for that step from here.
        if (forgotPasswordStep == ForgotPasswordStep.ProceedToResetPassword) {
            val parentActivity = requireActivity() as SignInActivity
            val forgotPasswordFragment = ResetPasswordFragment.newInstance(forgotPassword)
            parentActivity.activeFragment = forgotPasswordFragment
            parentActivity.replaceActiveFragment()
        } else {
            showStep(forgotPasswordStep)
        }

        // On either path the spinners are hidden, the submit button comes back, and inputs are
        // unlocked for the next action.
        binding.loading.visibility = View.GONE
        binding.loadingBtn.visibility = View.GONE
        binding.submitButton.visibility = View.VISIBLE
        resetValidation()
        updateInputsEnabled(true)
    }

    override fun onError(error: UiError) {
        super.onError(error)

        // Validation is reset before the branches below, so the markers they set are the ones left
        // showing.
        resetValidation()
        // Inputs are enabled again after any error, including ones handled by no branch; branches
        // below may lock them again.
        updateInputsEnabled(true)

        // Only ValidationException is inspected, and every error in its set is handled in turn, so
        // one error can both mark a field and open a dialog.
        error.throwable?.let { throwable ->
            when(throwable) {
                is ValidationException -> {
                    (throwable.errors as Set<SignUpError>).forEach { code ->
                        // Error codes are matched by their position in SignUpError
                        when(code.ordinal) {
                            3 -> {
                                viewModel.trackAlert(
                                    "Alert - We couldn't send you code, try again later",
                                    "forgot_password",
                                )
                                // The dialog reports its action to ForgotPasswordDialogListener,
                                // which receives this fragment.
                                showSimpleDialog(
                                    context = requireContext(),
                                    title = null,
                                    message = getString(
                                        R.string.msg_forgot_password_could_not_send_you_code
                                    ),
                                    actionText = getString(R.string.action_okay),
                                    target = ForgotPasswordDialogListener(this),
                                )
                            }
                            4, 5 -> {
                                // Field errors on the email input are shown by code, with false as
                                // the second argument.
                                binding.etEmailAddress.showFieldError(code, false)
                            }
                            19, 21, 23, 25, 26, 27, 28 -> {
                                // These codes mark the verification boxes rather than the email
                                // field.
                                binding.phoneVerificationCode.showValidationError(code)
                            }
                            // Inputs are locked and only the sign-in link stays active, while
                            // resend is greyed to half alpha; onError's updateInputsEnabled(true)
                            // runs before this, so the inputs stay locked.
                            29 -> {
                                binding.etEmailAddress.setEnabledEditText(false)
                                binding.phoneVerificationCode.setEnabledVerificationCode(false)
                                binding.goToSignInBtn.visibility = View.VISIBLE
                                binding.goToSignInBtn.isEnabled = true
                                binding.trailingSpaceBelowMessageLink.visibility = View.VISIBLE
                                binding.resendCode.isEnabled = false
                                binding.resendCode.alpha = 0.5f
                            }
                            36 -> {
                                viewModel.trackAlert(
                                    "Alert - Disabled account, you have been logged out",
                                    "forgot_password",
                                )
                                // This case shows a two-button style alert with no negative
                                // action, and its close goes to a LoggingDialogCloseListener.
                                showAlertDialog(
                                    context = requireContext(),
                                    title = getString(R.string.header_account_disabled),
                                    message = getString(R.string.msg_account_disabled),
                                    positiveMessage = getString(R.string.action_okay),
                                    negativeMessage = null,
                                    target = LoggingDialogCloseListener(),
                                )
                            }
                            else -> {
                                Timber.e("There is no need to handle error for these fields")
                            }
                        }
                    }
                }
            }
        }

        // The spinners are hidden even when no branch matched.
        binding.loading.visibility = View.GONE
        binding.loadingBtn.visibility = View.GONE
        binding.submitButton.visibility = View.VISIBLE
    }

    /**
     * Keeps the flag read by the click listener and the enabled state of both inputs in step.
     */
    private fun updateInputsEnabled(enabled: Boolean) {
        inputsEnabled = enabled
        binding.etEmailAddress.setEnabledEditText(enabled)
        binding.phoneVerificationCode.setEnabledVerificationCode(enabled)
    }

    override fun onLoadingStarted(loadingUiItem: ObservableModel) {
        // The cast assumes every loading item is a SettingsState.
        when((loadingUiItem as SettingsState).session) {
            LoadingType.GenericLoading -> {
                binding.loading.visibility = View.VISIBLE
            }
            LoadingType.ButtonLoading -> {
                binding.submitButton.visibility = View.INVISIBLE
                binding.loadingBtn.visibility = View.VISIBLE
            }
            LoadingType.SecondaryButton -> {
                // SecondaryButton shows no spinner but still locks the inputs through the call
                // below.
                Timber.d("Secondary Button")
            }
        }
        updateInputsEnabled(false)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so the receiver is registered only while the
        // fragment is resumed.
        requireActivity().unregisterReceiver(smsVerificationReceiver)
    }

    override fun onResume() {
        super.onResume()

        // Add SMS retriever
        val intentFilter = IntentFilter().apply {
            addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        }

        // On Android 13 and later the receiver is registered with an explicit RECEIVER_EXPORTED
        // flag. In both branches SEND_PERMISSION limits delivery to broadcasters holding that
        // permission.
        if (AppUtils.isAndroid13OrLater()) {
            requireActivity().registerReceiver(
                smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null,
                Context.RECEIVER_EXPORTED)
        } else {
            requireActivity().registerReceiver(
                smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        }

        // The current step is redrawn on every resume, which also restarts the SMS retriever when
        // the step is EnterPhoneCode.
        onPreSetup()
    }
}
