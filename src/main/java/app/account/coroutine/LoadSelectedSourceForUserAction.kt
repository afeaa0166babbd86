/*
 * Loads the user from the source named in a UserSourceWrapper argument, using one repository call
 * for each DataSourceType. The result comes back as Any, so callers must cast it.
 */
package app.account.coroutine

import app.ble.RemoteHelpers
import app.inject.UserRepository
import javax.inject.Inject

class LoadSelectedSourceForUserAction @Inject constructor(
    private val userRepository: UserRepository,
) : RemoteHelpers() {

    /**
     * Any argument that is not a UserSourceWrapper, including null, makes the cast throw.
     */
    override suspend fun handleEvent(arg: Any?): Any =
        when ((arg as UserSourceWrapper).userSource) {
            DataSourceType.Local -> userRepository.loadLocalUserResult()
            DataSourceType.Api -> userRepository.fetchAndSaveUser()
            DataSourceType.ApiIfMissing -> userRepository.getUserOrFetchSuspend()
        }

}
