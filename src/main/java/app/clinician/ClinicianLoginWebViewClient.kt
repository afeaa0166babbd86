/*
 * Watches each navigation in the clinician login WebView and looks for a fixed redirect string in
 * the URL. When the URL has it, the handler reads a token from the query and gives it to the view
 * model's session handler and its BLE remote handler. It then asks the view model to navigate on
 * and consumes the load. Any other URL goes to the default WebViewClient handling.
 */
package app.clinician

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.navigation.SimpleNavigation
import com.galrario.features.clinician.login.ClinicianLoginActivity
import com.galrario.features.clinician.login.ClinicianLoginViewModel
import java.time.LocalDateTime
import timber.log.Timber

class ClinicianLoginWebViewClient(
    private val activity: ClinicianLoginActivity
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

        // Query parameters are left out of the log because they may carry tokens
        Timber.d("${request?.url?.buildUpon()?.clearQuery()?.build()}")

        var urlContainsPredefinedString = false
        // The cast throws ClassCastException if the activity's view model is any other type.
        val viewModel = activity.viewModel as ClinicianLoginViewModel
        // A null request becomes Uri.EMPTY, so the string and query calls below run on a real Uri
        // and simply find no match.
        val clinicianUrl = (request?.url ?: Uri.EMPTY)
        val clinicianSessionHandler = viewModel.clinicianSessionHandler

        Timber.d("CLIN: ${clinicianUrl.buildUpon().clearQuery().build()}")

        if (clinicianUrl != null &&
            (clinicianUrl.toString()?.contains("example.onmicrosoft.sampletenant.mobileclient://oauth/redirect") == true)
        ) {
            // access_token wins; id_token is read only when access_token is absent from the
            // redirect query.
            val accessToken = clinicianUrl.getQueryParameter("access_token") ?: clinicianUrl.getQueryParameter("id_token")
            // With neither parameter present, an empty string is stored in place of null.
            val token = accessToken ?: ""
            // The same token value goes both to the session handler and to the BLE remote handler.
            clinicianSessionHandler.sessionId = token
            clinicianSessionHandler.bleRemoteHandler.setAccessToken(token)
            val tokenExpiresAt = LocalDateTime.now().plusMinutes(15)
            urlContainsPredefinedString = true
        }

        if (urlContainsPredefinedString) {
            viewModel.navigate(SimpleNavigation.MODE_ZERO_INSTANCE)
        }

        // Returning true tells the WebView the app handled the redirect, so the redirect URL
        // itself is never loaded; unmatched URLs keep the default decision.
        return if (!urlContainsPredefinedString) {
            super.shouldOverrideUrlLoading(view, request)
        } else {
            true
        }
    }
}
