package app.inject

import app.db.UserEventDao
import app.mapper.UserEventEntityMapper
import app.mapper.UserEventResponseMapper
import app.model.UserEventRecord
import app.profile2.UserEventEntity
import com.galrario.data.remote.models.user.event.UserEventResponse
import javax.inject.Inject

/**
 * Replaces stored events with the server's copies, matched by userEventId.
 */
class UserEventLocalSource @Inject constructor(
    val userEventDao: UserEventDao,
    private val userEventDbToEntityMapper: UserEventEntityMapper,
    private val userEventResponseToDbMapper: UserEventResponseMapper
) {
    fun saveUserEvents(userEvents: List<UserEventResponse>) {
        // Existing copies of the events are removed before inserting the fresh ones
        val dbEvents = userEventResponseToDbMapper.mapAll(userEvents).apply {
            // Deleting by id first keeps an insert from clashing with or duplicating an existing
            // row.
            this as List<UserEventRecord>
            forEach { e ->
                userEventDao.deleteById(e.userEventId)
            }
        }
        userEventDao.insertAll(ArrayList(dbEvents))
    }

    /** The stored event with this id, or null when there is none. */
    fun getEvent(id: String): UserEventEntity? =
        userEventDao.getByUserEventId(id)?.let { userEventDbToEntityMapper.map(it) }

    /** An inactive event is no longer kept on the device. */
    fun markUserEventInactive(id: String) {
        userEventDao.deleteById(id)
    }
}
