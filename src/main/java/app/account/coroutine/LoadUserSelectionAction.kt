package app.account.coroutine

import app.inject.UserRepository
import app.profile2.UserEntity
import app.ui.LocaleHelper
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import javax.inject.Inject

class LoadUserSelectionAction @Inject constructor(
    private val userRepository: UserRepository,
    private val localizationUtil: LocaleHelper,
) {

    /**
     * Every source's user gets its unit system replaced by the locale's, whatever was stored.
     */
    fun loadUserForSource(input: UserPickSource): Result<UserEntity, Exception> =
        when (input) {
            UserPickSource.Local -> userRepository.findLocalUser()
            UserPickSource.Remote -> userRepository.getUserOrFetch()
            // Sync the account, then return the locally stored user.
            UserPickSource.LocallyUpToDate -> {
                // The remote result is ignored; a failed fetch still returns the local user.
                userRepository.fetchUserFromRemote()
                userRepository.findLocalUser()
            }
        }.map { user ->
            // Overwrite the unit system with the measurement system of the current locale.
            user.unitSystem =
                localizationUtil.getMeasurementSystem()
            user
        }

}
