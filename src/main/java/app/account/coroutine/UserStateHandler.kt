/*
 * Applies the side effects of a user-state change to stored preferences, the service agreement
 * store and the user repository, then always returns a new SplashNavigation.
 */
package app.account.coroutine

import app.model.UserState
import app.prefs.MiscPrefs
import app.serviceagreement4.ServiceAgreementRepository
import app.navigation.SplashNavigation
import timber.log.Timber

class UserStateHandler(
    private val miscPrefs: MiscPrefs,
    private val serviceAgreementRepository: ServiceAgreementRepository,
    private val loadUserAction: LoadUserAction,
) {

    /**
     * Persists the new state first; the NoUser and GuestUser branches save it again after
     * clearing the user id.
     */
    fun onUserStateChanged(userState: UserState): SplashNavigation {
        miscPrefs.saveUserState(userState)
        Timber.d("User state changed to $userState")

        when (userState) {
            UserState.NoUser -> {
                // NoUser and GuestUser take identical steps: clear the user id, save the state
                // again, and delete every stored user service agreement.
                miscPrefs.setUserId("")
                miscPrefs.saveUserState(userState)
                serviceAgreementRepository.userServiceAgreementDao.deleteAll()
            }

            // Initial gets only the save done above.
            UserState.Initial -> {}

            UserState.Logged -> {
                miscPrefs.refreshMimicCacheOnDemand(0L)
                loadUserAction.userRepository.reset()
                serviceAgreementRepository.getUserServiceAgreementIfNotAlready()
            }

            UserState.GuestUser -> {
                miscPrefs.setUserId("")
                miscPrefs.saveUserState(userState)
                serviceAgreementRepository.userServiceAgreementDao.deleteAll()
            }
        }

        return SplashNavigation()
    }
}
