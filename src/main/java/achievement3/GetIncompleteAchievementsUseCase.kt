/*
 * Finds achievements with at least one unseen related requirement and returns their ids.
 * handleEvent ignores its argument and delegates to refresh. An empty result is reported as
 * Err(NoResultsFoundException) rather than as an empty Ok list.
 */
package achievement3

import achievement2.AchievementDataSource
import app.ble.RemoteHelpers
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.doctor.NoResultsFoundException

class GetIncompleteAchievementsUseCase(
    private val refactoredAchievementRepository: AchievementDataSource,
) : RemoteHelpers() {

    override suspend fun handleEvent(item: Any?): Result<List<String>, Exception> =
        refresh()

    override suspend fun refresh(): Result<List<String>, Exception> {
        val completeAchievements = refactoredAchievementRepository.getCompleteAchievements()
        val incompleteAchievements = completeAchievements.filter { progress ->
            progress.levelProgress.any { level ->
                level.relatedRequirements?.any {
                    // Only an explicit false counts; a null isSeen or a null requirement list
                    // leaves the level out.
                    it.isSeen == false
                } == true
            }
        }.map {
            it.achievementRecord.achievementId
        }

        return if (incompleteAchievements.isNotEmpty())
            Ok(incompleteAchievements)
        else
            Err(NoResultsFoundException())
    }
}
