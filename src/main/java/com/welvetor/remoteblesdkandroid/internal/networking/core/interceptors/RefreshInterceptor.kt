/*
 * Retries a request once with a new session when the server answers 403. intercept passes the
 * request on. On a 403 that is not for the session creation path and not already retried, it
 * blocks on refreshSession, which asks rdpsService for a session using the saved serial number and
 * stores the new ID in InspireApi.sessionID. The request is then resent with the new SessionId
 * header and tagged with Retried, so a second 403 is returned as it is.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core.interceptors

import com.welvetor.remoteblesdkandroid.internal.networking.core.InspireApi
import com.welvetor.remoteblesdkandroid.internal.networking.core.SessionCreationRequest
import com.welvetor.remoteblesdkandroid.internal.util.ContextHolder
import com.welvetor.remoteblesdkandroid.internal.util.Preferences
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import timber.log.Timber

public class RefreshInterceptor : Interceptor {
    private val preferences: Preferences by lazy {
        Preferences.getInstance(ContextHolder.get())
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private suspend fun refreshSession(): String? {
        Timber.w("RefreshInterceptor is trying to refresh session manually")
        val response = try {
            val serialNumber = preferences.savedSerialNumber
            // Only the serial number is passed, so modelNumber takes its constructor default.
            val request = SessionCreationRequest(serialNumber)
            InspireApi.rdpsService.createSession(request)
        } catch (e: Exception) {
            Timber.e(e, "Failed to create session")
            return null
        }
        try {
            if (!response.isSuccessful) {
                Timber.e("Session creation failed: HTTP ${response.code()}")
                return null
            }
            // otherwise take the parsed body
            val body = response.body()
            // extract the session ID
            val sessionID: String? = body?.sessionID
            // Storing the ID in InspireApi.sessionID lets AuthInterceptor attach it to later
            // requests.
            if (sessionID != null) {
                InspireApi.sessionID = sessionID
                return sessionID
            } else {
                Timber.e("Session creation error: no session ID available")
                return null
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to create session")
            return null
        }
    }


    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val originalRequest = chain.request()
        var response = chain.proceed(originalRequest)
        // if the response is not authorized
        if (response.code == HTTP_FORBIDDEN && !originalRequest.isRetry && chain.request()?.url?.encodedPath != SESSION_CREATION_ENDPOINT) {
            runBlocking {
                val sessionID = refreshSession()
                if (sessionID != null) {
                    // The old response is closed because it will not be returned; if the refresh
                    // fails, the original 403 response is returned instead.
                    response.close() //close the old response
                    response = chain.proceed(
                            originalRequest.newBuilder()
                                    .removeHeader(SESSION_ID_HEADER)
                                    .addHeader(SESSION_ID_HEADER, sessionID)
                                    .tag(Retried::class.java, Retried) // mark it as a retry, so we don't end up in a loop
                                    .build()
                    )
                } else {
                    Timber.e("Failed to refresh session in RefreshInterceptor")
                }
            }
        }
        return response
    }
}
