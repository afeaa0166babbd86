/*
 * Drives the sign-in screen's patient, guest and clinician entry points, plus login with a token.
 * Each entry point skips the connectivity check in demo mode and otherwise checks the network
 * first. When online, patients and clinicians get a loading state on actionLiveData and then the
 * role's sign-in on msalAuthManager, while guests have their state stored and go straight on. When
 * offline, each builds a ConnectionError and sends it through the same when-block, which picks an
 * inline error, a shared message or the no-internet dialog. loginWithToken reads the token to set
 * the session timeout, then hands the token to RemoteUnpairCheck on the IO dispatcher.
 */
package com.galrario.features.signInFlow.signIn

import app.account.coroutine.UserStateHandler
import androidx.lifecycle.viewModelScope
import app.auth3.UserRole
import app.mfa.dialogs.ClinicianSignInCallback
import app.mfa.dialogs.PatientSignInCallback
import com.galrario.features.base.BaseViewModel
import app.chart.FeatureFlags
import app.util.StringUtils
import kotlinx.coroutines.Dispatchers
import app.mfa.dialogs.RemoteUnpairCheck
import kotlinx.coroutines.launch
import login.DecideLoginBluetoothUnpairAction
import app.model.UserState
import app.navigation.SimpleNavigation
import app.navigation.ActivityRouteNavigation
import app.error.types.ConnectionError
import app.error.types.NetworkError
import app.error.types.OfflineError
import org.json.JSONObject
import app.clinician3.BleSessionState
import app.settings.SettingsState
import app.list.InlineErrorEvent
import app.ui.JwtToken
import app.ui.DialogConfigs
import com.galrario.R
import app.ui.AppUtils.getTokenTimeRemaining
import app.signup.validation.ResendLimiter
import app.list.LoadingType
import app.list.ShareContent
import app.list.ViewModelHolder

/**
 * The resend limiter is reset per screen creation, and the unpair decision and BLE session handler
 * are used only by loginWithToken.
 */
