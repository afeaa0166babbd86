/*
 * Downloads achievements and personal bests through Retrofit, replaces the cached rows in
 * GalraRioDb with each response, and rebuilds full achievement records from those tables for
 * reading. Each fetch runs its call synchronously with execute() and folds HTTP failures and
 * exceptions into Err. The database is touched only on success, so a failed call leaves the old
 * cache in place. Achievement and badge icons are handed to assetRepository while caching, and
 * getCachedCompleteAchievements later looks them up again through assetDao by id.
 * mapFromCompleteAchievementToEntity converts the assembled records with the injected mapper.
 */
package achievement2

import app.achievement.mapping.AchievementEntityMapper
import app.achievement.mapping.AchievementResponseMapper
import app.achievement.mapping.LevelProgressResponseMapper
import app.achievement.mapping.PersonalBestEntityMapper
import app.achievement.mapping.RequirementProgressMapper
import app.article2.ArticleContentLocalSource
import app.network.errors.HttpError
import app.remote.InspireApi2
import achievement.AchievementEntity
import app.sync.CompleteAchievementRecord
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.local.GalraRioDb
import com.galrario.data.remote.models.achievement.AchievementResponse
import com.galrario.data.remote.models.achievement.PersonalBestResponse
import com.galrario.data.remote.models.achievement.PersonalBestType
import com.galrario.data.remote.models.achievement.mapResponseToDb
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

