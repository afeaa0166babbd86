/*
 * Records, at most once per entity, that a piece of content was tracked. insertActivity looks up
 * stored rows by the entity id and inserts a UserActivityRecord only when none exist, using the
 * same id as both entity and local id and stamping the current local time.
 */
package app.inject

import app.db.UserActivityDao
import app.model.ContentType
import app.model.UserActivityRecord
import app.prefs.MiscPrefs
import app.profile2.UserEntity
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import java.time.LocalDateTime
import java.util.UUID
import javax.inject.Inject

class UserActivityLocalSource @Inject constructor(
    private val userActivityDao: UserActivityDao,
    private val userRepository: UserRepository,
    private val miscPrefs: MiscPrefs
) {
    fun insertActivity(trackActivityResult: Result<Boolean, Exception>, objectUuid: String, objectType: ContentType) {
        val activity = userActivityDao.getByEntityId(objectUuid)
        // Only the first activity per entity is stored locally
        if (activity.isEmpty()) {
            // The row gets a random id only when the remote post returned Ok; after an Err, id
            // stays null.
            val serverUuid = if (trackActivityResult is Ok) UUID.randomUUID().toString() else null
            val dateTime = LocalDateTime.now()
            val user = (userRepository.findLocalUser() as? Ok)?.value
            // Falls back to the client id when the lookup fails.
            val accountId = user?.accountId ?: miscPrefs.getClientId()

            val activityToInsert = UserActivityRecord(
                id = serverUuid,
                entityId = objectUuid,
                localId = objectUuid,
                entityType = objectType,
                dateCreated = dateTime,
                createdBy = accountId
            )
            userActivityDao.insert(activityToInsert)
        }
    }
}
