/*
 * Refreshes a user's content by loading the local user record first and then the API user record,
 * and acts only when both loads succeed. If the local user's journey is not
 * IAmConnectedToInspireDevice, it updates clinical trials and enqueues a unique three-step
 * WorkManager chain. Unless demo mode is on, it then syncs sleep data. A failed local load returns
 * that load's own error, while a failed API load returns EmptyNotFoundException.INSTANCE.
 */
package app.di3

import app.account.coroutine.DataSourceType
import app.account.coroutine.LoadSelectedSourceForUserAction
import app.account.coroutine.UserSourceWrapper
import app.ble.RemoteHelpers
import app.model.UserRecord
import app.chart.FeatureFlags
import app.screen.InspireIntent
import sleep3.SleepSessionRepository
import app.survey.UpdateClinicalTrialsAction
import app.sync.scheduling.SyncScheduler
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.domain.sync.workers.UpdateAchievementContentWorker
import com.galrario.domain.sync.workers.UpdateContentOnLocalChangeWorker
import com.galrario.domain.sync.workers.UpdateSleepContentWorker
import timber.log.Timber
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest

class SyncContentAction(
    private val updateClinicalTrialsAction: UpdateClinicalTrialsAction,
    private val sleepRepository: SleepSessionRepository,
    private val workHandler: SyncScheduler,
    private val loadSelectedSourceForUserActionRefactored: LoadSelectedSourceForUserAction,
) : RemoteHelpers() {

    /**
     * The local lookup runs first and returns early on failure, so the API lookup is reached only
     * when a local user exists.
     */
    override suspend fun refresh():
            Result<Unit, Exception> {
        val localResult = loadSelectedSourceForUserActionRefactored.processAsync(
            UserSourceWrapper(
                DataSourceType.Local
            )
        ) as Result<UserRecord, Exception>

        val local = when (localResult) {
            is Ok -> localResult.value
            is Err -> {
                Timber.d(
                    "No local user found. This is a dead end situation and other\n                             parts of the codebase would handle it."
                )
                // The local load's own error is passed on rather than a generic one, so callers
                // can see why the lookup failed.
                return Err(localResult.error)
            }
        }

        // The journey check below reads the local record, not the one returned here; this lookup
        // only decides between the success and failure branches.
        return when (val apiResult = loadSelectedSourceForUserActionRefactored.processAsync(UserSourceWrapper(DataSourceType.Api)) as Result<UserRecord, Throwable>) {
            is Ok -> {
                val user = apiResult.value
                // For example, a local user whose journey is IAmConnectedToInspireDevice skips
                // both the clinical-trials update and the work chain, but still reaches the sleep
                // sync below.
                if (local.userJourney != InspireIntent.IAmConnectedToInspireDevice) {
                    updateClinicalTrialsAction.update()
                    // Every request carries the same connected-network constraint. REPLACE under
                    // the fixed name "user_journey_id" cancels a chain still pending from an
                    // earlier refresh, and each later step runs only after the one before it
                    // succeeds.
                    val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED).build()

                    // Content refresh chain: local change -> sleep -> achievements, only when online
                    workHandler.workManager.beginUniqueWork(
                        "user_journey_id",
                        ExistingWorkPolicy.REPLACE,
                        OneTimeWorkRequest.Builder(UpdateContentOnLocalChangeWorker::class.java)
                            .setConstraints(constraints).build()
                    ).then(
                        OneTimeWorkRequest.Builder(UpdateSleepContentWorker::class.java)
                            .setConstraints(constraints).build()
                    ).then(
                        OneTimeWorkRequest.Builder(UpdateAchievementContentWorker::class.java)
                            .setConstraints(constraints).build()
                    ).enqueue()
                }
                // This runs for every journey type and right after the chain is enqueued, without
                // waiting for the workers to finish.
                if (!FeatureFlags.demoMode) {
                    sleepRepository.syncSleepData()
                }
                Ok(Unit)
            }
            is Err -> {
                // The API error is dropped and replaced by a fixed instance.
                Err(EmptyNotFoundException.INSTANCE)
            }
        }
    }
}
