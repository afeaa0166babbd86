/*
 * Acquires an access token silently and reads its expiry from the decoded header and payload. It
 * then schedules the next token refresh after the remaining time and hands the token to the
 * Bluetooth remote controller. It runs as the refresh step of a RemoteHelpers subclass and reports
 * only success or failure: Ok(Unit) carries no token.
 */
package app.di3

import app.auth3.MsalAuthManager
import app.ble.RemoteBleController
import app.ble.RemoteConnectionManager
import app.ble.RemoteHelpers
import app.sync.scheduling.SyncScheduler
import app.ui.AppUtils
import app.ui.JwtToken
import app.util.StringUtils
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import org.json.JSONObject

class RefreshTokenAction(
    private val bleRemoteHandler: RemoteBleController,
    bleManager: RemoteConnectionManager,
    private val authenticator: MsalAuthManager,
    private val workHandler: SyncScheduler
) : RemoteHelpers() {

    override suspend fun refresh(): Result<*, Exception> {
        val response = authenticator.acquireTokenSilently()

         val result = when (response) {
            is Ok -> {

                val successResult = response.value

                // calculate exp in ms and wait to refresh_token
                successResult.also { result ->
                    // header.payload.signature

                    val companents = result.split(".")

                    // An empty JSON object is passed as the third part, so only the header and
                    // payload feed the remaining-time calculation.
                    val timeRemaining = AppUtils.getTokenTimeRemaining(
                        JwtToken(
                            JSONObject(StringUtils.base64Decode(companents[0])),
                            JSONObject(StringUtils.base64Decode(companents[1])),
                            JSONObject("{}")
                        )
                    )

                    // The refresh is scheduled before the token is handed to the controller; both
                    // steps happen only on success.
                    workHandler.scheduleRefreshToken(timeRemaining)
                    bleRemoteHandler.setAccessToken(result)
                }

                Ok(Unit)
            }
            is Err -> {
                val error = response.error
                // The authentication error is not carried over; callers get a bare Exception with
                // no message or cause.
                Err(Exception())
            }
        }
        return result
    }
}
