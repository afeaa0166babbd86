/*
 * Builds one of eight view models on demand for Dagger, choosing which one by an integer case
 * index fixed when the factory is constructed. The primary constructor stores thirty providers and
 * that index. Three secondary constructors pin one or two of the first four provider slots to
 * shared static factories and set the index to 1, 3 or 6. Each get() call first asks the first
 * four providers for the chosen view model's constructor arguments. It then asks the other
 * twenty-six, in a fixed order, for values it assigns as properties on the new instance.
 */
package app.userjourney

import app.account.coroutine.PermissionPromptHandler
import app.account.coroutine.CreateEmptyUserAction
import app.account.coroutine.LoadUserAction
import app.account.coroutine.LoadUserJourneyAction
import app.account.coroutine.MeasurementFormatter
import app.account.coroutine.ProviderFactories
import app.account.coroutine.ZalnoRexRepositoryFactory
import app.account.coroutine.UpdateUserJourneyAction
import app.account.coroutine.UpdateUserProfileFieldAction
import app.account.coroutine.UserLoader
import app.account.coroutine.UserStateHandler
import com.galrario.features.account.userJourney.UserJourneyViewModel
import com.galrario.features.articleDetails.ArticleDetailsViewModel
import com.galrario.features.careTeam.CareTeamViewModel
import com.galrario.features.careTeamDetails.CareTeamDetailsViewModel
import com.galrario.features.resources.ResourcesViewModel
import com.galrario.features.signInFlow.SignInViewModel
import com.galrario.features.signInFlow.signIn.SignInFragmentViewModel
import com.galrario.features.sleep.history.SleepHistoryViewModel
import app.ui.AppExecutors
import app.ui.BluetoothStatus2
import app.ui.LocationProvider
import app.ui.NetworkConnectivityHelper
import app.ui.PermissionsHelper
import app.ui.StringResolver
import app.prefs.AuthPrefs
import app.prefs.MiscPrefs
import app.ble.RemoteBleController
import app.ble.RemoteConnectionManager
import app.di3.RefreshTokenOperation
import app.di3.ServiceFactory
import app.sections3.LoadSectionAction
import app.sections3.Mp4AbsenceCheck
import app.sections3.SearchUseCase
import app.sections3.SectionProviders
import app.sections3.UserActivityRecorder
import app.sync2.AppVersionChecker
import app.sync2.GlobalEventTracker
import app.sync2.UserEventListProvider
import app.inject.ZalnoRexRepository
import app.inject.UserActivityRepository
import auth.AuthPrefsHolder
import app.serviceagreement2.ServiceAgreementListProvider
import app.timer.SessionTimer
import app.binding.component.AnalyticsTracker
import achievement3.AchievementRepositoryHolder
import sharing.consent.ConsentRevokeAction
import sharing.consent.ZalnoRexLookup
import sharing.consent.SubmitConsentUseCase
import app.auth3.MsalAuthManager
import app.sync.scheduling.SyncScheduler
import app.data.healthtracker.ProviderFactory
import app.data.healthtracker.TrackerSyncChecker
import app.di7.LogoutUseCase
import app.di7.RepositoryFactory
import app.bluetooth.ConnectionStateMonitor
import app.sleep2.GetSleepStartDate
import app.sleep2.GetSleepUtilization
import app.sleep2.SleepDateResolver
import app.di.factory.SleepSummaryLoader
import app.careteam3.CareTeamDetailsFetcher
import careTeam.CareTeamLoader
import careTeam.JourneyDestinationMapper
import demo.zalnorex.DemoZalnoRex
import app.signup.validation.ResendLimiter
import app.signup.validation.ValidationProviders
import app.clinician3.BleSessionState
import app.sections3.LoadSectionActionFactory
import app.di2.SectionGroupContentLoader
import app.factory.AppInitializer
import app.factory.ProviderSwitchFactory
import app.clinician2.ProvidedInstanceFactory
import app.di3.RefreshTokenOperationFactory
import app.auth.AuthPrefsHolderFactory
import login.DecideLoginBluetoothUnpairAction
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds the providers that get() reads. The meaning of the first four slots changes with
 * caseIndex, while the other twenty-six feed the same property set in every case. caseIndex 0 to 6
 * picks a specific view model, and any other value, negatives included, falls to the else branch.
 * No secondary constructor passes 0, 2, 4, 5 or an out-of-range index, so those branches are
 * reached only through this constructor with an explicit index. The secondary constructors also
 * narrow several slot types, for example preferencesProvider to RepositoryFactory and
 * storageProvider to ProvidedInstanceFactory.
 */
