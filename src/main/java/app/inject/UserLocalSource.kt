package app.inject

import app.db.UserDao
import app.model.UserRecord
import app.screen.InspireIntent
import app.ui.LocaleHelper
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import javax.inject.Inject

/**
 * Holds the user DAO and locale helper for local user storage.
 */
class UserLocalSource @Inject constructor(
    private val userDao: UserDao,
    private val localizationUtil: LocaleHelper
) {
    /** Stores the user row; the DAO's insert replaces an earlier row of the same user. */
    fun saveUser(user: UserRecord) = userDao.insert(user)

    /** The stored user, or Err when no user is stored. */
    fun findLocalUser(): Result<UserRecord, Exception> =
        userDao.getUser()?.let { Ok(it) } ?: Err(IllegalArgumentException("No user found"))

    /** Rewrites only the stored user's journey; with no stored user nothing is written. */
    fun updateUserJourney(userJourney: InspireIntent) {
        val user = userDao.getUser() ?: return
        userDao.insert(user.copy(userJourney = userJourney).also {
            it.timeOfDay = user.timeOfDay
            it.note = user.note
        })
    }
}
