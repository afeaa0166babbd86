/*
 * Pushes the reminder time of a queued sync operation into the local user's sleep goal. It returns
 * the repository's own Result, or Err(0) when no local user exists.
 */
package app.module

import app.apisync.ApiSyncOperationRecord
import app.inject.UserRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import java.time.LocalTime

class ReminderTimeSyncAction(
    private val userRepository: UserRepository
) : ResultMapper {
    override fun map(input: ApiSyncOperationRecord): Result<Boolean, Int> {
        // component1() is the Ok value, so a lookup that ends in Err is treated like having no
        // user.
        val result = if (userRepository.findLocalUser().component1() != null) {
            // Falls back to 06:00 when no reminder time is attached to the operation
            val reminderTime: LocalTime = if (input.additionalData != null) {
                // The text is parsed as an ISO local time such as "22:30", and malformed text
                // throws to the caller.
                LocalTime.parse(input.additionalData)
            } else {
                LocalTime.of(6, 0)
            }
            userRepository.updateSleepGoal(reminderTime)
        } else {
            null
        }
        when (result) {
            is Ok -> Ok(true)
            is Err -> Err(result.component2())
            null -> Unit
        }
        return result ?: Err(0)
    }
}
