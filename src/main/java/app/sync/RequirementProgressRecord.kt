/*
 * Holds a requirement's progress under both a local integer id and a remote string id, tied to a
 * level progress and optionally to a badge.
 */
package app.sync

import com.galrario.data.remote.models.achievement.RequirementType

data class RequirementProgressRecord(
    val localRequirementProgressId: Int,
    val remoteRequirementProgressId: String,
    val type: RequirementType?,
    val completedDate: String?,
    val description: String?,
    val completedTitle: String?,
    val completedSubtitle: String?,
    val completedDescription: String?,
    val badgeId: String?,
    val isSeen: Boolean?,
    val levelProgressId: String,
    val completionOrder: Int?
) {
    /**
     * Outside the constructor, so copy() drops it and equality ignores it.
     */
    var badge:BadgeRecord? = null
}
