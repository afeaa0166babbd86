package app.inject

import app.db.UserDao
import app.ui.LocaleHelper
import javax.inject.Inject

/**
 * Holds the user DAO and locale helper for local user storage.
 */
class UserLocalSource @Inject constructor(
    private val userDao: UserDao,
    private val localizationUtil: LocaleHelper
)
