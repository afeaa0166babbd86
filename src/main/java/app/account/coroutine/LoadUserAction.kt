/*
 * Injected holder whose only member is the public user repository.
 */
package app.account.coroutine

import app.inject.UserRepository
import javax.inject.Inject

class LoadUserAction @Inject constructor(
    val userRepository: UserRepository,
)
