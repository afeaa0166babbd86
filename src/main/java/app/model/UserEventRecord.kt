/*
 * Pairs a numeric id with a user event's string id and type.
 */
package app.model

import com.galrario.data.remote.models.user.event.UserEventType

data class UserEventRecord (
    val id: Long,
    val userEventId: String,
    val userEventType: UserEventType,
)
