/*
 * Silently acquires an access token, passes it to RemoteSdk and schedules the next refresh from
 * the token's remaining lifetime, so each successful run sets up the one after it. A failed
 * acquisition is retried while the attempt count is at most three. After that the work fails, and
 * this worker schedules no further refresh.
 */
package com.galrario.domain.sync.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.auth3.MsalAuthManager
import app.sync.scheduling.SyncScheduler
import app.ui.AppUtils
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.InspireApp
import com.welvetor.remoteblesdkandroid.RemoteSdk
import java.time.Instant
import timber.log.Timber

class RefreshTokenWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    private lateinit var authenticator: MsalAuthManager
    private lateinit var remoteSdk: RemoteSdk
    private lateinit var workHandler: SyncScheduler

    override fun doWork(): Result {
        val appScopeInjector = (applicationContext as InspireApp).appScopeInjector
        authenticator = appScopeInjector.loggerProvider.get()
        remoteSdk = appScopeInjector.receiverProviderThree.get()
        workHandler = appScopeInjector.baseProvider.get()

        // This is a plain Worker, so the token request runs synchronously on the worker's
        // background thread.
        return when (val result = authenticator.acquireTokenSilently()) {
            is Ok -> {
                val token = result.value
                // Pass the fetched access token to the SDK
                Timber.i("Background worker successfully fetched active token.")
                // The SDK receives the new token before the next refresh is scheduled.
                remoteSdk.updateAccessToken(token)
                // The token is decoded as a JWT, and the remaining time computed from it sets when
                // scheduleRefreshToken fires next.
                val tokenTimeRemaining = AppUtils.getTokenTimeRemaining(AppUtils.decodeJWTToken(token))
                workHandler.scheduleRefreshToken(tokenTimeRemaining)

                Result.success()
            }
            is Err -> {
                // runAttemptCount starts at 0, so errors on attempts 0 to 3 retry, and an error on
                // the fifth run (count 4) returns failure.
                if (runAttemptCount > 3) {
                    Timber.d("RefreshTokenWorker could not refresh the token on attempt ${runAttemptCount} at ${Instant.now()}, cancel worker")
                    Result.failure()

                } else {
                    Timber.d("RefreshTokenWorker could not refresh the token on attempt ${runAttemptCount} at ${Instant.now()}, retry is scheduled")
                    Result.retry()
                }
            }
        }
    }
}
