/*
 * Reduces a stored UserEventRecord to an entity with just the event's id and type; the record's
 * own id is dropped.
 */
package app.mapper

import base.Mapper
import app.model.UserEventRecord
import app.profile2.UserEventEntity

class UserEventEntityMapper : Mapper<UserEventRecord,UserEventEntity>() {
    override fun map(from: UserEventRecord): UserEventEntity {
        return UserEventEntity(
            id = from.userEventId,
            type = from.userEventType
        )
    }

}
