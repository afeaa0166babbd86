/*
 * Drives the two-factor phone screen. It shows the add, verify, edit and success layouts for the
 * current PhoneFlowStep, collects a phone number along with a chosen country, and listens for SMS
 * codes. The view model reports back through onLoadingStarted, onResultReceived and onError.
 * Loading hides a button behind its spinner and locks input, and both result paths unlock input,
 * clear field errors and redraw for the stored step. The SMS receiver is built in onSetupComplete
 * and is registered only between onResume and onPause.
 */
package app.phone

import android.app.AlertDialog
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import app.R
import app.base.BaseBindingFragment
import app.chart.FeatureFlags
import app.databinding.AccountVerificationBinding4
import app.callbacks2.ActionCallback
import app.callbacks2.ProfileFieldClick
import app.documentation.SortingComparator
import app.di7.SmsRetrieverStarter
import app.launch.IntentExtras
import app.list.LoadingType
import app.list.ObservableModel
import app.list.UiError
import app.profile.fields.ProfileField
import app.profile2.CountryCallingCode
import app.signup2.AccountDetails
import app.signup2.SignUpError
import app.signup2.ValidationException
import app.sms.ResultListener
import app.sms.SmsRetrieverReceiver
import app.ui.AppExecutors
import app.ui.AppUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.galrario.features.registration.phoneAuthentication.PhoneAuthenticationViewModel
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import java.util.Locale
import javax.inject.Inject
import kotlin.reflect.KClass
import timber.log.Timber

