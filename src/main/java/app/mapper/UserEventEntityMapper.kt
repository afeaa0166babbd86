package app.mapper

/**
 * Copies the event id and type from the stored event record.
 */
class UserEventEntityMapper : FeatureFlags<UserEventRecord,UserEventEntity>() {
    override fun map(from: UserEventRecord): UserEventEntity {
        return UserEventEntity(
            userEventId = from.userEventId,
            userEventType = from.userEventType
        )
    }

}
