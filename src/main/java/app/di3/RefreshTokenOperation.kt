/*
 * Acquires an access token silently and decodes its first two dot-separated parts to work out the
 * time left before expiry. It schedules the next refresh after that delay and passes the token to
 * the Bluetooth remote controller. It is a plain, non-suspending call that returns Ok(true) on
 * success, with the token itself not returned.
 */
package app.di3

import app.auth3.MsalAuthManager
import app.ble.RemoteBleController
import app.ble.RemoteConnectionManager
import app.sync.scheduling.SyncScheduler
import app.ui.AppUtils
import app.ui.JwtToken
import app.util.StringUtils
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import org.json.JSONObject

class RefreshTokenOperation(
    private val bleRemoteHandler: RemoteBleController,
    bleManager: RemoteConnectionManager,
    private val authenticator: MsalAuthManager,
    private val workHandler: SyncScheduler
) {

    fun refreshToken(): Result<Boolean, Exception> {

        val response = authenticator.acquireTokenSilently()

        return when (response) {
            is Ok -> {

                val successResult = response.value

                // calculate exp in ms and wait to refresh_token
                successResult.also { result ->
                    // header.payload.signature

                    val companents = result.split(".")

                    // Only the header and payload are decoded; the third JWT argument is an empty
                    // JSON object. A token without a dot makes companents[1] throw an index
                    // exception.
                    val timeRemaining = AppUtils.getTokenTimeRemaining(
                        JwtToken(
                            JSONObject(StringUtils.base64Decode(companents[0])),
                            JSONObject(StringUtils.base64Decode(companents[1])),
                            JSONObject("{}")
                        )
                    )

                    workHandler.scheduleRefreshToken(timeRemaining)
                    bleRemoteHandler.setAccessToken(result)
                }

                Ok(true)
            }
            is Err -> {
                val error = response.error
                // The error from the authenticator is dropped, and a new Exception with no message
                // or cause is returned instead.
                Err(Exception())
            }
        }
    }
}
