/*
 * Builds one of eighteen screen view models on demand for Dagger, choosing the class by an integer
 * index fixed when the factory is constructed. Each instance holds 29 providers. get() switches on
 * the index and reads the leading slots as constructor arguments. It then walks the remaining
 * slots in declaration order to fill properties declared on BaseViewModel, so what a slot must
 * yield depends on the branch, not on the field's name. Nothing is resolved until get() runs, and
 * every call resolves all 29 providers again and returns a new view model. A second constructor
 * pins the index to the email-verification branch and fills that branch's second slot itself.
 */
package app.viewmodels.factory

import app.account.coroutine.DeviceCompatibilityChecker
import app.account.coroutine.IndexedProviderFactory
import app.account.coroutine.LoadSelectedSourceForUserAction
import app.auth3.MsalAuthManager
import app.banner.BannerListUseCase
import app.banner.ClearBannersUseCase
import app.banner.DeleteBannerUseCase
import app.binding.component.AnalyticsTracker
import app.ble.RemoteBleController
import app.ble.RemoteConnectionManager
import app.bluetooth.ConnectionStateMonitor
import app.clinician2.ProvidedInstanceFactory
import app.clinician3.BleSessionState
import app.clinician3.ClinicPracticesFetcher
import app.clinician3.ClinicianPracticeState
import app.clinician3.ClinicianServices
import app.clinician3.ClinicianSettingsBinding
import app.clinician3.ClinicianSettingsHolder
import app.clinician3.ClinicianSettingsProvider
import app.clinician3.ClinicianSettingsStore
import app.data.healthtracker.TrackerSyncChecker
import app.di.factory.LoadSleepSessionsUseCase
import app.di.factory.SleepSummaryLoader
import app.di.switching.SleepSummaryCache
import app.di3.RefreshTokenOperation
import app.di3.UpdateActiveRemoteTypeAction
import app.di7.LogoutUseCase
import app.di7.RepositoryFactory
import app.doctor.usecase.FindDoctorsUseCase
import app.doctor.usecase.ToggleDoctorFavoriteUseCase
import app.factory.ProviderFactory
import app.factory.ProviderSwitchFactory
import app.inject.ZalnoRexRepository
import app.inject.UserActivityRepository
import app.module.ServiceModuleFactory
import app.prefs.AuthPrefs
import app.prefs.MiscPrefs
import app.sections3.LoadFaqArticlesAction
import app.sections3.LoadSectionsAction
import app.sections3.SearchRepositoryHolder
import app.sections3.SearchUseCase
import app.serviceagreement2.ServiceAgreementListProvider
import app.sleep2.ConnectCyrorenAction
import app.sleep2.GetSleepEvents
import app.sleep2.GetCyrorenMatOrderVideoAction
import app.sleep2.LoadCyrorenDeviceAction
import app.sleep2.RequestCyrorenMatStatusAction
import app.sleep2.ResolveInspireRemoteStatusAction
import app.sleep2.SleepSurveySyncer
import app.sleep2.CyrorenJourneyAction
import app.sleep2.CyrorenMatStatusUseCase
import app.survey.FetchSurveyConfigurationAction
import app.survey.SaveQuestionnaireResultsAction
import app.sync.scheduling.SyncScheduler
import app.sync2.AppVersionChecker
import app.sync2.GlobalEventTracker
import app.sync2.UserEventListProvider
import app.timer.SessionTimer
import app.ui.AppExecutors
import app.ui.BluetoothStatus2
import app.ui.LocationProvider
import app.ui.NetworkConnectivityHelper
import app.ui.PermissionsHelper
import app.ui.ScreenSizeChecker
import app.ui.StringResolver
import app.signup.ApiServiceDependencies
import app.signup.SignUpEmailActions
import app.signup.validation.ResendLimiter
import sharing.consent.ZalnoRexLookup
import achievement3.AchievementRepositoryHolder
import achievement3.GetAchievementDetailsUseCase
import achievement3.GetIncompleteAchievementsUseCase
import achievement3.RequirementProgressChecker
import demo.zalnorex.ToggleDoctorFavoriteTask
import sleep3.SleepSessionRepository
import auth.AuthPrefsHolder
import com.galrario.features.achievements.details.AchievementViewModel
import com.galrario.features.banners.BannersDialogViewModel
import com.galrario.features.base.BaseViewModel
import com.galrario.features.dranoNor.MyDranoNorViewModel
import com.galrario.features.clinician.requirements.ClinicianRequirementsViewModel
import com.galrario.features.clinician.uploads.createNewPatient.CreateNewPatientViewModel
import com.galrario.features.clinician.uploads.selectPatient.SelectPatientViewModel
import com.galrario.features.faq.FaqViewModel
import com.galrario.features.findDoctor.FindADoctorViewModel
import com.galrario.features.myDevices.MyDevicesViewModel
import com.galrario.features.myDevices.devicedetails.DeviceDetailsViewModel
import com.galrario.features.rallaRex.demoClinician.DemoClinicianConnectionViewModel
import com.galrario.features.registration.emailVerification.EmailVerificationViewModel
import com.galrario.features.sleep.cyroren.sleepSummary.SleepSummaryViewModel
import com.galrario.features.sleep.cyroren.selsaVia.step1.SytaRelViewModel
import com.galrario.features.sleep.cyroren.selsaVia.step4.SelsaViaStepFourViewModel
import com.galrario.features.velteNia.VelteNiaViewModel
import com.galrario.features.surveyQuestionnaire.ESSSurveyViewModel
import com.galrario.features.surveyQuestionnaire.VCISurveyViewModel
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Implements Dagger's Factory contract with a single get(). The Any type argument means callers
 * receive an untyped object and must cast it to the view model class that matches the index the
 * factory was built with. All state lives in final fields set by the constructors, so an instance
 * never changes which view model it builds.
 */
class ViewModelFactory : Factory<Any> {
    /**
     * Selects the when branch in get(). Values 0 through 16 name specific view models. Any other
     * value, whether negative or 17 and above, falls to the VCISurveyViewModel branch instead of
     * failing. The email-verification constructor always stores 4.
     */
    val providerIndex: Int
    /**
     * Always the first slot get() reads. It is the only constructor argument in branch 2 and the
     * first of three constructor arguments everywhere else. Its required type therefore changes
     * with the index: CyrorenJourneyAction for 11 and 12, ScreenSizeChecker for 16 and the
     * fallback, and so on.
     */
    val firstProvider: Provider<*>
    /**
     * The second constructor argument in every branch except 2, where it supplies appExecutors
     * instead. Under the email-verification constructor it holds an IndexedProviderFactory(5)
     * created there, not a provider passed in by the caller.
     */
    val secondProvider: Provider<*>
    /**
     * The third constructor argument in every branch except 2, where it supplies
     * globalEventTracker. In branch 11 it must yield GetCyrorenMatOrderVideoAction.
     */
    val thirdProvider: Provider<*>
    /**
     * From this field on, each slot feeds a base property rather than a constructor argument. In
     * the standard layout used by every index except 2, this slot yields AppExecutors. In branch 2
     * it yields AppVersionChecker, because that branch starts its property sequence at
     * secondProvider.
     */
    val sessionProvider: Provider<*>
    /**
     * Standard layout: GlobalEventTracker. Branch 2: LogoutUseCase.
     */
    val preferencesProvider: Provider<*>
    /**
     * Standard layout: AppVersionChecker. Branch 2: ZalnoRexLookup.
     */
    val analyticsProvider: Provider<*>
    /**
     * Standard layout: LogoutUseCase. Branch 2: NetworkConnectivityHelper. The email-verification
     * constructor accepts only a RepositoryFactory here.
     */
    val networkProvider: Provider<*>
    /**
     * Standard layout: ZalnoRexLookup. Branch 2: LocationProvider. The email-verification
     * constructor accepts only a ProviderFactory here.
     */
    val storageProvider: Provider<*>
    /**
     * Standard layout: NetworkConnectivityHelper. Branch 2: MiscPrefs.
     */
    val userProvider: Provider<*>
    /**
     * Standard layout: LocationProvider. Branch 2: AuthPrefs.
     */
    val deviceProvider: Provider<*>
    /**
     * Standard layout: MiscPrefs. Branch 2: AnalyticsTracker. No branch reads anything
     * clinician-specific from this slot.
     */
    val clinicianProvider: Provider<*>
    /**
     * Standard layout: AuthPrefs. Branch 2: AchievementRepositoryHolder.
     */
    val appConfigProvider: Provider<*>
    /**
     * Standard layout: AnalyticsTracker. Branch 2: RemoteBleController.
     */
    val syncProvider: Provider<*>
    /**
     * Standard layout: AchievementRepositoryHolder. Branch 2: StringResolver. The
     * email-verification constructor accepts only a ServiceModuleFactory here.
     */
    val timeProvider: Provider<*>
    /**
     * Standard layout: RemoteBleController. Branch 2: ZalnoRexRepository.
     */
    val patientProvider: Provider<*>
    /**
     * Standard layout: StringResolver. Branch 2: UserEventListProvider.
     */
    val reminderProvider: Provider<*>
    /**
     * Standard layout: ZalnoRexRepository. The primary constructor takes this slot as a Dagger
     * Factory, and the email-verification constructor takes it as an IndexedProviderFactory.
     */
    val dispatcherProvider: Provider<*>
    /**
     * Standard layout: UserEventListProvider. Branch 2: AuthPrefsHolder. The email-verification
     * constructor accepts only a ProvidedInstanceFactory here.
     */
    val repositoryProvider: Provider<*>
    /**
     * Standard layout: RefreshTokenOperation. Branch 2: ServiceAgreementListProvider.
     */
    val navigatorProvider: Provider<*>
    /**
     * Standard layout: AuthPrefsHolder. Branch 2: SessionTimer.
     */
    val loggerProvider: Provider<*>
    /**
     * Standard layout: ServiceAgreementListProvider. Branch 2: PermissionsHelper. The
     * email-verification constructor accepts only a ProviderSwitchFactory here.
     */
    val errorHandlerProvider: Provider<*>
    /**
     * Standard layout: PermissionsHelper. In branch 2 this slot is the RemoteConnectionManager
     * lookup whose value get() discards.
     */
    val resultsProvider: Provider<*>
    /**
     * Standard layout: BluetoothStatus2. Branch 2: ConnectionStateMonitor.
     */
    val questionnaireProvider: Provider<*>
    /**
     * In the standard layout this slot is the discarded RemoteConnectionManager lookup. Its
     * provider is still called and its value still type-checked on every get(). In branch 2 it
     * supplies msalAuthManager.
     */
    val surveyProvider: Provider<*>
    /**
     * Standard layout: ConnectionStateMonitor. Branch 2: SyncScheduler.
     */
    val authProvider: Provider<*>
    /**
     * Standard layout: MsalAuthManager. Branch 2: TrackerSyncChecker.
     */
    val dataProvider: Provider<*>
    /**
     * Standard layout: SyncScheduler. In branch 2 it supplies the BleSessionState assigned to the
     * view model's own clinicianSessionHandler.
     */
    val apiProvider: Provider<*>
    /**
     * The last slot. Standard layout: TrackerSyncChecker for the base property. In branch 2 it
     * supplies the ClinicPracticesFetcher assigned to getClinicianPracticesAction.
     */
    val stateProvider: Provider<*>
    val uiProvider: Provider<*>

