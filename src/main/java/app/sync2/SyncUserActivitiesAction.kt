/*
 * Syncs unsynced user activities through the manager's update action and logs around the call.
 */
package app.sync2

import timber.log.Timber

class SyncUserActivitiesAction(private val syncManager: FullDataSyncAction) {

    suspend fun run() {
        Timber.d("--> Start of syncUserActivities")
        syncManager.updateUnsyncedUserActivitiesAction.syncUserActivities()
        Timber.d("--> End of syncUserActivities")
    }
}
