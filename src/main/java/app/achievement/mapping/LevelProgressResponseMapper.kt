/*
 * Converts a remote level progress response into a LevelProgressRecord tied to its achievement.
 */
package app.achievement.mapping

import base.Mapper
import app.sync.LevelProgressRecord
import com.galrario.data.remote.models.achievement.LevelProgressResponse

class LevelProgressResponseMapper: Mapper<LevelProgressResponse, LevelProgressRecord>() {
    /**
     * Only mapWithParent is overridden, because each record needs the owning achievement's id
     * passed in as parentId. The level id and icon id default to empty strings, while the other
     * fields, dates included, are copied raw for LevelProgressEntityMapper to default and parse
     * later.
     */
    override fun mapWithParent(value: LevelProgressResponse, parentId: String): LevelProgressRecord {
        return LevelProgressRecord(
            levelProgressId = value.levelId.orEmpty(),
            iconId = value.icon?.id.orEmpty(),
            tier = value.tier,
            isActive = value.isActive,
            description = value.description,
            conditionLength = value.conditionLength,
            progress = value.progress,
            progressDescription = value.progressDescription,
            requirementDescription = value.requirementDescription,
            unlockedDate = value.unlockedDate,
            completedDate = value.completedDate,
            achievementId = parentId
        )
    }
}
