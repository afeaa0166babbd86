package com.galrario.features.splash

import app.account.coroutine.DataSourceType
import app.account.coroutine.LoadUserAction
import app.account.coroutine.SectionsUseCase
import app.account.coroutine.ServiceAgreementPromptAction
import app.account.coroutine.UserExistenceCheck
import app.account.coroutine.UserJourneyDependencies
import app.account.coroutine.UserStateHandler
import app.account.coroutine.UserStateUpdateDeps
import app.sleep2.LoadRequest
import app.sleep2.CyrorenMatStatusUseCase
import app.sleep2.ScreenOrigin
import app.serviceagreement4.ServiceAgreementRepository
import android.os.Handler
import android.os.Looper
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import app.splash.SplashTask
import com.github.michaelbull.result.get
import com.galrario.domain.sync.workers.ProdLogFilesCleanupWorker
import com.galrario.features.base.BaseViewModel
import app.chart.FeatureFlags
import app.agreement.ConsentType
import app.agreement.FlowType
import app.norvivia.ProductionLogger2
import app.navigation.ServiceAgreementNavigation
import app.di7.SessionDependencies
import app.sync2.ClosedState
import app.sync2.FlagState
import app.sync2.FullDataSyncAction
import timber.log.Timber
import app.model.UserState
import java.util.concurrent.TimeUnit

