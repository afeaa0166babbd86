/*
 * Sends content-view tracking to the remote service and mirrors it in the local activity table.
 * trackArticle and trackActivity each build one request per item with buildRequest, post the asset
 * request before the article request when an asset id is given, and then store a local row for
 * each item. trackArticle stores through insertLocalActivity and trackActivity through
 * UserActivityLocalSource, and both apply the same first-row-only rule. downloadUserActivities
 * fills the same table from the server's list for this client.
 */
package app.inject

import app.account.coroutine.CheckIfStateIsGuestUserAction
import app.db.UserActivityDao
import app.mapper.UserActivityMapper
import app.model.ContentType
import app.model.UserActivityRecord
import app.network.errors.HttpError
import app.prefs.MiscPrefs
import app.profile2.UserEntity
import app.remote.InspireRemoteSource
import app.util.toIsoOffsetString
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.user.UserActivityRequest
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.UUID
import javax.inject.Inject

class UserActivityRepository @Inject constructor(
    val userActivityDao: UserActivityDao,
    private val userRepository: UserRepository,
    private val serviceOperator: InspireRemoteSource,
    private val responseToDbMapper : UserActivityMapper,
    private val checkIfStateIsGuestUserAction: CheckIfStateIsGuestUserAction,
    private val miscPrefs: MiscPrefs,
    private val localSource: UserActivityLocalSource
) {
    /**
     * An empty assetId tracks only the article; otherwise both requests go out in one post, and
     * that single result decides the id of both local rows.
     */
    fun trackArticle(articleId: String, assetId: String = "") {
        val trackActivityResult = if (assetId.isEmpty()) {
            serviceOperator.postUserActivities(buildRequest(articleId, ContentType.Article))
        } else {
            serviceOperator.postUserActivities(buildRequest(assetId, ContentType.Asset), buildRequest(articleId, ContentType.Article))
        }
        // The asset row is written before the article row, so a failed post leaves a null id on
        // both.
        if(assetId.isNotEmpty()) {
            insertLocalActivity(trackActivityResult, assetId, ContentType.Asset)
        }
        insertLocalActivity(trackActivityResult, articleId, ContentType.Article)
    }

    /**
     * Fetches this client's activities from the remote service and stores them in the local
     * activity table; a non-2xx response or a thrown call is an Err and stores nothing.
     */
    fun downloadUserActivities(): Result<Boolean, Exception> = try {
        // Activities are fetched by client id, not account id, and execute() blocks the calling
        // thread until the response arrives.
        val response = serviceOperator.inspireService.getUserActivities(miscPrefs.getClientId()).execute()
        if (response.isSuccessful) {
            // A null body maps to an empty list, so a 2xx response without a body stores nothing
            // and still returns Ok(true).
            userActivityDao.insertAll(ArrayList(responseToDbMapper.mapList(response.body().orEmpty())))
            Ok(true)
        } else {
            // When there is no error body, the HttpError message is empty.
            Err(HttpError(response.code(), response.errorBody()?.string() ?: ""))
        }
    } catch (exception: Exception) {
        Err(exception)
    }

    fun buildRequest(uuid: String, type: ContentType): UserActivityRequest {
        // The timestamp is taken in UTC when each request is built, so the asset and article
        // requests can differ slightly.
        val createDate = ZonedDateTime.now(ZoneId.of("UTC")).toIsoOffsetString()
        return UserActivityRequest(uuid, type.value, createDate, miscPrefs.getClientId())
    }

    /**
     * Follows the same flow as trackArticle, but writes the local rows through
     * UserActivityLocalSource.
     */
    suspend fun trackActivity(objectUuid: String, assetUuid: String) {
        val trackActivityResult = if (assetUuid.isEmpty()) {
            serviceOperator.postUserActivities(buildRequest(objectUuid, ContentType.Article))
        } else {
            serviceOperator.postUserActivities(buildRequest(assetUuid, ContentType.Asset), buildRequest(objectUuid, ContentType.Article))
        }
        if(assetUuid.isNotEmpty()) {
            localSource.insertActivity(trackActivityResult, assetUuid, ContentType.Asset)
        }
        localSource.insertActivity(trackActivityResult, objectUuid, ContentType.Article)
    }

    /**
     * Works for any content type despite the parameter name. It inserts only when no row exists
     * for the id, and a missing local user falls back to the client id as creator.
     */
    fun insertLocalActivity(trackActivityResult: Result<Boolean, Exception>, articleId: String, contentType: ContentType) {
        val alreadyMarked = userActivityDao.getByEntityId(articleId)
        if (alreadyMarked.isEmpty()) {
            val serverUuid = if (trackActivityResult is Ok) UUID.randomUUID().toString() else null
            val dateTime = LocalDateTime.now()
            val user = (userRepository.findLocalUser() as? Ok)?.value
            val accountUuid = user?.accountId ?: miscPrefs.getClientId()
            val book = UserActivityRecord(
                id = serverUuid,
                entityId = articleId,
                localId = articleId,
                entityType = contentType,
                dateCreated = dateTime,
                createdBy = accountUuid
            )
            userActivityDao.insert(book)
        }
    }
}