    /**
     * The general constructor. The caller chooses the index and supplies all 29 slots, so the
     * caller alone must match each slot's yielded type to the layout of the chosen branch; any
     * mismatch only surfaces when get() casts.
     */
    constructor(
        firstProvider: Provider<*>,
        secondProvider: Provider<*>,
        thirdProvider: Provider<*>,
        sessionProvider: Provider<*>,
        preferencesProvider: Provider<*>,
        analyticsProvider: Provider<*>,
        networkProvider: Provider<*>,
        storageProvider: Provider<*>,
        userProvider: Provider<*>,
        deviceProvider: Provider<*>,
        clinicianProvider: Provider<*>,
        appConfigProvider: Provider<*>,
        syncProvider: Provider<*>,
        timeProvider: Provider<*>,
        patientProvider: Provider<*>,
        reminderProvider: Provider<*>,
        dispatcherProvider: Factory<*>,
        repositoryProvider: Provider<*>,
        navigatorProvider: Provider<*>,
        loggerProvider: Provider<*>,
        errorHandlerProvider: Provider<*>,
        resultsProvider: Provider<*>,
        questionnaireProvider: Provider<*>,
        surveyProvider: Provider<*>,
        authProvider: Provider<*>,
        dataProvider: Provider<*>,
        apiProvider: Provider<*>,
        stateProvider: Provider<*>,
        uiProvider: Provider<*>,
        providerIndex: Int
    ) {
        // Only stores references and calls no provider, so building the factory resolves nothing.
        // Every lookup, and every type check, is deferred to get().
        this.providerIndex = providerIndex
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.sessionProvider = sessionProvider
        this.preferencesProvider = preferencesProvider
        this.analyticsProvider = analyticsProvider
        this.networkProvider = networkProvider
        this.storageProvider = storageProvider
        this.userProvider = userProvider
        this.deviceProvider = deviceProvider
        this.clinicianProvider = clinicianProvider
        this.appConfigProvider = appConfigProvider
        this.syncProvider = syncProvider
        this.timeProvider = timeProvider
        this.patientProvider = patientProvider
        this.reminderProvider = reminderProvider
        // The parameter is a Dagger Factory, which extends the javax.inject Provider interface, so
        // it fits this Provider field. get() treats it exactly like the other slots.
        this.dispatcherProvider = dispatcherProvider
        this.repositoryProvider = repositoryProvider
        this.navigatorProvider = navigatorProvider
        this.loggerProvider = loggerProvider
        this.errorHandlerProvider = errorHandlerProvider
        this.resultsProvider = resultsProvider
        this.questionnaireProvider = questionnaireProvider
        this.surveyProvider = surveyProvider
        this.authProvider = authProvider
        this.dataProvider = dataProvider
        this.apiProvider = apiProvider
        this.stateProvider = stateProvider
        this.uiProvider = uiProvider
    }

    // Email verification factory; the second provider is the shared resend limiter provider.
    constructor(
        firstProvider: Provider<*>,
        thirdProvider: Provider<*>,
        sessionProvider: Provider<*>,
        preferencesProvider: Provider<*>,
        analyticsProvider: Provider<*>,
        networkProvider: RepositoryFactory,
        storageProvider: ProviderFactory,
        userProvider: Provider<*>,
        deviceProvider: Provider<*>,
        clinicianProvider: Provider<*>,
        appConfigProvider: Provider<*>,
        syncProvider: Provider<*>,
        timeProvider: ServiceModuleFactory,
        patientProvider: Provider<*>,
        reminderProvider: Provider<*>,
        dispatcherProvider: IndexedProviderFactory,
        repositoryProvider: ProvidedInstanceFactory,
        navigatorProvider: Provider<*>,
        loggerProvider: Provider<*>,
        errorHandlerProvider: ProviderSwitchFactory,
        resultsProvider: Provider<*>,
        questionnaireProvider: Provider<*>,
        surveyProvider: Provider<*>,
        authProvider: Provider<*>,
        dataProvider: Provider<*>,
        apiProvider: Provider<*>,
        stateProvider: Provider<*>,
        uiProvider: ProviderSwitchFactory
    ) {
        // Pinning the index to 4 means an instance built this way only ever takes the
        // email-verification branch, and every slot below is read with that branch's
        // standard-layout types.
        this.providerIndex = 4
        // The resend limiter provider is the no-dependency factory's slot 5, not passed in.
        // That is why this constructor has no secondProvider parameter.
        val resendLimiterProvider = IndexedProviderFactory(5)
        // Apart from providerIndex and secondProvider, this constructor stores its parameters just
        // as the primary one does. Its narrower parameter types compile here only because each is
        // a Provider subtype.
        this.firstProvider = firstProvider
        // Branch 4 casts this slot's value to ResendLimiter, so IndexedProviderFactory(5).get()
        // must return one, or every get() on this instance fails at that cast.
        this.secondProvider = resendLimiterProvider
        this.thirdProvider = thirdProvider
        this.sessionProvider = sessionProvider
        this.preferencesProvider = preferencesProvider
        this.analyticsProvider = analyticsProvider
        // Branch 4 casts this RepositoryFactory's value to LogoutUseCase.
        this.networkProvider = networkProvider
        // Branch 4 casts this ProviderFactory's value to ZalnoRexLookup.
        this.storageProvider = storageProvider
        this.userProvider = userProvider
        this.deviceProvider = deviceProvider
        this.clinicianProvider = clinicianProvider
        this.appConfigProvider = appConfigProvider
        this.syncProvider = syncProvider
        // Branch 4 casts this ServiceModuleFactory's value to AchievementRepositoryHolder.
        this.timeProvider = timeProvider
        this.patientProvider = patientProvider
        this.reminderProvider = reminderProvider
        // Branch 4 casts this IndexedProviderFactory's value to ZalnoRexRepository. It is a
        // caller-supplied instance, separate from the IndexedProviderFactory(5) created above.
        this.dispatcherProvider = dispatcherProvider
        // Branch 4 casts this ProvidedInstanceFactory's value to UserEventListProvider.
        this.repositoryProvider = repositoryProvider
        this.navigatorProvider = navigatorProvider
        this.loggerProvider = loggerProvider
        // The same ProviderSwitchFactory type also fills uiProvider. Branch 4 needs this one to
        // yield ServiceAgreementListProvider and the other to yield TrackerSyncChecker, so the two
        // arguments cannot be interchanged.
        this.errorHandlerProvider = errorHandlerProvider
        this.resultsProvider = resultsProvider
        this.questionnaireProvider = questionnaireProvider
        this.surveyProvider = surveyProvider
        this.authProvider = authProvider
        this.dataProvider = dataProvider
        this.apiProvider = apiProvider
        this.stateProvider = stateProvider
        // Branch 4 casts this ProviderSwitchFactory's value to TrackerSyncChecker, the last lookup
        // of the call.
        this.uiProvider = uiProvider
    }

