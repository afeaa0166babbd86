package app.account.coroutine

import app.inject.UserRepository
import app.profile2.UserEntity
import com.github.michaelbull.result.Ok

/**
 * The create-account step that stores the new account through the user repository.
 */
class UserLoader(
    private val userRepository: UserRepository,
) {
    /**
     * Stores the account locally and reports whether a local user is then found; false means the
     * account set-up cannot go on.
     */
    fun userExists(user: UserEntity): Boolean {
        userRepository.insertUsersInDb(listOf(user))
        return userRepository.findLocalUser() is Ok
    }
}
