/*
 * Patches the local user's journey to the backend as one queued sync operation. On success, the
 * stored sections, articles and cached article assets are cleared. A non-success response returns
 * its HTTP code, and any exception returns Err(500).
 */
package app.module

import app.apisync.ApiSyncOperationRecord
import app.article2.ArticleContentLocalSource
import app.article2.ArticleSyncRepository
import app.db.UserDao
import app.mapper.UserRequestMapper
import app.remote.InspireApi2
import app.util.DateTimeUtils
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.user.PatchUserJourneyRequest
import java.time.ZonedDateTime
import sections.SectionRepository
import timber.log.Timber

class UserJourneySyncAction(
    private val userDao: UserDao,
    userRecordToRequestMapper: UserRequestMapper,
    private val inspireService: InspireApi2,
    private val sectionsRepository: SectionRepository,
    private val articlesRepository: ArticleSyncRepository,
    private val assetRepository: ArticleContentLocalSource
) : ResultMapper {

    override fun map(input: ApiSyncOperationRecord): Result<Boolean, Int> {
        // An empty note on the loaded record is filled with the current time, formatted by
        // formatUpdatedOn, before the request is sent.
        val userRecord = userDao.getUser()?.also { us ->
            if (us.note.isEmpty())
                us.note = DateTimeUtils.formatUpdatedOn(dateTime = ZonedDateTime.now())
        }
        return try {
            val result = inspireService.updateUserJourneyCall(
                PatchUserJourneyRequest(userRecord!!.userJourney)
            ).execute()

            if (result.isSuccessful) {
                sectionsRepository.sectionsDao.deleteAll()
                articlesRepository.articlesDao.deleteAll()
                assetRepository.clearCache()

                Timber.d("Worker Successfully updated User Journey in BE")
                Ok(true)
            } else {
                Err(result.code())
            }
        } catch (ex: Exception) {
            Err(500)
        }
    }
}
