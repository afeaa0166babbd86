/*
 * Holds one activity entry that references a content entity by id and type.
 */
package app.model

import java.time.LocalDateTime

data class UserActivityRecord (
    val id: String?,
    val localId: String,
    val entityId: String,
    val entityType: ContentType,
    val dateCreated: LocalDateTime,
    val createdBy: String?,
)
