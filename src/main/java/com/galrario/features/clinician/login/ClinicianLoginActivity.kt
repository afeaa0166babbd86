/*
 * Hosts the clinician sign-in page inside a WebView. onCreate copies the "is_inspire_personnel"
 * extra into the view model's session connected flag. It picks one of two authorize URLs by that
 * same flag and publishes the URL as a ClinicianLoginUiItem, which onResult binds to the web view.
 * The activity also clears cookies, cache and history, enables JavaScript, and installs a
 * ClinicianLoginWebViewClient given this activity. The toolbar's up button behaves like back.
 */
package com.galrario.features.clinician.login

import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import app.clinician.ClinicianLoginCallback
import app.clinician.ClinicianLoginUiItem
import app.clinician.ClinicianLoginWebViewClient
import app.databinding.WebViewBindingBase
import app.list.ObservableModel
import com.galrario.R
import java.net.URLEncoder
import kotlin.reflect.KClass

class ClinicianLoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (viewModel as ClinicianLoginViewModel).clinicianSessionHandler.isConnected = intent.getBooleanExtra("is_inspire_personnel", false)
        // With the flag set, the URL requests an id_token with openid scope. Without it, the URL
        // requests a token for the portal API scope with a nonce. trimIndent plus removing the
        // newlines joins each template into one URL, and the redirect URI is URL-encoded as UTF-8.
        val uri: String = if (intent.getBooleanExtra("is_inspire_personnel", false)) {
            """
        https://sampletenant.b2clogin.example/sampletenant.onmicrosoft.example/oauth2/v2.0/authorize?p=B2C_1A_SignUpOrSignInWithAadSample
        &response_type=id_token
        &scope=openid
        &client_id=YOUR_CLIENT_ID
        &redirect_uri=${URLEncoder.encode("example.onmicrosoft.sampletenant.mobileclient://oauth/redirect", Charsets.UTF_8.displayName())}
        &prompt=login
        &response_mode=query
        """.trimIndent().replace("\n", "")
        } else {
            """
        https://sampletenant.b2clogin.example/tfp/sampletenant.onmicrosoft.example/B2C_1A_MFA_IP_Timeout_SignIn/oauth2/v2.0/authorize?
        &response_type=token
        &scope=https://sampletenant.onmicrosoft.example/ClinicianPortalBE/api
        &client_id=YOUR_CLIENT_ID
        &redirect_uri=${URLEncoder.encode("example.onmicrosoft.sampletenant.mobileclient://oauth/redirect", Charsets.UTF_8.displayName())}
        &nonce=defaultNonce
        &prompt=login
        &response_mode=query
        """.trimIndent().replace("\n", "")
        }
        (viewModel as ClinicianLoginViewModel).showSuccess(ClinicianLoginUiItem(uri))
        // The toolbar becomes the action bar, with the up arrow shown and the title hidden.
        setSupportActionBar((binding as WebViewBindingBase).toolbar)
        val actionBar = supportActionBar
        actionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        // Clear web view cookies
        val cookieManager = CookieManager.getInstance()
        // Both removals run asynchronously and report back through the callback objects.
        cookieManager.removeAllCookies(ClinicianLoginCallback())
        cookieManager.removeSessionCookies(ClinicianLoginCallback())
        val webView: WebView = (binding as WebViewBindingBase).webView
        webView.settings.javaScriptEnabled = true
        // Passing true also deletes the cache files stored on disk, not only the ones in memory.
        webView.clearCache(true)
        webView.clearHistory()
        webView.webViewClient = ClinicianLoginWebViewClient(this)
    }


    override val layoutResId: Int get() = R.layout.activity_clinician_login

    override val viewModelClass: KClass<out BaseViewModel> get() = ClinicianLoginViewModel::class
    override val screenName: String? get() = "clinician_login"

    /**
     * Up navigation goes through back handling, and returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResult(result: ObservableModel) {
        (binding as WebViewBindingBase).setWebContent(result as ClinicianLoginUiItem)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
