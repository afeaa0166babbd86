/*
 * Reports a user as existing when the remote revokeTokenTask call for the email returns Ok,
 * whatever its value, so it never returns Ok(false); errors pass through, and handleEvent offers
 * the same check for a String input.
 */
package app.account.coroutine

import app.ble.RemoteHelpers
import app.inject.UserRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class UserExistenceCheck(
    private val userRepository: UserRepository,
) : RemoteHelpers()  {

    override suspend fun handleEvent(input: Any?): Result<*, Exception> = checkUserExists(input as String)

    suspend fun checkUserExists(email: String): Result<Boolean, Exception> =
        when (val result = userRepository.userRemoteSource.revokeTokenTask.execute(email)) {
            is Ok -> Ok(true)
            is Err -> Err(result.error)
        }
}
