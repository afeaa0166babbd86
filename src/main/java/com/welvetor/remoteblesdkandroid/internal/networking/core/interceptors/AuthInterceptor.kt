package com.welvetor.remoteblesdkandroid.internal.networking.core.interceptors

import com.welvetor.remoteblesdkandroid.internal.networking.core.InspireApi
import okhttp3.Interceptor

/**
 * Interceptor that makes sure that requests carry the authorization and session ID headers when those are available.
 */
public class AuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        var original = chain.request().newBuilder()
        val myToken = InspireApi.accessToken
        val sessionID = InspireApi.sessionID
        if (myToken != null) {
            // The bearer prefix includes a trailing space, giving a header such as "Bearer abc".
            original = original.addHeader(AUTHORIZATION_HEADER,BEARER + myToken) ?: original
        }
        // if the request goes to the session creation endpoint, don't add the sessionID because we haven't gotten one yet.
        if (chain.request()?.url?.encodedPath != SESSION_CREATION_ENDPOINT && sessionID != null) {
            original = original?.addHeader(SESSION_ID_HEADER,sessionID) ?: original
        }
        return chain.proceed(original.build())
    }
}