    /**
     * Each call constructs a new view model and calls every one of the 29 providers exactly once,
     * in declaration order, whatever the branch. Whether the values are shared instances depends
     * on each provider. A cast that meets a value of the wrong type throws and aborts the call
     * midway: providers already queried have run, and the partly wired view model is dropped.
     * Constructor arguments are cast before the view model exists. Base properties are assigned
     * only after its constructor returns.
     */
    override fun get(): Any {
// The else makes the when exhaustive. Values 0 to 16 map to named branches, while 17, negatives
// and larger values all build VCISurveyViewModel, so a wrong index yields the wrong screen rather
// than an error.
return when (providerIndex) {
            // Index 0: MyDevicesViewModel. Its third constructor argument and the uiProvider slot
            // are both cast to TrackerSyncChecker. The view model therefore receives that type
            // twice, once positionally and once as the base trackerSyncChecker property. Whether
            // both are one object depends on the two providers.
            0 -> {
                val providedResolveInspireRemoteStatusAction = firstProvider.get() as ResolveInspireRemoteStatusAction
                // RequestCyrorenMatStatusAction is a different type from the
                // CyrorenMatStatusUseCase that index 1 takes first, so a provider wired for one of
                // those slots cannot serve the other.
                val providedRequestCyrorenMatStatusAction = secondProvider.get() as RequestCyrorenMatStatusAction
                val providedTrackerSyncChecker = thirdProvider.get() as TrackerSyncChecker
                // Constructor arguments are positional. The three casts above must follow the view
                // model's parameter order, and a provider placed in the wrong slot fails at its
                // cast before this call is reached.
                val viewModel = MyDevicesViewModel(providedResolveInspireRemoteStatusAction, providedRequestCyrorenMatStatusAction, providedTrackerSyncChecker)
                // Widening to BaseViewModel keeps the same object, so every assignment below lands
                // on the instance returned at the end. The line also compiles only while
                // MyDevicesViewModel extends BaseViewModel.
                val baseViewModel: BaseViewModel = viewModel
                // These base properties are set after construction. Code running inside the view
                // model's constructor or init blocks therefore cannot see any value this factory
                // supplies.
                baseViewModel.appExecutors = sessionProvider.get() as AppExecutors
                baseViewModel.globalEventTracker = preferencesProvider.get() as GlobalEventTracker
                baseViewModel.appVersionChecker = analyticsProvider.get() as AppVersionChecker
                baseViewModel.logoutUseCase = networkProvider.get() as app.di7.LogoutUseCase
                baseViewModel.zalnoRexLookup = storageProvider.get() as sharing.consent.ZalnoRexLookup
                baseViewModel.networkConnectivityHelper = userProvider.get() as NetworkConnectivityHelper
                baseViewModel.locationProvider = deviceProvider.get() as app.ui.LocationProvider
                baseViewModel.miscPrefs = clinicianProvider.get() as MiscPrefs
                baseViewModel.authPrefs = appConfigProvider.get() as AuthPrefs
                baseViewModel.analyticsTracker = syncProvider.get() as AnalyticsTracker
                baseViewModel.achievementRepositoryHolder = timeProvider.get() as achievement3.AchievementRepositoryHolder
                baseViewModel.remoteBleController = patientProvider.get() as RemoteBleController
                baseViewModel.stringResolver = reminderProvider.get() as app.ui.StringResolver
                // dispatcherProvider is typed as a Dagger Factory in the primary constructor but
                // is read like every other slot here. In the standard layout it must yield
                // ZalnoRexRepository.
                baseViewModel.zalnoRexRepository = dispatcherProvider.get() as app.inject.ZalnoRexRepository
                baseViewModel.userEventListProvider = repositoryProvider.get() as app.sync2.UserEventListProvider
                baseViewModel.refreshTokenOperation = navigatorProvider.get() as RefreshTokenOperation
                baseViewModel.authPrefsHolder = loggerProvider.get() as auth.AuthPrefsHolder
                baseViewModel.serviceAgreementListProvider = errorHandlerProvider.get() as ServiceAgreementListProvider
                baseViewModel.sessionTimer = resultsProvider.get() as SessionTimer
                baseViewModel.permissionsHelper = questionnaireProvider.get() as app.ui.PermissionsHelper
                baseViewModel.bluetoothStatus = surveyProvider.get() as BluetoothStatus2
                // Resolved but not stored on the view model.
                authProvider.get() as RemoteConnectionManager
                // The remaining four base properties come from the slots after the discarded one.
                // The discarded lookup still runs its provider and still casts, so a wrong type
                // there fails the whole call even though nothing keeps the value.
                baseViewModel.connectionStateMonitor = dataProvider.get() as app.bluetooth.ConnectionStateMonitor
                baseViewModel.msalAuthManager = apiProvider.get() as MsalAuthManager
                baseViewModel.syncScheduler = stateProvider.get() as SyncScheduler
                // After this last of the 29 lookups the branch hands back the concrete instance.
                // get() returns it as Any, so the caller must cast it to MyDevicesViewModel.
                baseViewModel.trackerSyncChecker = uiProvider.get() as TrackerSyncChecker
                viewModel
            }
            // Index 1: DeviceDetailsViewModel. Its third argument, LoadSleepSessionsUseCase, is
            // also index 10's third argument, so both indices need a thirdProvider that yields
            // that type.
            1 -> {
                // The cast target, not the local variable's name, fixes what this slot must yield:
                // CyrorenMatStatusUseCase.
                val providedGetCyrorenMatStatusUseCase = firstProvider.get() as CyrorenMatStatusUseCase
                val providedUpdateActiveRemoteTypeAction = secondProvider.get() as UpdateActiveRemoteTypeAction
                val providedLoadSleepSessionsUseCase = thirdProvider.get() as LoadSleepSessionsUseCase
                val viewModel = DeviceDetailsViewModel(providedGetCyrorenMatStatusUseCase, providedUpdateActiveRemoteTypeAction, providedLoadSleepSessionsUseCase)
                val baseViewModel: BaseViewModel = viewModel
                // The standard base layout again: the same 25 assignments from the same slots as
                // index 0, followed by the discarded lookup on authProvider.
                baseViewModel.appExecutors = sessionProvider.get() as AppExecutors
                baseViewModel.globalEventTracker = preferencesProvider.get() as GlobalEventTracker
                baseViewModel.appVersionChecker = analyticsProvider.get() as AppVersionChecker
                baseViewModel.logoutUseCase = networkProvider.get() as app.di7.LogoutUseCase
                baseViewModel.zalnoRexLookup = storageProvider.get() as sharing.consent.ZalnoRexLookup
                baseViewModel.networkConnectivityHelper = userProvider.get() as NetworkConnectivityHelper
                baseViewModel.locationProvider = deviceProvider.get() as app.ui.LocationProvider
                baseViewModel.miscPrefs = clinicianProvider.get() as MiscPrefs
                baseViewModel.authPrefs = appConfigProvider.get() as AuthPrefs
                baseViewModel.analyticsTracker = syncProvider.get() as AnalyticsTracker
                baseViewModel.achievementRepositoryHolder = timeProvider.get() as achievement3.AchievementRepositoryHolder
                baseViewModel.remoteBleController = patientProvider.get() as RemoteBleController
                baseViewModel.stringResolver = reminderProvider.get() as app.ui.StringResolver
                baseViewModel.zalnoRexRepository = dispatcherProvider.get() as app.inject.ZalnoRexRepository
                baseViewModel.userEventListProvider = repositoryProvider.get() as app.sync2.UserEventListProvider
                baseViewModel.refreshTokenOperation = navigatorProvider.get() as RefreshTokenOperation
                baseViewModel.authPrefsHolder = loggerProvider.get() as auth.AuthPrefsHolder
                baseViewModel.serviceAgreementListProvider = errorHandlerProvider.get() as ServiceAgreementListProvider
                baseViewModel.sessionTimer = resultsProvider.get() as SessionTimer
                baseViewModel.permissionsHelper = questionnaireProvider.get() as app.ui.PermissionsHelper
                baseViewModel.bluetoothStatus = surveyProvider.get() as BluetoothStatus2
                // Resolved but not stored on the view model.
                authProvider.get() as RemoteConnectionManager
                baseViewModel.connectionStateMonitor = dataProvider.get() as app.bluetooth.ConnectionStateMonitor
                baseViewModel.msalAuthManager = apiProvider.get() as MsalAuthManager
                baseViewModel.syncScheduler = stateProvider.get() as SyncScheduler
                baseViewModel.trackerSyncChecker = uiProvider.get() as TrackerSyncChecker
                viewModel
            }
            // Index 2: DemoClinicianConnectionViewModel takes one constructor argument. The
            // base-property sequence therefore starts at secondProvider instead of
            // sessionProvider, and the two slots left at the end fill properties set through the
            // concrete view model. Providers wired in the standard layout would fail here at the
            // first mismatched cast, so this index needs its own wiring.
            2 -> {
                val providedClinicianSettingsBinding = firstProvider.get() as ClinicianSettingsBinding
                val viewModel = DemoClinicianConnectionViewModel(providedClinicianSettingsBinding)
                val baseViewModel: BaseViewModel = viewModel
                // secondProvider, a constructor argument in every other branch, supplies
                // AppExecutors here.
                baseViewModel.appExecutors = secondProvider.get() as AppExecutors
                baseViewModel.globalEventTracker = thirdProvider.get() as GlobalEventTracker
                baseViewModel.appVersionChecker = sessionProvider.get() as AppVersionChecker
                // The simple names used in this branch refer to the same imported classes as the
                // package-qualified names in the other branches, so the two spellings cast to
                // identical types.
                baseViewModel.logoutUseCase = preferencesProvider.get() as LogoutUseCase
                baseViewModel.zalnoRexLookup = analyticsProvider.get() as sharing.consent.ZalnoRexLookup
                baseViewModel.networkConnectivityHelper = networkProvider.get() as NetworkConnectivityHelper
                baseViewModel.locationProvider = storageProvider.get() as LocationProvider
                baseViewModel.miscPrefs = userProvider.get() as MiscPrefs
                baseViewModel.authPrefs = deviceProvider.get() as AuthPrefs
                baseViewModel.analyticsTracker = clinicianProvider.get() as AnalyticsTracker
                baseViewModel.achievementRepositoryHolder = appConfigProvider.get() as AchievementRepositoryHolder
                baseViewModel.remoteBleController = syncProvider.get() as RemoteBleController
                baseViewModel.stringResolver = timeProvider.get() as StringResolver
                baseViewModel.zalnoRexRepository = patientProvider.get() as ZalnoRexRepository
                baseViewModel.userEventListProvider = reminderProvider.get() as UserEventListProvider
                // Here dispatcherProvider supplies RefreshTokenOperation, not ZalnoRexRepository as in
                // other branches. This is a result of the one-slot shift in this branch.
                baseViewModel.refreshTokenOperation = dispatcherProvider.get() as RefreshTokenOperation
                baseViewModel.authPrefsHolder = repositoryProvider.get() as AuthPrefsHolder
                baseViewModel.serviceAgreementListProvider = navigatorProvider.get() as ServiceAgreementListProvider
                baseViewModel.sessionTimer = loggerProvider.get() as SessionTimer
                baseViewModel.permissionsHelper = errorHandlerProvider.get() as PermissionsHelper
                baseViewModel.bluetoothStatus = resultsProvider.get() as BluetoothStatus2
                // Resolved but not stored on the view model.
                questionnaireProvider.get() as RemoteConnectionManager
                baseViewModel.connectionStateMonitor = surveyProvider.get() as ConnectionStateMonitor
                // authProvider, whose value is thrown away in every other branch, is the slot that
                // supplies msalAuthManager here. The discarded RemoteConnectionManager lookup
                // falls on questionnaireProvider instead.
                baseViewModel.msalAuthManager = authProvider.get() as MsalAuthManager
                baseViewModel.syncScheduler = dataProvider.get() as SyncScheduler
                baseViewModel.trackerSyncChecker = apiProvider.get() as TrackerSyncChecker
                // These two assignments go through viewModel rather than baseViewModel and come
                // after every base property. They use the last two slots, freed by the
                // one-argument constructor. BleSessionState here is the same type that indices 7,
                // 8 and 9 take as constructor arguments.
                viewModel.clinicianSessionHandler = stateProvider.get() as BleSessionState
                viewModel.getClinicianPracticesAction = uiProvider.get() as ClinicPracticesFetcher
                viewModel
            }
            // Index 3: AchievementViewModel, built from the three achievement3 types in the order
            // details, progress checker, incomplete list, followed by the standard base layout.
            3 -> {
                val providedGetAchievementDetailsUseCase = firstProvider.get() as GetAchievementDetailsUseCase
                val providedRequirementProgressChecker = secondProvider.get() as RequirementProgressChecker
                val providedGetIncompleteAchievementsUseCase = thirdProvider.get() as GetIncompleteAchievementsUseCase
                val viewModel = AchievementViewModel(providedGetAchievementDetailsUseCase, providedRequirementProgressChecker, providedGetIncompleteAchievementsUseCase)
                val baseViewModel: BaseViewModel = viewModel
                baseViewModel.appExecutors = sessionProvider.get() as AppExecutors
                baseViewModel.globalEventTracker = preferencesProvider.get() as GlobalEventTracker
                baseViewModel.appVersionChecker = analyticsProvider.get() as AppVersionChecker
                baseViewModel.logoutUseCase = networkProvider.get() as app.di7.LogoutUseCase
                baseViewModel.zalnoRexLookup = storageProvider.get() as sharing.consent.ZalnoRexLookup
                baseViewModel.networkConnectivityHelper = userProvider.get() as NetworkConnectivityHelper
                baseViewModel.locationProvider = deviceProvider.get() as app.ui.LocationProvider
                baseViewModel.miscPrefs = clinicianProvider.get() as MiscPrefs
                baseViewModel.authPrefs = appConfigProvider.get() as AuthPrefs
                baseViewModel.analyticsTracker = syncProvider.get() as AnalyticsTracker
                baseViewModel.achievementRepositoryHolder = timeProvider.get() as achievement3.AchievementRepositoryHolder
                baseViewModel.remoteBleController = patientProvider.get() as RemoteBleController
                baseViewModel.stringResolver = reminderProvider.get() as app.ui.StringResolver
                baseViewModel.zalnoRexRepository = dispatcherProvider.get() as app.inject.ZalnoRexRepository
                baseViewModel.userEventListProvider = repositoryProvider.get() as app.sync2.UserEventListProvider
                baseViewModel.refreshTokenOperation = navigatorProvider.get() as RefreshTokenOperation
                baseViewModel.authPrefsHolder = loggerProvider.get() as auth.AuthPrefsHolder
                baseViewModel.serviceAgreementListProvider = errorHandlerProvider.get() as ServiceAgreementListProvider
                baseViewModel.sessionTimer = resultsProvider.get() as SessionTimer
                baseViewModel.permissionsHelper = questionnaireProvider.get() as app.ui.PermissionsHelper
                baseViewModel.bluetoothStatus = surveyProvider.get() as BluetoothStatus2
                // Resolved but not stored on the view model.
                authProvider.get() as RemoteConnectionManager
                baseViewModel.connectionStateMonitor = dataProvider.get() as app.bluetooth.ConnectionStateMonitor
                baseViewModel.msalAuthManager = apiProvider.get() as MsalAuthManager
                baseViewModel.syncScheduler = stateProvider.get() as SyncScheduler
                baseViewModel.trackerSyncChecker = uiProvider.get() as TrackerSyncChecker
                viewModel
            }
            // Index 4: EmailVerificationViewModel. Both constructors can reach this branch: the
            // primary one when given index 4 together with a caller's secondProvider, and the
            // email-verification one always.
            4 -> {
                val providedApiServiceDependencies = firstProvider.get() as ApiServiceDependencies
                // When the second constructor is used, this value comes from
                // IndexedProviderFactory(5) rather than from a caller-supplied
                // provider.
                val providedResendLimiter = secondProvider.get() as ResendLimiter
                // thirdProvider is caller-supplied under either constructor and must yield
                // SignUpEmailActions.
                val providedSignUpEmailActions = thirdProvider.get() as SignUpEmailActions
                val viewModel = EmailVerificationViewModel(providedApiServiceDependencies, providedResendLimiter, providedSignUpEmailActions)
                val baseViewModel: BaseViewModel = viewModel
                baseViewModel.appExecutors = sessionProvider.get() as AppExecutors
                baseViewModel.globalEventTracker = preferencesProvider.get() as GlobalEventTracker
                baseViewModel.appVersionChecker = analyticsProvider.get() as AppVersionChecker
                baseViewModel.logoutUseCase = networkProvider.get() as app.di7.LogoutUseCase
                baseViewModel.zalnoRexLookup = storageProvider.get() as sharing.consent.ZalnoRexLookup
                baseViewModel.networkConnectivityHelper = userProvider.get() as NetworkConnectivityHelper
                baseViewModel.locationProvider = deviceProvider.get() as app.ui.LocationProvider
                baseViewModel.miscPrefs = clinicianProvider.get() as MiscPrefs
                baseViewModel.authPrefs = appConfigProvider.get() as AuthPrefs
                baseViewModel.analyticsTracker = syncProvider.get() as AnalyticsTracker
                baseViewModel.achievementRepositoryHolder = timeProvider.get() as achievement3.AchievementRepositoryHolder
                baseViewModel.remoteBleController = patientProvider.get() as RemoteBleController
                baseViewModel.stringResolver = reminderProvider.get() as app.ui.StringResolver
                baseViewModel.zalnoRexRepository = dispatcherProvider.get() as app.inject.ZalnoRexRepository
                baseViewModel.userEventListProvider = repositoryProvider.get() as app.sync2.UserEventListProvider
                baseViewModel.refreshTokenOperation = navigatorProvider.get() as RefreshTokenOperation
                baseViewModel.authPrefsHolder = loggerProvider.get() as auth.AuthPrefsHolder
                baseViewModel.serviceAgreementListProvider = errorHandlerProvider.get() as ServiceAgreementListProvider
                baseViewModel.sessionTimer = resultsProvider.get() as SessionTimer
                baseViewModel.permissionsHelper = questionnaireProvider.get() as app.ui.PermissionsHelper
                baseViewModel.bluetoothStatus = surveyProvider.get() as BluetoothStatus2
                // Resolved but not stored on the view model.
                authProvider.get() as RemoteConnectionManager
                baseViewModel.connectionStateMonitor = dataProvider.get() as app.bluetooth.ConnectionStateMonitor
                baseViewModel.msalAuthManager = apiProvider.get() as MsalAuthManager
                baseViewModel.syncScheduler = stateProvider.get() as SyncScheduler
                baseViewModel.trackerSyncChecker = uiProvider.get() as TrackerSyncChecker
                viewModel
            }
            // Index 5: BannersDialogViewModel, built from the banner list, delete and clear use
            // cases in that positional order.
            5 -> {
                val providedBannerListUseCase = firstProvider.get() as BannerListUseCase
                val providedDeleteBannerUseCase = secondProvider.get() as DeleteBannerUseCase
                val providedClearBannersUseCase = thirdProvider.get() as ClearBannersUseCase
                val viewModel = BannersDialogViewModel(providedBannerListUseCase, providedDeleteBannerUseCase, providedClearBannersUseCase)
                val baseViewModel: BaseViewModel = viewModel
                baseViewModel.appExecutors = sessionProvider.get() as AppExecutors
                baseViewModel.globalEventTracker = preferencesProvider.get() as GlobalEventTracker
                baseViewModel.appVersionChecker = analyticsProvider.get() as AppVersionChecker
                baseViewModel.logoutUseCase = networkProvider.get() as app.di7.LogoutUseCase
                baseViewModel.zalnoRexLookup = storageProvider.get() as sharing.consent.ZalnoRexLookup
                baseViewModel.networkConnectivityHelper = userProvider.get() as NetworkConnectivityHelper
                baseViewModel.locationProvider = deviceProvider.get() as app.ui.LocationProvider
                baseViewModel.miscPrefs = clinicianProvider.get() as MiscPrefs
                baseViewModel.authPrefs = appConfigProvider.get() as AuthPrefs
                baseViewModel.analyticsTracker = syncProvider.get() as AnalyticsTracker
                baseViewModel.achievementRepositoryHolder = timeProvider.get() as achievement3.AchievementRepositoryHolder
                baseViewModel.remoteBleController = patientProvider.get() as RemoteBleController
                baseViewModel.stringResolver = reminderProvider.get() as app.ui.StringResolver
                baseViewModel.zalnoRexRepository = dispatcherProvider.get() as app.inject.ZalnoRexRepository
                baseViewModel.userEventListProvider = repositoryProvider.get() as app.sync2.UserEventListProvider
                baseViewModel.refreshTokenOperation = navigatorProvider.get() as RefreshTokenOperation
                baseViewModel.authPrefsHolder = loggerProvider.get() as auth.AuthPrefsHolder
                baseViewModel.serviceAgreementListProvider = errorHandlerProvider.get() as ServiceAgreementListProvider
                baseViewModel.sessionTimer = resultsProvider.get() as SessionTimer
                baseViewModel.permissionsHelper = questionnaireProvider.get() as app.ui.PermissionsHelper
                baseViewModel.bluetoothStatus = surveyProvider.get() as BluetoothStatus2
                // Resolved but not stored on the view model.
                authProvider.get() as RemoteConnectionManager
                baseViewModel.connectionStateMonitor = dataProvider.get() as app.bluetooth.ConnectionStateMonitor
                baseViewModel.msalAuthManager = apiProvider.get() as MsalAuthManager
                baseViewModel.syncScheduler = stateProvider.get() as SyncScheduler
                baseViewModel.trackerSyncChecker = uiProvider.get() as TrackerSyncChecker
                viewModel
            }
            // Index 6: MyDranoNorViewModel. UserActivityRepository in the third slot is also index
            // 14's third argument. The first two slots take app.sections3 types that differ from
            // index 14's.
            6 -> {
                val providedSearchRepositoryHolder = firstProvider.get() as SearchRepositoryHolder
                val providedLoadSectionsAction = secondProvider.get() as LoadSectionsAction
                val providedUserActivityRepository = thirdProvider.get() as UserActivityRepository
                val viewModel = MyDranoNorViewModel(providedSearchRepositoryHolder, providedLoadSectionsAction, providedUserActivityRepository)
                val baseViewModel: BaseViewModel = viewModel
                baseViewModel.appExecutors = sessionProvider.get() as AppExecutors
                baseViewModel.globalEventTracker = preferencesProvider.get() as GlobalEventTracker
                baseViewModel.appVersionChecker = analyticsProvider.get() as AppVersionChecker
                baseViewModel.logoutUseCase = networkProvider.get() as app.di7.LogoutUseCase
                baseViewModel.zalnoRexLookup = storageProvider.get() as sharing.consent.ZalnoRexLookup
                baseViewModel.networkConnectivityHelper = userProvider.get() as NetworkConnectivityHelper
                baseViewModel.locationProvider = deviceProvider.get() as app.ui.LocationProvider
                baseViewModel.miscPrefs = clinicianProvider.get() as MiscPrefs
                baseViewModel.authPrefs = appConfigProvider.get() as AuthPrefs
                baseViewModel.analyticsTracker = syncProvider.get() as AnalyticsTracker
                baseViewModel.achievementRepositoryHolder = timeProvider.get() as achievement3.AchievementRepositoryHolder
                baseViewModel.remoteBleController = patientProvider.get() as RemoteBleController
                baseViewModel.stringResolver = reminderProvider.get() as app.ui.StringResolver
                baseViewModel.zalnoRexRepository = dispatcherProvider.get() as app.inject.ZalnoRexRepository
                baseViewModel.userEventListProvider = repositoryProvider.get() as app.sync2.UserEventListProvider
                baseViewModel.refreshTokenOperation = navigatorProvider.get() as RefreshTokenOperation
                baseViewModel.authPrefsHolder = loggerProvider.get() as auth.AuthPrefsHolder
                baseViewModel.serviceAgreementListProvider = errorHandlerProvider.get() as ServiceAgreementListProvider
                baseViewModel.sessionTimer = resultsProvider.get() as SessionTimer
                baseViewModel.permissionsHelper = questionnaireProvider.get() as app.ui.PermissionsHelper
                baseViewModel.bluetoothStatus = surveyProvider.get() as BluetoothStatus2
                // Resolved but not stored on the view model.
                authProvider.get() as RemoteConnectionManager
                baseViewModel.connectionStateMonitor = dataProvider.get() as app.bluetooth.ConnectionStateMonitor
                baseViewModel.msalAuthManager = apiProvider.get() as MsalAuthManager
                baseViewModel.syncScheduler = stateProvider.get() as SyncScheduler
                baseViewModel.trackerSyncChecker = uiProvider.get() as TrackerSyncChecker
                viewModel
            }
            // Index 7: ClinicianRequirementsViewModel, with BleSessionState as its first argument.
            // Index 8 takes that type third, index 9 second, and index 2 through stateProvider, so
            // the slot that carries it differs with every index.
            7 -> {
                val providedBleSessionState = firstProvider.get() as BleSessionState
                val providedClinicianServices = secondProvider.get() as ClinicianServices
                val providedDeviceCompatibilityChecker = thirdProvider.get() as DeviceCompatibilityChecker
                val viewModel = ClinicianRequirementsViewModel(providedBleSessionState, providedClinicianServices, providedDeviceCompatibilityChecker)
                val baseViewModel: BaseViewModel = viewModel
                baseViewModel.appExecutors = sessionProvider.get() as AppExecutors
                baseViewModel.globalEventTracker = preferencesProvider.get() as GlobalEventTracker
                baseViewModel.appVersionChecker = analyticsProvider.get() as AppVersionChecker
                baseViewModel.logoutUseCase = networkProvider.get() as app.di7.LogoutUseCase
                baseViewModel.zalnoRexLookup = storageProvider.get() as sharing.consent.ZalnoRexLookup
                baseViewModel.networkConnectivityHelper = userProvider.get() as NetworkConnectivityHelper
                baseViewModel.locationProvider = deviceProvider.get() as app.ui.LocationProvider
                baseViewModel.miscPrefs = clinicianProvider.get() as MiscPrefs
                baseViewModel.authPrefs = appConfigProvider.get() as AuthPrefs
                baseViewModel.analyticsTracker = syncProvider.get() as AnalyticsTracker
                baseViewModel.achievementRepositoryHolder = timeProvider.get() as achievement3.AchievementRepositoryHolder
                baseViewModel.remoteBleController = patientProvider.get() as RemoteBleController
                baseViewModel.stringResolver = reminderProvider.get() as app.ui.StringResolver
                baseViewModel.zalnoRexRepository = dispatcherProvider.get() as app.inject.ZalnoRexRepository
                baseViewModel.userEventListProvider = repositoryProvider.get() as app.sync2.UserEventListProvider
                baseViewModel.refreshTokenOperation = navigatorProvider.get() as RefreshTokenOperation
                baseViewModel.authPrefsHolder = loggerProvider.get() as auth.AuthPrefsHolder
                baseViewModel.serviceAgreementListProvider = errorHandlerProvider.get() as ServiceAgreementListProvider
                baseViewModel.sessionTimer = resultsProvider.get() as SessionTimer
                baseViewModel.permissionsHelper = questionnaireProvider.get() as app.ui.PermissionsHelper
                baseViewModel.bluetoothStatus = surveyProvider.get() as BluetoothStatus2
                // Resolved but not stored on the view model.
                authProvider.get() as RemoteConnectionManager
                baseViewModel.connectionStateMonitor = dataProvider.get() as app.bluetooth.ConnectionStateMonitor
                baseViewModel.msalAuthManager = apiProvider.get() as MsalAuthManager
                baseViewModel.syncScheduler = stateProvider.get() as SyncScheduler
                baseViewModel.trackerSyncChecker = uiProvider.get() as TrackerSyncChecker
                viewModel
            }
            // Index 8: CreateNewPatientViewModel, built from ClinicianPracticeState,
            // ClinicianSettingsStore and BleSessionState, followed by the standard base layout.
            8 -> {
                val providedClinicianPracticeState = firstProvider.get() as ClinicianPracticeState
                val providedClinicianSettingsStore = secondProvider.get() as ClinicianSettingsStore
                val providedBleSessionState = thirdProvider.get() as BleSessionState
                val viewModel = CreateNewPatientViewModel(providedClinicianPracticeState, providedClinicianSettingsStore, providedBleSessionState)
                val baseViewModel: BaseViewModel = viewModel
                baseViewModel.appExecutors = sessionProvider.get() as AppExecutors
                baseViewModel.globalEventTracker = preferencesProvider.get() as GlobalEventTracker
                baseViewModel.appVersionChecker = analyticsProvider.get() as AppVersionChecker
                baseViewModel.logoutUseCase = networkProvider.get() as app.di7.LogoutUseCase
                baseViewModel.zalnoRexLookup = storageProvider.get() as sharing.consent.ZalnoRexLookup
                baseViewModel.networkConnectivityHelper = userProvider.get() as NetworkConnectivityHelper
                baseViewModel.locationProvider = deviceProvider.get() as app.ui.LocationProvider
                baseViewModel.miscPrefs = clinicianProvider.get() as MiscPrefs
                baseViewModel.authPrefs = appConfigProvider.get() as AuthPrefs
                baseViewModel.analyticsTracker = syncProvider.get() as AnalyticsTracker
                baseViewModel.achievementRepositoryHolder = timeProvider.get() as achievement3.AchievementRepositoryHolder
                baseViewModel.remoteBleController = patientProvider.get() as RemoteBleController
                baseViewModel.stringResolver = reminderProvider.get() as app.ui.StringResolver
                baseViewModel.zalnoRexRepository = dispatcherProvider.get() as app.inject.ZalnoRexRepository
                baseViewModel.userEventListProvider = repositoryProvider.get() as app.sync2.UserEventListProvider
                baseViewModel.refreshTokenOperation = navigatorProvider.get() as RefreshTokenOperation
                baseViewModel.authPrefsHolder = loggerProvider.get() as auth.AuthPrefsHolder
                baseViewModel.serviceAgreementListProvider = errorHandlerProvider.get() as ServiceAgreementListProvider
                baseViewModel.sessionTimer = resultsProvider.get() as SessionTimer
                baseViewModel.permissionsHelper = questionnaireProvider.get() as app.ui.PermissionsHelper
                baseViewModel.bluetoothStatus = surveyProvider.get() as BluetoothStatus2
                // Resolved but not stored on the view model.
                authProvider.get() as RemoteConnectionManager
                baseViewModel.connectionStateMonitor = dataProvider.get() as app.bluetooth.ConnectionStateMonitor
                baseViewModel.msalAuthManager = apiProvider.get() as MsalAuthManager
                baseViewModel.syncScheduler = stateProvider.get() as SyncScheduler
                baseViewModel.trackerSyncChecker = uiProvider.get() as TrackerSyncChecker
                viewModel
            }
            // Index 9: SelectPatientViewModel. Unlike index 8, BleSessionState sits in the second
            // slot, between ClinicianSettingsHolder and ClinicianSettingsProvider.
            9 -> {
                val providedClinicianSettingsHolder = firstProvider.get() as ClinicianSettingsHolder
                val providedBleSessionState = secondProvider.get() as BleSessionState
                val providedClinicianSettingsProvider = thirdProvider.get() as ClinicianSettingsProvider
                val viewModel = SelectPatientViewModel(providedClinicianSettingsHolder, providedBleSessionState, providedClinicianSettingsProvider)
                val baseViewModel: BaseViewModel = viewModel
                baseViewModel.appExecutors = sessionProvider.get() as AppExecutors
                baseViewModel.globalEventTracker = preferencesProvider.get() as GlobalEventTracker
                baseViewModel.appVersionChecker = analyticsProvider.get() as AppVersionChecker
                baseViewModel.logoutUseCase = networkProvider.get() as app.di7.LogoutUseCase
                baseViewModel.zalnoRexLookup = storageProvider.get() as sharing.consent.ZalnoRexLookup
                baseViewModel.networkConnectivityHelper = userProvider.get() as NetworkConnectivityHelper
                baseViewModel.locationProvider = deviceProvider.get() as app.ui.LocationProvider
                baseViewModel.miscPrefs = clinicianProvider.get() as MiscPrefs
                baseViewModel.authPrefs = appConfigProvider.get() as AuthPrefs
                baseViewModel.analyticsTracker = syncProvider.get() as AnalyticsTracker
                baseViewModel.achievementRepositoryHolder = timeProvider.get() as achievement3.AchievementRepositoryHolder
                baseViewModel.remoteBleController = patientProvider.get() as RemoteBleController
                baseViewModel.stringResolver = reminderProvider.get() as app.ui.StringResolver
                baseViewModel.zalnoRexRepository = dispatcherProvider.get() as app.inject.ZalnoRexRepository
                baseViewModel.userEventListProvider = repositoryProvider.get() as app.sync2.UserEventListProvider
                baseViewModel.refreshTokenOperation = navigatorProvider.get() as RefreshTokenOperation
                baseViewModel.authPrefsHolder = loggerProvider.get() as auth.AuthPrefsHolder
                baseViewModel.serviceAgreementListProvider = errorHandlerProvider.get() as ServiceAgreementListProvider
                baseViewModel.sessionTimer = resultsProvider.get() as SessionTimer
                baseViewModel.permissionsHelper = questionnaireProvider.get() as app.ui.PermissionsHelper
                baseViewModel.bluetoothStatus = surveyProvider.get() as BluetoothStatus2
                // Resolved but not stored on the view model.
                authProvider.get() as RemoteConnectionManager
                baseViewModel.connectionStateMonitor = dataProvider.get() as app.bluetooth.ConnectionStateMonitor
                baseViewModel.msalAuthManager = apiProvider.get() as MsalAuthManager
                baseViewModel.syncScheduler = stateProvider.get() as SyncScheduler
                baseViewModel.trackerSyncChecker = uiProvider.get() as TrackerSyncChecker
                viewModel
            }
            // Index 10: SleepSummaryViewModel, built from GetSleepEvents, SleepSummaryLoader and
            // LoadSleepSessionsUseCase. This is the last inline branch before the delegating ones.
            10 -> {
                val providedGetSleepEvents = firstProvider.get() as GetSleepEvents
                val providedSleepSummaryLoader = secondProvider.get() as SleepSummaryLoader
                val providedLoadSleepSessionsUseCase = thirdProvider.get() as LoadSleepSessionsUseCase
                val viewModel = SleepSummaryViewModel(providedGetSleepEvents, providedSleepSummaryLoader, providedLoadSleepSessionsUseCase)
                val baseViewModel: BaseViewModel = viewModel
                baseViewModel.appExecutors = sessionProvider.get() as AppExecutors
                baseViewModel.globalEventTracker = preferencesProvider.get() as GlobalEventTracker
                baseViewModel.appVersionChecker = analyticsProvider.get() as AppVersionChecker
                baseViewModel.logoutUseCase = networkProvider.get() as app.di7.LogoutUseCase
                baseViewModel.zalnoRexLookup = storageProvider.get() as sharing.consent.ZalnoRexLookup
                baseViewModel.networkConnectivityHelper = userProvider.get() as NetworkConnectivityHelper
                baseViewModel.locationProvider = deviceProvider.get() as app.ui.LocationProvider
                baseViewModel.miscPrefs = clinicianProvider.get() as MiscPrefs
                baseViewModel.authPrefs = appConfigProvider.get() as AuthPrefs
                baseViewModel.analyticsTracker = syncProvider.get() as AnalyticsTracker
                baseViewModel.achievementRepositoryHolder = timeProvider.get() as achievement3.AchievementRepositoryHolder
                baseViewModel.remoteBleController = patientProvider.get() as RemoteBleController
                baseViewModel.stringResolver = reminderProvider.get() as app.ui.StringResolver
                baseViewModel.zalnoRexRepository = dispatcherProvider.get() as app.inject.ZalnoRexRepository
                baseViewModel.userEventListProvider = repositoryProvider.get() as app.sync2.UserEventListProvider
                baseViewModel.refreshTokenOperation = navigatorProvider.get() as RefreshTokenOperation
                baseViewModel.authPrefsHolder = loggerProvider.get() as auth.AuthPrefsHolder
                baseViewModel.serviceAgreementListProvider = errorHandlerProvider.get() as ServiceAgreementListProvider
                baseViewModel.sessionTimer = resultsProvider.get() as SessionTimer
                baseViewModel.permissionsHelper = questionnaireProvider.get() as app.ui.PermissionsHelper
                baseViewModel.bluetoothStatus = surveyProvider.get() as BluetoothStatus2
                // Resolved but not stored on the view model.
                authProvider.get() as RemoteConnectionManager
                baseViewModel.connectionStateMonitor = dataProvider.get() as app.bluetooth.ConnectionStateMonitor
                baseViewModel.msalAuthManager = apiProvider.get() as MsalAuthManager
                baseViewModel.syncScheduler = stateProvider.get() as SyncScheduler
                baseViewModel.trackerSyncChecker = uiProvider.get() as TrackerSyncChecker
                viewModel
            }
            // Indices 11 through 16 delegate to private builders. Each performs the same 29
            // lookups in the same order and with the same standard layout as the inline branches,
            // so behaviour matches apart from where the code lives.
            11 -> createSytaRelViewModel()
            12 -> createSelsaViaStepFourViewModel()
            // Index 13 builds VelteNiaViewModel from sleep repository, syncer and cache types.
            13 -> createVelteNiaViewModel()
            // Index 14 builds FaqViewModel.
            14 -> createFaqViewModel()
            // Index 15 builds FindADoctorViewModel.
            15 -> createFindADoctorViewModel()
            // Index 16 and the else branch need identical constructor slot types. Only the class
            // built differs: ESSSurveyViewModel here, VCISurveyViewModel in the fallback.
            16 -> createEssSurveyViewModel()
            else -> {
                // The fallback branch. Besides index 17, any index outside 0 to 16 lands here and
                // builds VCISurveyViewModel from the same three types that index 16 uses.
                val providedScreenSizeChecker = firstProvider.get() as ScreenSizeChecker
                val providedSaveQuestionnaireResultsAction = secondProvider.get() as SaveQuestionnaireResultsAction
                val providedFetchSurveyConfigurationAction = thirdProvider.get() as FetchSurveyConfigurationAction
                val viewModel = VCISurveyViewModel(providedScreenSizeChecker, providedSaveQuestionnaireResultsAction, providedFetchSurveyConfigurationAction)
                val baseViewModel: BaseViewModel = viewModel
                baseViewModel.appExecutors = sessionProvider.get() as AppExecutors
                baseViewModel.globalEventTracker = preferencesProvider.get() as GlobalEventTracker
                baseViewModel.appVersionChecker = analyticsProvider.get() as AppVersionChecker
                baseViewModel.logoutUseCase = networkProvider.get() as app.di7.LogoutUseCase
                baseViewModel.zalnoRexLookup = storageProvider.get() as sharing.consent.ZalnoRexLookup
                baseViewModel.networkConnectivityHelper = userProvider.get() as NetworkConnectivityHelper
                baseViewModel.locationProvider = deviceProvider.get() as app.ui.LocationProvider
                baseViewModel.miscPrefs = clinicianProvider.get() as MiscPrefs
                baseViewModel.authPrefs = appConfigProvider.get() as AuthPrefs
                baseViewModel.analyticsTracker = syncProvider.get() as AnalyticsTracker
                baseViewModel.achievementRepositoryHolder = timeProvider.get() as achievement3.AchievementRepositoryHolder
                baseViewModel.remoteBleController = patientProvider.get() as RemoteBleController
                baseViewModel.stringResolver = reminderProvider.get() as app.ui.StringResolver
                baseViewModel.zalnoRexRepository = dispatcherProvider.get() as app.inject.ZalnoRexRepository
                baseViewModel.userEventListProvider = repositoryProvider.get() as app.sync2.UserEventListProvider
                baseViewModel.refreshTokenOperation = navigatorProvider.get() as RefreshTokenOperation
                baseViewModel.authPrefsHolder = loggerProvider.get() as auth.AuthPrefsHolder
                baseViewModel.serviceAgreementListProvider = errorHandlerProvider.get() as ServiceAgreementListProvider
                baseViewModel.sessionTimer = resultsProvider.get() as SessionTimer
                baseViewModel.permissionsHelper = questionnaireProvider.get() as app.ui.PermissionsHelper
                baseViewModel.bluetoothStatus = surveyProvider.get() as BluetoothStatus2
                // Resolved but not stored on the view model.
                authProvider.get() as RemoteConnectionManager
                baseViewModel.connectionStateMonitor = dataProvider.get() as app.bluetooth.ConnectionStateMonitor
                baseViewModel.msalAuthManager = apiProvider.get() as MsalAuthManager
                baseViewModel.syncScheduler = stateProvider.get() as SyncScheduler
                baseViewModel.trackerSyncChecker = uiProvider.get() as TrackerSyncChecker
                viewModel
            }
        }
    }

