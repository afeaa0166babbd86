/*
 * Drives background sync of queued API operations and of unsent user activity records.
 * runSyncOperations asks the scheduler for a pending operation per SyncJobType and hands each one
 * to the network executor. cancelWork and enqueueWork stop or requeue the periodic job through
 * SyncScheduler. determineWorkResult pushes unsynced activities and picks a WorkManager result
 * from the outcome. The injected lateinit fields must be set before any of these calls, or reading
 * them throws.
 */
package app.di

import androidx.work.ListenableWorker
import app.account.coroutine.UserActivitySync
import app.apisync.SyncJobType
import app.db.UserActivityDao
import app.module.ActiveRemoteConnectionSyncAction
import app.module.ContentLocaleSyncAction
import app.module.GuestUserJourneySyncAction
import app.module.ReminderTimeSyncAction
import app.module.ServiceAgreementSyncAction
import app.module.ZalnoRexSyncAction
import app.module.SleepSurveySyncAction
import app.module.SurveyResultsSyncAction
import app.module.UserJourneySyncAction
import app.module.UserSyncAction
import sync.queue.ApiSyncOperationScheduler
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.onSuccess
import javax.inject.Inject
import app.ui.AppExecutors
import app.sync.scheduling.SyncScheduler

class UserActivitySyncWorker(
    private val updateUnsyncedUserActivitiesAction: UserActivitySync,
    private val userActivityDao: UserActivityDao,
    val apiSyncServiceRepository: ApiSyncOperationScheduler,
) {

    @Inject lateinit var syncUpdateUser: UserSyncAction
    @Inject lateinit var syncUpdateUserJourney: UserJourneySyncAction
    @Inject lateinit var syncUpdateTermsAgreement: ServiceAgreementSyncAction
    @Inject lateinit var syncUpdateGuestUserJourney: GuestUserJourneySyncAction
    @Inject lateinit var syncUpdateZalnoRex: ZalnoRexSyncAction
    @Inject lateinit var syncSurveyResults: SurveyResultsSyncAction
    @Inject lateinit var syncUpdateLocaleContent: ContentLocaleSyncAction
    @Inject lateinit var syncUpdateSleepSurveys: SleepSurveySyncAction
    @Inject lateinit var syncUpdateSleepGoal: ReminderTimeSyncAction
    @Inject lateinit var syncSendActiveRemoteType: ActiveRemoteConnectionSyncAction
    @Inject lateinit var executors: AppExecutors
    @Inject lateinit var syncScheduler: SyncScheduler

    /**
     * Only job types for which getOperation returns non-null are run. Each runs as its own task on
     * the networkIO executor, so the operations may finish in any order.
     */
    fun runSyncOperations() {
        val pendingOperations = SyncJobType.values()
            .mapNotNull(apiSyncServiceRepository::getOperation)

        pendingOperations.forEach { operation ->
            executors.networkIO.execute(DeferredActionRunnable(this, operation, 0))
        }
    }

    /** Drops the queued periodic sync, if one is queued. */
    fun cancelWork() {
        // Cancels only work enqueued under the unique name "sync_id"; work under any other name
        // keeps running.
        syncScheduler.workManager.cancelUniqueWork("sync_id")
    }

    /** Queues the periodic sync again. */
    fun enqueueWork() = syncScheduler.scheduleSync()

    fun determineWorkResult() {
        // The return inside this inlined onSuccess leaves the whole method, so the retry at the
        // end is reached only when syncUserActivities fails.
        updateUnsyncedUserActivitiesAction.syncUserActivities().onSuccess { syncUnrecorded ->
            when {
                // An empty activity table counts as success before the inner value is checked.
                // Otherwise success needs that value to be Ok, and anything else means retry.
                userActivityDao.all.isEmpty() -> ListenableWorker.Result.success()
                syncUnrecorded is Ok<*> -> ListenableWorker.Result.success() // Unsent records sent
                else -> ListenableWorker.Result.retry() // Unsent records still unsent
            }
            return
        }
        ListenableWorker.Result.retry()
    }
}
