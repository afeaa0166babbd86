/*
 * Runs the pending API sync operations through the sync worker helper and logs the start and end.
 */
package app.sync2

import timber.log.Timber

class SyncApiOperationsAction(private val syncManager: FullDataSyncAction) {

    suspend fun run() {
        Timber.d("--> Start of syncApiOperations")
        syncManager.syncWorkerHelper.runSyncOperations()
        Timber.d("--> End of syncApiOperations")
    }
}
