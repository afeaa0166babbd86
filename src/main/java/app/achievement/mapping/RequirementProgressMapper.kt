package app.achievement.mapping

import base.Mapper
import app.sync.RequirementProgressRecord
import com.galrario.data.remote.models.achievement.RequirementProgressResponse

/**
 * Turns a requirement progress response into a local record tied to the entity whose id is passed
 * as parentId.
 */
class RequirementProgressMapper : Mapper<Any, RequirementProgressRecord>() {

    override fun mapWithParent(value: Any, parentId: String): RequirementProgressRecord {
        // Unchecked cast: any value that is not a RequirementProgressResponse throws
        // ClassCastException here.
        val requirementProgress = value as RequirementProgressResponse
        // The first argument is always 0; a missing response id becomes an empty identifier.
        return RequirementProgressRecord(
            0,
            remoteRequirementProgressId = requirementProgress.id ?: "",
            type = requirementProgress.type,
            completedDate = requirementProgress.completedDate,
            description = requirementProgress.description,
            completedTitle = requirementProgress.completedTitle,
            completedSubtitle = requirementProgress.completedSubtitle,
            completedDescription = requirementProgress.completedDescription,
            badgeId = requirementProgress.badgeId,
            isSeen = requirementProgress.isSeen,
            levelProgressId = parentId,
            completionOrder = requirementProgress.completionOrder
        )
    }
}
