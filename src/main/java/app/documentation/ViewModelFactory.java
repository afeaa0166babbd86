/*
 * Builds one of twelve screen view models for dependency injection, choosing which one by an
 * integer index fixed when the factory is created. The constructor stores twenty-seven providers.
 * Each get() first pulls a screen-specific argument from primaryArgProvider and passes it to the
 * chosen view model's constructor. It then reads every other provider in one fixed order, casts
 * each value and writes it into the new object's fields before returning it. Any of these
 * providers that is null, or that yields a value of the wrong type, makes get() throw in every
 * branch.
 */
package app.documentation;

import app.sleep2.CyrorenJourneyAction;
import app.sleep2.GetSleepConsistency;

import app.account.coroutine.UpdateUserUseCase;

import app.di3.UpdateActiveRemoteTypeAction;
import app.di3.RefreshTokenOperation;

import app.ui.LocationProvider;
import app.ui.PermissionsHelper;
import app.ui.StringResolver;
import app.ui.BluetoothStatus2;
import app.ui.NetworkConnectivityHelper;
import app.ui.AppExecutors;

import app.documentation2.DocumentationFetchAction;
import app.factory.ProviderFactory;
import app.prefs.AuthPrefs;
import app.prefs.MiscPrefs;
import app.sync2.AppVersionChecker;
import app.sync2.GlobalEventTracker;
import app.sync2.UserEventListProvider;
import app.di7.LogoutUseCase;
import sharing.consent.ZalnoRexLookup;
import app.binding.component.AnalyticsTracker;
import achievement3.AchievementRepositoryHolder;
import achievement3.AchievementProgressUseCase;
import app.serviceagreement2.ServiceAgreementListProvider;
import auth.AuthPrefsHolder;
import app.timer.SessionTimer;
import app.bluetooth.ConnectionStateMonitor;
import app.sync.scheduling.SyncScheduler;
import app.data.healthtracker.TrackerSyncChecker;
import app.clinician3.BleSessionState;
import app.article2.ArticleSyncRepository;
import app.account.coroutine.LoadSelectedSourceForUserAction;
import app.diagnostics.NorviViaUploader;
import app.sleep2.GetHeartRateDetails;
import app.ble.RemoteBleController;
import app.ble.RemoteConnectionManager;
import app.auth3.MsalAuthManager;
import app.inject.ZalnoRexRepository;

import com.galrario.features.account.profile.editProfile.EditProfileViewModel;
import com.galrario.features.account.profile.preview.ProfileViewModel;
import com.galrario.features.achievements.AchievementDashboardViewModel;
import com.galrario.features.clinician.login.ClinicianLoginViewModel;
import com.galrario.features.diagnostic_logs.DiagnosticLogsViewModel;
import com.galrario.features.inspireDocumentation.InspireDocumentationViewModel;
import com.galrario.features.myDevices.selectRemoteType.SelectRemoteTypeViewModel;
import com.galrario.features.rallaRex.demoPatient.DemoRallaRexViewModel;
import com.galrario.features.sleep.cyroren.heartRate.HeartRateDetailsViewModel;
import com.galrario.features.sleep.cyroren.sleepConsistency.SleepConsistencyViewModel;
import com.galrario.features.sleep.cyroren.selsaVia.step2.SelsaViaStepTwoViewModel;
import com.galrario.features.sleep.cyroren.selsaVia.step3.SelsaViaStepThreeViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory it is also a javax.inject Provider, so the graph calls get() whenever it
 * needs this view model. One instance always serves the single index it was built with.
 */
public final class ViewModelFactory implements Factory {

    /**
     * Selects the branch in get(). The values 0 through 10 pick the numbered cases; any other int,
     * negative or 11 and up, falls to the default branch and builds DiagnosticLogsViewModel.
     * Because the field is final, a factory never changes which view model type it produces.
     */
    public final int viewModelIndex;

    /**
     * This is the only provider whose expected type depends on the index. It must yield
     * DocumentationFetchAction for 0, UpdateActiveRemoteTypeAction for 1, UpdateUserUseCase for 2,
     * ArticleSyncRepository for 3, LoadSelectedSourceForUserAction for 4,
     * AchievementProgressUseCase for 5, BleSessionState for 6, GetHeartRateDetails for 7,
     * GetSleepConsistency for 8, CyrorenJourneyAction for 9 and 10, and NorviViaUploader
     * otherwise.
     */
    public final Provider primaryArgProvider;

    /**
     * Filled from sharedAppState. Every branch casts its value to AppExecutors and stores it in
     * appExecutors.
     */
    public final Provider sharedStateProvider;
    /**
     * Filled from activityUserLifecycle. Every branch casts its value to GlobalEventTracker.
     */
    public final Provider userSessionProvider;
    /**
     * Filled from appSettingsBundle. Every branch casts its value to AppVersionChecker.
     */
    public final Provider settingsProvider;
    public final Provider authProvider;
    public final Provider analyticsProvider;
    public final Provider networkProvider;
    /**
     * Filled from userRepository. Every branch casts its value to LocationProvider and stores it
     * in locationProvider.
     */
    public final Provider storageProvider;
    /**
     * Filled from sharedPreferences. Every branch casts its value to MiscPrefs, not to anything
     * Bluetooth-related.
     */
    public final Provider bluetoothProvider;
    /**
     * Filled from secureTokenStore. Every branch casts its value to AuthPrefs.
     */
    public final Provider deviceProvider;
    /**
     * Filled from the remoteBleController argument, yet every branch casts its value to
     * AnalyticsTracker.
     */
    public final Provider syncProvider;
    /**
     * Filled from achievementController. Every branch casts its value to
     * AchievementRepositoryHolder.
     */
    public final Provider sessionProvider;
    /**
     * Filled from appConfiguration. Every branch casts its value to RemoteBleController, so this
     * field, not syncProvider, supplies the view model's remoteBleController.
     */
    public final Provider resourceProvider;
    /**
     * Filled from galxyAuthManager. Every branch casts its value to StringResolver.
     */
    public final Provider navigationProvider;
    public final Provider scheduleProvider;
    /**
     * Filled from organizationController. Every branch casts its value to UserEventListProvider.
     */
    public final Provider reminderProvider;
    /**
     * Filled from the clock argument. Every branch casts its value to RefreshTokenOperation.
     */
    public final Provider eventProvider;
    /**
     * Filled from visibilityController. Every branch casts its value to AuthPrefsHolder.
     */
    public final Provider permissionProvider;
    /**
     * Filled from localRemoteJourneyAction. Every branch casts its value to
     * ServiceAgreementListProvider.
     */
    public final Provider loggerProvider;
    /**
     * Filled from localRemoteJourneyAction2. Every branch casts its value to SessionTimer.
     */
    public final Provider preferencesProvider;
    public final Provider clockProvider;
    public final Provider dispatcherProvider;
    /**
     * Filled from sleepSyncWorkManager. Every branch casts its value to ConnectionStateMonitor.
     */
    public final Provider remoteProvider;
    /**
     * Filled from pendingSyncCoordinator. Every branch casts its value to MsalAuthManager.
     */
    public final Provider mapperProvider;
    /**
     * Filled from sharingRepository. Every branch casts its value to SyncScheduler.
     */
    public final Provider validatorProvider;
    /**
     * Filled from trackerSyncChecker. Every branch casts its value to TrackerSyncChecker.
     */
    public final Provider formatterProvider;
    /**
     * Filled from remoteConnectionManager. Every branch calls it and casts its value to
     * RemoteConnectionManager, just after bluetoothStatus is set. It therefore has to be non-null
     * and yield that type, like every other provider.
     */
    public final Provider resultProvider;