class SignInFragmentViewModel(
    private val trackResendAttemptsAction: ResendLimiter,
    val updateUserStateAction: UserStateHandler,
    val decideLoginBluetoothUnpairAction: DecideLoginBluetoothUnpairAction,
    val clinicianSessionHandler: BleSessionState
) : BaseViewModel() {

    override fun onReload() {
        super.onReload()
        // Runs after the base reload, so every reload also triggers refreshUserData.
        refreshUserData()
    }

    override fun attachOnCreate() {
        super.attachOnCreate()
        // Clears the resend counter each time the screen is created, so attempts counted on an
        // earlier visit don't carry over.
        trackResendAttemptsAction.resendCount.set(0)
    }

    fun loginWithToken(token: String) {
        // Only parts 0 and 1 are read, so a token with no dot splits into one element and the
        // index lookup below throws IndexOutOfBoundsException.
        val jsonArray = token.split(".")
        // Header and payload are decoded into JSONObject, which throws if the decoded text isn't
        // JSON; the third argument is an empty JSONObject.
        val jwtToken =
                JwtToken(JSONObject(StringUtils.decodeBase64(jsonArray[0])), JSONObject(StringUtils.decodeBase64(jsonArray[1])), JSONObject("{}"))
        // Set on the calling thread before the coroutine starts, so the timeout is in place before
        // RemoteUnpairCheck runs.
        clinicianSessionHandler.sessionTimeoutTime = getTokenTimeRemaining(jwtToken)

        // Launched in viewModelScope, so the work is cancelled if the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // Stores the token and the signed-in state, then goes on to the splash flow.
            RemoteUnpairCheck(this@SignInFragmentViewModel, token).run()
            // The unpair decision is taken only after RemoteUnpairCheck.run returns; when it says
            // to unpair, scanning stops before the device is disconnected.
            if (decideLoginBluetoothUnpairAction.shouldUnpair()) {
                with(clinicianSessionHandler) {
                    stopScan()
                    disconnectDevice(true)
                }
            }
        }
    }

    fun signInAsUser() {
        // Form of the offline feedback shown when there is no connection
        val noInternetError: Any = ConnectionError(R.string.message_connect_network, false)
        if (FeatureFlags.demoMode) {
            // The loading state is posted before signIn is called, so the screen shows progress
            // while PatientSignInCallback waits for the result.
            actionLiveData.postValue(
                    ViewModelHolder(SettingsState().apply { session = LoadingType.GenericLoading })
            )
            msalAuthManager.signIn(UserRole.User, PatientSignInCallback(this))
        } else {
            if (isNetworkAvailable()) {
                actionLiveData.postValue(
                        ViewModelHolder(SettingsState().apply { session = LoadingType.GenericLoading })
                )
                msalAuthManager.signIn(UserRole.User, PatientSignInCallback(this))
            } else {
                // The text alert is tracked for every error form except NetworkError, which logs
                // its own event in the when below.
                if (noInternetError !is NetworkError) {
                    trackAlert(
                            "Alert - No internet connection. Please connect to the internet and try again",
                            "sign_in"
                    )
                }
                // Matches NetworkError and OfflineError by equality; any other value falls to the
                // dialog, here without a retry action.
                when (noInternetError) {
                    NetworkError -> {
                        trackEvent("Network", "Error", "No internet", null)
                        val snackbarConfig = DialogConfigs.networkError
                        // The color is written into the shared DialogConfigs.networkError object
                        // itself before it is posted.
                        snackbarConfig.colorRes = R.color.load_doctors_job_res_id
                        eventLiveData.postValue(InlineErrorEvent(snackbarConfig, null))
                    }
                    OfflineError -> eventLiveData.setValue(ShareContent(stringProvider.getString(R.string.load_doctor_details_value)))
                    else -> showNoInternetDialog(showCustomButton = false, screenName = "sign_in")
                }
            }
        }
    }

    fun signInAsGuest() {
        // Form of the offline feedback shown when there is no connection
        val noInternetError: Any = ConnectionError(R.string.message_connect_network, true)
        if (FeatureFlags.demoMode) {
            // Guest access makes no sign-in call: the guest state goes into miscPrefs and the user
            // journey opens directly.
            miscPrefs.setUserState(UserState.GuestUser)
            navigate(ActivityRouteNavigation(ActivityRouteNavigation.USER_JOURNEY))
        } else {
            if (isNetworkAvailable()) {
                miscPrefs.setUserState(UserState.GuestUser)
                navigate(ActivityRouteNavigation(ActivityRouteNavigation.USER_JOURNEY))
            } else {
                if (noInternetError !is NetworkError) {
                    trackAlert(
                            "Alert - No internet connection. Please connect to the internet and try again",
                            "sign_in"
                    )
                }
                // Unlike the patient and clinician paths, the dialog fallback here passes a
                // refresh action that calls signInAsGuest again and shows the custom button.
                when (noInternetError) {
                    NetworkError -> {
                        trackEvent("Network", "Error", "No internet", null)
                        val snackbarConfig = DialogConfigs.networkError
                        snackbarConfig.colorRes = R.color.load_doctors_job_res_id
                        eventLiveData.postValue(InlineErrorEvent(snackbarConfig, null))
                    }
                    OfflineError -> eventLiveData.setValue(ShareContent(stringProvider.getString(R.string.load_doctor_details_value)))
                    else -> showNoInternetDialog(
                            refreshAction = { signInAsGuest() },
                            showCustomButton = true,
                            screenName = "sign_in"
                    )
                }
            }
        }
    }

    /**
     * useSimpleNavigation replaces the sign-in call with navigation to SimpleNavigation(12), but
     * the connectivity rule still applies, so offline it shows the same feedback.
     */
    fun signInAsClinician(useSimpleNavigation: Boolean = false) {
        // Form of the offline feedback shown when there is no connection
        val noInternetError: Any = ConnectionError(R.string.message_connect_network, false)
        if (FeatureFlags.demoMode) {
            if (useSimpleNavigation) {
                navigate(SimpleNavigation(12))
            } else {
                actionLiveData.postValue(
                        ViewModelHolder(SettingsState().apply { session = LoadingType.GenericLoading })
                )
                // ClinicianSignInCallback receives the result for the clinician role.
                msalAuthManager.signIn(UserRole.Clinician, ClinicianSignInCallback(this))
            }
        } else {
            if (isNetworkAvailable()) {
                if (useSimpleNavigation) {
                    navigate(SimpleNavigation(12))
                } else {
                    actionLiveData.postValue(
                            ViewModelHolder(SettingsState().apply { session = LoadingType.GenericLoading })
                    )
                    msalAuthManager.signIn(UserRole.Clinician, ClinicianSignInCallback(this))
                }
            } else {
                if (noInternetError !is NetworkError) {
                    trackAlert(
                            "Alert - No internet connection. Please connect to the internet and try again",
                            "sign_in"
                    )
                }
                // Same offline handling as signInAsUser, with no retry action in the dialog.
                when (noInternetError) {
                    NetworkError -> {
                        trackEvent("Network", "Error", "No internet", null)
                        val snackbarConfig = DialogConfigs.networkError
                        snackbarConfig.colorRes = R.color.load_doctors_job_res_id
                        eventLiveData.postValue(InlineErrorEvent(snackbarConfig, null))
                    }
                    OfflineError -> eventLiveData.setValue(ShareContent(stringProvider.getString(R.string.load_doctor_details_value)))
                    else -> showNoInternetDialog(showCustomButton = false, screenName = "sign_in")
                }
            }
        }
    }
}
