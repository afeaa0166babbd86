/*
 * Resets the WebView cookie store and, when a token is given, writes it as a cookie on two
 * domains. initCookies suspends until the asynchronous removeAllCookies callback fires. It then
 * calls setCookies from inside that callback, so the new cookies cannot be wiped by the clear that
 * precedes them.
 */
package com.cyroren.library.webble

import android.webkit.CookieManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Clears the cookies and optionally sets the access token cookie on the web domains. */
object CyrorenCookie {

    private const val COOKIE_URL = ".cookiehost.example"
    private const val COOKIE_URL_MED = ".medhost.example"

    private const val COOKIE_URL_DEV = ".dev.cookiehost.example"
    private const val COOKIE_URL_MED_DEV = ".medhost.example"

    /**
     * In seconds, since it feeds the Max-Age attribute: 3 * 3600 = 10800, so each cookie lasts
     * three hours.
     */
    private const val COOKIE_MAX_AGE = 3 * 3600 // 3h

    private const val ACCESS_TOKEN_KEY = "access_token"
    private const val ACCESS_TOKEN_KEY_DEV = "corp_access_token"

    suspend fun initCookies(accessToken: String?, forDev: Boolean) {
        val instance = CookieManager.getInstance()
        suspendCoroutine<Unit> { continuation ->
            instance.removeAllCookies {
                if (accessToken != null) {
                    setCookies(instance, accessToken, forDev)
                }
                continuation.resume(Unit)
            }
        }
    }

    internal fun setCookies(cookieManager: CookieManager, accessToken: String, forDev: Boolean) {
        val baseUrl = if (forDev) COOKIE_URL_DEV else COOKIE_URL
        val cookieKey = if (forDev) ACCESS_TOKEN_KEY_DEV else ACCESS_TOKEN_KEY
        cookieManager.setCookie(
            "https://$baseUrl",
            "$cookieKey=$accessToken; Domain=$baseUrl; Max-Age=$COOKIE_MAX_AGE; Secure;"
        )
        // The second domain gets the same key and token whatever forDev is; only the first domain
        // switches with it.
        cookieManager.setCookie(
            "https://$COOKIE_URL_MED",
            "$cookieKey=$accessToken; Domain=$COOKIE_URL_MED; Max-Age=$COOKIE_MAX_AGE; Secure;"
        )
    }
}
