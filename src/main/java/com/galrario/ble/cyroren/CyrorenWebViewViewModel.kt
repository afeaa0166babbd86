package com.galrario.ble.cyroren

import app.sleep2.LoadCyrorenAccountAction
import app.notifications.NotificationScheduler
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import com.galrario.features.base.BaseViewModel
import errors.ErrorType
import app.list.InlineErrorEvent
import events.ShowDialogEvent
import app.list.SuccessResult
import helpers.DialogConfigs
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
        BaseViewModel<CyrorenWebViewUiItem>(),
        TwoArgAction {

    val sessionState = CyrorenWebViewUiItem()

    override fun publishState() {
        val result = SuccessResult(sessionState)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            uiResult.value = result
        } else {
            appExecutors.mainThread.execute { uiResult.value = result }
        }
    }

    fun loadCyrorenSession(setupPage: DeviceSetupPage?, deviceId: String) {
        if (setupPage == null) return
        val errorType: ErrorType = ErrorType.NoNetwork
        val retry = { loadCyrorenSession(setupPage, deviceId) }
        val onOffline = { sessionState.isLoading.set(false) }
        // Demo mode skips the connectivity check
        if (appSettings.demoMode.isEnabled || isConnected()) {
            viewModelScope.launch {
                getCyrorenAccessTokenAction.execute(setupPage, deviceId)
            }
            return
        }
        onOffline()
        when (errorType) {
            ErrorType.NoNetwork -> {
                sendFlowAnalyticEvent("Network", "Error", "No internet", null)
                val dialog = DialogConfigs.noInternet
                dialog.buttonColor = 2131099656
                uiEvents.postValue(ShowDialogEvent(dialog, retry))
            }
            ErrorType.Inline -> uiEvents.value = InlineErrorEvent(resourceProvider.getString(2131886568))
            is ErrorType.Dialog -> showErrorDialog(0, 0, {}, 0, {}, true, "my_devices_cyroren_webview", 23)
        }
    }

    override fun invoke(
        webView: WebView,
        uri: Uri
    ): Boolean {
        val newUrl = uri.toString()

        Timber.d("Cyroren SDK url interceptor: $newUrl")

        if (sessionState.url.get() != newUrl) {
            sessionState.url.set(newUrl)
            webView.loadUrl(
                    newUrl,
                    mapOf(
                            "accessToken" to (sessionState.accessToken ?: ""),
                            "csrfToken" to (sessionState.csrfToken ?: "")
                    )
            )
        }

        return true
    }
}
