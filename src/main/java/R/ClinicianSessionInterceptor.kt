package R

import app.clinician3.BleSessionState
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the clinician session's bearer token to every request, and the Origin and Schema
 * headers while the session is connected.
 */
class ClinicianSessionInterceptor(
    private val clinicianSessionHandler: BleSessionState,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val mRequest = chain.request()

        val builder = mRequest.newBuilder()

        // The token is added even when disconnected, from whatever sessionId holds then.
        builder.addHeader("Authorization", "Bearer ${clinicianSessionHandler.sessionId}")

        // Origin and Schema are sent together, and only while connected.
        val headerValue = if(clinicianSessionHandler.isConnected){  "https://ims-portal.vendor.example" }else{ null }

        headerValue?.let {
            builder.addHeader("Origin", it)
            builder.addHeader("Schema", "MobileClient")
        }


        val mainRequest = builder.build()
        return chain.proceed(mainRequest)
    }
}
