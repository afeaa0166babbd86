/*
 * Supplies the landing screen's state and decides what happens when the user continues. loadData
 * publishes an empty LandingUiItem. proceed either marks the user as a guest and navigates to the
 * splash flow, or, when there is no network, reports it through an inline error, a message or a
 * retry dialog.
 */
package com.galrario.features.landing

import android.os.Looper
import app.base.ShowResultRunnable
import app.createaccount.ConditionalCallbackLambda
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import app.chart.FeatureFlags
import app.model.UserState
import app.navigation.SplashNavigation
import network.NetworkFailure
import network.NetworkMessage
import network.NoInternet
import app.state.MessageState
import app.list.SuccessResult
import app.list.InlineErrorEvent
import app.ui.DialogConfigs
import app.viewmodels.LandingUiItem
import javax.inject.Inject

class LandingViewModel @Inject constructor() : BaseViewModel() {

    /**
     * On the main thread the value is set at once; from any other thread a runnable is handed to
     * the main executor, so callers on any thread get the same result.
     */
    override fun loadData() {
        val result = SuccessResult(LandingUiItem())
        // LiveData values may only be set directly on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultLiveData.value = result
        } else {
            appExecutors.mainThread.execute(ShowResultRunnable(this, result))
        }
    }

    /**
     * Demo mode skips the network check entirely. With no network, each branch returns, so only
     * one of the inline error, the message or the retry dialog is shown, chosen by what
     * networkError is.
     */
    fun proceed() {
        val networkError: Any = NetworkFailure()
        val retryAction = { proceed() }
        if (FeatureFlags.demoMode) {
            userStore.setUserState(UserState.GuestUser)
            navigate(SplashNavigation())
            return
        }
        if (!isNetworkAvailable()) {
            if (networkError !is NoInternet) {
                trackAlert("Alert - No internet connection. Please connect to the internet and try again", "landing")
            }
            if (networkError == NoInternet) {
                trackEvent("Network", "Error", "No internet", null)
                val alertStyle = DialogConfigs.noInternet
                alertStyle.colorRes = R.color.load_doctors_job_res_id
                eventLiveData.postValue(InlineErrorEvent(alertStyle, null))
                return
            }
            if (networkError == NetworkMessage) {
                eventLiveData.setValue(MessageState(true, R.string.no_network_connection))
                return
            }
            // Choosing retry calls proceed again through retryAction, which repeats the whole
            // check.
            showRetryDialog(
                onRetry = ConditionalCallbackLambda(3, retryAction),
                retryTextRes = 0,
                onCancel = ConditionalCallbackLambda(4, null),
                cancelable = true,
                screenName = "landing"
            )
            return
        }
        // The same guest state and navigation as demo mode, reached only once the network is
        // available.
        userStore.setUserState(UserState.GuestUser)
        navigate(SplashNavigation())
    }
}
