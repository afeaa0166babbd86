/*
 * Injected holder exposing the user repository and the guest-state and profile-completeness checks
 * as public fields.
 */
package app.account.coroutine

import app.inject.UserRepository
import javax.inject.Inject

class LoadUserJourneyDependencies @Inject constructor(
    val userRepository: UserRepository,
    val checkIfStateIsGuestUserAction: CheckIfStateIsGuestUserAction,
    val checkProfileCompleteAction: CheckProfileCompleteAction,
)