class AchievementRepository(
    private val inspireService: InspireApi2,
    private val galraRioDb: GalraRioDb,
    private val assetRepository: ArticleContentLocalSource,
    private val achievementResponseToDbMapper: AchievementResponseMapper,
    private val personalBestResponseToDbMapper: PersonalBestEntityMapper,
    private val levelProgressResponseToDbMapper: LevelProgressResponseMapper,
    private val requirementProgressResponseToDbMapper: RequirementProgressMapper,
    private val completeAchievementDbToEntityMapper: AchievementEntityMapper
) {


    /**
     * Blocks the calling thread on the network call. Returns Ok(true) when the server sent at
     * least one achievement, Ok(false) for an empty or missing body, and otherwise Err with an
     * HttpError or the caught exception.
     */
    fun fetchAndCacheAchievements(): Result<Boolean, Any> {

        val callResult: Result<List<AchievementResponse>, Any> = try {
            val call: Call<List<AchievementResponse>> = inspireService.getAchievements()
            val resp: Response<List<AchievementResponse>>? = call.execute()

            // A missing response is treated as a server error.
            val code = resp?.code() ?: 500
            val body = if (resp?.isSuccessful == true) resp?.body() else null
            val errorStr = if (resp?.isSuccessful != true) resp?.errorBody() else null
            val msg = resp?.message()
            val ok = resp?.isSuccessful

            // For example, a 204 with no body gives Ok(emptyList()), which still empties the
            // tables below. A 404 gives Err(HttpError(404, error text)) and skips the database.
            when (code) {
                in 200..299 -> Ok(body ?: emptyList())
                else -> Err(HttpError(code, errorStr?.string() ?: ""))
            }
        } catch (t: Exception) {
            Timber.d(t)
            Err(t)
        }

        return when (callResult) {
            is Err -> Err(callResult.error)
            is Ok -> {
                val data = callResult.value

                val v = galraRioDb
                // Achievement, requirement-progress and level-progress rows are deleted before
                // anything is inserted, so these tables hold only what this response contains.
                v.achievementDao().deleteAll()
                v.requirementProgressDao().deleteAll()
                v.levelProgressDao().deleteAll()

                data.forEach { achievementResponse ->
                    val achievementId = achievementResponse.achievementId
                    // An achievement with a null or empty id is skipped entirely, icon included,
                    // and levels below get the same check.
                    if (!achievementId.isNullOrEmpty()) {
                        val icon = achievementResponse.icon
                        if (icon != null) {
                            assetRepository.saveAsset(icon)
                        }
                        val levels = achievementResponse.levelProgresses ?: emptyList()
                        levels.forEach { level ->
                            val levelId = level.levelId
                            if (!levelId.isNullOrEmpty()) {
                                val badges = level.badges
                                if (badges != null) {
                                    badges.forEach { br ->
                                        val badgeIcon = br.icon
                                        if (badgeIcon != null) assetRepository.saveAsset(badgeIcon)
                                    }
                                    // Badges and requirement progress are stored under the level
                                    // id, and the level progress under its achievement id. These
                                    // ids tie the rows together for getCachedCompleteAchievements.
                                    val badgeRecords = badges.map { it.mapResponseToDb(levelId) }
                                    galraRioDb.badgeDao().insertBadges(ArrayList(badgeRecords))
                                }

                                val requirements = level.requirementProgressList
                                if (requirements != null) {
                                    galraRioDb.requirementProgressDao().insertAll(
                                        ArrayList(requirementProgressResponseToDbMapper.toEntities(levelId, requirements))
                                    )
                                }

                                galraRioDb.levelProgressDao().insertAll(
                                    ArrayList(levelProgressResponseToDbMapper.toEntities(achievementId, listOf(level)))
                                )
                            }
                        }

                    
                        galraRioDb.achievementDao().insertAchievements(
                            ArrayList(achievementResponseToDbMapper.mapToDbList(listOf(achievementResponse)))
                        )
                    }
                }

                // The Boolean reports whether the response had items, not how many were stored,
                // since skipped entries still count.
                Ok(data.isNotEmpty())
            }
        }
    }

    /**
     * Follows the same flow as fetchAndCacheAchievements, for personal bests. The call blocks, a
     * failure returns Err and leaves the table untouched, and a success deletes all rows and then
     * inserts.
     */
    fun fetchAndCachePersonalBests(): Result<Boolean, Any> {

        val callResult: Result<List<PersonalBestResponse>, Any> = try {
            val call: Call<List<PersonalBestResponse>> = inspireService.getPersonalBests()
            val resp = call.execute()

            if (resp.isSuccessful) {
                Ok(resp.body().orEmpty())
            } else {
                val code = resp.code()
                val errBody = resp.errorBody()?.string().orEmpty()
                Err(HttpError(code, errBody))
            }
        } catch (t: Exception) {
            Timber.d(t)
            Err(t)
        }

        return when (callResult) {
            is Err -> Err(callResult.error)
            is Ok -> {
                val data = callResult.value


                galraRioDb.personalBestDao().deleteAll()

                data.forEach { pb ->
                    if (pb.personalBestType != null && pb.personalBestType != PersonalBestType.Unknown) {
                        val entity = personalBestResponseToDbMapper.map(pb)
                        galraRioDb.personalBestDao().insert(entity)
                    }
                }

                Ok(data.isNotEmpty())
            }
        }
    }

    /**
     * Loads every achievement and fills in its related parts in place, with extra queries for each
     * achievement, level, badge and requirement row, then returns the same list.
     */
    fun getCachedCompleteAchievements(): List<CompleteAchievementRecord> {
        val completeAchievements = galraRioDb.achievementDao().getAllAchievements()

        completeAchievements.forEach { complete ->
            complete.icon = galraRioDb.assetDao().getById(complete.achievementRecord.iconId)
            complete.levelProgress.forEach { level ->
                val badgeOptions = galraRioDb.badgeDao().getBadgesByLevelProgressId(level.levelProgressId).filterNotNull()
                badgeOptions.forEach {
                    it.icon = galraRioDb.assetDao().getById(it.iconId)
                }
                level.requirements = badgeOptions
                
                val associations = galraRioDb.requirementProgressDao().getByLevelProgressId(level.levelProgressId)
                associations.forEach { association ->
                    association.badgeId?.let { badgeId ->
                        val badge = galraRioDb.badgeDao().getBadgeById(badgeId)
                        if (badge != null) {
                            badge.icon = galraRioDb.assetDao().getById(badge.iconId)
                        }
                        association.badge = badge
                    }
                }
                level.relatedRequirements = associations
            }
        }

        return completeAchievements
    }

    /**
     * Maps the given records to achievement entities, in the same order.
     */
    fun mapFromCompleteAchievementToEntity(records: List<CompleteAchievementRecord>): List<AchievementEntity> =
        completeAchievementDbToEntityMapper.mapList(records)

    /**
     * Also clears the badge table, which fetchAndCacheAchievements does not, before refetching.
     * The fetch's Result is not passed back to the caller.
     */
    fun clearAndFetchAchievements() {
        val db = galraRioDb
        db.achievementDao().deleteAll()
        db.levelProgressDao().deleteAll()
        db.badgeDao().deleteAll()
        db.requirementProgressDao().deleteAll()
        fetchAndCacheAchievements()
    }
}
