package app.sync2

import app.chart.FeatureFlags
import app.network.errors.HttpError
import app.network.errors.ProfileSectionTwo
import app.remote.InspireRemoteSource
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import java.time.Instant
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * The app version checker asks the server whether this app version is still current, at most once per hour
 * unless the check is forced.
 * If the version is not current, an event is emitted to the [GlobalEventTracker].
 */

@Suppress("TooGenericExceptionCaught")
class AppVersionChecker(
    private val globalEventTracker: GlobalEventTracker,
    private val serviceOperator: InspireRemoteSource
) {

    companion object {
        val CHECK_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(1)
    }

    private val inProgress = AtomicBoolean(false)
    /**
     * Starts an hour back so a check made soon after construction can pass the interval test once
     * the extra millisecond has elapsed.
     */
    private var lastCheckTime: Instant = Instant.now().minusMillis(TimeUnit.HOURS.toMillis(1))

    /**
     * Returns `true` if an outdated version was detected and the event was emitted.
     * In that case the check stays marked as in progress.
     */
    fun checkVersion(input: CheckOptions): Boolean {
        var result = false
        // Operator precedence makes a forced check bypass both the in-progress flag and the
        // interval; without force, both must allow it.
        if (input.forceCheck || !inProgress.get() &&
            Instant.now().minusMillis(lastCheckTime.toEpochMilli()).toEpochMilli() > CHECK_INTERVAL_MILLIS
        ) {
            // Recorded before the request, so a failed or offline check still waits the full hour.
            lastCheckTime = Instant.now()
            inProgress.set(true)
            // In demo mode no request is made and the flag is cleared at once.
            if (!FeatureFlags.demoMode) {
                val isLatest =
                    if (!serviceOperator.deviceSettingsManager.isNetworkAvailable(true)) {
                        Err(ProfileSectionTwo())
                    } else {
                        try {
                            val response = serviceOperator.nonProtectedApiService.checkClientVersionSupported("3.4.2").execute()
                            if (response.isSuccessful) {
                                // An empty successful body is taken as current, so no event is
                                // emitted.
                                Ok(response.body() ?: true)
                            } else {
                                val code = response.code()
                                val body = response.errorBody()?.string() ?: ""
                                Err(HttpError(code, body))
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                            Err(e)
                        }
                    }
                // Errors and offline results are treated like a current version: nothing is
                // emitted.
                if (isLatest is Ok) {
                    if (!isLatest.value) {
                        globalEventTracker.emitEvent(LoadedState.TRUE_INSTANCE)
                        // Returns early, leaving inProgress set, so later unforced checks are
                        // blocked until a forced one runs.
                        return true
                    }
                }
            }
            inProgress.set(false)
        }
        // result is never changed, so every path that reaches here returns false.
        return result
    }
}
