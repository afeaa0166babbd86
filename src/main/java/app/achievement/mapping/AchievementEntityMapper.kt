/*
 * Turns a stored achievement record, together with its icon and level progress rows, into an
 * AchievementEntity. The icon goes through AssetToEntityMapper, and the level rows go through
 * LevelProgressEntityMapper twice: once for the full list and once more for the active level.
 */
package app.achievement.mapping

import base.Mapper
import achievement.AchievementEntity
import app.asset.mapper.AssetToEntityMapper
import app.sync.CompleteAchievementRecord
import com.galrario.data.remote.models.achievement.AchievementType
import com.galrario.data.remote.models.achievement.BackgroundState
import com.galrario.data.remote.models.achievement.PersonalBestType

class AchievementEntityMapper(
    private val assetDbToEntityMapper: AssetToEntityMapper,
    private val levelProgressDbToEntityMapper: LevelProgressEntityMapper
) : Mapper<CompleteAchievementRecord, AchievementEntity>() {

    override fun map(value: CompleteAchievementRecord): AchievementEntity {
        val achievementRecord = value.achievementRecord
        // Picks the first level whose isActive is exactly true, so null or false rows are skipped;
        // with no match, the entity gets a null active level.
        val activeLevel = value.levelProgress.firstOrNull { it.isActive == true }

        // An achievement counts as unlocked whenever its stored state differs from INITIAL's
        // value, and a missing personal best or achievement type falls back to Unknown.
        return AchievementEntity(
            achievementId = achievementRecord.achievementId,
            icon = value.icon?.let { assetDbToEntityMapper.mapList(listOf(it)).first() },
            title = achievementRecord.title,
            isUnlocked = achievementRecord.state != BackgroundState.INITIAL.value,
            activeLevelProgressEntity = activeLevel?.let { levelProgressDbToEntityMapper.toEntity(it) },
            allLevelProgresses = levelProgressDbToEntityMapper.mapList(value.levelProgress),
            relatedPersonalBestType = achievementRecord.relatedPersonalBestType ?: PersonalBestType.Unknown,
            achievementType = achievementRecord.achievementType ?: AchievementType.Unknown
        )
    }

}