    /**
     * Takes twenty-seven dependency sources and the index last, and stores them all with no null
     * or range check. A null source therefore shows up only on the first get(), as a
     * NullPointerException, because every branch reads every stored provider.
     */
    public ViewModelFactory(
            Provider primaryArg,
            Provider sharedAppState,
            Provider activityUserLifecycle,
            Provider appSettingsBundle,
            Provider authSessionController,
            Provider analyticsTracker,
            Provider connectivityManager,
            Provider userRepository,
            Provider sharedPreferences,
            Provider secureTokenStore,
            Provider remoteBleController,
            Provider achievementController,
            Provider appConfiguration,
            Provider galxyAuthManager,
            app.account.coroutine.ProviderFactory allUserProfilesAction,
            Provider organizationController,
            Provider clock,
            app.di4.ProviderFactory visibilityController,
            ProviderFactory localRemoteJourneyAction,
            Provider localRemoteJourneyAction2,
            Provider absManager,
            Provider cyrorenApiCoordinator,
            Provider remoteConnectionManager,
            Provider sleepSyncWorkManager,
            Provider pendingSyncCoordinator,
            Provider sharingRepository,
            Provider trackerSyncChecker,
            int index) {

        // Stored exactly as given. An out-of-range value is not rejected here: an index of 12 or
        // -1 later builds DiagnosticLogsViewModel through the default branch.
        this.viewModelIndex = index;

        // Primary constructor argument provider
        this.primaryArgProvider = primaryArg;

        // Factory-provided dependencies grouped
        this.sharedStateProvider = sharedAppState;
        // Fields receive parameters under different names. What decides a value's role is the
        // field it lands in. For example, activityUserLifecycle ends up as globalEventTracker in
        // every view model.
        this.userSessionProvider = activityUserLifecycle;
        this.settingsProvider = appSettingsBundle;

        // authSessionController must yield LogoutUseCase. analyticsTracker must yield
        // ZalnoRexLookup, and connectivityManager must yield NetworkConnectivityHelper.
        this.authProvider = authSessionController;
        this.analyticsProvider = analyticsTracker;
        this.networkProvider = connectivityManager;

        this.storageProvider = userRepository;
        this.bluetoothProvider = sharedPreferences;
        this.deviceProvider = secureTokenStore;

        // The remoteBleController argument goes into syncProvider, which supplies
        // AnalyticsTracker. The view model's own remoteBleController comes from appConfiguration
        // through resourceProvider.
        this.syncProvider = remoteBleController;
        this.sessionProvider = achievementController;
        this.resourceProvider = appConfiguration;

        this.navigationProvider = galxyAuthManager;
        // This parameter is typed as a ProviderFactory from the account coroutine package. Storing
        // it in a Provider field only compiles if that type is a Provider. In get() it must yield
        // ZalnoRexRepository.
        this.scheduleProvider = allUserProfilesAction;
        this.reminderProvider = organizationController;

        this.eventProvider = clock;
        // visibilityController is typed as app.di4.ProviderFactory. Storing it in a Provider field
        // compiles only if that type is a Provider, and in get() it must yield AuthPrefsHolder.
        this.permissionProvider = visibilityController;
        // localRemoteJourneyAction has the imported app.factory.ProviderFactory type, so the same
        // rule applies: it must be a Provider, and get() casts its value to
        // ServiceAgreementListProvider.
        this.loggerProvider = localRemoteJourneyAction;

        this.preferencesProvider = localRemoteJourneyAction2;
        // absManager must yield PermissionsHelper, and cyrorenApiCoordinator must yield
        // BluetoothStatus2.
        this.clockProvider = absManager;
        this.dispatcherProvider = cyrorenApiCoordinator;

        // The tail parameters are not stored in declaration order. sleepSyncWorkManager, the 24th
        // parameter, goes here, while remoteConnectionManager, the 23rd, is stored last, in
        // resultProvider.
        this.remoteProvider = sleepSyncWorkManager;
        this.mapperProvider = pendingSyncCoordinator;
        this.validatorProvider = sharingRepository;

        this.formatterProvider = trackerSyncChecker;
        // Keep this assignment if the block is reordered: get() reads resultProvider in every
        // branch, so leaving it unset gives a NullPointerException on every build.
        this.resultProvider = remoteConnectionManager;
    }

