/*
 * Runs the sign-in screen. It binds a click listener with a fixed index to each control and keeps
 * the flags and tap state those listeners read. It also turns loading and error states into
 * visibility changes, toasts and dialogs. newInstance sets three options: isNoUser chooses between
 * the cancel and guest controls, signInPending starts one user sign-in in onPreSetup, and
 * appUpdated shows an update dialog in onViewCreated. An SMS retriever receiver is created at
 * setup, registered in onResume and unregistered in onPause.
 */
package app.mfa.dialogs

import android.content.Context
import android.content.IntentFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.auth2.AuthErrorType
import app.auth2.ValidationException
import app.base.BaseBindingFragment
import app.databinding.AccountVerificationBinding
import app.signup2.SignUpError
import app.list.LoadingType
import app.list.ObservableModel
import app.list.UiError
import app.settings.SettingsState
import app.sms.ResultListener
import app.sms.SmsRetrieverReceiver
import app.ui.AppUtils
import app.ui.showAlertDialog
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.galrario.R
import com.galrario.features.signInFlow.signIn.SignInFragmentViewModel

class SignInFragment : BaseBindingFragment<AccountVerificationBinding, SignInFragmentViewModel, SettingsState>(),
    ResultListener {

    var isNoUser = false
    var signInPending = false
    var appUpdated = false
    /**
     * Tap series state, read and written by SignInClickListener's logo branch; a lastTapTime of 0
     * means no tap has happened yet.
     */
    var tapCount = 0
    var lastTapTime: Long = 0
    /**
     * Must be assigned in onSetupComplete before onResume registers it, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var smsVerificationReceiver: SmsRetrieverReceiver
    /**
     * Guards SignInClickListener branches 0 to 4. It starts true and is set true again at the end
     * of onError.
     */
    var isAttached = true

    override val layoutId: Int get() = R.layout.fragment_sign_in

    override fun getViewModelClass() = SignInFragmentViewModel::class

    override fun getInitialRoute(): String? = "sign_in"

    public override fun onLoadingStarted(loadingUiItem: ObservableModel) {
        if ((loadingUiItem as SettingsState).session == LoadingType.GenericLoading) {
            binding.formGroup.visibility = View.VISIBLE
        }
    }

    override fun onResultReceived(result: SettingsState) {
        //no need to implement
    }

    override fun onError(error: UiError) {
        super.onError(error)

        // Handle `ValidationException`
        (error.throwable as? ValidationException)?.let { throwableError ->
            throwableError.errors.forEach {
                // Each entry in the errors set is handled on its own, so two types can give both a
                // toast and a dialog. A throwable that is not a ValidationException skips this and
                // goes straight to the view reset below.
                when (it) {

                    AuthErrorType.CodeIncorrectOrExpired -> binding.codeInput.showValidationError(SignUpError.CodeIncorrectOrExpired)

                    AuthErrorType.ConnectionError -> Toast.makeText(
                        activity,
                        getString(R.string.error),
                        Toast.LENGTH_SHORT
                    ).show()

                    AuthErrorType.AccountIsDisabled -> {

                        (createViewModel() as SignInFragmentViewModel).trackAlert("Alert - Disabled account, you have been logged out", "sign_in")
                        showAlertDialog(
                            context = requireContext(),
                            title = getString(R.string.error_account_disabled_title),
                            message = getString(R.string.error_account_disabled_body),
                            positiveMessage = getString(R.string.OK),
                            negativeMessage = null,
                            target = MfaStepDialogListener(this)
                        )
                    }

                    else -> {
                        showErrorDialog(this)
                    }
                }
            }
        }

        // Hide loading, show resend button etc
        binding.formGroup.visibility = View.GONE
        binding.spinner.visibility = View.GONE
        binding.resendButton.visibility = View.VISIBLE
        binding.errorText.visibility = View.GONE
        binding.primaryButton.visibility = View.VISIBLE
        binding.secondaryButton.visibility = View.VISIBLE
        // accountText is shown only when btnCancel is hidden, matching onPreSetup. With isNoUser
        // true, btnCancel is GONE, so accountText becomes VISIBLE.
        binding.accountText.visibility = if (binding.btnCancel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        isAttached = true
    }

    override fun onSetupComplete() {

        // A new receiver is made on each setup run, and the fragment gets its results through
        // ResultListener.
        smsVerificationReceiver = SmsRetrieverReceiver()
        smsVerificationReceiver.smsListener = this

        // These indexes select SignInClickListener's branches: 0 logo, 1 cancel, 2 secondary, 3
        // primary, 4 resend, 5 accountText, 6 diagnostic logs.
        binding.logo.setOnClickListener(
            SignInClickListener(this, 0)
        )

        binding.btnCancel.setOnClickListener(
            SignInClickListener(this, 1)
        )

        binding.secondaryButton.setOnClickListener(
            SignInClickListener(this, 2)
        )

        binding.primaryButton.setOnClickListener(
            SignInClickListener(this, 3)
        )

        binding.resendButton.setOnClickListener(
            SignInClickListener(this, 4)
        )

        binding.accountText.setOnClickListener(
            SignInClickListener(this,5)
        )

        binding.diagnosticLogsButton.setOnClickListener(
            SignInClickListener(this,6)
        )
    }

    override fun onPreSetup() {
        if (signInPending) {
            // The flag is cleared before signing in, so a pending sign-in starts at most once per
            // time the flag is set.
            signInPending = false
            createViewModel().signInAsUser()
        }

        with(listOf(binding.errorText, binding.btnCancel)) {
            // Both views take errorText's flags plus underline, so btnCancel's own flags are
            // replaced by errorText's.
            forEach { it.paintFlags = binding.errorText.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        }

        binding.secondaryButton.visibility = View.VISIBLE

        if (isNoUser) {
            binding.btnCancel.visibility = View.GONE
            binding.accountText.visibility = View.VISIBLE
        } else {
            binding.accountText.visibility = View.GONE
            binding.btnCancel.visibility = View.VISIBLE
        }
    }

    override fun onError(message: String) {
    }

    override fun onComplete() {
    }

    override fun onPause() {
        super.onPause()
        // This pairs with the registration in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        requireActivity().unregisterReceiver(smsVerificationReceiver)
    }

    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From Android 13 the exported flag is passed explicitly; older versions use the overload
        // without it. In both cases SEND_PERMISSION limits senders to holders of that permission.
        if (AppUtils.isAndroid13OrLater()) {
            requireActivity().registerReceiver(
                smsVerificationReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            requireActivity().registerReceiver(
                smsVerificationReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(createViewModel()) {
            // appUpdated is never cleared here, so the dialog shows on every view creation while
            // it stays true.
            if (appUpdated) {
                trackAlert("Alert - App Updated Successfully", "sign_in")
                showDialog(
                    stringResolver.getString(R.string.app_update_success_title),
                    stringResolver.getString(R.string.app_update_success_text),
                    stringResolver.getString(R.string.btn_text_ok)
                )
            }
        }
    }

    companion object {
        /** A sign-in fragment with its options set, as SignInActivity sets them on a new one. */
        fun newInstance(isNoUser: Boolean, signInPending: Boolean, appUpdated: Boolean) =
            SignInFragment().also {
                it.isNoUser = isNoUser
                it.signInPending = signInPending
                it.appUpdated = appUpdated
            }
    }
}
