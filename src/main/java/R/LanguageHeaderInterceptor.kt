package R

import app.ui.LocaleHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An [Interceptor] that adds the 'Accept-Language' header to every outgoing API request.
 *
 * The header value is built from the first locale supported by [LocaleHelper].
 *
 * @param localizationUtil The central utility for managing the application's locale.
 */
class LanguageHeaderInterceptor(private val localizationUtil: LocaleHelper) : Interceptor {

    /**
     * Intercepts the outgoing request and adds the 'Accept-Language' header.
     *
     * @param chain The chain of interceptors.
     * @return The response from the server.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val supportedLocales = LocaleHelper.getSupportedLocales()
        // Throws NoSuchElementException if there are no supported locales. For example, en-US
        // gives "en-US;q=1.0".
        val headerValue = "${supportedLocales.first().toLanguageTag()};${"q=1.0"}"

        val newRequest = request.newBuilder()
            .header("Accept-Language", headerValue)
            .build()

        return chain.proceed(newRequest)
    }
}
