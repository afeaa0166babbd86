/*
 * Maps a stored requirement progress record to a RequirementProgressEntity, converting the
 * optional badge through BadgeEntityMapper. Missing text defaults to empty strings and a missing
 * completion order defaults to 0.
 */
package app.achievement.mapping

import base.Mapper
import achievement.RequirementProgressEntity
import app.sync.RequirementProgressRecord
import java.time.ZonedDateTime

class RequirementProgressEntityMapper(
    private val badgeDbToEntityMapper: BadgeEntityMapper
): Mapper<RequirementProgressRecord, RequirementProgressEntity>() {
    override fun map(value: RequirementProgressRecord): RequirementProgressEntity {
        return RequirementProgressEntity(
            localRequirementId = value.localRequirementProgressId,
            remoteRequirementId = value.remoteRequirementProgressId,
            type = value.type,
            completedDate = value.completedDate
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    // An empty completion date is treated like null, so it yields no date instead
                    // of reaching parse; a zoned string such as 2021-03-02T08:15Z becomes local
                    // 2021-03-02T08:15 with the offset discarded.
                    ZonedDateTime.parse(it).toLocalDateTime()
                },
            description = value.description.orEmpty(),
            completedTitle = value.completedTitle.orEmpty(),
            completedSubtitle = value.completedSubtitle.orEmpty(),
            completedDescription = value.completedDescription.orEmpty(),
            badgeEntity = value.badge?.let { badgeDbToEntityMapper.mapList(listOf(it)).first() },
            isSeen = value.isSeen,
            completionOrder = value.completionOrder ?: 0
        )
    }

}
