/*
 * Pairs a user event's id with its UserEventType as a value-equal data class.
 */
package app.profile2

import com.galrario.data.remote.models.user.event.UserEventType

data class UserEventEntity(val id: String, val type: UserEventType)
