/*
 * Tracks one requirement within a level, keyed by both a local integer id and a remote string id,
 * with the texts shown on completion and an optional badge.
 */
package achievement

import com.galrario.data.remote.models.achievement.RequirementType
import java.time.LocalDateTime

data class RequirementProgressEntity(
    val localRequirementId: Int,
    val remoteRequirementId: String,
    val type: RequirementType?,
    val completedDate: LocalDateTime?,
    val description: String,
    val completedTitle: String,
    val completedSubtitle: String,
    val completedDescription: String,
    val badgeEntity: BadgeEntity?,
    val isSeen: Boolean?,
    val completionOrder: Int?,
)
