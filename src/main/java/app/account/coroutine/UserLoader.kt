package app.account.coroutine

import app.inject.UserRepository
import app.profile2.UserEntity

/**
 * Holds a user repository; its one operation saves the profile the account set-up screen
 * collected as the signed-in user's.
 */
class UserLoader(
    private val userRepository: UserRepository,
) {
    /** True when the backend took the profile and the user is stored on the phone. */
    fun userExists(account: UserEntity): Boolean = userRepository.signUpUser(account)
}
