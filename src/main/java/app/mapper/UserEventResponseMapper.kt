/*
 * Turns an event from the server into a storage record with id 0L.
 */
package app.mapper

import base.Mapper
import app.model.UserEventRecord
import com.galrario.data.remote.models.user.event.UserEventResponse
import com.galrario.data.remote.models.user.event.UserEventType

class UserEventResponseMapper : Mapper<UserEventResponse,UserEventRecord>() {

    override fun map(from: UserEventResponse): UserEventRecord {
        // A missing event id becomes an empty string, and a missing event type defaults to
        // GeneratorReprogramRequired.
        return UserEventRecord(
            id = 0L,
            userEventId = from.id.orEmpty(),
            userEventType = from.eventType ?: UserEventType.GeneratorReprogramRequired
        )
    }
}