class SplashViewModel(
        internal val beginGuestUserStateFlowActionRefactored: ServiceAgreementPromptAction,
        internal val beginLoggedUserStateFlowAction: UserJourneyDependencies,
        internal val fullDataSyncAction: FullDataSyncAction,
        internal val updateUserStateAction: UserStateHandler,
        private val serviceAgreementRepository: ServiceAgreementRepository,
        internal val shouldForceFullDataSyncAction: SectionsUseCase,
        internal val beginInitialStateFlowAction: UserStateUpdateDeps,
        val checkForValidTokensAction: SessionDependencies,
        internal val loadUserAction: LoadUserAction,
        val revokeTokenAction: UserExistenceCheck,
        private val requestCurrentCyrorenMatStatusAction: CyrorenMatStatusUseCase,
        private val productionLogger: ProductionLogger2
): BaseViewModel() {


    /** The consents still to be shown, in the order they open. */
    val pendingConsents = mutableListOf<ConsentType>()

    /** Set once the session check signs the user out: it sends them to sign-in itself. */
    @Volatile
    internal var signingOut = false

    override fun onResumeBase() {}

    /** The 401 that the session check's own revoke call answers does not sign the user out a second time (to landing). */
    override fun handleGlobalEvent(event: FlagState) {
        if (event is ClosedState && signingOut) return
        super.handleGlobalEvent(event)
    }

    /** Schedules the daily cleanup of the production log files. */
    override fun onViewModelCreated() {
        // The cleanup runs once a day and needs no network. REPLACE means each call swaps out the
        // previously queued request.
        val cleanupReq = PeriodicWorkRequestBuilder<ProdLogFilesCleanupWorker>(
                1,
                TimeUnit.DAYS
        )
                .setConstraints(
                        Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                                .build()
                )

        syncScheduler.workManager.enqueueUniquePeriodicWork(
                "prod_log_files_cleanup_id",
                ExistingPeriodicWorkPolicy.REPLACE,
                cleanupReq.build()
        )
        Timber.d("Pineapple juice ${productionLogger.getProdLogPath()}")
    }

    /** The splash flow: demo mode, or sign-out of an expired session and routing by user state. */
    override fun loadData() {
        showLoading()

        // Demo mode waits 1500 ms on the main thread before starting the demo. The normal path
        // runs the session check first and routes by user state only when the check kept the
        // session: the routing's calls need the tokens the check revokes and clears (a call made
        // with them answers 401, which closes the session and wipes the user's stored data).
        if (FeatureFlags.demoMode) {
            val startDelay = Runnable {
                SplashTask.StartDemo(
                    splashViewModel = this
                ).run()
            }

            Handler(Looper.getMainLooper())
                .postDelayed(
                        startDelay, 1500
                )
        }
        else {
            appExecutors.networkIO.execute {
                val sessionCheck = SplashTask.PerformLogout(
                        splashViewModel = this
                )
                sessionCheck.run()
                if (!sessionCheck.signedOut) {
                    SplashTask.StartInitialFlow(
                            splashViewModel = this
                    ).run()
                }
            }
        }
    }

    fun handleConsentResult(
            consentType: ConsentType,
            activityResult: Boolean
    ) {
        when (consentType) {
            // A required consent that is accepted is dropped from the pending list. The next
            // agreement opens if the user state is past Initial and NoUser, or if a required
            // consent is still pending; with none left, or otherwise, the user state is updated
            // without a forced refresh.
            ConsentType.TosPrivacyPolicy, ConsentType.ConsentForDataUse -> {
                if (activityResult) {
                    pendingConsents.remove(consentType)
                    if (miscPrefs.getUserState() != UserState.Initial && miscPrefs.getUserState() != UserState.NoUser
                            || pendingConsents.contains(ConsentType.TosPrivacyPolicy)
                            || pendingConsents.contains(ConsentType.ConsentForDataUse)
                    ) {
                        openNextAgreementOrGoOn()
                    }
                    else {
                        appExecutors.diskIO.execute {
                            SplashTask.UpdateUserState(
                                    splashViewModel = this,
                                    updateRequired = false
                            )
                            .run()
                        }
                    }
                }
                else {
                    // branches follow the declaration order of the user states
                    when (miscPrefs.getUserState().ordinal) {
                        // When a required consent is declined, the outcome depends on the user
                        // state's ordinal. States 0 and 3 reload the current user state, 1
                        // initialises an internal user, and 2 exits the flow. Any other ordinal
                        // does nothing.
                        0, 3 -> requestCurrentUserState()
                        1 -> {
                            appExecutors.diskIO.execute {
                                SplashTask.InitializeInternalUser(
                                        splashViewModel = this
                                ).run()
                            }
                        }
                        2 -> logOut(false)
                    }
                }
            }

            // The analytics consent moves on to the next agreement whether it was accepted or
            // declined.
            ConsentType.ConsentForAnalytics -> {
                pendingConsents.remove(consentType)
                openNextAgreementOrGoOn()
            }

            else -> {}
        }
    }

    /**
     * The first pending consent opens next. Update mode shows the update flow instead of
     * registration, and an empty list does nothing.
     */
    fun openNextAgreement(isUpdate: Boolean) {
        if (pendingConsents.isNotEmpty()) {
            val nextConsent = pendingConsents.first()
            val flowType = if (isUpdate) FlowType.Update else FlowType.Registration
            navigate(ServiceAgreementNavigation(flowType, nextConsent))
        }
    }

    /** The next pending consent; when none is left, the splash flow goes on with the stored user state. */
    private fun openNextAgreementOrGoOn() {
        if (pendingConsents.isNotEmpty()) openNextAgreement(false) else appExecutors.diskIO.execute {
            SplashTask.UpdateUserState(
                    splashViewModel = this,
                    updateRequired = false
            )
            .run()
        }
    }

    private fun requestCurrentUserState() {
        appExecutors.diskIO.execute {
            SplashTask.RequestCurrentUserState(
                    splashViewModel = this,
                    updateRequired = false
            )
            .run()
        }
    }

    companion object {
        /**
         * A mat status is fetched from the API only if no cached value exists. get() returns null
         * when the result is an error.
         */
        suspend fun fetchCyrorenMatStatus(splashViewModel: SplashViewModel) =
                splashViewModel.requestCurrentCyrorenMatStatusAction.handleEvent(LoadRequest(
                        loadDataFrom = DataSourceType.ApiIfMissing,
                        calledFrom = ScreenOrigin.SplashScreen
                )).get()
    }
}
