/*
 * Posts every stored user-activity row to the backend in one call, each turned into a request with
 * a UTC ISO-offset timestamp and the client identifier from misc prefs. On success each row is
 * re-inserted with a new id; errors from the call come back as Err.
 */
package app.account.coroutine

import app.db.UserActivityDao
import app.model.UserActivityRecord
import app.prefs.MiscPrefs
import app.remote.InspireRemoteSource
import app.util.toIsoOffsetString
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.user.UserActivityRequest
import java.time.ZoneId
import java.util.UUID

/**
 * Sync user activity to backend
 */
class UserActivitySync(
    private val serviceOperator: InspireRemoteSource,
    private val userActivityDao: UserActivityDao,
    private val miscPrefs: MiscPrefs,
) {
    fun syncUserActivities(): Result<Any, Any> {
        val userActivityRecord: List<UserActivityRecord> = userActivityDao.getAll()
        if (userActivityRecord.isEmpty()) {
            // An empty table succeeds without a network call, and the value is a nested Ok, unlike
            // the response returned on success.
            return Ok(Ok(true))
        } else {
            try {
                val userActivities: Array<UserActivityRequest> = userActivityRecord
                    .map {
                        UserActivityRequest(
                            it.entityId,
                            it.entityType.value,
                            it.dateCreated.atZone(ZoneId.of("UTC")).toIsoOffsetString(),
                            miscPrefs.uniqueClientIdentifier,
                        )
                    }
                    .filter { it.entityId.isNotEmpty() }
                    .toTypedArray()
                return when (val userActivityResponse = serviceOperator.postUserActivities(*userActivities)) {
                    is Ok -> {
                        // Rows whose entityId was empty were filtered out of the request but are
                        // still re-inserted here with the rest.
                        userActivityRecord.forEach {
                            // Each copy keeps its localId and gets a new UUID as id, so the insert
                            // replaces the original row and marks it as sent.
                            userActivityDao.insert(it.copy(id = UUID.randomUUID().toString()))
                        }
                        Ok(userActivityResponse)
                    }

                    is Err -> Err(userActivityResponse.error)
                }
            } catch (ex: Exception) {
                // Exceptions from the mapping, the post or the re-inserts are wrapped in a new
                // Exception; getAll runs outside the try.
                return Err(Exception(ex))
            }
        }
    }
}
