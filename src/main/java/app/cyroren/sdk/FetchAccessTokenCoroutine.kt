/*
 * Fetches a Cyroren access token through the view model's action, stores the result in the shared
 * session state, then picks the web view page URL. On success, the tokens and device id are
 * written first, because the URL builder reads the CSRF token and device id back from that state.
 * The URL, the white close icon and the loading flag follow, and then showSuccess publishes the
 * state. On failure, loading stops and an error dialog offers a retry that reloads the session
 * with the same page type and device id.
 */
package app.cyroren.sdk

import app.error.types.NetworkError
import app.list.SuccessResult

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.sleep.CyrorenAccessTokenResponse
import com.galrario.R
import com.galrario.ble.cyroren.CyrorenWebViewViewModel

suspend fun fetchAccessToken(
    viewModel: CyrorenWebViewViewModel,
    type: DeviceSetupPage?,
    deviceId: String
) {
    val getCyrorenAccessTokenAction = viewModel.getCyrorenAccessTokenAction
    @Suppress("UNCHECKED_CAST")
    val result = getCyrorenAccessTokenAction.refreshAsync() as Result<CyrorenAccessTokenResponse?, Exception>
    when (result) {
        is Ok -> {
            val response = result.value
            val sessionState = viewModel.sessionState
            // A null response inside Ok still sets both tokens to null, which then yields no URL.
            sessionState.accessToken = response?.accessToken
            sessionState.csrfToken = response?.csrfToken
            sessionState.deviceId = deviceId

            // Pick the Cyroren web view page for the requested flow; no token means no page.
            val urlString = type?.let {
                val csrfToken = sessionState.csrfToken

                if (csrfToken.isNullOrEmpty()) {
                    null
                } else {
                    // This when covers each DeviceSetupPage value; a null type skips it and leaves
                    // the URL null.
                    when (type) {
                        DeviceSetupPage.Setup -> "https://inappviews.cyroren.com/sdk/setup?csrf_token=${csrfToken}&device_model=63"
                        DeviceSetupPage.Settings -> "https://inappviews.cyroren.com/sdk/settings?csrf_token=$csrfToken"
                        DeviceSetupPage.Disassociate -> "https://inappviews.cyroren.com/sdk/settings/device/${sessionState.deviceId.orEmpty()}?csrf_token=$csrfToken"
                    }
                }
            }

            sessionState.url.set(urlString)
            sessionState.closeButtonImageRes.set(R.drawable.ic_x_white)
            sessionState.isLoading.set(false)
            viewModel.showSuccess(sessionState)
        }
        is Err -> {
            val error = result.error
            // Loading is cleared before the error dialog, so the spinner does not stay on behind
            // it.
            viewModel.sessionState.isLoading.set(false)
            viewModel.handleError(
                NetworkError,
                okAction = { viewModel.loadCyrorenSession(type, deviceId) },
                trackingAlertScreenName = "my_devices_cyroren_webview"
            )
        }
    }
}
