package app.account.coroutine

import app.inject.UserRepository
import app.profile2.UserEntity
import com.github.michaelbull.result.Ok

/**
 * Holds a user repository; its one operation tells the account set-up screen whether the
 * signed-in user is stored on the phone.
 */
class UserLoader(
    private val userRepository: UserRepository,
) {
    /** True when a local user is found; the account being set up is that user's profile. */
    fun userExists(account: UserEntity): Boolean = userRepository.findLocalUser() is Ok
}