    /**
     * Index 11. thirdProvider must yield GetCyrorenMatOrderVideoAction, whatever the local name
     * suggests.
     */
    private fun createSytaRelViewModel(): Any {
        // CyrorenJourneyAction from the first slot is the one constructor dependency this builder
        // shares with the index-12 builder. The second slot must yield LoadCyrorenDeviceAction,
        // which index 12 does not use.
        val providedGetCyrorenJourneyAction = firstProvider.get() as CyrorenJourneyAction
        val providedLoadCyrorenDeviceAction = secondProvider.get() as LoadCyrorenDeviceAction
        val providedConnectCyrorenAction = thirdProvider.get() as GetCyrorenMatOrderVideoAction

        // SytaRelViewModel receives the three values positionally. The third is a
        // GetCyrorenMatOrderVideoAction even though it travels in a variable named for
        // ConnectCyrorenAction.
        val viewModel = SytaRelViewModel(
            providedGetCyrorenJourneyAction,
            providedLoadCyrorenDeviceAction,
            providedConnectCyrorenAction
        )

        // From here to the return, the builder repeats the standard base layout of the inline
        // branches. Each copy stands alone, so any change to the BaseViewModel wiring has to be
        // made in every branch and every builder.
        val baseViewModel: BaseViewModel = viewModel
        baseViewModel.appExecutors = sessionProvider.get() as AppExecutors
        baseViewModel.globalEventTracker = preferencesProvider.get() as GlobalEventTracker
        baseViewModel.appVersionChecker = analyticsProvider.get() as AppVersionChecker
        baseViewModel.logoutUseCase = networkProvider.get() as app.di7.LogoutUseCase
        baseViewModel.zalnoRexLookup = storageProvider.get() as sharing.consent.ZalnoRexLookup
        baseViewModel.networkConnectivityHelper = userProvider.get() as NetworkConnectivityHelper
        baseViewModel.locationProvider = deviceProvider.get() as app.ui.LocationProvider
        baseViewModel.miscPrefs = clinicianProvider.get() as MiscPrefs
        baseViewModel.authPrefs = appConfigProvider.get() as AuthPrefs
        baseViewModel.analyticsTracker = syncProvider.get() as AnalyticsTracker
        baseViewModel.achievementRepositoryHolder = timeProvider.get() as achievement3.AchievementRepositoryHolder
        baseViewModel.remoteBleController = patientProvider.get() as RemoteBleController
        baseViewModel.stringResolver = reminderProvider.get() as app.ui.StringResolver
        baseViewModel.zalnoRexRepository = dispatcherProvider.get() as app.inject.ZalnoRexRepository
        baseViewModel.userEventListProvider = repositoryProvider.get() as app.sync2.UserEventListProvider
        baseViewModel.refreshTokenOperation = navigatorProvider.get() as RefreshTokenOperation
        baseViewModel.authPrefsHolder = loggerProvider.get() as auth.AuthPrefsHolder
        baseViewModel.serviceAgreementListProvider = errorHandlerProvider.get() as ServiceAgreementListProvider
        baseViewModel.sessionTimer = resultsProvider.get() as SessionTimer
        baseViewModel.permissionsHelper = questionnaireProvider.get() as app.ui.PermissionsHelper
        baseViewModel.bluetoothStatus = surveyProvider.get() as BluetoothStatus2
        // Resolved but not stored on the view model.
        authProvider.get() as RemoteConnectionManager
        baseViewModel.connectionStateMonitor = dataProvider.get() as app.bluetooth.ConnectionStateMonitor
        baseViewModel.msalAuthManager = apiProvider.get() as MsalAuthManager
        baseViewModel.syncScheduler = stateProvider.get() as SyncScheduler
        baseViewModel.trackerSyncChecker = uiProvider.get() as TrackerSyncChecker

        // Returns Any, matching get(), so the concrete SytaRelViewModel type is lost to the
        // caller.
        return viewModel
    }

