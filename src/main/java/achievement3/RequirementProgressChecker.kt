/*
 * Marks achievements as seen one at a time through the data source, stopping at the first failure
 * and returning its error, and otherwise returning Ok(true).
 */
package achievement3

import achievement2.AchievementDataSource
import app.ble.RemoteHelpers
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class RequirementProgressChecker(
    val achievementRepository: AchievementDataSource,
) : RemoteHelpers() {
    override suspend fun processAsync(input: Any?): Result<Boolean, Exception> {
        // The input is cast unchecked to a list of ids.
        return checkProgress(achievementIds = input as List<String>)
    }

    suspend fun checkProgress(achievementIds: List<String>): Result<Boolean, Exception> {
        // Ids go in list order, so ids before a failing one stay marked; an empty list gives
        // Ok(true).
        achievementIds.forEach { id ->
            when (val result = achievementRepository.updateAchievementSeen(id)) {
                is Ok -> result.value
                is Err -> return Err(result.error)
            }
        }
        return Ok(true)
    }
}
