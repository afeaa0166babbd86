/*
 * Builds a LevelProgressEntity from a stored level progress record and fills defaults for missing
 * values. The icon is looked up by id through AssetDao before it is mapped, while badges and
 * requirement progress go through their own mappers. map only delegates to toEntity, so both give
 * the same result.
 */
package app.achievement.mapping

import base.Mapper
import achievement.LevelProgressEntity
import app.asset.mapper.AssetToEntityMapper
import app.db.AssetDao
import app.sync.LevelProgressRecord
import java.time.ZonedDateTime

class LevelProgressEntityMapper(
    private val assetDbToEntityMapper: AssetToEntityMapper,
    private val badgeDbToEntityMapper: BadgeEntityMapper,
    private val requirementProgressDbToEntityMapper: RequirementProgressEntityMapper,
    private val assetDao: AssetDao
) : Mapper<LevelProgressRecord, LevelProgressEntity>() {

    fun toEntity(value: LevelProgressRecord): LevelProgressEntity {
        return LevelProgressEntity(
            levelProgressId = value.levelProgressId,
            icon = value.iconId?.let { assetDao.getById(it) }?.let { assetDbToEntityMapper.map(it) },
            tier = value.tier,
            isActive = value.isActive ?: false,
            description = value.description.orEmpty(),
            conditionLength = value.conditionLength ?: 0,
            progress = value.progress ?: 0,
            progressDescription = value.progressDescription.orEmpty(),
            requirementDescription = value.requirementDescription.orEmpty(),
            unlockedDate = value.unlockedDate?.let {
                // The ISO zoned string 2020-01-05T10:00+01:00 becomes local 2020-01-05T10:00,
                // because the offset is dropped rather than converted; a malformed string makes
                // parse throw.
                ZonedDateTime.parse(it)
                    .toLocalDateTime()
            },
            completedDate = value.completedDate?.let {
                ZonedDateTime.parse(it)
                    .toLocalDateTime()
            },
            badges = value.requirements
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    // A null or empty requirements list yields an empty badge list without calling
                    // the mapper, and related requirements are handled the same way.
                    badgeDbToEntityMapper.mapList(it)
                } ?: emptyList(),
            requirementProgressList = value.relatedRequirements
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    requirementProgressDbToEntityMapper.mapList(it)
                } ?: emptyList()
        )
    }

    override fun map(value: LevelProgressRecord): LevelProgressEntity {
        return toEntity(value)
    }
}