    @Override
    public final Object get() {
        // Example: an index of 7 enters case 7 and casts primaryArgProvider's value to
        // GetHeartRateDetails. An index of -1 or 11 matches no case and lands in default.
        switch (viewModelIndex) {
            // In each branch the constructor argument is fetched and cast first. If
            // primaryArgProvider yields the wrong type, ClassCastException is thrown before any
            // shared provider is read.
            case 0:
                // ViewModel 0: InspireDocumentationViewModel
                InspireDocumentationViewModel viewModel0 =
                        new InspireDocumentationViewModel(
                                (DocumentationFetchAction) primaryArgProvider.get()
                        );
                // Fields are written only after the constructor returns, so code in the view
                // model's constructor still sees them as null and cannot rely on them.
                viewModel0.appExecutors = (AppExecutors) sharedStateProvider.get();
                // The providers are raw types, so get() returns Object. Each cast here is the only
                // type check, and it happens at runtime rather than at compile time.
                viewModel0.globalEventTracker = (GlobalEventTracker) userSessionProvider.get();
                viewModel0.appVersionChecker = (AppVersionChecker) settingsProvider.get();
                viewModel0.logoutUseCase = (LogoutUseCase) authProvider.get();
                viewModel0.zalnoRexLookup = (ZalnoRexLookup) analyticsProvider.get();
                // Each shared provider is asked exactly once per build. This factory caches
                // nothing, so a second call to get() asks every provider again.
                viewModel0.networkConnectivityHelper = (NetworkConnectivityHelper) networkProvider.get();
                viewModel0.locationProvider = (LocationProvider) storageProvider.get();
                viewModel0.miscPrefs = (MiscPrefs) bluetoothProvider.get();
                viewModel0.authPrefs = (AuthPrefs) deviceProvider.get();
                viewModel0.analyticsTracker = (AnalyticsTracker) syncProvider.get();
                viewModel0.achievementRepositoryHolder = (AchievementRepositoryHolder) sessionProvider.get();
                // This line and syncProvider's line two above are where the source arguments cross
                // over, so changing one of them means checking the other.
                viewModel0.remoteBleController = (RemoteBleController) resourceProvider.get();
                viewModel0.stringResolver = (StringResolver) navigationProvider.get();
                viewModel0.zalnoRexRepository = (ZalnoRexRepository) scheduleProvider.get();
                viewModel0.userEventListProvider = (UserEventListProvider) reminderProvider.get();
                // The eventProvider slot, filled from the clock argument, is the source of
                // refreshTokenOperation, whatever the argument's name suggests.
                viewModel0.refreshTokenOperation = (RefreshTokenOperation) eventProvider.get();
                viewModel0.authPrefsHolder = (AuthPrefsHolder) permissionProvider.get();
                viewModel0.serviceAgreementListProvider = (ServiceAgreementListProvider) loggerProvider.get();
                viewModel0.sessionTimer = (SessionTimer) preferencesProvider.get();
                viewModel0.permissionsHelper = (PermissionsHelper) clockProvider.get();
                viewModel0.bluetoothStatus = (BluetoothStatus2) dispatcherProvider.get();
                // Resolved but not assigned to the view model
                RemoteConnectionManager remoteConnectionManager0 = (RemoteConnectionManager) resultProvider.get();
                // The last four assignments take their values from the tail parameters
                // sleepSyncWorkManager, pendingSyncCoordinator, sharingRepository and
                // trackerSyncChecker, in that order.
                viewModel0.connectionStateMonitor = (ConnectionStateMonitor) remoteProvider.get();
                viewModel0.msalAuthManager = (MsalAuthManager) mapperProvider.get();
                viewModel0.syncScheduler = (SyncScheduler) validatorProvider.get();
                viewModel0.trackerSyncChecker = (TrackerSyncChecker) formatterProvider.get();
                // The object is returned only after all casts succeed. If any cast throws, the
                // half-filled view model is dropped and the exception reaches the caller of get().
                return viewModel0;
            // Index 1 expects UpdateActiveRemoteTypeAction from primaryArgProvider. Past that
            // argument the body repeats case 0 line for line, so a new shared field has to be
            // added in the same place in all twelve branches.
            case 1:
                // ViewModel 1: SelectRemoteTypeViewModel
                SelectRemoteTypeViewModel viewModel1 =
                        new SelectRemoteTypeViewModel(
                                (UpdateActiveRemoteTypeAction) primaryArgProvider.get()
                        );
                viewModel1.appExecutors = (AppExecutors) sharedStateProvider.get();
                viewModel1.globalEventTracker = (GlobalEventTracker) userSessionProvider.get();
                viewModel1.appVersionChecker = (AppVersionChecker) settingsProvider.get();
                // The same LogoutUseCase source serves every branch. A provider that yields a
                // fresh object gives each view model its own instance; a scoped one shares it.
                viewModel1.logoutUseCase = (LogoutUseCase) authProvider.get();
                viewModel1.zalnoRexLookup = (ZalnoRexLookup) analyticsProvider.get();
                viewModel1.networkConnectivityHelper = (NetworkConnectivityHelper) networkProvider.get();
                viewModel1.locationProvider = (LocationProvider) storageProvider.get();
                viewModel1.miscPrefs = (MiscPrefs) bluetoothProvider.get();
                viewModel1.authPrefs = (AuthPrefs) deviceProvider.get();
                viewModel1.analyticsTracker = (AnalyticsTracker) syncProvider.get();
                viewModel1.achievementRepositoryHolder = (AchievementRepositoryHolder) sessionProvider.get();
                // As in case 0, RemoteBleController here comes from resourceProvider, not from the
                // remoteBleController constructor argument.
                viewModel1.remoteBleController = (RemoteBleController) resourceProvider.get();
                viewModel1.stringResolver = (StringResolver) navigationProvider.get();
                viewModel1.zalnoRexRepository = (ZalnoRexRepository) scheduleProvider.get();
                viewModel1.userEventListProvider = (UserEventListProvider) reminderProvider.get();
                viewModel1.refreshTokenOperation = (RefreshTokenOperation) eventProvider.get();
                viewModel1.authPrefsHolder = (AuthPrefsHolder) permissionProvider.get();
                viewModel1.serviceAgreementListProvider = (ServiceAgreementListProvider) loggerProvider.get();
                viewModel1.sessionTimer = (SessionTimer) preferencesProvider.get();
                viewModel1.permissionsHelper = (PermissionsHelper) clockProvider.get();
                viewModel1.bluetoothStatus = (BluetoothStatus2) dispatcherProvider.get();
                // Resolved but not assigned to the view model
                RemoteConnectionManager remoteConnectionManager1 = (RemoteConnectionManager) resultProvider.get();
                viewModel1.connectionStateMonitor = (ConnectionStateMonitor) remoteProvider.get();
                viewModel1.msalAuthManager = (MsalAuthManager) mapperProvider.get();
                viewModel1.syncScheduler = (SyncScheduler) validatorProvider.get();
                viewModel1.trackerSyncChecker = (TrackerSyncChecker) formatterProvider.get();
                // Returned fully injected. No branch checks that the cast values are non-null, so
                // a provider that returns null leaves that field null.
                return viewModel1;
            // Worked case: if a factory built with index 2 has a primaryArgProvider that yields
            // DocumentationFetchAction, the case-0 type, the cast on the next lines throws
            // ClassCastException, and EditProfileViewModel is never constructed.
            case 2:
                // ViewModel 2: EditProfileViewModel
                EditProfileViewModel viewModel2 =
                        new EditProfileViewModel(
                                (UpdateUserUseCase) primaryArgProvider.get()
                        );
                // EditProfileViewModel receives the same 25 field values as every other screen.
                // Only its constructor argument sets it apart.
                viewModel2.appExecutors = (AppExecutors) sharedStateProvider.get();
                viewModel2.globalEventTracker = (GlobalEventTracker) userSessionProvider.get();
                viewModel2.appVersionChecker = (AppVersionChecker) settingsProvider.get();
                viewModel2.logoutUseCase = (LogoutUseCase) authProvider.get();
                viewModel2.zalnoRexLookup = (ZalnoRexLookup) analyticsProvider.get();
                viewModel2.networkConnectivityHelper = (NetworkConnectivityHelper) networkProvider.get();
                viewModel2.locationProvider = (LocationProvider) storageProvider.get();
                viewModel2.miscPrefs = (MiscPrefs) bluetoothProvider.get();
                viewModel2.authPrefs = (AuthPrefs) deviceProvider.get();
                viewModel2.analyticsTracker = (AnalyticsTracker) syncProvider.get();
                viewModel2.achievementRepositoryHolder = (AchievementRepositoryHolder) sessionProvider.get();
                viewModel2.remoteBleController = (RemoteBleController) resourceProvider.get();
                viewModel2.stringResolver = (StringResolver) navigationProvider.get();
                // scheduleProvider is cast on every build, so a ProviderFactory that yields
                // anything but ZalnoRexRepository fails in this branch just as it does in the
                // others.
                viewModel2.zalnoRexRepository = (ZalnoRexRepository) scheduleProvider.get();
                viewModel2.userEventListProvider = (UserEventListProvider) reminderProvider.get();
                viewModel2.refreshTokenOperation = (RefreshTokenOperation) eventProvider.get();
                viewModel2.authPrefsHolder = (AuthPrefsHolder) permissionProvider.get();
                viewModel2.serviceAgreementListProvider = (ServiceAgreementListProvider) loggerProvider.get();
                viewModel2.sessionTimer = (SessionTimer) preferencesProvider.get();
                viewModel2.permissionsHelper = (PermissionsHelper) clockProvider.get();
                viewModel2.bluetoothStatus = (BluetoothStatus2) dispatcherProvider.get();
                // Resolved but not assigned to the view model
                RemoteConnectionManager remoteConnectionManager2 = (RemoteConnectionManager) resultProvider.get();
                viewModel2.connectionStateMonitor = (ConnectionStateMonitor) remoteProvider.get();
                viewModel2.msalAuthManager = (MsalAuthManager) mapperProvider.get();
                viewModel2.syncScheduler = (SyncScheduler) validatorProvider.get();
                viewModel2.trackerSyncChecker = (TrackerSyncChecker) formatterProvider.get();
                // The other branches are never reached from here, because each case ends in a
                // return and none falls through.
                return viewModel2;
            // Index 3 builds DemoRallaRexViewModel from an ArticleSyncRepository. No other branch
            // takes that type, so a repository provider wired in by mistake fails only at one of
            // the other indexes.
            case 3:
                // ViewModel 3: DemoRallaRexViewModel
                DemoRallaRexViewModel viewModel3 =
                        new DemoRallaRexViewModel(
                                (ArticleSyncRepository) primaryArgProvider.get()
                        );
                viewModel3.appExecutors = (AppExecutors) sharedStateProvider.get();
                viewModel3.globalEventTracker = (GlobalEventTracker) userSessionProvider.get();
                viewModel3.appVersionChecker = (AppVersionChecker) settingsProvider.get();
                viewModel3.logoutUseCase = (LogoutUseCase) authProvider.get();
                viewModel3.zalnoRexLookup = (ZalnoRexLookup) analyticsProvider.get();
                viewModel3.networkConnectivityHelper = (NetworkConnectivityHelper) networkProvider.get();
                viewModel3.locationProvider = (LocationProvider) storageProvider.get();
                viewModel3.miscPrefs = (MiscPrefs) bluetoothProvider.get();
                viewModel3.authPrefs = (AuthPrefs) deviceProvider.get();
                viewModel3.analyticsTracker = (AnalyticsTracker) syncProvider.get();
                // analyticsTracker comes from syncProvider, which holds the remoteBleController
                // argument, the same as in every branch.
                viewModel3.achievementRepositoryHolder = (AchievementRepositoryHolder) sessionProvider.get();
                viewModel3.remoteBleController = (RemoteBleController) resourceProvider.get();
                viewModel3.stringResolver = (StringResolver) navigationProvider.get();
                viewModel3.zalnoRexRepository = (ZalnoRexRepository) scheduleProvider.get();
                viewModel3.userEventListProvider = (UserEventListProvider) reminderProvider.get();
                viewModel3.refreshTokenOperation = (RefreshTokenOperation) eventProvider.get();
                viewModel3.authPrefsHolder = (AuthPrefsHolder) permissionProvider.get();
                viewModel3.serviceAgreementListProvider = (ServiceAgreementListProvider) loggerProvider.get();
                viewModel3.sessionTimer = (SessionTimer) preferencesProvider.get();
                viewModel3.permissionsHelper = (PermissionsHelper) clockProvider.get();
                viewModel3.bluetoothStatus = (BluetoothStatus2) dispatcherProvider.get();
                // Resolved but not assigned to the view model
                RemoteConnectionManager remoteConnectionManager3 = (RemoteConnectionManager) resultProvider.get();
                viewModel3.connectionStateMonitor = (ConnectionStateMonitor) remoteProvider.get();
                viewModel3.msalAuthManager = (MsalAuthManager) mapperProvider.get();
                viewModel3.syncScheduler = (SyncScheduler) validatorProvider.get();
                viewModel3.trackerSyncChecker = (TrackerSyncChecker) formatterProvider.get();
                return viewModel3;
            // Index 4 builds ProfileViewModel, whose constructor takes the
            // LoadSelectedSourceForUserAction yielded by primaryArgProvider.
            case 4:
                // ViewModel 4: ProfileViewModel
                ProfileViewModel viewModel4 =
                        new ProfileViewModel(
                                (LoadSelectedSourceForUserAction) primaryArgProvider.get()
                        );
                viewModel4.appExecutors = (AppExecutors) sharedStateProvider.get();
                viewModel4.globalEventTracker = (GlobalEventTracker) userSessionProvider.get();
                viewModel4.appVersionChecker = (AppVersionChecker) settingsProvider.get();
                viewModel4.logoutUseCase = (LogoutUseCase) authProvider.get();
                viewModel4.zalnoRexLookup = (ZalnoRexLookup) analyticsProvider.get();
                viewModel4.networkConnectivityHelper = (NetworkConnectivityHelper) networkProvider.get();
                viewModel4.locationProvider = (LocationProvider) storageProvider.get();
                viewModel4.miscPrefs = (MiscPrefs) bluetoothProvider.get();
                // authPrefs and, further down, authPrefsHolder come from two separate providers,
                // deviceProvider and permissionProvider, so they can be wired independently.
                viewModel4.authPrefs = (AuthPrefs) deviceProvider.get();
                viewModel4.analyticsTracker = (AnalyticsTracker) syncProvider.get();
                viewModel4.achievementRepositoryHolder = (AchievementRepositoryHolder) sessionProvider.get();
                viewModel4.remoteBleController = (RemoteBleController) resourceProvider.get();
                viewModel4.stringResolver = (StringResolver) navigationProvider.get();
                viewModel4.zalnoRexRepository = (ZalnoRexRepository) scheduleProvider.get();
                viewModel4.userEventListProvider = (UserEventListProvider) reminderProvider.get();
                viewModel4.refreshTokenOperation = (RefreshTokenOperation) eventProvider.get();
                viewModel4.authPrefsHolder = (AuthPrefsHolder) permissionProvider.get();
                viewModel4.serviceAgreementListProvider = (ServiceAgreementListProvider) loggerProvider.get();
                viewModel4.sessionTimer = (SessionTimer) preferencesProvider.get();
                viewModel4.permissionsHelper = (PermissionsHelper) clockProvider.get();
                viewModel4.bluetoothStatus = (BluetoothStatus2) dispatcherProvider.get();
                // Resolved but not assigned to the view model
                RemoteConnectionManager remoteConnectionManager4 = (RemoteConnectionManager) resultProvider.get();
                viewModel4.connectionStateMonitor = (ConnectionStateMonitor) remoteProvider.get();
                viewModel4.msalAuthManager = (MsalAuthManager) mapperProvider.get();
                viewModel4.syncScheduler = (SyncScheduler) validatorProvider.get();
                viewModel4.trackerSyncChecker = (TrackerSyncChecker) formatterProvider.get();
                // ProfileViewModel leaves this branch with all shared fields set, in the same
                // order as the other eleven branches.
                return viewModel4;
            // Index 5 needs primaryArgProvider to yield AchievementProgressUseCase.
            case 5:
                // ViewModel 5: AchievementDashboardViewModel
                AchievementDashboardViewModel viewModel5 =
                        new AchievementDashboardViewModel(
                                (AchievementProgressUseCase) primaryArgProvider.get()
                        );
                // AchievementProgressUseCase is the constructor argument. achievementRepositoryHolder is
                // still set below from sessionProvider, as in every other branch.
                viewModel5.appExecutors = (AppExecutors) sharedStateProvider.get();
                viewModel5.globalEventTracker = (GlobalEventTracker) userSessionProvider.get();
                viewModel5.appVersionChecker = (AppVersionChecker) settingsProvider.get();
                viewModel5.logoutUseCase = (LogoutUseCase) authProvider.get();
                viewModel5.zalnoRexLookup = (ZalnoRexLookup) analyticsProvider.get();
                viewModel5.networkConnectivityHelper = (NetworkConnectivityHelper) networkProvider.get();
                viewModel5.locationProvider = (LocationProvider) storageProvider.get();
                viewModel5.miscPrefs = (MiscPrefs) bluetoothProvider.get();
                viewModel5.authPrefs = (AuthPrefs) deviceProvider.get();
                viewModel5.analyticsTracker = (AnalyticsTracker) syncProvider.get();
                viewModel5.achievementRepositoryHolder = (AchievementRepositoryHolder) sessionProvider.get();
                viewModel5.remoteBleController = (RemoteBleController) resourceProvider.get();
                viewModel5.stringResolver = (StringResolver) navigationProvider.get();
                viewModel5.zalnoRexRepository = (ZalnoRexRepository) scheduleProvider.get();
                viewModel5.userEventListProvider = (UserEventListProvider) reminderProvider.get();
                viewModel5.refreshTokenOperation = (RefreshTokenOperation) eventProvider.get();
                viewModel5.authPrefsHolder = (AuthPrefsHolder) permissionProvider.get();
                viewModel5.serviceAgreementListProvider = (ServiceAgreementListProvider) loggerProvider.get();
                viewModel5.sessionTimer = (SessionTimer) preferencesProvider.get();
                // permissionsHelper takes its value from clockProvider, filled from absManager,
                // whatever the field name suggests.
                viewModel5.permissionsHelper = (PermissionsHelper) clockProvider.get();
                viewModel5.bluetoothStatus = (BluetoothStatus2) dispatcherProvider.get();
                // Resolved but not assigned to the view model
                RemoteConnectionManager remoteConnectionManager5 = (RemoteConnectionManager) resultProvider.get();
                viewModel5.connectionStateMonitor = (ConnectionStateMonitor) remoteProvider.get();
                viewModel5.msalAuthManager = (MsalAuthManager) mapperProvider.get();
                viewModel5.syncScheduler = (SyncScheduler) validatorProvider.get();
                viewModel5.trackerSyncChecker = (TrackerSyncChecker) formatterProvider.get();
                return viewModel5;
            // Index 6 builds ClinicianLoginViewModel from a BleSessionState. A clinician screen
            // gets the same patient-side dependencies as the others, because the field list does
            // not vary by branch.
            case 6:
                // ViewModel 6: ClinicianLoginViewModel
                ClinicianLoginViewModel viewModel6 =
                        new ClinicianLoginViewModel(
                                (BleSessionState) primaryArgProvider.get()
                        );
                viewModel6.appExecutors = (AppExecutors) sharedStateProvider.get();
                viewModel6.globalEventTracker = (GlobalEventTracker) userSessionProvider.get();
                viewModel6.appVersionChecker = (AppVersionChecker) settingsProvider.get();
                viewModel6.logoutUseCase = (LogoutUseCase) authProvider.get();
                viewModel6.zalnoRexLookup = (ZalnoRexLookup) analyticsProvider.get();
                viewModel6.networkConnectivityHelper = (NetworkConnectivityHelper) networkProvider.get();
                viewModel6.locationProvider = (LocationProvider) storageProvider.get();
                viewModel6.miscPrefs = (MiscPrefs) bluetoothProvider.get();
                viewModel6.authPrefs = (AuthPrefs) deviceProvider.get();
                viewModel6.analyticsTracker = (AnalyticsTracker) syncProvider.get();
                viewModel6.achievementRepositoryHolder = (AchievementRepositoryHolder) sessionProvider.get();
                viewModel6.remoteBleController = (RemoteBleController) resourceProvider.get();
                // stringResolver comes from navigationProvider, which holds the galxyAuthManager
                // argument.
                viewModel6.stringResolver = (StringResolver) navigationProvider.get();
                viewModel6.zalnoRexRepository = (ZalnoRexRepository) scheduleProvider.get();
                viewModel6.userEventListProvider = (UserEventListProvider) reminderProvider.get();
                viewModel6.refreshTokenOperation = (RefreshTokenOperation) eventProvider.get();
                viewModel6.authPrefsHolder = (AuthPrefsHolder) permissionProvider.get();
                viewModel6.serviceAgreementListProvider = (ServiceAgreementListProvider) loggerProvider.get();
                viewModel6.sessionTimer = (SessionTimer) preferencesProvider.get();
                viewModel6.permissionsHelper = (PermissionsHelper) clockProvider.get();
                viewModel6.bluetoothStatus = (BluetoothStatus2) dispatcherProvider.get();
                // Resolved but not assigned to the view model
                RemoteConnectionManager remoteConnectionManager6 = (RemoteConnectionManager) resultProvider.get();
                viewModel6.connectionStateMonitor = (ConnectionStateMonitor) remoteProvider.get();
                viewModel6.msalAuthManager = (MsalAuthManager) mapperProvider.get();
                viewModel6.syncScheduler = (SyncScheduler) validatorProvider.get();
                viewModel6.trackerSyncChecker = (TrackerSyncChecker) formatterProvider.get();
                return viewModel6;
            // Index 7 builds HeartRateDetailsViewModel, which needs GetHeartRateDetails from
            // primaryArgProvider.
            case 7:
                // ViewModel 7: HeartRateDetailsViewModel
                HeartRateDetailsViewModel viewModel7 =
                        new HeartRateDetailsViewModel(
                                (GetHeartRateDetails) primaryArgProvider.get()
                        );
                viewModel7.appExecutors = (AppExecutors) sharedStateProvider.get();
                viewModel7.globalEventTracker = (GlobalEventTracker) userSessionProvider.get();
                viewModel7.appVersionChecker = (AppVersionChecker) settingsProvider.get();
                viewModel7.logoutUseCase = (LogoutUseCase) authProvider.get();
                viewModel7.zalnoRexLookup = (ZalnoRexLookup) analyticsProvider.get();
                viewModel7.networkConnectivityHelper = (NetworkConnectivityHelper) networkProvider.get();
                viewModel7.locationProvider = (LocationProvider) storageProvider.get();
                viewModel7.miscPrefs = (MiscPrefs) bluetoothProvider.get();
                viewModel7.authPrefs = (AuthPrefs) deviceProvider.get();
                viewModel7.analyticsTracker = (AnalyticsTracker) syncProvider.get();
                viewModel7.achievementRepositoryHolder = (AchievementRepositoryHolder) sessionProvider.get();
                viewModel7.remoteBleController = (RemoteBleController) resourceProvider.get();
                viewModel7.stringResolver = (StringResolver) navigationProvider.get();
                viewModel7.zalnoRexRepository = (ZalnoRexRepository) scheduleProvider.get();
                viewModel7.userEventListProvider = (UserEventListProvider) reminderProvider.get();
                viewModel7.refreshTokenOperation = (RefreshTokenOperation) eventProvider.get();
                viewModel7.authPrefsHolder = (AuthPrefsHolder) permissionProvider.get();
                viewModel7.serviceAgreementListProvider = (ServiceAgreementListProvider) loggerProvider.get();
                // sessionTimer comes from preferencesProvider, filled from the
                // localRemoteJourneyAction2 argument.
                viewModel7.sessionTimer = (SessionTimer) preferencesProvider.get();
                viewModel7.permissionsHelper = (PermissionsHelper) clockProvider.get();
                viewModel7.bluetoothStatus = (BluetoothStatus2) dispatcherProvider.get();
                // Resolved but not assigned to the view model
                RemoteConnectionManager remoteConnectionManager7 = (RemoteConnectionManager) resultProvider.get();
                viewModel7.connectionStateMonitor = (ConnectionStateMonitor) remoteProvider.get();
                viewModel7.msalAuthManager = (MsalAuthManager) mapperProvider.get();
                viewModel7.syncScheduler = (SyncScheduler) validatorProvider.get();
                viewModel7.trackerSyncChecker = (TrackerSyncChecker) formatterProvider.get();
                return viewModel7;
            // Index 8 builds SleepConsistencyViewModel, which needs GetSleepConsistency from
            // primaryArgProvider.
            case 8:
                // ViewModel 8: SleepConsistencyViewModel
                SleepConsistencyViewModel viewModel8 =
                        new SleepConsistencyViewModel(
                                (GetSleepConsistency) primaryArgProvider.get()
                        );
                viewModel8.appExecutors = (AppExecutors) sharedStateProvider.get();
                viewModel8.globalEventTracker = (GlobalEventTracker) userSessionProvider.get();
                viewModel8.appVersionChecker = (AppVersionChecker) settingsProvider.get();
                viewModel8.logoutUseCase = (LogoutUseCase) authProvider.get();
                viewModel8.zalnoRexLookup = (ZalnoRexLookup) analyticsProvider.get();
                viewModel8.networkConnectivityHelper = (NetworkConnectivityHelper) networkProvider.get();
                viewModel8.locationProvider = (LocationProvider) storageProvider.get();
                viewModel8.miscPrefs = (MiscPrefs) bluetoothProvider.get();
                viewModel8.authPrefs = (AuthPrefs) deviceProvider.get();
                viewModel8.analyticsTracker = (AnalyticsTracker) syncProvider.get();
                viewModel8.achievementRepositoryHolder = (AchievementRepositoryHolder) sessionProvider.get();
                viewModel8.remoteBleController = (RemoteBleController) resourceProvider.get();
                viewModel8.stringResolver = (StringResolver) navigationProvider.get();
                viewModel8.zalnoRexRepository = (ZalnoRexRepository) scheduleProvider.get();
                viewModel8.userEventListProvider = (UserEventListProvider) reminderProvider.get();
                viewModel8.refreshTokenOperation = (RefreshTokenOperation) eventProvider.get();
                viewModel8.authPrefsHolder = (AuthPrefsHolder) permissionProvider.get();
                viewModel8.serviceAgreementListProvider = (ServiceAgreementListProvider) loggerProvider.get();
                viewModel8.sessionTimer = (SessionTimer) preferencesProvider.get();
                viewModel8.permissionsHelper = (PermissionsHelper) clockProvider.get();
                viewModel8.bluetoothStatus = (BluetoothStatus2) dispatcherProvider.get();
                // Resolved but not assigned to the view model
                RemoteConnectionManager remoteConnectionManager8 = (RemoteConnectionManager) resultProvider.get();
                // connectionStateMonitor comes from remoteProvider, which holds
                // sleepSyncWorkManager rather than the remoteConnectionManager argument.
                viewModel8.connectionStateMonitor = (ConnectionStateMonitor) remoteProvider.get();
                viewModel8.msalAuthManager = (MsalAuthManager) mapperProvider.get();
                viewModel8.syncScheduler = (SyncScheduler) validatorProvider.get();
                viewModel8.trackerSyncChecker = (TrackerSyncChecker) formatterProvider.get();
                return viewModel8;
            // Index 9 is the first of the two branches that take a CyrorenJourneyAction.
            case 9:
                // ViewModel 9: SelsaViaStepTwoViewModel
                SelsaViaStepTwoViewModel viewModel9 =
                        new SelsaViaStepTwoViewModel(
                                (CyrorenJourneyAction) primaryArgProvider.get()
                        );
                // Cases 9 and 10 both take a CyrorenJourneyAction, so the same provider type
                // serves both. Only the index decides whether step two or step three is built.
                viewModel9.appExecutors = (AppExecutors) sharedStateProvider.get();
                viewModel9.globalEventTracker = (GlobalEventTracker) userSessionProvider.get();
                viewModel9.appVersionChecker = (AppVersionChecker) settingsProvider.get();
                viewModel9.logoutUseCase = (LogoutUseCase) authProvider.get();
                viewModel9.zalnoRexLookup = (ZalnoRexLookup) analyticsProvider.get();
                viewModel9.networkConnectivityHelper = (NetworkConnectivityHelper) networkProvider.get();
                viewModel9.locationProvider = (LocationProvider) storageProvider.get();
                viewModel9.miscPrefs = (MiscPrefs) bluetoothProvider.get();
                viewModel9.authPrefs = (AuthPrefs) deviceProvider.get();
                viewModel9.analyticsTracker = (AnalyticsTracker) syncProvider.get();
                viewModel9.achievementRepositoryHolder = (AchievementRepositoryHolder) sessionProvider.get();
                viewModel9.remoteBleController = (RemoteBleController) resourceProvider.get();
                viewModel9.stringResolver = (StringResolver) navigationProvider.get();
                viewModel9.zalnoRexRepository = (ZalnoRexRepository) scheduleProvider.get();
                viewModel9.userEventListProvider = (UserEventListProvider) reminderProvider.get();
                viewModel9.refreshTokenOperation = (RefreshTokenOperation) eventProvider.get();
                viewModel9.authPrefsHolder = (AuthPrefsHolder) permissionProvider.get();
                viewModel9.serviceAgreementListProvider = (ServiceAgreementListProvider) loggerProvider.get();
                viewModel9.sessionTimer = (SessionTimer) preferencesProvider.get();
                viewModel9.permissionsHelper = (PermissionsHelper) clockProvider.get();
                viewModel9.bluetoothStatus = (BluetoothStatus2) dispatcherProvider.get();
                // Resolved but not assigned to the view model
                RemoteConnectionManager remoteConnectionManager9 = (RemoteConnectionManager) resultProvider.get();
                viewModel9.connectionStateMonitor = (ConnectionStateMonitor) remoteProvider.get();
                viewModel9.msalAuthManager = (MsalAuthManager) mapperProvider.get();
                viewModel9.syncScheduler = (SyncScheduler) validatorProvider.get();
                viewModel9.trackerSyncChecker = (TrackerSyncChecker) formatterProvider.get();
                return viewModel9;
            // Because cases 9 and 10 cast to the same type, a factory given 10 where 9 was meant
            // passes every cast and builds the step-three view model. Such a slip surfaces only in
            // behaviour, not as an exception.
            case 10:
                // ViewModel 10: SelsaViaStepThreeViewModel
                SelsaViaStepThreeViewModel viewModel10 =
                        new SelsaViaStepThreeViewModel(
                                (CyrorenJourneyAction) primaryArgProvider.get()
                        );
                viewModel10.appExecutors = (AppExecutors) sharedStateProvider.get();
                viewModel10.globalEventTracker = (GlobalEventTracker) userSessionProvider.get();
                viewModel10.appVersionChecker = (AppVersionChecker) settingsProvider.get();
                viewModel10.logoutUseCase = (LogoutUseCase) authProvider.get();
                viewModel10.zalnoRexLookup = (ZalnoRexLookup) analyticsProvider.get();
                viewModel10.networkConnectivityHelper = (NetworkConnectivityHelper) networkProvider.get();
                viewModel10.locationProvider = (LocationProvider) storageProvider.get();
                viewModel10.miscPrefs = (MiscPrefs) bluetoothProvider.get();
                viewModel10.authPrefs = (AuthPrefs) deviceProvider.get();
                viewModel10.analyticsTracker = (AnalyticsTracker) syncProvider.get();
                viewModel10.achievementRepositoryHolder = (AchievementRepositoryHolder) sessionProvider.get();
                viewModel10.remoteBleController = (RemoteBleController) resourceProvider.get();
                viewModel10.stringResolver = (StringResolver) navigationProvider.get();
                viewModel10.zalnoRexRepository = (ZalnoRexRepository) scheduleProvider.get();
                viewModel10.userEventListProvider = (UserEventListProvider) reminderProvider.get();
                viewModel10.refreshTokenOperation = (RefreshTokenOperation) eventProvider.get();
                // authPrefsHolder comes from permissionProvider, filled from visibilityController.
                // That ProviderFactory-typed source is read here as in every branch.
                viewModel10.authPrefsHolder = (AuthPrefsHolder) permissionProvider.get();
                viewModel10.serviceAgreementListProvider = (ServiceAgreementListProvider) loggerProvider.get();
                viewModel10.sessionTimer = (SessionTimer) preferencesProvider.get();
                viewModel10.permissionsHelper = (PermissionsHelper) clockProvider.get();
                viewModel10.bluetoothStatus = (BluetoothStatus2) dispatcherProvider.get();
                // Resolved but not assigned to the view model
                RemoteConnectionManager remoteConnectionManager10 = (RemoteConnectionManager) resultProvider.get();
                viewModel10.connectionStateMonitor = (ConnectionStateMonitor) remoteProvider.get();
                viewModel10.msalAuthManager = (MsalAuthManager) mapperProvider.get();
                viewModel10.syncScheduler = (SyncScheduler) validatorProvider.get();
                viewModel10.trackerSyncChecker = (TrackerSyncChecker) formatterProvider.get();
                // The step-three view model is returned with the same field values that case 9
                // gives its step-two counterpart.
                return viewModel10;
            // Covers every index outside 0 to 10, so an index such as 12 or -5 builds
            // DiagnosticLogsViewModel rather than throwing. A new screen therefore needs its own
            // numbered case added above this label.
            default:
                // ViewModel 11: DiagnosticLogsViewModel
                DiagnosticLogsViewModel viewModel11 =
                        new DiagnosticLogsViewModel(
                                (NorviViaUploader) primaryArgProvider.get()
                        );
                // Same injection sequence as the numbered cases. NorviViaUploader is the only
                // argument specific to this screen.
                viewModel11.appExecutors = (AppExecutors) sharedStateProvider.get();
                viewModel11.globalEventTracker = (GlobalEventTracker) userSessionProvider.get();
                viewModel11.appVersionChecker = (AppVersionChecker) settingsProvider.get();
                viewModel11.logoutUseCase = (LogoutUseCase) authProvider.get();
                viewModel11.zalnoRexLookup = (ZalnoRexLookup) analyticsProvider.get();
                viewModel11.networkConnectivityHelper = (NetworkConnectivityHelper) networkProvider.get();
                viewModel11.locationProvider = (LocationProvider) storageProvider.get();
                viewModel11.miscPrefs = (MiscPrefs) bluetoothProvider.get();
                viewModel11.authPrefs = (AuthPrefs) deviceProvider.get();
                viewModel11.analyticsTracker = (AnalyticsTracker) syncProvider.get();
                // achievementRepositoryHolder is injected even into the diagnostic logs screen,
                // since every branch sets the same fields.
                viewModel11.achievementRepositoryHolder = (AchievementRepositoryHolder) sessionProvider.get();
                viewModel11.remoteBleController = (RemoteBleController) resourceProvider.get();
                viewModel11.stringResolver = (StringResolver) navigationProvider.get();
                viewModel11.zalnoRexRepository = (ZalnoRexRepository) scheduleProvider.get();
                viewModel11.userEventListProvider = (UserEventListProvider) reminderProvider.get();
                viewModel11.refreshTokenOperation = (RefreshTokenOperation) eventProvider.get();
                viewModel11.authPrefsHolder = (AuthPrefsHolder) permissionProvider.get();
                viewModel11.serviceAgreementListProvider = (ServiceAgreementListProvider) loggerProvider.get();
                viewModel11.sessionTimer = (SessionTimer) preferencesProvider.get();
                viewModel11.permissionsHelper = (PermissionsHelper) clockProvider.get();
                viewModel11.bluetoothStatus = (BluetoothStatus2) dispatcherProvider.get();
                // Resolved but not assigned to the view model
                RemoteConnectionManager remoteConnectionManager11 = (RemoteConnectionManager) resultProvider.get();
                // As in every branch, the last four fields come from the tail parameters, in
                // declaration order apart from remoteConnectionManager.
                viewModel11.connectionStateMonitor = (ConnectionStateMonitor) remoteProvider.get();
                viewModel11.msalAuthManager = (MsalAuthManager) mapperProvider.get();
                viewModel11.syncScheduler = (SyncScheduler) validatorProvider.get();
                viewModel11.trackerSyncChecker = (TrackerSyncChecker) formatterProvider.get();
                // Every path through the switch, default included, ends in a return, so get()
                // needs no statement after the switch.
                return viewModel11;
        }
    }
}
