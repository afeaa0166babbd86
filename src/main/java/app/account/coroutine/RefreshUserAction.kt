/*
 * Refreshes account status by running the repository's account status task and returning its
 * Result unchanged.
 */
package app.account.coroutine

import app.ble.RemoteHelpers
import app.inject.UserRepository
import com.github.michaelbull.result.Result
import javax.inject.Inject

class RefreshUserAction @Inject constructor(
    private val userRepository: UserRepository,
) : RemoteHelpers() {

    override suspend fun refresh(): Result<Unit, Exception> =
        userRepository.accountStatusTask.execute()
}
