/*
 * Immutable view of one achievement: its identity, icon, title and lock state, with the progress
 * of every level plus a separate active level that may be null.
 */
package achievement

import app.asset.Asset
import com.galrario.data.remote.models.achievement.AchievementType
import com.galrario.data.remote.models.achievement.PersonalBestType

data class AchievementEntity(
    val achievementId: String,
    val icon: Asset?,
    val title: String,
    val isUnlocked: Boolean,
    val activeLevelProgressEntity: LevelProgressEntity?,
    val allLevelProgresses: List<LevelProgressEntity>,
    val relatedPersonalBestType: PersonalBestType,
    val achievementType: AchievementType,
)
