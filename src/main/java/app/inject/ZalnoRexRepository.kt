/*
 * Keeps ZalnoRex sharing consents in step between the server and the local database. The share,
 * complete and approve methods send a request through ZalnoRexRemoteSource, insert a non-null
 * returned record through ZalnoRexLocalSource, and return it. An empty ZalnoRexResponse takes the
 * place of a missing body, and errors pass through. refreshSharingConsents makes a blocking
 * InspireApi2 call and, on success, replaces the whole local table. The remaining methods read or
 * write the DAO directly.
 */
package app.inject

import app.apisync.SyncJobType
import app.db.ZalnoRexDao
import app.mapper.ZalnoRexMapper
import app.model.ZalnoRexRecord
import app.profile2.ZalnoRexEntity
import app.mapper.UserEntityMapper
import app.mapper.UserModelMapper
import app.remote.InspireApi2
import app.zalnorex.usecase.RequestStatus
import app.util2.Helpers
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.galrario.data.remote.models.user.ShareSleepDataRequest
import com.galrario.data.remote.models.user.ZalnoRexRequest
import com.galrario.data.remote.models.user.ZalnoRexResponse
import app.network.errors.HttpError
import sync.queue.ApiSyncOperationScheduler
import timber.log.Timber

/**
 * The DAO and response mapper exist both here and in zalnoRexLocalSource; the suspend methods use
 * the local source's, while refreshSharingConsents and the DAO helpers use these fields.
 */
class ZalnoRexRepository(
    val sharingConsentsDao: ZalnoRexDao,
    val toEntityMapper: UserEntityMapper,
    val zalnoRexResponseToDbMapper: ZalnoRexMapper,
    private val entityToDbToDbMapper: UserModelMapper,
    val apiSyncOperationRepository: ApiSyncOperationScheduler,
    val inspireService: InspireApi2,
    private val zalnoRexLocalSource: ZalnoRexLocalSource,
    val zalnoRexRemoteSource: ZalnoRexRemoteSource
) {

    suspend fun shareSleepData(
        startDate: String,
        endDate: String
    ): Result<ZalnoRexResponse, Exception> {
        val sharingRequest = ShareSleepDataRequest(startDate, endDate)
        return zalnoRexRemoteSource.sendZalnoRex(sharingRequest)
            .flatMap { response ->
                response?.let {
                    val zalnoRexRecord =
                        zalnoRexLocalSource.zalnoRexResponseToDbMapper.toEntity(it)
                    zalnoRexLocalSource.sharingConsentsDao.insert(
                        zalnoRexRecord
                    )
                }
                // A null body becomes an empty ZalnoRexResponse, so callers never receive
                // null.
                Ok(response ?: ZalnoRexResponse())
            }
    }

    suspend fun completeZalnoRex(response: ZalnoRexResponse): Result<ZalnoRexResponse, Exception> {
        // A null id fails the String cast in UpdateZalnoRexTask.
        val id = response.id
        // Only status is set; every other ZalnoRexRequest field keeps its default.
        val sharingRequest = ZalnoRexRequest(status = RequestStatus.Completed)
        return zalnoRexRemoteSource.updateZalnoRex(id, sharingRequest).flatMap {
            it?.let {
                val zalnoRexRecord =
                    zalnoRexLocalSource.zalnoRexResponseToDbMapper.toEntity(it)
                zalnoRexLocalSource.sharingConsentsDao.insert(
                    zalnoRexRecord
                )
            }
            Ok(it ?: ZalnoRexResponse())
        }
    }

    /**
     * Sends only isAccepted=true; the returned record is stored, replacing any local copy.
     */
    suspend fun approveZalnoRex(id: String?): Result<ZalnoRexResponse, Exception> {
        val approve = ZalnoRexRequest(
            isAccepted = true,
        )
        return zalnoRexRemoteSource.updateZalnoRex(id, approve).flatMap {
            it?.let {
                val zalnoRexRecord =
                    zalnoRexLocalSource.zalnoRexResponseToDbMapper.toEntity(it)
                zalnoRexLocalSource.sharingConsentsDao.insert(
                    zalnoRexRecord
                )
            }
            Ok(it ?: ZalnoRexResponse())
        }
    }

    /**
     * First delete all old records in database and then insert sharing consents from BE
     *
     */
    fun refreshSharingConsents(): Result<Any, Any> {
        try {
            // execute() blocks until the response arrives, so callers must run this non-suspend
            // method off the main thread.
            val sharingConsents = inspireService.getSharingConsents().execute()
            if (sharingConsents.isSuccessful) {
                // Deleting only after a successful response leaves the stored consents untouched
                // when the request fails.
                sharingConsentsDao.deleteAll()
                // Queued UpdateZalnoRex sync operations are dropped along with the rows, before
                // the server list is inserted.
                apiSyncOperationRepository.apiSyncOperationDao.deleteByType(SyncJobType.UpdateZalnoRex)
                sharingConsentsDao.insertAll(
                    ArrayList(
                        sharingConsents.body()!!.map(zalnoRexResponseToDbMapper::toEntity)
                    )
                )
                Timber.d("Successfully inserted/updated sharing consents locally")
                return Ok(sharingConsents.isSuccessful)
            } else {
                val errorCode = sharingConsents.code()
                val responseBody = sharingConsents.errorBody()
                // string() consumes the error body, and a missing body gives an empty message.
                val errorMessage = responseBody?.string() ?: ""
                return Err(
                    HttpError(errorCode, errorMessage)
                )
            }
        } catch (e: Exception) {
            // Exceptions from the call, the mapping or the DAOs are all logged and returned as
            // Err.
            Timber.e(Helpers.concatException("Failed to get sharing consents from BE ", e))
            return Err(e)
        }
    }

    suspend fun getSingleZalnoRex(id: String): Result<ZalnoRexResponse, Exception> {
        return zalnoRexRemoteSource.getSingleZalnoRex(id).flatMap {
            // A null body becomes an empty ZalnoRexResponse, and nothing is cached locally.
            Ok(it ?: ZalnoRexResponse())
        }
    }

    /** Stores the consents, each as a record with the entity's id. */
    fun saveZalnoRex(entities: List<ZalnoRexEntity>) {
        sharingConsentsDao.insertAll(ArrayList(entityToDbToDbMapper.mapList(entities)))
    }

    /** The stored consent with this id, or null when none is stored. */
    fun getRecordById(id: String): ZalnoRexRecord? = sharingConsentsDao.findById(id)
}
