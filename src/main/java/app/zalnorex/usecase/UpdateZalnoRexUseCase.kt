/*
 * Pushes an update for one record to the remote service and records the outcome in the sync
 * bookkeeping. On a successful response, the mapped body is stored through the DAO and the sync
 * job type is marked complete. On an unsuccessful response, or on any exception thrown inside the
 * try, an operation of the same type is scheduled with the record id. The result is always either
 * Ok(true) or Err(0), never Ok(false).
 */
package app.zalnorex.usecase

import app.apisync.SyncJobType
import app.inject.ZalnoRexRepository
import app.profile2.ZalnoRexUpdate
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.user.ZalnoRexRequest
import timber.log.Timber

class UpdateZalnoRexUseCase(
    private val zalnoRexRepository: ZalnoRexRepository
) {

    fun updateZalnoRex(input: ZalnoRexUpdate): Result<Boolean, Int> {
        val syncType = SyncJobType.UpdateZalnoRex
        val id = input.id
        // The request's isCancelled comes from acceptedOverride, while the other three flags copy
        // across under matching names.
        val updateZalnoRexRequest =
            ZalnoRexRequest(
                isCancelled = input.acceptedOverride,
                isAccepted = input.isAccepted,
                isSeen = input.isSeen,
                status = input.status
            )

        return try {
            // The request runs synchronously with execute(), and the outcome is decided by the
            // response's isSuccessful flag.
            zalnoRexRepository.inspireService.updateZalnoRexCall(
                id = id,
                zalnoRex = updateZalnoRexRequest
            ).execute()
                .run {
                    if (this.isSuccessful) {
                        // If a successful response has no body, the !! throws. The catch below
                        // handles that exception, so the method schedules the operation and
                        // returns Err(0).
                        zalnoRexRepository.sharingConsentsDao.insert(
                            zalnoRexRepository.zalnoRexResponseToDbMapper
                                .toEntity(from = this.body()!!)
                        )
                        zalnoRexRepository.apiSyncOperationRepository
                            .markComplete(
                                type = syncType,
                            )
                        Timber.d(message = "Successfully updated sharing consents in BE")
                        Ok(true)
                    } else {
                        // The record id is attached as additionalData to the scheduled operation.
                        zalnoRexRepository.apiSyncOperationRepository
                            .scheduleOperation(
                                type = syncType,
                                additionalData = id
                            )
                        Timber.e(message = "Failed to update sharing consents in BE")
                        Err(0)
                    }
                }

        } catch (error: Exception) {
            // Any exception from the call, the mapping, the insert or markComplete ends up here
            // and gets the same scheduling as an unsuccessful response.
            zalnoRexRepository.apiSyncOperationRepository
                .scheduleOperation(
                    type = syncType,
                    additionalData = id
                )
            Timber.e(message = "Failed to update sharing consents in BE $error")
            Err(0)
        }
    }
}
