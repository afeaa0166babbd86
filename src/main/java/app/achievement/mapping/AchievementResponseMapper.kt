/*
 * Converts a remote AchievementResponse into an AchievementRecord for storage, replacing missing
 * strings with empty ones.
 */
package app.achievement.mapping

import base.Mapper
import app.sync.AchievementRecord
import com.galrario.data.remote.models.achievement.AchievementResponse
import com.galrario.data.remote.models.achievement.BackgroundState

class AchievementResponseMapper() : Mapper<AchievementResponse, AchievementRecord>() {
    override fun map(value: AchievementResponse): AchievementRecord {
        // A missing state is stored as INITIAL's value, which AchievementEntityMapper later reads
        // as locked; the icon is kept only by its id.
        return AchievementRecord(
            achievementId = value.achievementId.orEmpty(),
            iconId = value.icon?.id.orEmpty(),
            title = value.title.orEmpty(),
            state = (value.state ?: BackgroundState.INITIAL).value,
            relatedPersonalBestType = value.relatedPersonalBestType,
            achievementType = value.achievementType
        )
    }
}
