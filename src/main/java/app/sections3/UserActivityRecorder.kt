/*
 * Records a user activity: handleEvent casts its input to a String, passes it to the repository
 * with an empty second argument, and returns Ok.
 */
package app.sections3

import app.ble.RemoteHelpers
import app.inject.UserActivityRepository
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class UserActivityRecorder(val userActivityRepository: UserActivityRepository) :
    RemoteHelpers() {

    override suspend fun handleEvent(input: Any?): Result<Unit, Exception> {
        userActivityRepository.trackActivity(input as String, "")
        return Ok(Unit)
    }
}