    /**
     * Index 12. The first slot has the same type as index 11's, but the second and third slots
     * differ: LoadSelectedSourceForUserAction and ConnectCyrorenAction.
     */
    private fun createSelsaViaStepFourViewModel(): Any {
        val providedGetCyrorenJourneyAction = firstProvider.get() as CyrorenJourneyAction
        // The package-qualified name and the imported LoadSelectedSourceForUserAction are the same
        // class.
        val providedLoadSelectedSourceForUserAction = secondProvider.get() as app.account.coroutine.LoadSelectedSourceForUserAction
        // ConnectCyrorenAction, the type the index-11 builder's local variable is named after, is
        // the one this builder actually casts to and consumes.
        val providedConnectCyrorenAction = thirdProvider.get() as ConnectCyrorenAction

        val viewModel = SelsaViaStepFourViewModel(
            providedGetCyrorenJourneyAction,
            providedLoadSelectedSourceForUserAction,
            providedConnectCyrorenAction
        )

        // Base wiring identical to createSytaRelViewModel, including the discarded
        // RemoteConnectionManager lookup on authProvider.
        val baseViewModel: BaseViewModel = viewModel
        baseViewModel.appExecutors = sessionProvider.get() as AppExecutors
        baseViewModel.globalEventTracker = preferencesProvider.get() as GlobalEventTracker
        baseViewModel.appVersionChecker = analyticsProvider.get() as AppVersionChecker
        baseViewModel.logoutUseCase = networkProvider.get() as app.di7.LogoutUseCase
        baseViewModel.zalnoRexLookup = storageProvider.get() as sharing.consent.ZalnoRexLookup
        baseViewModel.networkConnectivityHelper = userProvider.get() as NetworkConnectivityHelper
        baseViewModel.locationProvider = deviceProvider.get() as app.ui.LocationProvider
        baseViewModel.miscPrefs = clinicianProvider.get() as MiscPrefs
        baseViewModel.authPrefs = appConfigProvider.get() as AuthPrefs
        baseViewModel.analyticsTracker = syncProvider.get() as AnalyticsTracker
        baseViewModel.achievementRepositoryHolder = timeProvider.get() as achievement3.AchievementRepositoryHolder
        baseViewModel.remoteBleController = patientProvider.get() as RemoteBleController
        baseViewModel.stringResolver = reminderProvider.get() as app.ui.StringResolver
        baseViewModel.zalnoRexRepository = dispatcherProvider.get() as app.inject.ZalnoRexRepository
        baseViewModel.userEventListProvider = repositoryProvider.get() as app.sync2.UserEventListProvider
        baseViewModel.refreshTokenOperation = navigatorProvider.get() as RefreshTokenOperation
        baseViewModel.authPrefsHolder = loggerProvider.get() as auth.AuthPrefsHolder
        baseViewModel.serviceAgreementListProvider = errorHandlerProvider.get() as ServiceAgreementListProvider
        baseViewModel.sessionTimer = resultsProvider.get() as SessionTimer
        baseViewModel.permissionsHelper = questionnaireProvider.get() as app.ui.PermissionsHelper
        baseViewModel.bluetoothStatus = surveyProvider.get() as BluetoothStatus2
        // Resolved but not stored on the view model.
        authProvider.get() as RemoteConnectionManager
        baseViewModel.connectionStateMonitor = dataProvider.get() as app.bluetooth.ConnectionStateMonitor
        baseViewModel.msalAuthManager = apiProvider.get() as MsalAuthManager
        baseViewModel.syncScheduler = stateProvider.get() as SyncScheduler
        baseViewModel.trackerSyncChecker = uiProvider.get() as TrackerSyncChecker

        return viewModel
    }

