/*
 * Wraps the five ZalnoRex tasks behind typed suspend methods, so callers pass real arguments
 * instead of the Any? inputs that the tasks cast. Each method returns the task's Result as it is,
 * except the removal, whose value is reduced to Unit.
 */
package app.inject

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.galrario.data.remote.models.user.ShareSleepDataRequest
import com.galrario.data.remote.models.user.ZalnoRexRequest
import com.galrario.data.remote.models.user.ZalnoRexResponse

class ZalnoRexRemoteSource(
    private val removeZalnoRexTask: RemoveZalnoRexTask,
    private val getSingleZalnoRexTask: GetSingleZalnoRexTask,
    private val updateZalnoRexTask: UpdateZalnoRexTask,
    private val sendZalnoRexTask: ShareSleepDataTask,
    private val getSharingConsentsTask: GetSharingConsentsTask
) {
    /**
     * map { } turns any Ok value into Unit, and an Err passes through.
     */
    suspend fun removeZalnoRex(id: String): Result<Unit, Exception> =
        removeZalnoRexTask.execute(id).map { }

    suspend fun getSingleZalnoRex(id: String): Result<ZalnoRexResponse?, Exception> =
        getSingleZalnoRexTask.execute(id)

    /**
     * Packs id and request into the Pair that UpdateZalnoRexTask destructures; a null id fails its
     * String cast.
     */
    suspend fun updateZalnoRex(id: String?, request: ZalnoRexRequest): Result<ZalnoRexResponse?, Exception> =
        updateZalnoRexTask.execute(Pair(id, request))

    suspend fun sendZalnoRex(request: ShareSleepDataRequest): Result<ZalnoRexResponse?, Exception> =
        sendZalnoRexTask.execute(request)

    suspend fun fetchSharingConsents(): Result<List<ZalnoRexResponse>, Exception> =
        getSharingConsentsTask.execute()
}
