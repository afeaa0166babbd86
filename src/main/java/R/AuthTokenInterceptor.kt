package R

import app.auth3.MsalAuthManager
import app.model.UserState
import app.prefs.MiscPrefs
import app.sync.scheduling.SyncScheduler
import app.sync2.ClosedState
import app.sync2.GlobalEventTracker
import app.chart.FeatureFlags.Companion.putPair
import app.ui.AppUtils
import app.ui.JwtToken
import app.util.StringUtils
import com.github.michaelbull.result.fold
import com.github.michaelbull.result.get
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject
import timber.log.Timber

/**
 * An [Interceptor] that adds the OAuth access token to API requests while the user is logged in.
 *
 * This class is responsible for:
 * 1. Injecting the access token into outgoing API requests and scheduling its refresh.
 * 2. Retrying a 401 Unauthorized response with a freshly acquired token, or closing
 *    the session when no token can be acquired.
 * 3. Marking the account as disabled and closing the session on a 403 Forbidden
 *    response whose error is "U-D".
 */
class AuthTokenInterceptor(
    private val globalEventTracker: GlobalEventTracker,
    private val miscPrefs: MiscPrefs,
    private val authenticator: MsalAuthManager,
    authPrefs: MiscPrefs,
    private val workHandler: SyncScheduler,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // If the user is not logged in, proceed without an auth token.
        if (miscPrefs.userState != UserState.Logged) {
            return chain.proceed(originalRequest)
        }

        // If acquiring the token fails, the request proceeds with an empty token.
        val (accessToken) = authenticator.acquireTokenSilently()
            .fold(
                {
                    // Schedule the token refresh from the time remaining on the token.
                    val tokenParts = it.split(".")
                    val jwtToken = JwtToken(
                        JSONObject(
                            StringUtils.base64Decode(tokenParts[0])
                        ),
                        JSONObject(
                            StringUtils.base64Decode(tokenParts[1])
                        ),
                        JSONObject("{}")
                    )
                    workHandler.scheduleRefreshToken(AppUtils.run { jwtToken.getTokenTimeRemaining() })
                    Pair(it, true)
                },
                {
                    Pair("", false)
                }
            )

        // --- Add the token to the original request ---
        Timber.d("Using access_token")
        val tokenizedRequest = originalRequest.newBuilder()
            .addHeader("Authorization", "Bearer $accessToken")
            .build()

        // The first response is kept unless the 401 retry below replaces it.
        var response = chain.proceed(tokenizedRequest)

        // --- Handle potential authentication errors ---
        if (response.code == 401) {
            // Retry with a fresh token; if none can be acquired, close the session.
            authenticator.acquireTokenSilently()
                .fold(
                    { token ->
                        val tokenParts = token.split(".")
                        val jwtToken = JwtToken(
                            JSONObject(
                                StringUtils.base64Decode(tokenParts[0])
                            ),
                            JSONObject(
                                StringUtils.base64Decode(tokenParts[1])
                            ),
                            JSONObject("{}")
                        )
                        workHandler.scheduleRefreshToken(AppUtils.run { jwtToken.getTokenTimeRemaining() })

                        val retryRequest = originalRequest.newBuilder()
                            .addHeader("Authorization", "Bearer ${authenticator.acquireTokenSilently().get()}")
                            .build()

                        response.close()
                        response = chain.proceed(retryRequest)
                    },
                    { globalEventTracker.emitEvent(ClosedState.TRUE_INSTANCE) }
                )
        } else if (response.code == 403) {
            // peekBody leaves the body readable for callers and reads at most 2048 bytes. Text
            // before the first brace or after the last is cut off before parsing, and a body with
            // no braces is treated as having no error.
            val errBody = response.peekBody(2048).string()
            val start = errBody.indexOf("{")
            val end = errBody.lastIndexOf("}")
            val data = if (start >= 0 && end > start) JSONObject(errBody.substring(start, end + 1)) else JSONObject()
            val errorString = data.optString("error")
            if (errorString == "U-D") {
                // The stored flag makes the disable and ClosedState happen once, even if several
                // requests get 403 at the same time.
                if(!miscPrefs.authPrefs.getBoolean("IsAccountDisabled",false) && miscPrefs.userState == UserState.Logged){
                    miscPrefs.authPrefs.putPair("IsAccountDisabled" to true)
                    globalEventTracker.emitEvent(ClosedState.TRUE_INSTANCE)
                }
            }
        }

        return response
    }
}
