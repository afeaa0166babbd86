/*
 * Queues background work through WorkManager: a recurring sync, a delayed one-off demo job keyed
 * by its id, and a token refresh in which each call replaces any pending run.
 */
package app.sync.scheduling

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.galrario.domain.sync.workers.DemoZalnoRexWorker
import com.galrario.domain.sync.workers.RefreshTokenWorker
import com.galrario.domain.sync.workers.SyncWorker
import java.time.Instant
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SyncScheduler(val workManager: WorkManager) {
    fun scheduleSync() {
        // Runs every 20 minutes while a network is connected; REPLACE means each call cancels and
        // re-creates the existing periodic work under this name.
        workManager.enqueueUniquePeriodicWork(
            "sync_id",
            ExistingPeriodicWorkPolicy.REPLACE,
            PeriodicWorkRequestBuilder<SyncWorker>(20, TimeUnit.MINUTES)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
        )
    }

    fun scheduleDemoZalnoRex(zalnoRexId: String, doctorId: String) {
        val data = workDataOf(
            "demo_sharing_consent_id_key" to zalnoRexId,
            "demo_sharing_consent_doctor_id_key" to doctorId
        )
        // The id doubles as the unique work name, so with KEEP a second call for the same id is
        // ignored while one is pending or running. The job starts no sooner than one minute after
        // enqueueing.
        workManager.enqueueUniqueWork(
            zalnoRexId,
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<DemoZalnoRexWorker>()
                .addTag("demo_sharing_consent_id_key")
                .setInputData(data)
                .setInitialDelay(1, TimeUnit.MINUTES)
                .build()
        )
    }

    fun scheduleRefreshToken(delayMillis: Long) {
        // Delays below one second become 1000 ms: -500 and 300 both give 1000, while 5000 stays
        // 5000. Only the negative case is logged.
        val actualDelayMillis = delayMillis.coerceAtLeast(1000L)

        if (delayMillis < 0L) {
            Timber.d("Scheduled RefreshTokenWorker with a negative delay. Defaulting to a $actualDelayMillis" +
                    "ms delay.")
        }

        with(workManager) {
            // Any pending refresh is cancelled first, so only the newest delay counts.
            cancelUniqueWork("refresh_token")

            enqueueUniqueWork(
                "refresh_token",
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<RefreshTokenWorker>()
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .setInitialDelay(actualDelayMillis, TimeUnit.MILLISECONDS)
                    .build()
            )
        }

        Timber.d("Scheduled RefreshTokenWorker at ${Instant.now()} for ${Instant.now().plusMillis(actualDelayMillis)}")
    }
}
