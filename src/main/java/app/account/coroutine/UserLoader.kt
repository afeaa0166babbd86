package app.account.coroutine

import app.inject.UserRepository

/**
 * Holds a user repository but exposes no operations.
 */
class UserLoader(
    private val userRepository: UserRepository,
)