public class ViewModelFactory public constructor(
  private val firstProvider: Provider<*>,
  private val secondProvider: Provider<*>,
  private val thirdProvider: Provider<*>,
  private val fourthProvider: Provider<*>,
  private val sessionProvider: Provider<*>,
  private val userProvider: Provider<*>,
  private val settingsProvider: Provider<*>,
  private val preferencesProvider: Provider<*>,
  private val networkProvider: Provider<*>,
  private val repositoryProvider: Provider<*>,
  private val dataSourceProvider: Provider<*>,
  private val trackerProvider: Provider<*>,
  private val navigatorProvider: Provider<*>,
  private val careProvider: Provider<*>,
  private val storageProvider: Provider<*>,
  private val resourceProvider: Provider<*>,
  private val authProvider: Provider<*>,
  private val clockProvider: ZalnoRexRepositoryFactory,
  private val loggerProvider: Provider<*>,
  private val mapperProvider: Provider<*>,
  private val policyProvider: AuthPrefsHolderFactory,
  private val schedulerProvider: ProviderSwitchFactory,
  private val observerProvider: Provider<*>,
  private val eventProvider: Provider<*>,
  private val analyticsProvider: Provider<*>,
  private val localeProvider: Provider<*>,
  private val configProvider: Provider<*>,
  private val themeProvider: Provider<*>,
  private val notifierProvider: Provider<*>,
  private val helperProvider: Provider<*>,
  private val caseIndex: Int,
) : Factory<Any> {

  // Factory for ArticleDetailsViewModel (case 1).
  public constructor(
    firstProvider: LoadSectionActionFactory,
    thirdProvider: ServiceFactory,
    fourthProvider: ProviderFactory,
    sessionProvider: Provider<*>,
    userProvider: Provider<*>,
    settingsProvider: Provider<*>,
    preferencesProvider: RepositoryFactory,
    networkProvider: ProviderSwitchFactory,
    repositoryProvider: Provider<*>,
    dataSourceProvider: Provider<*>,
    trackerProvider: Provider<*>,
    navigatorProvider: Provider<*>,
    careProvider: Provider<*>,
    storageProvider: ProvidedInstanceFactory,
    resourceProvider: Provider<*>,
    authProvider: Provider<*>,
    clockProvider: ZalnoRexRepositoryFactory,
    loggerProvider: app.clinicaltrial.ProviderSwitchFactory,
    mapperProvider: RefreshTokenOperationFactory,
    policyProvider: AuthPrefsHolderFactory,
    schedulerProvider: ProviderSwitchFactory,
    observerProvider: Provider<*>,
    eventProvider: Provider<*>,
    analyticsProvider: Provider<*>,
    localeProvider: Provider<*>,
    configProvider: Provider<*>,
    themeProvider: Provider<*>,
    notifierProvider: Provider<*>,
    helperProvider: ProviderSwitchFactory,
  ) : this(
    firstProvider,
    SectionProviders.mp4AbsenceCheckFactory,
    thirdProvider,
    fourthProvider,
    sessionProvider,
    userProvider,
    settingsProvider,
    preferencesProvider,
    networkProvider,
    repositoryProvider,
    dataSourceProvider,
    trackerProvider,
    navigatorProvider,
    careProvider,
    storageProvider,
    resourceProvider,
    authProvider,
    clockProvider,
    loggerProvider,
    mapperProvider,
    policyProvider,
    schedulerProvider,
    observerProvider,
    eventProvider,
    analyticsProvider,
    localeProvider,
    configProvider,
    themeProvider,
    notifierProvider,
    helperProvider,
    1,
  )

  // Factory for SignInViewModel (case 3).
  public constructor(
    firstProvider: Provider<*>,
    thirdProvider: Provider<*>,
    sessionProvider: Provider<*>,
    userProvider: Provider<*>,
    settingsProvider: Provider<*>,
    preferencesProvider: RepositoryFactory,
    networkProvider: ProviderSwitchFactory,
    repositoryProvider: Provider<*>,
    dataSourceProvider: Provider<*>,
    trackerProvider: Provider<*>,
    navigatorProvider: Provider<*>,
    careProvider: Provider<*>,
    storageProvider: ProvidedInstanceFactory,
    resourceProvider: Provider<*>,
    authProvider: Provider<*>,
    clockProvider: ZalnoRexRepositoryFactory,
    loggerProvider: app.clinicaltrial.ProviderSwitchFactory,
    mapperProvider: RefreshTokenOperationFactory,
    policyProvider: AuthPrefsHolderFactory,
    schedulerProvider: ProviderSwitchFactory,
    observerProvider: Provider<*>,
    eventProvider: Provider<*>,
    analyticsProvider: Provider<*>,
    localeProvider: Provider<*>,
    configProvider: Provider<*>,
    themeProvider: Provider<*>,
    notifierProvider: Provider<*>,
    helperProvider: ProviderSwitchFactory,
  ) : this(
    firstProvider,
    ProviderFactories.createEmptyUserActionFactory,
    thirdProvider,
    ProviderFactories.updateUserProfileFieldActionFactory,
    sessionProvider,
    userProvider,
    settingsProvider,
    preferencesProvider,
    networkProvider,
    repositoryProvider,
    dataSourceProvider,
    trackerProvider,
    navigatorProvider,
    careProvider,
    storageProvider,
    resourceProvider,
    authProvider,
    clockProvider,
    loggerProvider,
    mapperProvider,
    policyProvider,
    schedulerProvider,
    observerProvider,
    eventProvider,
    analyticsProvider,
    localeProvider,
    configProvider,
    themeProvider,
    notifierProvider,
    helperProvider,
    3,
  )

  // Factory for SignInFragmentViewModel (case 6).
  public constructor(
    secondProvider: Provider<*>,
    thirdProvider: Provider<*>,
    fourthProvider: Provider<*>,
    sessionProvider: Provider<*>,
    userProvider: Provider<*>,
    settingsProvider: Provider<*>,
    preferencesProvider: RepositoryFactory,
    networkProvider: ProviderSwitchFactory,
    repositoryProvider: Provider<*>,
    dataSourceProvider: Provider<*>,
    trackerProvider: Provider<*>,
    navigatorProvider: Provider<*>,
    careProvider: Provider<*>,
    storageProvider: ProvidedInstanceFactory,
    resourceProvider: Provider<*>,
    authProvider: Provider<*>,
    clockProvider: ZalnoRexRepositoryFactory,
    loggerProvider: app.clinicaltrial.ProviderSwitchFactory,
    mapperProvider: RefreshTokenOperationFactory,
    policyProvider: AuthPrefsHolderFactory,
    schedulerProvider: ProviderSwitchFactory,
    observerProvider: Provider<*>,
    eventProvider: Provider<*>,
    analyticsProvider: Provider<*>,
    localeProvider: Provider<*>,
    configProvider: Provider<*>,
    themeProvider: Provider<*>,
    notifierProvider: Provider<*>,
    helperProvider: ProviderSwitchFactory,
  ) : this(
    ValidationProviders.resendLimiterFactory,
    secondProvider,
    thirdProvider,
    fourthProvider,
    sessionProvider,
    userProvider,
    settingsProvider,
    preferencesProvider,
    networkProvider,
    repositoryProvider,
    dataSourceProvider,
    trackerProvider,
    navigatorProvider,
    careProvider,
    storageProvider,
    resourceProvider,
    authProvider,
    clockProvider,
    loggerProvider,
    mapperProvider,
    policyProvider,
    schedulerProvider,
    observerProvider,
    eventProvider,
    analyticsProvider,
    localeProvider,
    configProvider,
    themeProvider,
    notifierProvider,
    helperProvider,
    6,
  )

  /**
   * Builds a new view model on every call and caches nothing, so two calls give two instances.
   * Whether the injected values are fresh or shared depends on the providers passed in. Every
   * branch invokes get() on all thirty providers exactly once: the four constructor slots first,
   * in argument order, then the twenty-six property slots. Any side effects in a provider
   * therefore run on every call. A provider that returns null or the wrong type makes its cast
   * throw, so creation stops part way, after the earlier providers have already been invoked.
   */
  public override fun `get`(): Any = when (caseIndex) {
    // Reached only through the primary constructor with caseIndex 0. The four leading slots carry
    // LoadUserAction, UpdateUserJourneyAction, AppInitializer and LoadUserJourneyAction, in that
    // order.
    0 -> {
      // Kotlin evaluates constructor arguments left to right, so firstProvider through
      // fourthProvider are queried before any property slot. The view model's own initialization
      // finishes before apply runs, so code there cannot observe the properties assigned below.
      UserJourneyViewModel (
        loadUserAction = firstProvider.get() as LoadUserAction,
        patchUserJourneyAction = secondProvider.get() as UpdateUserJourneyAction,
        updateGuestUserJourneyAction = thirdProvider.get() as AppInitializer,
        loadUserJourneyAction = fourthProvider.get() as LoadUserJourneyAction
      ).apply {
        // The same twenty-six property slots follow in the same order in every branch.
        // sessionProvider through helperProvider must yield the types cast here whichever case is
        // selected. The field names do not describe what the slots carry. For example,
        // clockProvider yields the ZalnoRexRepository and policyProvider yields the
        // AuthPrefsHolder.
        appExecutors = sessionProvider.get() as AppExecutors
        // Each slot follows the same fetch, cast and assign pattern. If a cast throws here, the
        // exception leaves get() and the partly populated view model is never returned to the
        // caller.
        globalEventTracker = userProvider.get() as GlobalEventTracker
        // settingsProvider is Provider<*> in every constructor, so the compiler never checks what
        // it yields. A miswired provider builds fine and fails only at this cast, when the view
        // model is first requested.
        appVersionChecker = settingsProvider.get() as AppVersionChecker
        // In the secondary constructors preferencesProvider must be a RepositoryFactory. Through
        // the primary constructor any Provider is accepted, and this cast is the only check.
        logoutUseCase = preferencesProvider.get() as LogoutUseCase
        // networkProvider is a ProviderSwitchFactory in the secondary constructors and must yield
        // a ZalnoRexLookup. That type is separate from the ZalnoRexRepository read from
        // clockProvider further down.
        zalnoRexLookup = networkProvider.get() as ZalnoRexLookup
        networkConnectivityHelper = repositoryProvider.get() as NetworkConnectivityHelper
        locationProvider = dataSourceProvider.get() as LocationProvider
        miscPrefs = trackerProvider.get() as MiscPrefs
        authPrefs = navigatorProvider.get() as AuthPrefs
        analyticsTracker = careProvider.get() as AnalyticsTracker
        // storageProvider is typed as ProvidedInstanceFactory in the secondary constructors. Its
        // result must still be an AchievementRepositoryHolder for this cast to pass.
        achievementRepositoryHolder = storageProvider.get() as AchievementRepositoryHolder
        // The this@ViewModelFactory qualifier makes the name resolve to the factory's field.
        // Inside apply the view model is the innermost implicit receiver, so a member of the same
        // name on it would otherwise take precedence.
        remoteBleController = this@ViewModelFactory.resourceProvider.get() as RemoteBleController
        stringResolver = authProvider.get() as StringResolver
        // clockProvider is typed as ZalnoRexRepositoryFactory rather than Provider<*>, so
        // this slot is fixed by type in every constructor. The cast still runs on its result.
        zalnoRexRepository = clockProvider.get() as ZalnoRexRepository
        // In the secondary constructors this slot must be an
        // app.clinicaltrial.ProviderSwitchFactory. That class is different from the imported
        // ProviderSwitchFactory used for networkProvider, schedulerProvider and helperProvider,
        // even though the simple names match.
        userEventListProvider = loggerProvider.get() as UserEventListProvider
        // The secondary constructors require a RefreshTokenOperationFactory for mapperProvider.
        // The primary constructor accepts any Provider, so on that path a wrong type surfaces only
        // here.
        refreshTokenOperation = mapperProvider.get() as RefreshTokenOperation
        // policyProvider and schedulerProvider are typed as factories, so every constructor must
        // receive those exact types. schedulerProvider and helperProvider are both
        // ProviderSwitchFactory, but here one yields a ServiceAgreementListProvider and the
        // other a TrackerSyncChecker.
        authPrefsHolder = policyProvider.get() as AuthPrefsHolder
        serviceAgreementListProvider = schedulerProvider.get() as ServiceAgreementListProvider
        // observerProvider, eventProvider and analyticsProvider stay untyped Provider<*> in every
        // constructor. Their contents are checked only by these casts.
        sessionTimer = observerProvider.get() as SessionTimer
        permissionsHelper = eventProvider.get() as PermissionsHelper
        bluetoothStatus = analyticsProvider.get() as BluetoothStatus2
        // Fetched and type-checked, but not assigned.
        localeProvider.get() as RemoteConnectionManager
        // configProvider must yield a ConnectionStateMonitor in every branch. It is separate from
        // the RemoteConnectionManager fetched from localeProvider just above.
        connectionStateMonitor = configProvider.get() as ConnectionStateMonitor
        msalAuthManager = themeProvider.get() as MsalAuthManager
        syncScheduler = notifierProvider.get() as SyncScheduler
        // The last slot read. After it, apply returns the populated view model, which becomes the
        // value of this branch and of get().
        trackerSyncChecker = helperProvider.get() as TrackerSyncChecker
      }
    }
    // Selected by the first secondary constructor, which passes 1 and fixes secondProvider to
    // SectionProviders.mp4AbsenceCheckFactory. That constructor also types firstProvider as
    // LoadSectionActionFactory, whose result is cast to LoadSectionAction below.
    1 -> {
      // The slots carry LoadSectionAction, Mp4AbsenceCheck, UserActivityRepository and
      // PermissionPromptHandler. The constructor pins only the second, and the caller supplies the
      // other three.
      ArticleDetailsViewModel (
        loadArticleAction = firstProvider.get() as LoadSectionAction,
        canSendArticleActivityAction = secondProvider.get() as Mp4AbsenceCheck,
        userActivityRepository = thirdProvider.get() as UserActivityRepository,
        shouldPromptReadWritePermissionsAction = fourthProvider.get() as PermissionPromptHandler
      ).apply {
        // The slot-to-type mapping matches case 0 exactly. If a slot's cast type changes, it must
        // change in all eight branches, or the branch left out fails its cast at runtime for that
        // view model only.
        appExecutors = sessionProvider.get() as AppExecutors
        globalEventTracker = userProvider.get() as GlobalEventTracker
        appVersionChecker = settingsProvider.get() as AppVersionChecker
        logoutUseCase = preferencesProvider.get() as LogoutUseCase
        zalnoRexLookup = networkProvider.get() as ZalnoRexLookup
        networkConnectivityHelper = repositoryProvider.get() as NetworkConnectivityHelper
        locationProvider = dataSourceProvider.get() as LocationProvider
        miscPrefs = trackerProvider.get() as MiscPrefs
        authPrefs = navigatorProvider.get() as AuthPrefs
        analyticsTracker = careProvider.get() as AnalyticsTracker
        achievementRepositoryHolder = storageProvider.get() as AchievementRepositoryHolder
        // The qualifier is repeated in every branch for the same reason as in case 0. Dropping it
        // in one branch could bind a different resourceProvider there.
        remoteBleController = this@ViewModelFactory.resourceProvider.get() as RemoteBleController
        stringResolver = authProvider.get() as StringResolver
        zalnoRexRepository = clockProvider.get() as ZalnoRexRepository
        userEventListProvider = loggerProvider.get() as UserEventListProvider
        refreshTokenOperation = mapperProvider.get() as RefreshTokenOperation
        authPrefsHolder = policyProvider.get() as AuthPrefsHolder
        serviceAgreementListProvider = schedulerProvider.get() as ServiceAgreementListProvider
        sessionTimer = observerProvider.get() as SessionTimer
        // PermissionsHelper here is a different type from the PermissionPromptHandler this branch
        // takes through fourthProvider. The two slots cannot swap providers.
        permissionsHelper = eventProvider.get() as PermissionsHelper
        bluetoothStatus = analyticsProvider.get() as BluetoothStatus2
        // Fetched and type-checked, but not assigned.
        localeProvider.get() as RemoteConnectionManager
        connectionStateMonitor = configProvider.get() as ConnectionStateMonitor
        msalAuthManager = themeProvider.get() as MsalAuthManager
        syncScheduler = notifierProvider.get() as SyncScheduler
        trackerSyncChecker = helperProvider.get() as TrackerSyncChecker
      }
    }
    // Reachable only through the primary constructor with index 2. No secondary constructor fixes
    // any of its slots, so the caller supplies all thirty providers.
    2 -> {
      // The slots carry SectionGroupContentLoader, SearchUseCase, UserActivityRecorder and
      // JourneyDestinationMapper. Case 4 also casts its fourthProvider to
      // JourneyDestinationMapper, so both branches expect that type in the same position.
      ResourcesViewModel (
        loadResourcesAction = firstProvider.get() as
          SectionGroupContentLoader,
        searchArticlesFaqAction = secondProvider.get() as SearchUseCase,
        saveArticleActivityAction = thirdProvider.get() as UserActivityRecorder,
        decideAppropriateStepToFindADoctorBasedOnUserJourneyAction = fourthProvider.get() as JourneyDestinationMapper
      ).apply {
        appExecutors = sessionProvider.get() as AppExecutors
        globalEventTracker = userProvider.get() as GlobalEventTracker
        appVersionChecker = settingsProvider.get() as AppVersionChecker
        // The cast type is identical in every branch. A provider wired for one view model's
        // factory can therefore be reused unchanged in another for every slot from sessionProvider
        // onward.
        logoutUseCase = preferencesProvider.get() as LogoutUseCase
        zalnoRexLookup = networkProvider.get() as ZalnoRexLookup
        networkConnectivityHelper = repositoryProvider.get() as NetworkConnectivityHelper
        locationProvider = dataSourceProvider.get() as LocationProvider
        miscPrefs = trackerProvider.get() as MiscPrefs
        authPrefs = navigatorProvider.get() as AuthPrefs
        analyticsTracker = careProvider.get() as AnalyticsTracker
        achievementRepositoryHolder = storageProvider.get() as AchievementRepositoryHolder
        remoteBleController = this@ViewModelFactory.resourceProvider.get() as RemoteBleController
        stringResolver = authProvider.get() as StringResolver
        zalnoRexRepository = clockProvider.get() as ZalnoRexRepository
        userEventListProvider = loggerProvider.get() as UserEventListProvider
        refreshTokenOperation = mapperProvider.get() as RefreshTokenOperation
        // Because this slot's type is fixed by the primary constructor, every constructor shares
        // one AuthPrefsHolderFactory contract. Only the first four slots and a few untyped ones
        // vary per factory.
        authPrefsHolder = policyProvider.get() as AuthPrefsHolder
        serviceAgreementListProvider = schedulerProvider.get() as ServiceAgreementListProvider
        sessionTimer = observerProvider.get() as SessionTimer
        permissionsHelper = eventProvider.get() as PermissionsHelper
        bluetoothStatus = analyticsProvider.get() as BluetoothStatus2
        // Fetched and type-checked, but not assigned.
        localeProvider.get() as RemoteConnectionManager
        connectionStateMonitor = configProvider.get() as ConnectionStateMonitor
        msalAuthManager = themeProvider.get() as MsalAuthManager
        syncScheduler = notifierProvider.get() as SyncScheduler
        trackerSyncChecker = helperProvider.get() as TrackerSyncChecker
      }
    }
    // Selected by the second secondary constructor, which passes 3. It pins secondProvider to
    // ProviderFactories.createEmptyUserActionFactory and fourthProvider to
    // ProviderFactories.updateUserProfileFieldActionFactory, and has no parameters for those two
    // slots.
    3 -> {
      // Argument names do not follow cast types. signUpUserAction receives a UserLoader and
      // createNewUserProfileFieldsAction a MeasurementFormatter, so go by the cast when rewiring a
      // slot.
      SignInViewModel (
        signUpUserAction = firstProvider.get() as UserLoader,
        createEmptyUserAction = secondProvider.get() as CreateEmptyUserAction,
        createNewUserProfileFieldsAction = thirdProvider.get() as MeasurementFormatter,
        updateUserProfileFieldAction = fourthProvider.get() as UpdateUserProfileFieldAction
      ).apply {
        // Reordering these assignments would only change the order in which providers are invoked.
        // Each property would still receive the value from its own slot.
        appExecutors = sessionProvider.get() as AppExecutors
        globalEventTracker = userProvider.get() as GlobalEventTracker
        appVersionChecker = settingsProvider.get() as AppVersionChecker
        logoutUseCase = preferencesProvider.get() as LogoutUseCase
        zalnoRexLookup = networkProvider.get() as ZalnoRexLookup
        networkConnectivityHelper = repositoryProvider.get() as NetworkConnectivityHelper
        locationProvider = dataSourceProvider.get() as LocationProvider
        miscPrefs = trackerProvider.get() as MiscPrefs
        authPrefs = navigatorProvider.get() as AuthPrefs
        analyticsTracker = careProvider.get() as AnalyticsTracker
        achievementRepositoryHolder = storageProvider.get() as AchievementRepositoryHolder
        // This is the same qualified read as in every other branch. The factory field, not a view
        // model member, supplies the RemoteBleController.
        remoteBleController = this@ViewModelFactory.resourceProvider.get() as RemoteBleController
        stringResolver = authProvider.get() as StringResolver
        zalnoRexRepository = clockProvider.get() as ZalnoRexRepository
        userEventListProvider = loggerProvider.get() as UserEventListProvider
        refreshTokenOperation = mapperProvider.get() as RefreshTokenOperation
        authPrefsHolder = policyProvider.get() as AuthPrefsHolder
        serviceAgreementListProvider = schedulerProvider.get() as ServiceAgreementListProvider
        sessionTimer = observerProvider.get() as SessionTimer
        permissionsHelper = eventProvider.get() as PermissionsHelper
        bluetoothStatus = analyticsProvider.get() as BluetoothStatus2
        // Fetched and type-checked, but not assigned.
        localeProvider.get() as RemoteConnectionManager
        connectionStateMonitor = configProvider.get() as ConnectionStateMonitor
        msalAuthManager = themeProvider.get() as MsalAuthManager
        syncScheduler = notifierProvider.get() as SyncScheduler
        // TrackerSyncChecker comes from helperProvider, a ProviderSwitchFactory in the secondary
        // constructors, as in the other branches.
        trackerSyncChecker = helperProvider.get() as TrackerSyncChecker
      }
    }
    // Reachable only through the primary constructor with index 4. SubmitConsentUseCase comes from
    // firstProvider here, whereas case 5 reads it from thirdProvider, so the two factories need
    // different wiring for that type.
    4 -> {
      // The slots carry SubmitConsentUseCase, CareTeamLoader, DemoZalnoRex and
      // JourneyDestinationMapper. The parameter names shareSleepDataAction and
      // demoChangeZalnoRexAction also appear in case 5, where they come from different slots.
      CareTeamViewModel (
        shareSleepDataAction = firstProvider.get() as SubmitConsentUseCase,
        getCareTeamsAction = secondProvider.get() as CareTeamLoader,
        demoChangeZalnoRexAction = thirdProvider.get() as DemoZalnoRex,
        decideAppropriateStepToFindADoctorBasedOnUserJourneyAction = fourthProvider.get() as JourneyDestinationMapper
      ).apply {
        appExecutors = sessionProvider.get() as AppExecutors
        globalEventTracker = userProvider.get() as GlobalEventTracker
        appVersionChecker = settingsProvider.get() as AppVersionChecker
        logoutUseCase = preferencesProvider.get() as LogoutUseCase
        // The ZalnoRexLookup assigned here and the ZalnoRexRepository from clockProvider are both
        // set on every view model, each from its own fixed slot.
        zalnoRexLookup = networkProvider.get() as ZalnoRexLookup
        networkConnectivityHelper = repositoryProvider.get() as NetworkConnectivityHelper
        locationProvider = dataSourceProvider.get() as LocationProvider
        miscPrefs = trackerProvider.get() as MiscPrefs
        authPrefs = navigatorProvider.get() as AuthPrefs
        analyticsTracker = careProvider.get() as AnalyticsTracker
        achievementRepositoryHolder = storageProvider.get() as AchievementRepositoryHolder
        remoteBleController = this@ViewModelFactory.resourceProvider.get() as RemoteBleController
        stringResolver = authProvider.get() as StringResolver
        zalnoRexRepository = clockProvider.get() as ZalnoRexRepository
        userEventListProvider = loggerProvider.get() as UserEventListProvider
        refreshTokenOperation = mapperProvider.get() as RefreshTokenOperation
        authPrefsHolder = policyProvider.get() as AuthPrefsHolder
        serviceAgreementListProvider = schedulerProvider.get() as ServiceAgreementListProvider
        sessionTimer = observerProvider.get() as SessionTimer
        permissionsHelper = eventProvider.get() as PermissionsHelper
        bluetoothStatus = analyticsProvider.get() as BluetoothStatus2
        // Fetched and type-checked, but not assigned.
        localeProvider.get() as RemoteConnectionManager
        connectionStateMonitor = configProvider.get() as ConnectionStateMonitor
        msalAuthManager = themeProvider.get() as MsalAuthManager
        syncScheduler = notifierProvider.get() as SyncScheduler
        trackerSyncChecker = helperProvider.get() as TrackerSyncChecker
      }
    }
    // Reachable only through the primary constructor with index 5. All four leading slots come
    // from the caller, and none is pinned to a static factory.
    5 -> {
      // DemoZalnoRex is taken from fourthProvider here but from thirdProvider in case 4. The
      // slot position follows each view model's own parameter order.
      CareTeamDetailsViewModel (
        getCareTeamDetailsAction = firstProvider.get() as CareTeamDetailsFetcher,
        getSingleZalnoRexAction = secondProvider.get() as ConsentRevokeAction,
        shareSleepDataAction = thirdProvider.get() as SubmitConsentUseCase,
        demoChangeZalnoRexAction = fourthProvider.get() as DemoZalnoRex
      ).apply {
        // The property block is the same as in case 4. The two branches differ only in their
        // constructor slots.
        appExecutors = sessionProvider.get() as AppExecutors
        globalEventTracker = userProvider.get() as GlobalEventTracker
        appVersionChecker = settingsProvider.get() as AppVersionChecker
        logoutUseCase = preferencesProvider.get() as LogoutUseCase
        zalnoRexLookup = networkProvider.get() as ZalnoRexLookup
        networkConnectivityHelper = repositoryProvider.get() as NetworkConnectivityHelper
        locationProvider = dataSourceProvider.get() as LocationProvider
        miscPrefs = trackerProvider.get() as MiscPrefs
        authPrefs = navigatorProvider.get() as AuthPrefs
        analyticsTracker = careProvider.get() as AnalyticsTracker
        achievementRepositoryHolder = storageProvider.get() as AchievementRepositoryHolder
        remoteBleController = this@ViewModelFactory.resourceProvider.get() as RemoteBleController
        stringResolver = authProvider.get() as StringResolver
        // The cast runs on the ZalnoRexRepositoryFactory result exactly as in the other branches.
        zalnoRexRepository = clockProvider.get() as ZalnoRexRepository
        userEventListProvider = loggerProvider.get() as UserEventListProvider
        refreshTokenOperation = mapperProvider.get() as RefreshTokenOperation
        authPrefsHolder = policyProvider.get() as AuthPrefsHolder
        serviceAgreementListProvider = schedulerProvider.get() as ServiceAgreementListProvider
        sessionTimer = observerProvider.get() as SessionTimer
        permissionsHelper = eventProvider.get() as PermissionsHelper
        bluetoothStatus = analyticsProvider.get() as BluetoothStatus2
        // Fetched and type-checked, but not assigned.
        localeProvider.get() as RemoteConnectionManager
        connectionStateMonitor = configProvider.get() as ConnectionStateMonitor
        msalAuthManager = themeProvider.get() as MsalAuthManager
        syncScheduler = notifierProvider.get() as SyncScheduler
        trackerSyncChecker = helperProvider.get() as TrackerSyncChecker
      }
    }
    // Selected by the third secondary constructor, which passes 6 and pins firstProvider to
    // ValidationProviders.resendLimiterFactory. secondProvider through fourthProvider come from
    // the caller.
    6 -> {
      // The slots carry ResendLimiter, UserStateHandler, DecideLoginBluetoothUnpairAction and
      // BleSessionState, and the last is passed as clinicianSessionHandler.
      SignInFragmentViewModel (
        trackResendAttemptsAction = firstProvider.get() as ResendLimiter,
        updateUserStateAction = secondProvider.get() as UserStateHandler,
        decideLoginBluetoothUnpairAction = thirdProvider.get() as DecideLoginBluetoothUnpairAction,
        clinicianSessionHandler = fourthProvider.get() as BleSessionState
      ).apply {
        // From here the property slots carry the same types as in every other branch. That lets
        // this factory share its trailing providers with the others.
        appExecutors = sessionProvider.get() as AppExecutors
        globalEventTracker = userProvider.get() as GlobalEventTracker
        appVersionChecker = settingsProvider.get() as AppVersionChecker
        logoutUseCase = preferencesProvider.get() as LogoutUseCase
        zalnoRexLookup = networkProvider.get() as ZalnoRexLookup
        networkConnectivityHelper = repositoryProvider.get() as NetworkConnectivityHelper
        locationProvider = dataSourceProvider.get() as LocationProvider
        miscPrefs = trackerProvider.get() as MiscPrefs
        authPrefs = navigatorProvider.get() as AuthPrefs
        analyticsTracker = careProvider.get() as AnalyticsTracker
        achievementRepositoryHolder = storageProvider.get() as AchievementRepositoryHolder
        // The qualified read again binds the factory's resourceProvider field rather than any
        // same-named member on the sign-in view model.
        remoteBleController = this@ViewModelFactory.resourceProvider.get() as RemoteBleController
        stringResolver = authProvider.get() as StringResolver
        zalnoRexRepository = clockProvider.get() as ZalnoRexRepository
        userEventListProvider = loggerProvider.get() as UserEventListProvider
        refreshTokenOperation = mapperProvider.get() as RefreshTokenOperation
        authPrefsHolder = policyProvider.get() as AuthPrefsHolder
        serviceAgreementListProvider = schedulerProvider.get() as ServiceAgreementListProvider
        sessionTimer = observerProvider.get() as SessionTimer
        permissionsHelper = eventProvider.get() as PermissionsHelper
        bluetoothStatus = analyticsProvider.get() as BluetoothStatus2
        // Fetched and type-checked, but not assigned.
        localeProvider.get() as RemoteConnectionManager
        connectionStateMonitor = configProvider.get() as ConnectionStateMonitor
        msalAuthManager = themeProvider.get() as MsalAuthManager
        syncScheduler = notifierProvider.get() as SyncScheduler
        trackerSyncChecker = helperProvider.get() as TrackerSyncChecker
      }
    }
    else -> SleepHistoryViewModel (
      getCyrorenDataAction = firstProvider.get() as SleepSummaryLoader,
      findFirstDayToSwipeToAction = secondProvider.get() as GetSleepStartDate,
      decideDefaultActiveSelectedDateAction = thirdProvider.get() as SleepDateResolver,
      getAverageTherapyUtilizationAction = fourthProvider.get() as GetSleepUtilization
    ).apply {
      // The else branch handles any caseIndex outside 0 to 6, including negatives. An unexpected
      // index therefore builds this view model with slots SleepSummaryLoader, GetSleepStartDate,
      // SleepDateResolver and GetSleepUtilization, instead of raising an error.
      appExecutors = sessionProvider.get() as AppExecutors
      globalEventTracker = userProvider.get() as GlobalEventTracker
      appVersionChecker = settingsProvider.get() as AppVersionChecker
      logoutUseCase = preferencesProvider.get() as LogoutUseCase
      zalnoRexLookup = networkProvider.get() as ZalnoRexLookup
      networkConnectivityHelper = repositoryProvider.get() as NetworkConnectivityHelper
      locationProvider = dataSourceProvider.get() as LocationProvider
      miscPrefs = trackerProvider.get() as MiscPrefs
      authPrefs = navigatorProvider.get() as AuthPrefs
      analyticsTracker = careProvider.get() as AnalyticsTracker
      achievementRepositoryHolder = storageProvider.get() as AchievementRepositoryHolder
      // Even in the fallback branch the qualifier keeps resourceProvider bound to the factory
      // field.
      remoteBleController = this@ViewModelFactory.resourceProvider.get() as RemoteBleController
      stringResolver = authProvider.get() as StringResolver
      zalnoRexRepository = clockProvider.get() as ZalnoRexRepository
      userEventListProvider = loggerProvider.get() as UserEventListProvider
      refreshTokenOperation = mapperProvider.get() as RefreshTokenOperation
      authPrefsHolder = policyProvider.get() as AuthPrefsHolder
      serviceAgreementListProvider = schedulerProvider.get() as ServiceAgreementListProvider
      sessionTimer = observerProvider.get() as SessionTimer
      permissionsHelper = eventProvider.get() as PermissionsHelper
      bluetoothStatus = analyticsProvider.get() as BluetoothStatus2
      // Fetched and type-checked, but not assigned.
      localeProvider.get() as RemoteConnectionManager
      connectionStateMonitor = configProvider.get() as ConnectionStateMonitor
      msalAuthManager = themeProvider.get() as MsalAuthManager
      syncScheduler = notifierProvider.get() as SyncScheduler
      // The final assignment. apply then yields the view model as the value of the when
      // expression, so get() returns it typed only as Any, and callers must cast it themselves.
      trackerSyncChecker = helperProvider.get() as TrackerSyncChecker
    }
  }
}
