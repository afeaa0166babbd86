/*
 * Stops a sync run early when the operation table still holds work marked Pending or Retry,
 * recording a false result and cancelling the shared scope.
 */
package app.sync2

import app.apisync.SyncStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import timber.log.Timber

class CheckPendingOrRetryAction(
    private val syncManager: FullDataSyncAction,
    private val results: MutableList<Boolean>,
    private val scope: CoroutineScope
) {

    suspend fun CoroutineScope.run() {
        Timber.d("--> Start of checkForPendingOrRetryOperationStatusesAction")

        // Loads all operations and filters on status, so any match means queued work remains.
        if (!syncManager.checkForPendingOrRetryOperationStatusesAction.apiSyncServiceRepository.apiSyncOperationDao.getAllOperations()
                .filter { it.apiSyncOperationStatus == SyncStatus.Pending || it.apiSyncOperationStatus == SyncStatus.Retry }.isEmpty()
        ) {
            // Throws if the receiver scope is already cancelled, so no result is added.
            ensureActive()
            results.add(false)

            scope.cancel("checkForPendingOrRetryOperationStatusesAction triggered cancellation")
        }
        Timber.d("--> End of checkForPendingOrRetryOperationStatusesAction")
    }
}
