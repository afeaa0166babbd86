/*
 * Injected holder that exposes eight collaborators as public fields: token refresh, service
 * agreement listing and sync, image cleanup, profile check, device token registration, journey
 * loading and preferences. It has no behaviour of its own.
 */
package app.account.coroutine

import app.di3.RefreshTokenOperation
import app.prefs.MiscPrefs
import app.push.DeviceTokenRegistrar
import app.serviceagreement2.ServiceAgreementListProvider
import app.serviceagreement4.ServiceAgreementRepository
import achievement3.FileCleaner
import javax.inject.Inject

class UserJourneyDependencies @Inject constructor(
    val updateRemoteSdkAccessTokenAction: RefreshTokenOperation,
    val getAllServiceAgreementTypesThatNeedToBePromptedAction: ServiceAgreementListProvider,
    val deleteAchievementsGeneratedImagesAction: FileCleaner,
    val checkProfileCompleteAction: CheckProfileCompleteAction,
    val registerDeviceTokenAction: DeviceTokenRegistrar,
    val loadUserJourneyAction: LoadUserJourneyAction,
    val miscPrefs: MiscPrefs,
    val serviceAgreementRepository: ServiceAgreementRepository,
)
