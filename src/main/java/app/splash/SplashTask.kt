package app.splash

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.agreement.ConsentType
import app.model.UserState
import app.navigation.ActivityRouteNavigation
import app.navigation.FragmentAttacher
import app.navigation.MainOrDevicesNavigation
import app.navigation.NavigationAction
import app.navigation.SimpleNavigation
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementType
import com.galrario.features.countryOfResidence.CountryOfResidenceActivity
import com.galrario.features.splash.SplashViewModel
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * The steps of the splash flow, each run on the executor SplashViewModel picks: where a new,
 * guest or signed-in user goes from the launcher screen.
 */
sealed class SplashTask(protected val splashViewModel: SplashViewModel) : Runnable {

    /** Demo mode: opens demo landing in a fresh task. */
    class StartDemo(splashViewModel: SplashViewModel) : SplashTask(splashViewModel) {
        override fun run() {
            splashViewModel.navigate(
                NavigationAction(ActivityRouteNavigation(true, ActivityRouteNavigation.DEMO_LANDING))
            )
        }
    }

    /** A signed-in user whose session ran out is signed out and sent to sign-in. */
    class PerformLogout(splashViewModel: SplashViewModel) : SplashTask(splashViewModel) {
        /** True once the check has signed the user out (revoked and cleared tokens) and sent them to sign-in. */
        var signedOut = false

        override fun run() {
            if (splashViewModel.miscPrefs.getUserState() == UserState.Logged &&
                !splashViewModel.checkForValidTokensAction.hasValidTokens()
            ) {
                signedOut = runBlocking { splashViewModel.sessionCheck() }
            }
        }
    }

    /** Routes by the stored user state. */
    class StartInitialFlow(splashViewModel: SplashViewModel) : SplashTask(splashViewModel) {
        override fun run() = route(splashViewModel, updateRequired = true)
    }

    /** After a consent was accepted: continues with the stored user state. */
    class UpdateUserState(splashViewModel: SplashViewModel, private val updateRequired: Boolean) :
        SplashTask(splashViewModel) {
        override fun run() = route(splashViewModel, updateRequired)
    }

    /** A consent was declined by a user who has not chosen yet: back to the landing choice. */
    class InitializeInternalUser(splashViewModel: SplashViewModel) : SplashTask(splashViewModel) {
        override fun run() {
            splashViewModel.navigate(NavigationAction(splashViewModel.updateUserStateAction.onUserStateChanged(UserState.NoUser)))
        }
    }

    /** Reloads the stored user state and routes again. */
    class RequestCurrentUserState(splashViewModel: SplashViewModel, private val updateRequired: Boolean) :
        SplashTask(splashViewModel) {
        override fun run() = route(splashViewModel, updateRequired)
    }

    /** The country of residence screen: it stores the country and returns to splash. */
    private class CountryOfResidenceNavigation : FragmentAttacher() {
        override fun attachTo(activity: FragmentActivity) =
            activity.startActivity(Intent(activity, CountryOfResidenceActivity::class.java))
    }

    companion object {
        private const val LANDING_SCREEN = 18

        /**
         * A first start (Initial) begins with the country of residence (the user then counts as
         * NoUser); new users (NoUser), and users who signed out, go to landing with the agreements
         * the last user accepted cleared, so the next one is asked for them. Guests and signed-in
         * users go on once their service agreements are in order: main screen, or the next
         * agreement to accept.
         */
        fun route(splashViewModel: SplashViewModel, updateRequired: Boolean) {
            when (splashViewModel.miscPrefs.getUserState()) {
                UserState.Initial -> {
                    splashViewModel.beginInitialStateFlowAction.updateUserStateAction.onUserStateChanged(UserState.NoUser)
                    splashViewModel.navigate(NavigationAction(CountryOfResidenceNavigation()))
                }

                UserState.NoUser -> {
                    splashViewModel.updateUserStateAction.onUserStateChanged(UserState.NoUser)
                    splashViewModel.navigate(NavigationAction(SimpleNavigation(LANDING_SCREEN)))
                }

                UserState.Logged -> {
                    val deps = splashViewModel.beginLoggedUserStateFlowAction
                    deps.updateRemoteSdkAccessTokenAction.refreshToken()
                    deps.registerDeviceTokenAction.fetchAndSendToken()
                    agreementsThenMain(splashViewModel, updateRequired)
                }

                else -> agreementsThenMain(splashViewModel, updateRequired)
            }
        }

        private fun agreementsThenMain(splashViewModel: SplashViewModel, updateRequired: Boolean) {
            if (!updateRequired) {
                val missing = splashViewModel.beginLoggedUserStateFlowAction
                    .getAllServiceAgreementTypesThatNeedToBePromptedAction.getMissingServiceAgreements()
                if (missing.isEmpty()) {
                    toMain(splashViewModel, MainOrDevicesNavigation())
                } else {
                    consentsThenMain(splashViewModel, missing)
                }
                return
            }
            runBlocking { splashViewModel.beginGuestUserStateFlowActionRefactored.refresh() }
                .onSuccess { navigation ->
                    if (navigation is MainOrDevicesNavigation) {
                        toMain(splashViewModel, navigation)
                    } else {
                        consentsThenMain(splashViewModel, splashViewModel.beginLoggedUserStateFlowAction
                            .getAllServiceAgreementTypesThatNeedToBePromptedAction.getMissingServiceAgreements())
                    }
                }
                .onFailure {
                    Timber.e(it)
                    agreementsThenMain(splashViewModel, false)
                }
        }

        /**
         * The user's data and the content (sections, articles) are brought up to date while splash
         * shows (SplashViewModel's full data sync, forced while no sections are stored), then the
         * main screen opens.
         */
        private fun toMain(splashViewModel: SplashViewModel, navigation: MainOrDevicesNavigation) {
            splashViewModel.fullDataSyncAction.runFullSync(splashViewModel.shouldForceFullDataSyncAction.shouldForceFullDataSync())
            splashViewModel.navigate(NavigationAction(navigation))
        }

        /** Opens the first consent screen the missing agreements need; with none (only unsupported types), main. */
        private fun consentsThenMain(splashViewModel: SplashViewModel, missing: List<ServiceAgreementType>) {
            queueConsents(splashViewModel, missing)
            if (splashViewModel.pendingConsents.isEmpty()) toMain(splashViewModel, MainOrDevicesNavigation())
            else splashViewModel.openNextAgreement(false)
        }

        /**
         * The consent screens the missing agreements need, in the order given, each once: terms
         * and privacy policy share one screen.
         */
        private fun queueConsents(splashViewModel: SplashViewModel, missing: List<ServiceAgreementType>) {
            missing.forEach { type ->
                val consent = when (type) {
                    ServiceAgreementType.TermsOfService, ServiceAgreementType.PrivacyPolicy -> ConsentType.TosPrivacyPolicy
                    ServiceAgreementType.GdprTerms -> ConsentType.ConsentForDataUse
                    ServiceAgreementType.TrackingTerms -> ConsentType.ConsentForAnalytics
                    else -> null
                }
                if (consent != null && consent !in splashViewModel.pendingConsents) {
                    splashViewModel.pendingConsents.add(consent)
                }
            }
        }
    }
}
