/*
 * Builds one of thirty object kinds from a single injected provider, choosing the kind by the
 * index fixed at construction and passing the provider's value as the sole constructor argument.
 * Each call to get reads the provider again and constructs a new instance, so the factory keeps no
 * cached result. The index and the provider must be paired to match. Each branch casts the
 * provided value to the type its constructor needs, and a mismatch surfaces as a
 * ClassCastException only when get is called.
 */
package app.data.healthtracker

import android.content.Context
import app.account.coroutine.ApiSyncDependencies
import app.account.coroutine.CheckIfStateIsGuestUserAction
import app.account.coroutine.CheckProfileCompleteAction
import app.account.coroutine.ClinicalTrialActiveChecker
import app.account.coroutine.CreateEmptyUserAction
import app.account.coroutine.LoadSelectedSourceForUserAction
import app.account.coroutine.LoadUserAction
import app.account.coroutine.MeasurementFormatter
import app.account.coroutine.PermissionPromptHandler
import app.account.coroutine.ProfileCompletionPercentageAction
import app.account.coroutine.RefreshSectionsAction
import app.account.coroutine.RefreshUserAction
import app.account.coroutine.SectionsUseCase
import app.account.coroutine.UserExistenceCheck
import app.account.coroutine.UserLoader
import app.achievements.BitmapSaver
import app.clinician3.BleSessionState
import app.db.ClinicalTrialDao
import app.inject.ZalnoRexRepository
import app.inject.UserRepository
import app.prefs.MiscPrefs
import app.norvivia.ProductionLogger2
import app.push.DeviceTokenRegistrar
import app.push.DeviceTokenSender
import app.serviceagreement4.ServiceAgreementRepository
import app.zalnorex.usecase.ZalnoRexUseCaseHolder
import app.zalnorex.usecase.UpdateZalnoRexUseCase
import app.signup.validation.ValidateServiceAgreementsLocalAction
import app.ui.AppUpdateController
import app.ui.ContextHolder2
import app.ui.LocaleHelper
import app.ui.NetworkConnectivityHelper
import app.ui.ScreenSizeChecker
import app.ui.StringResolver
import com.google.android.play.core.appupdate.AppUpdateManager
import dagger.internal.Factory
import javax.inject.Provider
import R.ClinicianSessionInterceptor
import R.LanguageHeaderInterceptor
import R.LoggingInterceptor
import R.MockDemoAssetInterceptor
import sections.SectionRepository
import sync.queue.ApiSyncOperationScheduler

/**
 * The provider uses a star projection, so nothing at compile time ties it to the type an index
 * expects; the cast inside each branch is the only check.
 */
class ProviderFactory(
    private val inputProvider: Provider<*>,
    private val index: Int
) : Factory<Any> {

    /**
     * Indexes 0 to 28 each map to one constructor, and many share a dependency type. For example,
     * 2, 6, 8, 9, 11 and 14 all take a UserRepository, while 20, 22, 25, 26, 27 and 28 all take a
     * Context.
     */
    override fun get(): Any = when (index) {
        // Indexes 0 and 1 both take the LoadSelectedSourceForUserAction that index 8 builds from a
        // UserRepository, so those factories must be wired in that order of dependency.
        0 -> TrackerModeResolver(
            inputProvider.get() as LoadSelectedSourceForUserAction
        )

        1 -> ProfileCompletionPercentageAction(
            inputProvider.get() as LoadSelectedSourceForUserAction
        )

        2 -> RefreshUserAction(inputProvider.get() as UserRepository)
        3 -> ApiSyncDependencies(inputProvider.get() as ApiSyncOperationScheduler)
        4 -> ClinicalTrialActiveChecker(inputProvider.get() as ClinicalTrialDao)

        5 -> CheckIfStateIsGuestUserAction(
            inputProvider.get() as MiscPrefs
        )

        6 -> {
            CheckProfileCompleteAction(
                inputProvider.get() as UserRepository
            )
        }

        7 -> MeasurementFormatter(
            inputProvider.get() as StringResolver
        )

        8 -> {
            LoadSelectedSourceForUserAction(
                inputProvider.get() as UserRepository
            )
        }

        9 -> {
            LoadUserAction(inputProvider.get() as UserRepository)
        }

        10 -> RefreshSectionsAction(inputProvider.get() as SectionRepository)

        11 -> UserExistenceCheck(
            inputProvider.get() as UserRepository
        )

        12 -> SectionsUseCase(inputProvider.get() as SectionRepository)
        13 -> {
            // The prefs are still resolved from the provider, but the instance needs none of them
            inputProvider.get() as MiscPrefs
            CreateEmptyUserAction()
        }

        14 -> UserLoader(inputProvider.get() as UserRepository)

        15 -> PermissionPromptHandler(
            inputProvider.get() as MiscPrefs
        )

        16 -> {
            DeviceTokenRegistrar(inputProvider.get() as DeviceTokenSender)
        }

        17 -> ZalnoRexUseCaseHolder(
            inputProvider.get() as ZalnoRexRepository
        )

        18 -> {
            UpdateZalnoRexUseCase(inputProvider.get() as ZalnoRexRepository)
        }

        19 -> ValidateServiceAgreementsLocalAction(
            inputProvider.get() as ServiceAgreementRepository
        )

        20 -> BitmapSaver(inputProvider.get() as Context)
        // Indexes 21 to 24 build the network interceptors, each from one collaborator: BLE session
        // state, a Context, a locale helper and a logger.
        21 -> ClinicianSessionInterceptor(inputProvider.get() as BleSessionState)

        22 -> {
            MockDemoAssetInterceptor(inputProvider.get() as Context)
        }

        23 -> {
            LanguageHeaderInterceptor(inputProvider.get() as LocaleHelper)
        }

        24 -> LoggingInterceptor(
            inputProvider.get() as ProductionLogger2
        )

        25 -> NetworkConnectivityHelper(inputProvider.get() as Context)
        26 -> ContextHolder2(inputProvider.get() as Context)

        27 -> {
            ScreenSizeChecker(inputProvider.get() as Context)
        }

        // Index 28 is the last explicit case. Any other value, including negatives and numbers
        // above 28, falls through to the branch below, which needs an AppUpdateManager.
        28 -> StringResolver(inputProvider.get() as Context)

        else -> AppUpdateController(inputProvider.get() as AppUpdateManager)
    }
}
