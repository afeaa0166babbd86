package sync.queue

import app.apisync.ApiSyncOperationRecord
import app.apisync.SyncJobType
import app.apisync.SyncStatus
import app.db.ApiSyncOperationDao
import java.util.UUID

/**
 * Queue of API calls that failed or ran offline; SyncWorker replays every open record. One open
 * record is kept per job type.
 */
class ApiSyncOperationScheduler(val apiSyncOperationDao: ApiSyncOperationDao) {

    /** The open (not yet completed) record of this type, or null. */
    fun getOperation(type: SyncJobType): ApiSyncOperationRecord? =
        apiSyncOperationDao.getOperation(type).firstOrNull { it.apiSyncOperationStatus != SyncStatus.Complete }

    fun scheduleOperation(type: SyncJobType, additionalData: String) {
        apiSyncOperationDao.deleteByType(type)
        apiSyncOperationDao.insert(
            ApiSyncOperationRecord(
                UUID.randomUUID().toString(),
                type,
                SyncStatus.Pending,
                System.currentTimeMillis(),
                additionalData,
            )
        )
    }

    fun updateOperation(type: SyncJobType, additionalData: String) {
        val operation = getOperation(type) ?: return scheduleOperation(type, additionalData)
        apiSyncOperationDao.update(
            operation.copy(additionalData = additionalData, dateTime = System.currentTimeMillis())
                .apply { apiSyncOperationStatus = SyncStatus.Pending }
        )
    }

    fun markComplete(type: SyncJobType) {
        getOperation(type)?.let {
            it.apiSyncOperationStatus = SyncStatus.Complete
            apiSyncOperationDao.update(it)
        }
    }
}