    /**
     * Index 13: builds VelteNiaViewModel from SleepSessionRepository, SleepSurveySyncer and
     * SleepSummaryCache, then applies the standard base layout and returns the instance as Any.
     */
    private fun createVelteNiaViewModel(): Any {
        val providedSleepSessionRepository = firstProvider.get() as SleepSessionRepository
        // The qualified app.sleep2 name and the imported SleepSurveySyncer refer to the same
        // class.
        val providedSleepSurveySyncer = secondProvider.get() as app.sleep2.SleepSurveySyncer
        val providedSleepSummaryCache = thirdProvider.get() as SleepSummaryCache

        val viewModel = VelteNiaViewModel(
            providedSleepSessionRepository,
            providedSleepSurveySyncer,
            providedSleepSummaryCache
        )

        val baseViewModel: BaseViewModel = viewModel
        baseViewModel.appExecutors = sessionProvider.get() as AppExecutors
        baseViewModel.globalEventTracker = preferencesProvider.get() as GlobalEventTracker
        baseViewModel.appVersionChecker = analyticsProvider.get() as AppVersionChecker
        baseViewModel.logoutUseCase = networkProvider.get() as app.di7.LogoutUseCase
        baseViewModel.zalnoRexLookup = storageProvider.get() as sharing.consent.ZalnoRexLookup
        baseViewModel.networkConnectivityHelper = userProvider.get() as NetworkConnectivityHelper
        baseViewModel.locationProvider = deviceProvider.get() as app.ui.LocationProvider
        baseViewModel.miscPrefs = clinicianProvider.get() as MiscPrefs
        baseViewModel.authPrefs = appConfigProvider.get() as AuthPrefs
        baseViewModel.analyticsTracker = syncProvider.get() as AnalyticsTracker
        baseViewModel.achievementRepositoryHolder = timeProvider.get() as achievement3.AchievementRepositoryHolder
        baseViewModel.remoteBleController = patientProvider.get() as RemoteBleController
        baseViewModel.stringResolver = reminderProvider.get() as app.ui.StringResolver
        baseViewModel.zalnoRexRepository = dispatcherProvider.get() as app.inject.ZalnoRexRepository
        baseViewModel.userEventListProvider = repositoryProvider.get() as app.sync2.UserEventListProvider
        baseViewModel.refreshTokenOperation = navigatorProvider.get() as RefreshTokenOperation
        baseViewModel.authPrefsHolder = loggerProvider.get() as auth.AuthPrefsHolder
        baseViewModel.serviceAgreementListProvider = errorHandlerProvider.get() as ServiceAgreementListProvider
        baseViewModel.sessionTimer = resultsProvider.get() as SessionTimer
        baseViewModel.permissionsHelper = questionnaireProvider.get() as app.ui.PermissionsHelper
        baseViewModel.bluetoothStatus = surveyProvider.get() as BluetoothStatus2
        // Resolved but not stored on the view model.
        authProvider.get() as RemoteConnectionManager
        baseViewModel.connectionStateMonitor = dataProvider.get() as app.bluetooth.ConnectionStateMonitor
        baseViewModel.msalAuthManager = apiProvider.get() as MsalAuthManager
        baseViewModel.syncScheduler = stateProvider.get() as SyncScheduler
        baseViewModel.trackerSyncChecker = uiProvider.get() as TrackerSyncChecker

        return viewModel
    }

