/*
 * Wraps local achievement, requirement-progress and personal-best lookups, plus one remote
 * seen-update, into calls that return plain lists or Result values. Reads go to
 * achievementLocalSource and its DAOs. Only updateAchievementSeen uses achievementRemoteSource,
 * and it turns that call's untyped result into a typed Response. getPersonalBests pads the stored
 * bests so that the result always holds the same four types in a fixed order.
 */
package achievement2

import app.sync.CompleteAchievementRecord
import app.sync.PersonalBestRecord
import app.sync.RequirementProgressRecord
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.achievement.PersonalBestType
import com.galrario.data.remote.models.achievement.RequirementProgressResponse
import com.galrario.data.remote.models.doctor.NoResultsFoundException
import java.time.ZonedDateTime
import retrofit2.HttpException
import retrofit2.Response

class AchievementDataSource(
    private val achievementLocalSource: AchievementSyncer,
    private val achievementRemoteSource: AchievementSeenTaskHolder
) {

    /**
     * A null from loadAchievement becomes Err(NoResultsFoundException()), so callers branch on the
     * Result instead of checking for null.
     */
    suspend fun getCompleteAchievement(achievementId: String): Result<CompleteAchievementRecord, NoResultsFoundException> {
        val result = achievementLocalSource.loadAchievement(achievementId)
        return if (result != null) {
            Ok(result)
        } else {
            Err(NoResultsFoundException())
        }
    }

    /**
     * Every stored achievement with its icons, badges and requirements attached.
     */
    suspend fun getCompleteAchievements(): List<CompleteAchievementRecord> =
        achievementLocalSource.syncAchievements()

    /**
     * Requirement progress on the given levels that the user has not seen yet.
     */
    suspend fun getRequirementProgressByLevelIds(levelIds: List<String>): List<RequirementProgressRecord> =
        achievementLocalSource.requirementProgressDao.getUnseenByIds(ArrayList(levelIds))

    /**
     * Tells the backend the achievement has been seen; a failed call or an error response comes
     * back as Err.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun updateAchievementSeen(achievementId: String): Result<RequirementProgressResponse?, Exception> = try {
        // The cast only checks that the object is a Response, because the type argument is erased.
        // Any other object throws ClassCastException, which the catch turns into Err. A successful
        // response with no body gives Ok(null).
        val response = achievementRemoteSource.updateAchievementSeenTask.handle(achievementId) as Response<RequirementProgressResponse>
        if (response.isSuccessful) Ok(response.body()) else Err(HttpException(response))
    } catch (e: Exception) {
        Err(e)
    }

    /**
     * Marks the requirement progress with these remote ids as seen.
     */
    suspend fun clearSeen(requirementProgressIds: List<String>) {
        achievementLocalSource.requirementProgressDao.markSeen(requirementProgressIds)
    }

    /**
     * Returns exactly four records, one for each type in requestedTypes and in that order. Stored
     * bests of any other type are left out.
     */
    suspend fun getPersonalBests(): List<PersonalBestRecord> {
        val personalBests = achievementLocalSource.personalBestDao.getAll()
        
        val requestedTypes = listOf(
            PersonalBestType.TherapyOn,
            PersonalBestType.ConsistentBedTime,
            PersonalBestType.SleepGoal,
            PersonalBestType.AverageDailyUsage
        )

        val completeBestsList = personalBests.toMutableList()
        val finalBests = mutableListOf<PersonalBestRecord>()

        for (type in requestedTypes) {

            // If several stored rows share a type, find keeps the first one.
            val existing = completeBestsList.find { it.personalBestType == type.value }

            if (existing != null) {

                finalBests.add(existing)
            } else {

                // A missing type gets an unsaved placeholder whose streakEndDate is the current
                // time. For example, with only SleepGoal stored, the result is default TherapyOn,
                // default ConsistentBedTime, stored SleepGoal, default AverageDailyUsage.
                val defaultBest = PersonalBestRecord(
                    personalBestType = type.value,
                    streakEndDate = ZonedDateTime.now().toString()
                )
                finalBests.add(defaultBest)
            }
        }

        return finalBests
    }

}
