/*
 * Syncs service agreements for the stored country of residence, then picks where to navigate next.
 * If no agreement types still need prompting, it returns main-or-devices navigation; otherwise it
 * returns splash navigation.
 */
package app.account.coroutine

import app.ble.RemoteHelpers
import app.navigation.FragmentAttacher
import app.navigation.MainOrDevicesNavigation
import app.navigation.SplashNavigation
import app.prefs.MiscPrefs
import app.serviceagreement2.ServiceAgreementListProvider
import app.serviceagreement4.ServiceAgreementRepository
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import javax.inject.Inject

class ServiceAgreementPromptAction @Inject constructor(
    private val getAllServiceAgreementTypesThatNeedToBePromptedAction: ServiceAgreementListProvider,
    private val miscPrefs: MiscPrefs,
    private val serviceAgreementRepository: ServiceAgreementRepository,
) : RemoteHelpers() {

    override suspend fun refresh(): Result<FragmentAttacher, java.lang.Exception> {
        // The missing-agreement check runs inside map, so it happens only after the sync succeeds.
        // A failed sync skips the check and returns the error.
        return serviceAgreementRepository.syncServiceAgreements(miscPrefs.getCountryOfResidence(), true).map {
            val isMissingServiceAgreements =
                getAllServiceAgreementTypesThatNeedToBePromptedAction.getMissingServiceAgreements().isEmpty()
            if (isMissingServiceAgreements) {
                MainOrDevicesNavigation()
            } else {
                SplashNavigation()
            }
        }.mapError { it ?: Exception() }
    }

}
