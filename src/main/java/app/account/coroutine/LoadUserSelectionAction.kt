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
    fun loadUserForSource(input: DataSourceType): Result<UserEntity, Exception> =
        when (input) {
            DataSourceType.Local -> userRepository.findLocalUser()
            DataSourceType.ApiIfMissing -> userRepository.getUserOrFetch()
            // Sync the account, then return the locally stored user.
            DataSourceType.Api -> {
                // The remote result is ignored; a failed fetch still returns the local user.
                userRepository.fetchUserFromRemote()
                userRepository.findLocalUser()
            }
        }.map { user ->
            // Overwrite the unit system with the measurement system of the current locale.
            user.unitPreference =
                localizationUtil.getMeasurementSystem()
            user
        }

}
