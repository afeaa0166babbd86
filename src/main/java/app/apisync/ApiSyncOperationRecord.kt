/*
 * One sync operation's type, changeable status, timestamp and optional extra data.
 */
package app.apisync

data class ApiSyncOperationRecord(
    val id: String,
    val apiSyncOperationType: SyncJobType,
    var apiSyncOperationStatus: SyncStatus,
    val dateTime: Long,
    val additionalData: String?,
    )