    /**
     * Index 14: FaqViewModel. UserActivityRepository in the third slot matches index 6's third
     * argument. The first two slots take SearchUseCase and LoadFaqArticlesAction rather than index
     * 6's SearchRepositoryHolder and LoadSectionsAction.
     */
    private fun createFaqViewModel(): Any {
        val providedSearchUseCase = firstProvider.get() as SearchUseCase
        val providedLoadFaqArticlesAction = secondProvider.get() as LoadFaqArticlesAction
        val providedUserActivityRepository = thirdProvider.get() as UserActivityRepository

        val viewModel = FaqViewModel(
            providedSearchUseCase,
            providedLoadFaqArticlesAction,
            providedUserActivityRepository
        )

        val baseViewModel: BaseViewModel = viewModel
        baseViewModel.appExecutors = sessionProvider.get() as AppExecutors
        baseViewModel.globalEventTracker = preferencesProvider.get() as GlobalEventTracker
        baseViewModel.appVersionChecker = analyticsProvider.get() as AppVersionChecker
        baseViewModel.logoutUseCase = networkProvider.get() as app.di7.LogoutUseCase
        baseViewModel.zalnoRexLookup = storageProvider.get() as sharing.consent.ZalnoRexLookup
        baseViewModel.networkConnectivityHelper = userProvider.get() as NetworkConnectivityHelper
        baseViewModel.locationProvider = deviceProvider.get() as app.ui.LocationProvider
        baseViewModel.miscPrefs = clinicianProvider.get() as MiscPrefs
        baseViewModel.authPrefs = appConfigProvider.get() as AuthPrefs
        baseViewModel.analyticsTracker = syncProvider.get() as AnalyticsTracker
        baseViewModel.achievementRepositoryHolder = timeProvider.get() as achievement3.AchievementRepositoryHolder
        baseViewModel.remoteBleController = patientProvider.get() as RemoteBleController
        baseViewModel.stringResolver = reminderProvider.get() as app.ui.StringResolver
        baseViewModel.zalnoRexRepository = dispatcherProvider.get() as app.inject.ZalnoRexRepository
        baseViewModel.userEventListProvider = repositoryProvider.get() as app.sync2.UserEventListProvider
        baseViewModel.refreshTokenOperation = navigatorProvider.get() as RefreshTokenOperation
        baseViewModel.authPrefsHolder = loggerProvider.get() as auth.AuthPrefsHolder
        baseViewModel.serviceAgreementListProvider = errorHandlerProvider.get() as ServiceAgreementListProvider
        baseViewModel.sessionTimer = resultsProvider.get() as SessionTimer
        baseViewModel.permissionsHelper = questionnaireProvider.get() as app.ui.PermissionsHelper
        baseViewModel.bluetoothStatus = surveyProvider.get() as BluetoothStatus2
        // Resolved but not stored on the view model.
        authProvider.get() as RemoteConnectionManager
        baseViewModel.connectionStateMonitor = dataProvider.get() as app.bluetooth.ConnectionStateMonitor
        baseViewModel.msalAuthManager = apiProvider.get() as MsalAuthManager
        baseViewModel.syncScheduler = stateProvider.get() as SyncScheduler
        baseViewModel.trackerSyncChecker = uiProvider.get() as TrackerSyncChecker

        return viewModel
    }