class PhoneAuthenticationFragment :
  BaseBindingFragment<AccountVerificationBinding4, PhoneAuthenticationViewModel, PhoneFlowState>(),
  ActionCallback,
  ResultListener {

  @Inject lateinit var executors: AppExecutors
  @Inject lateinit var screenRouter: SmsRetrieverStarter
  /**
   * Created in onViewCreated. It is used both to build the country list and to parse submitted
   * numbers.
   */
  lateinit var phoneNumberUtil: PhoneNumberUtil
  /**
   * Holds every supported region, sorted, with the selected country moved to index 0. It backs the
   * country picker.
   */
  private lateinit var phoneAuthenticationNames: ArrayList<CountryCallingCode>
  lateinit var selectedPhoneAuthentication: CountryCallingCode
  /**
   * Set only in onResultReceived. getInitialRoute and onError read it, so a result must have
   * arrived before either one runs.
   */
  lateinit var currentStep: PhoneFlowStep
  /**
   * Built in onSetupComplete and registered in onResume, so setup must run before the first
   * resume.
   */
  private lateinit var smsVerificationReceiver: SmsRetrieverReceiver

  /**
   * Mirrors the enabled state of the input fields through setFieldsEnabled. While it is false,
   * onAction ignores taps.
   */
  var inputEnabled = true

  override val layoutId: Int
    get() = R.layout.fragment_phone_authentication

  override fun getViewModelClass(): KClass<PhoneAuthenticationViewModel> {
    return PhoneAuthenticationViewModel::class
  }

  override fun getInitialRoute(): String {
    // AddPhoneNumber maps to the setup route, and every other step, including Success, maps to the
    // verify route. This string is also passed as the screen name for tracking and error dialogs.
    return when (currentStep) {
      PhoneFlowStep.AddPhoneNumber -> "set_up_2fa"
      else -> "verify_2fa"
    }
  }

  override fun onAction(profileFieldClick: ProfileFieldClick) {
    if (!inputEnabled) return

    // Only the country code field opens a picker. Any other profile field is ignored.
    if (profileFieldClick.profileField == ProfileField.CountryCode) {
      createViewModel().trackAlert("Alert - Phone & country selection", getInitialRoute())

      // The adapter is filled from phoneAuthenticationNames, so the selected country appears first
      // in the single-choice list.
      val adb = ArrayAdapter<CountryCallingCode>(requireActivity(), android.R.layout.select_dialog_singlechoice)
      adb.addAll(phoneAuthenticationNames)

      val builder = AlertDialog.Builder(requireActivity())

      builder.setNegativeButton(
        getString(R.string.Cancel),
        DialogButtonListener(this, 0)
      )

      builder.setAdapter(adb, MultiDialogListener(this, adb, 0))
      builder.show()
    }
  }

  override fun onComplete() {
    Timber.d("OTP timed out")
  }

  /**
   * Each field is first reset to valid and both spinners are hidden, so only the errors in this
   * exception are shown afterwards.
   */
  override fun onError(error: UiError) {
    super.onError(error)
    binding.etPhoneNumber.setIsValid(true)
    binding.verificationCodeView.setIsValid(true)
    binding.pbUpdate.visibility = View.GONE
    binding.pbPrimary.visibility = View.GONE
    val validationException = error.throwable
    if (validationException is ValidationException) {
      // A ValidationException can carry several errors, and each one is routed separately, so the
      // code view and the phone field can both show an error at once.
      validationException.errors.forEach { errorMessage ->
        when (errorMessage) {
          SignUpError.SmsNotSend,
          SignUpError.FailedToVerifyPhoneNumber -> {
            createViewModel().showErrorDialog(screenName = getInitialRoute().orEmpty())
          }

          SignUpError.CodeHasExpired,
          SignUpError.CodeIncorrectOrExpired,
          SignUpError.InvalidCode,
          SignUpError.EmptyCodeInput ,
          SignUpError.CodeIsInvalid -> {
            binding.verificationCodeView.showValidationError(errorMessage as SignUpError)
          }

          SignUpError.EmptyPhoneNumberInput,
          SignUpError.FailedToValidatePhoneNumber -> {
            binding.etPhoneNumber.showFieldError(errorMessage as SignUpError, false)
          }
          
          // btnPrimary is made visible here, but updateUiForStep runs after this loop. Its choice
          // for the current step, such as GONE for EditPhoneNumber, is what remains on screen.
          SignUpError.AccountNotFound -> {
            binding.btnPrimary.visibility = View.VISIBLE
            binding.etPhoneNumber.showFieldError(errorMessage as SignUpError, false)
          }
          
          else -> {
            Timber.e("There is no need to handle error for these fields")
          }
        }

      }
    }

    // This restores the step layout after loading made a button INVISIBLE, then unlocks the input
    // that onLoadingStarted disabled.
    updateUiForStep(currentStep)
    setFieldsEnabled(true)
  }

  override fun onLoadingStarted(loadingUiItem: ObservableModel) {
    // The cast assumes the base class only passes PhoneFlowState here. Any other ObservableModel
    // would throw.
    val loadingViewState = loadingUiItem as PhoneFlowState
    when (loadingViewState.verification) {
      // The update button is swapped for its spinner. Fields stay disabled until onResultReceived
      // or onError re-enables them.
      LoadingType.SecondaryButton -> {
        binding.btnUpdate.visibility = View.INVISIBLE
        binding.pbUpdate.visibility = View.VISIBLE
        setFieldsEnabled(false)
      }

      LoadingType.ButtonLoading -> {
        binding.btnPrimary.visibility = View.INVISIBLE
        binding.pbPrimary.visibility = View.VISIBLE
        setFieldsEnabled(false)
      }
      else -> {
        Timber.d("Generic Loading")
      }
    }
  }

  /**
   * The new step is stored before the redraw, so updateUiForStep and later calls to
   * getInitialRoute both see it.
   */
  override fun onResultReceived(result: PhoneFlowState) {
    currentStep = result.step

    setFieldsEnabled(true)
    binding.etPhoneNumber.setIsValid(true)
    binding.verificationCodeView.setIsValid(true)
    binding.pbUpdate.visibility = View.GONE
    binding.pbPrimary.visibility = View.GONE

    updateUiForStep(currentStep)
  }

  override fun onPause() {
    super.onPause()
    // This pairs with the registration in onResume, so the receiver gets SMS broadcasts only while
    // the fragment is resumed.
    requireActivity().unregisterReceiver(smsVerificationReceiver)
  }

  override fun onResume() {
    super.onResume()

    val intentFilter = IntentFilter()
    intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)

    // From Android 13 on, the receiver is registered with an explicit exported flag.
    // SEND_PERMISSION still limits which senders can deliver SMS_RETRIEVED_ACTION.
    if (AppUtils.isAndroid13OrLater()) {
      requireActivity().registerReceiver(
        smsVerificationReceiver,
        intentFilter,
        SmsRetriever.SEND_PERMISSION,
        null,
        Context.RECEIVER_EXPORTED
      )
    } else {
      requireActivity().registerReceiver(smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    phoneNumberUtil = PhoneNumberUtil.createInstance(activity)

    val countryList = ArrayList<CountryCallingCode>()
    // Each supported region becomes one entry: its calling code, its English country name, and the
    // region code itself, for example 44, "United Kingdom", "GB".
    phoneNumberUtil.supportedRegions.forEach { region ->
      val callingCode = phoneNumberUtil.getCountryCodeForRegion(region)

      val country = Locale("en", region).displayCountry
      val countryRegionCode = region
      val code = CountryCallingCode(callingCode, country, countryRegionCode)

      countryList.add(code)
    }

    if (countryList.size > 1) countryList.sortWith(SortingComparator(4))

    // libphonenumber gives "US" as the main region for calling code 1, so this picks the US entry
    // from the supported regions.
    val preferredRegion = phoneNumberUtil.supportedRegions.firstOrNull { region ->
      region == phoneNumberUtil.getRegionCodeForCountryCode(1)
    }

    val prefernceCountry = Locale("en", preferredRegion).displayCountry
    selectedPhoneAuthentication = CountryCallingCode(1, prefernceCountry, "US")
    phoneNumberUtil.getCountryCodeForRegion(selectedPhoneAuthentication.region)
    // Each call adds another formatting watcher to the phone input, and earlier watchers are never
    // removed.
    applyCountryCodeFormatting("US")

    binding.etCountryCode.content = selectedPhoneAuthentication.toString()
    // the selected country is moved to the top of the list
    countryList.remove(selectedPhoneAuthentication)
    // The selected entry is inserted at index 0 whether or not remove found a match, so the list
    // always starts with it.
    countryList.add(0, selectedPhoneAuthentication)
    phoneAuthenticationNames = countryList

    binding.verificationCodeView.setImeOptions(EditorInfo.IME_ACTION_DONE)

    val arguments = arguments
    if (arguments != null) {
      // On Android 13 and later the entry is read through the IntentExtras helper. Older versions
      // read the "signUpValidationEntity" key directly. The view model gets the entry only when
      // the result is a non-null AccountDetails.
      val parcelable: Parcelable? = if (AppUtils.isAndroid13OrLater()) {
        IntentExtras.getSignUpValidationEntity(arguments) as Parcelable?
      } else {
        arguments.getParcelable<Parcelable>("signUpValidationEntity") as? AccountDetails
      }
      (parcelable as AccountDetails?)?.let { signUpValidationEntity ->
        createViewModel().signUpValidationEntity = signUpValidationEntity
      }
    }

    // default US country code
    binding.etCountryCode.binding.input.isEnabled = false
    // This overwrites the toString value written earlier, and the field is locked so users change
    // the country only through the picker.
    binding.etCountryCode.content = "+1"
    // In demo mode a fixed code is pre-filled, so verification can go ahead without an SMS.
    if (FeatureFlags.demoMode) binding.verificationCodeView.fillCode("123456")
  }

  override fun onSetupComplete() {
    smsVerificationReceiver = SmsRetrieverReceiver()
    // Setting the fragment as listener routes the receiver's callbacks to onComplete and
    // onError(String).
    smsVerificationReceiver.smsListener = this
    binding.btnPrimary.setOnClickListener(ViewClickListener(this, 0))

    // In demo mode only the primary and close buttons get listeners. Cancel, update and done are
    // left without one.
    if (FeatureFlags.demoMode) {
      binding.btnClose.setOnClickListener(ViewClickListener(this, 1))
    }
    else {
      binding.tvCancel.setOnClickListener(ViewClickListener(this, 2))
      binding.btnUpdate.setOnClickListener(ViewClickListener(this, 3))
      binding.btnDone.setOnClickListener(ViewClickListener(this, 4))
      binding.btnClose.setOnClickListener(ViewClickListener(this, 5))
    }
  }

  fun applyCountryCodeFormatting(countryRegion: String) {
    binding.etPhoneNumber.binding.input.addTextChangedListener(PhoneNumberFormattingTextWatcher(countryRegion))
  }

  private fun updateUiForStep(phoneFlowStep: PhoneFlowStep) {
    when (phoneFlowStep) {
      PhoneFlowStep.AddPhoneNumber -> {
        binding.tvTitle.text = getString(R.string.add_phone_number)
        binding.tvDescription.text = getString(R.string.enter_your_phone_number)
        binding.btnPrimary.text = getString(R.string.send_verification_code)
        binding.btnPrimary.visibility = View.VISIBLE

        binding.etCountryCode.visibility = View.VISIBLE
        binding.etPhoneNumber.visibility = View.VISIBLE
        binding.verificationCodeView.visibility = View.GONE

        binding.tvCancel.visibility = View.GONE
      }
      PhoneFlowStep.VerifyPhoneNumber -> {
        binding.tvTitle.text = getString(R.string.authentication_2fa)
        binding.tvDescription.text = getString(R.string.enter_verification_code)
        binding.btnPrimary.text = getString(R.string.save)

        binding.etCountryCode.visibility = View.GONE
        binding.etPhoneNumber.visibility = View.GONE
        binding.verificationCodeView.visibility = View.VISIBLE

        binding.tvCancel.visibility = View.VISIBLE
        binding.btnPrimary.visibility = View.VISIBLE

        // The code view is re-enabled and the update button hidden here, because an earlier
        // EditPhoneNumber or loading pass may have changed them.
        binding.verificationCodeView.setInputEnabled(true)
        binding.pbPrimary.visibility = View.GONE
        binding.btnUpdate.visibility = View.GONE

        // The focus request is posted through the main-thread executor rather than made inline, so
        // it runs after the visibility changes above have been applied.
        executors.mainThread.execute {
          binding.verificationCodeView.requestFocus()
        }
      }
      PhoneFlowStep.EditPhoneNumber -> {
        binding.tvTitle.text = getString(R.string.authentication_2fa)
        binding.tvDescription.text = getString(R.string.two_factor_auth_description)
        binding.btnPrimary.visibility = View.GONE
        binding.btnUpdate.visibility = View.VISIBLE

        binding.etCountryCode.visibility = View.VISIBLE
        binding.etPhoneNumber.visibility = View.VISIBLE
        binding.verificationCodeView.visibility = View.GONE

        binding.tvCancel.visibility = View.GONE
      }
      // Success changes only the cancel, done, success and update views. Fields from the previous
      // step keep their state, and cancel is dimmed to half opacity and disabled.
      PhoneFlowStep.Success -> {
        val cancel = binding.tvCancel
        cancel.alpha = 0.5f
        cancel.isEnabled = false

        binding.btnDone.visibility = View.VISIBLE
        binding.tvSuccess.visibility = View.VISIBLE

        binding.btnUpdate.visibility = View.GONE
      }
      // Resend and continue-as-guest are actions on the current step, not layouts of their own.
      PhoneFlowStep.ResendCode, PhoneFlowStep.ContinueGuest -> {}
    }
  }

  override fun onError(message: String) {
    // The string from the ResultListener callback is written straight into the verification code
    // view.
    binding.verificationCodeView.fillCode(message)
  }

  private fun setFieldsEnabled(enable: Boolean) {
    // This is the single place that keeps the inputEnabled flag and the two fields' enabled state
    // in step.
    inputEnabled = enable
    binding.etPhoneNumber.setEnabledEditText(enable)
    binding.verificationCodeView.setEnabledVerificationCode(enable)
  }

  fun submitPhoneNumber(resend: Boolean) {
    // The resend flag only controls tracking. The submission that follows is the same either way.
    if (resend) {
      createViewModel().trackEvent("Interaction", "Button Press", "Add phone number", null)
    }

    val phoneNumber = binding.etPhoneNumber.content
    // Empty input shows the empty-field error and still sends a blank PhoneNumber to the view
    // model for validation.
    if (phoneNumber.isEmpty()) {
      binding.etPhoneNumber.showFieldError(SignUpError.EmptyPhoneNumberInput, false)
      createViewModel().validatePhoneNumber(Phonenumber.PhoneNumber())
    }
    else if (FeatureFlags.demoMode) {
      // demo mode always submits a fixed example number
      val parsedNumber = phoneNumberUtil.parse("1234567890", selectedPhoneAuthentication.region)
      createViewModel().validatePhoneNumber(parsedNumber)
    }
    else if (phoneNumber.length == 10) {
      val parsedNumber = phoneNumberUtil.parse(phoneNumber, selectedPhoneAuthentication.region)
      createViewModel().validatePhoneNumber(parsedNumber)
    }
    else {
      binding.etPhoneNumber.showFieldError(SignUpError.FailedToValidatePhoneNumber, false)
    }
  }

}
