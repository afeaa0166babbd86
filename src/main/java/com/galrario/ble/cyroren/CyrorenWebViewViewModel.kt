/*
 * Holds the session state for the web view screen and publishes it to the activity. loadData
 * delivers sessionState on the main thread. loadCyrorenSession starts the token fetch through
 * fetchAccessToken when online or in demo mode; otherwise it clears the loading flag and posts a
 * no-internet error that retries the same call. As a TwoArgAction the view model also intercepts
 * the web view's URL changes, adding the session tokens only for one host.
 */
package com.galrario.ble.cyroren

import app.sleep2.LoadCyrorenAccountAction
import app.notifications.NotificationScheduler
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import app.list.InlineErrorEvent
import app.list.SuccessResult
import app.ui.DialogConfigs
import app.cyroren.sdk.fetchAccessToken
import network.NetworkFailure
import network.NetworkMessage
import network.NoInternet
import app.state.MessageState
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import app.cyroren.sdk.DeviceSetupPage
import app.cyroren.sdk.TwoArgAction
import app.cyroren.sdk.CyrorenWebViewUiItem

class CyrorenWebViewViewModel
@Inject
constructor(
        val getCyrorenAccessTokenAction:
        @JvmSuppressWildcards LoadCyrorenAccountAction,
        val alarmsScheduler: NotificationScheduler
) :
        BaseViewModel(),
        TwoArgAction {

    // One instance serves the whole view model's life and is sent on every loadData, so later
    // changes to its observable fields reach the bound layout without a new result.
    val sessionState = CyrorenWebViewUiItem()

    override fun loadData() {
        val result = SuccessResult(sessionState)
        // LiveData's value setter must run on the main thread, so calls from other threads are
        // handed to the main-thread executor.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            alertLiveData.value = result
        } else {
            appExecutors.mainThread.execute { alertLiveData.value = result }
        }
    }

    fun loadCyrorenSession(setupPage: DeviceSetupPage?, deviceId: String) {
        // With no setup page nothing is fetched and isLoading is left unchanged.
        if (setupPage == null) return
        val errorType: Any = NoInternet
        // Retrying reruns the whole method, connectivity check included, with the same page and
        // device id.
        val retry = { loadCyrorenSession(setupPage, deviceId) }
        val onOffline = { sessionState.isLoading.set(false) }
        // Demo mode skips the connectivity check
        if (demoMode || isNetworkAvailable()) {
            // Launched in viewModelScope, so the fetch is cancelled when the view model is
            // cleared.
            viewModelScope.launch {
                fetchAccessToken(this@CyrorenWebViewViewModel, setupPage, deviceId)
            }
            return
        }
        onOffline()
        when (errorType) {
            NoInternet -> {
                trackEvent("Network", "Error", "No internet", null)
                val dialog = DialogConfigs.noInternet
                dialog.colorRes = R.color.load_doctors_job_res_id
                // postValue may be called from any thread; if several posts land before the main
                // thread runs, only the last is delivered.
                uiEvents.postValue(InlineErrorEvent(dialog, retry))
            }
            NetworkMessage -> uiEvents.setValue(MessageState(true, R.string.load_doctor_details_value))
            is NetworkFailure -> showRetryDialog(onRetry = retry, retryTextRes = 0, onCancel = {}, cancelable = true, screenName = "my_devices_cyroren_webview")
        }
    }

    // Bridges the untyped TwoArgAction call to the typed overload. Arguments that are not a
    // WebView and a Uri throw ClassCastException.
    override fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as WebView, p2 as Uri)

    fun invoke(
        webView: WebView,
        uri: Uri
    ): Boolean {
        val newUrl = uri.toString()

        Timber.d("Cyroren SDK url interceptor: $newUrl")

        // Only a url different from the stored one is stored and loaded. For example, intercepting
        // the url already in sessionState starts no load but still returns true.
        if (sessionState.url.get() != newUrl) {
            sessionState.url.set(newUrl)
            webView.loadUrl(
                    newUrl,
                    // The session's tokens go only to the mat's own pages, never to another host.
                    if (uri.host == "inappviews.cyroren.com") mapOf(
                            "accessToken" to (sessionState.accessToken ?: ""),
                            "csrfToken" to (sessionState.csrfToken ?: "")
                    ) else emptyMap()
            )
        }

        // Reports the change as handled whether or not a load was started.
        return true
    }
}