    /**
     * Index 15: FindADoctorViewModel. The second and third slots need two distinct types with
     * similar names, ToggleDoctorFavoriteUseCase from app.doctor.usecase and
     * ToggleDoctorFavoriteTask from demo.zalnorex. Supplying one where the other is expected fails
     * that slot's cast.
     */
    private fun createFindADoctorViewModel(): Any {
        val providedFindDoctorsUseCase = firstProvider.get() as FindDoctorsUseCase
        val providedToggleDoctorFavoriteUseCase = secondProvider.get() as ToggleDoctorFavoriteUseCase
        val providedToggleDoctorFavoriteTask = thirdProvider.get() as ToggleDoctorFavoriteTask

        val viewModel = FindADoctorViewModel(
            providedFindDoctorsUseCase,
            providedToggleDoctorFavoriteUseCase,
            providedToggleDoctorFavoriteTask
        )

        val baseViewModel: BaseViewModel = viewModel
        baseViewModel.appExecutors = sessionProvider.get() as AppExecutors
        baseViewModel.globalEventTracker = preferencesProvider.get() as GlobalEventTracker
        baseViewModel.appVersionChecker = analyticsProvider.get() as AppVersionChecker
        baseViewModel.logoutUseCase = networkProvider.get() as app.di7.LogoutUseCase
        baseViewModel.zalnoRexLookup = storageProvider.get() as sharing.consent.ZalnoRexLookup
        baseViewModel.networkConnectivityHelper = userProvider.get() as NetworkConnectivityHelper
        baseViewModel.locationProvider = deviceProvider.get() as app.ui.LocationProvider
        baseViewModel.miscPrefs = clinicianProvider.get() as MiscPrefs
        baseViewModel.authPrefs = appConfigProvider.get() as AuthPrefs
        baseViewModel.analyticsTracker = syncProvider.get() as AnalyticsTracker
        baseViewModel.achievementRepositoryHolder = timeProvider.get() as achievement3.AchievementRepositoryHolder
        baseViewModel.remoteBleController = patientProvider.get() as RemoteBleController
        baseViewModel.stringResolver = reminderProvider.get() as app.ui.StringResolver
        baseViewModel.zalnoRexRepository = dispatcherProvider.get() as app.inject.ZalnoRexRepository
        baseViewModel.userEventListProvider = repositoryProvider.get() as app.sync2.UserEventListProvider
        baseViewModel.refreshTokenOperation = navigatorProvider.get() as RefreshTokenOperation
        baseViewModel.authPrefsHolder = loggerProvider.get() as auth.AuthPrefsHolder
        baseViewModel.serviceAgreementListProvider = errorHandlerProvider.get() as ServiceAgreementListProvider
        baseViewModel.sessionTimer = resultsProvider.get() as SessionTimer
        baseViewModel.permissionsHelper = questionnaireProvider.get() as app.ui.PermissionsHelper
        baseViewModel.bluetoothStatus = surveyProvider.get() as BluetoothStatus2
        // Resolved but not stored on the view model.
        authProvider.get() as RemoteConnectionManager
        baseViewModel.connectionStateMonitor = dataProvider.get() as app.bluetooth.ConnectionStateMonitor
        baseViewModel.msalAuthManager = apiProvider.get() as MsalAuthManager
        baseViewModel.syncScheduler = stateProvider.get() as SyncScheduler
        baseViewModel.trackerSyncChecker = uiProvider.get() as TrackerSyncChecker

        return viewModel
    }

    /**
     * Index 16: ESSSurveyViewModel. It needs the same three constructor slot types and base layout
     * as the fallback branch, so a provider set wired for one also satisfies every cast in the
     * other; only providerIndex changes which survey view model is built.
     */
    private fun createEssSurveyViewModel(): Any {
        val providedScreenSizeChecker = firstProvider.get() as ScreenSizeChecker
        val providedSaveQuestionnaireResultsAction = secondProvider.get() as SaveQuestionnaireResultsAction
        val providedFetchSurveyConfigurationAction = thirdProvider.get() as FetchSurveyConfigurationAction

        val viewModel = ESSSurveyViewModel(
            providedScreenSizeChecker,
            providedSaveQuestionnaireResultsAction,
            providedFetchSurveyConfigurationAction
        )

        val baseViewModel: BaseViewModel = viewModel
        baseViewModel.appExecutors = sessionProvider.get() as AppExecutors
        baseViewModel.globalEventTracker = preferencesProvider.get() as GlobalEventTracker
        baseViewModel.appVersionChecker = analyticsProvider.get() as AppVersionChecker
        baseViewModel.logoutUseCase = networkProvider.get() as app.di7.LogoutUseCase
        baseViewModel.zalnoRexLookup = storageProvider.get() as sharing.consent.ZalnoRexLookup
        baseViewModel.networkConnectivityHelper = userProvider.get() as NetworkConnectivityHelper
        baseViewModel.locationProvider = deviceProvider.get() as app.ui.LocationProvider
        baseViewModel.miscPrefs = clinicianProvider.get() as MiscPrefs
        baseViewModel.authPrefs = appConfigProvider.get() as AuthPrefs
        baseViewModel.analyticsTracker = syncProvider.get() as AnalyticsTracker
        baseViewModel.achievementRepositoryHolder = timeProvider.get() as achievement3.AchievementRepositoryHolder
        baseViewModel.remoteBleController = patientProvider.get() as RemoteBleController
        baseViewModel.stringResolver = reminderProvider.get() as app.ui.StringResolver
        baseViewModel.zalnoRexRepository = dispatcherProvider.get() as app.inject.ZalnoRexRepository
        baseViewModel.userEventListProvider = repositoryProvider.get() as app.sync2.UserEventListProvider
        baseViewModel.refreshTokenOperation = navigatorProvider.get() as RefreshTokenOperation
        baseViewModel.authPrefsHolder = loggerProvider.get() as auth.AuthPrefsHolder
        baseViewModel.serviceAgreementListProvider = errorHandlerProvider.get() as ServiceAgreementListProvider
        baseViewModel.sessionTimer = resultsProvider.get() as SessionTimer
        baseViewModel.permissionsHelper = questionnaireProvider.get() as app.ui.PermissionsHelper
        // Same base layout as every other standard branch, ending with the discarded authProvider
        // lookup and the four properties after it.
        baseViewModel.bluetoothStatus = surveyProvider.get() as BluetoothStatus2
        // Resolved but not stored on the view model.
        authProvider.get() as RemoteConnectionManager
        baseViewModel.connectionStateMonitor = dataProvider.get() as app.bluetooth.ConnectionStateMonitor
        baseViewModel.msalAuthManager = apiProvider.get() as MsalAuthManager
        baseViewModel.syncScheduler = stateProvider.get() as SyncScheduler
        baseViewModel.trackerSyncChecker = uiProvider.get() as TrackerSyncChecker

        return viewModel
    }
}
