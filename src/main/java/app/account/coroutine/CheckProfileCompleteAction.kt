/*
 * Reports whether the user's first and last names are both non-empty, getting the user through the
 * repository's get-or-fetch call.
 */
package app.account.coroutine

import app.inject.UserRepository
import com.github.michaelbull.result.Ok
import javax.inject.Inject

class CheckProfileCompleteAction @Inject constructor(
    private val userRepository: UserRepository,
) {

    fun isProfileComplete(): Boolean? {
        val userResult = userRepository.getUserOrFetch()
        return if (userResult is Ok) {
            val user = userResult.value
            listOf(user.firstName, user.lastName).all { it.isNotEmpty() }
        } else {
            // A failed lookup counts as incomplete, so this method never actually returns null.
            false
        }
    }

}
