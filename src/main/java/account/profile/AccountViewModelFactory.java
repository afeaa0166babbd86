/*
 * Builds one of two account-screen view models for dependency injection, and the constructor used
 * decides which one get() produces. Each get() call resolves every stored provider once. It passes
 * the first seven results to the chosen view model's constructor and then assigns all but one of
 * the rest to fields the two view models share through BaseViewModel. Both branches read the
 * providers by slot, so a provider's position, not its field name, fixes the type it must deliver.
 */
package account.profile;

import app.account.coroutine.UpdateUserProfileFieldAction;
import app.account.coroutine.ApiSyncDependencies;
import app.account.coroutine.IndexedProviderFactory;
import app.account.coroutine.LoadUserSelectionAction;
import app.account.coroutine.MeasurementFormatter;
import app.account.coroutine.ProviderFactories;
import app.account.coroutine.RefreshSectionsAction;
import app.account.coroutine.ZalnoRexRepositoryFactory;
import app.account.coroutine.CreateEmptyUserAction;
import app.account.coroutine.UserLoader;
import app.account.coroutine.UserStateHandler;
import app.auth.AuthPrefsHolderFactory;
import app.auth3.MsalAuthManager;
import app.ble.RemoteBleController;
import app.ble.RemoteConnectionManager;
import app.bluetooth.ConnectionStateMonitor;
import app.binding.component.AnalyticsTracker;
import app.data.healthtracker.TrackerSyncChecker;
import app.di.factory.UpdateCyrorenSleepUseCase;
import app.di.switching.SleepSummaryCache;
import app.di3.RefreshTokenOperation;
import app.di7.LogoutUseCase;
import app.di7.RepositoryFactory;
import app.clinician2.ProvidedInstanceFactory;
import app.factory.ProviderSwitchFactory;
import app.inject.ZalnoRexRepository;
import app.prefs.AuthPrefs;
import app.prefs.MiscPrefs;
import app.serviceagreement2.ServiceAgreementListProvider;
import app.sleep2.CyrorenMatStatusUseCase;
import app.sync.scheduling.SyncScheduler;
import app.sync2.AppVersionChecker;
import app.sync2.FullDataSyncAction;
import app.sync2.GlobalEventTracker;
import app.sync2.UserEventListProvider;
import app.timer.SessionTimer;
import app.di3.RefreshTokenOperationFactory;
import app.ui.AppExecutors;
import app.ui.BluetoothStatus2;
import app.ui.LocationProvider;
import app.ui.NetworkConnectivityHelper;
import app.ui.PermissionsHelper;
import app.ui.StringResolver;
import achievement3.AchievementRepositoryHolder;
import auth.AuthPrefsHolder;
import careTeam.JourneyDestinationMapper;
import sharing.consent.ZalnoRexLookup;
import login.DecideLoginBluetoothUnpairAction;

import com.galrario.features.account.AuthenticatedAccountViewModel;
import com.galrario.features.account.createAccount.CompleteAccountSetUpViewModel;
import com.galrario.features.base.BaseViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is a raw Factory: get() returns Object and every provider is unparameterised. A provider
 * put in the wrong slot still compiles and only fails with a ClassCastException when get() casts
 * its result.
 */
public final class AccountViewModelFactory implements Factory {
    /**
     * The value 0 selects the AuthenticatedAccountViewModel branch and any other value selects
     * CompleteAccountSetUpViewModel. The second constructor sets 0 and the first sets 1.
     */
    public final int factoryType;
    /**
     * What each slot must yield is set by the casts in get(), not by its name. This one must yield
     * ApiSyncDependencies when factoryType is 0 and a UserLoader otherwise.
     */
    public final Provider accountRepository;
    /**
     * For factoryType 0 this slot must yield a LoadUserSelectionAction. For 1, the first
     * constructor fills it with ProviderFactories.createEmptyUserActionFactory, whose result is
     * cast to CreateEmptyUserAction.
     */
    public final Provider userSessionStore;
    public final Provider eventBus;
    /**
     * For factoryType 0 this slot must yield a JourneyDestinationMapper. For 1 it holds
     * updateUserProfileFieldActionFactory, whose result is cast to UpdateUserProfileFieldAction.
     */
    public final Provider preferenceStore;
    public final Provider networkMonitor;
    public final Provider syncScheduler;
    public final Provider connectivityChecker;
    /**
     * From this slot on, both branches read the same types. This slot yields the AppExecutors, and
     * each slot after it feeds the next shared BaseViewModel field, in the order the fields are
     * declared here.
     */
    public final Provider analyticsTracker;
    public final Provider deviceRepository;
    public final Provider profileRepository;
    public final Provider featureFlags;
    public final Provider timeProvider;
    public final Provider dispatcherProvider;
    public final Provider logger;
    public final Provider alarmScheduler;
    public final Provider bluetoothService;
    public final Provider messageStore;
    public final Provider consentManager;
    public final Provider sleepDataSource;
    public final Provider notificationSender;
    public final Provider uploadQueue;
    public final Provider authTokenStore;
    public final Provider remoteConfig;
    public final Provider imageLoader;
    public final Provider resourceProvider;
    public final Provider dialogPresenter;
    public final Provider navigator;
    public final Provider mattressOrderService;
    public final Provider cyrorenClient;
    public final Provider deviceSyncClient;
    public final Provider clock;
    public final Provider stringResolver;
    public final Provider tooltipHelper;

    /**
     * Setup-flow form. It takes 31 providers, with no parameters for slots 2 and 4, and fills
     * those two slots itself. Several parameters are declared as concrete factory classes; because
     * they are stored in Provider fields they are Provider implementations, and get() casts their
     * results like any other slot.
     */
    public AccountViewModelFactory(Provider accountRepository, Provider eventBus, Provider networkMonitor,
            Provider syncScheduler, Provider connectivityChecker, Provider analyticsTracker,
            Provider deviceRepository, Provider profileRepository, RepositoryFactory featureFlags,
            ProviderSwitchFactory timeProvider, Provider dispatcherProvider, Provider logger,
            Provider alarmScheduler, Provider bluetoothService, Provider messageStore,
            ProvidedInstanceFactory consentManager, Provider sleepDataSource,
            Provider notificationSender, ZalnoRexRepositoryFactory uploadQueue,
            app.clinicaltrial.ProviderSwitchFactory authTokenStore, RefreshTokenOperationFactory remoteConfig,
            AuthPrefsHolderFactory imageLoader, ProvidedInstanceFactory resourceProvider, Provider dialogPresenter,
            Provider navigator, Provider mattressOrderService, Provider cyrorenClient, Provider deviceSyncClient,
            Provider clock, Provider stringResolver, ProvidedInstanceFactory tooltipHelper) {
        // Fixed to 1, so every instance built by this constructor takes the default branch of
        // get().
        this.factoryType = 1;
        // Both action factories are read from static fields of ProviderFactories rather than
        // passed in. This gives the setup branch the CreateEmptyUserAction and
        // UpdateUserProfileFieldAction it casts to.
        IndexedProviderFactory userDataHandlerFactory = ProviderFactories.createEmptyUserActionFactory;
        IndexedProviderFactory accountSetupDelegateFactory = ProviderFactories.updateUserProfileFieldActionFactory;
        this.accountRepository = accountRepository;
        this.userSessionStore = userDataHandlerFactory;
        this.eventBus = eventBus;
        this.preferenceStore = accountSetupDelegateFactory;
        this.networkMonitor = networkMonitor;
        this.syncScheduler = syncScheduler;
        this.connectivityChecker = connectivityChecker;
        this.analyticsTracker = analyticsTracker;
        this.deviceRepository = deviceRepository;
        this.profileRepository = profileRepository;
        this.featureFlags = featureFlags;
        this.timeProvider = timeProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.logger = logger;
        this.alarmScheduler = alarmScheduler;
        this.bluetoothService = bluetoothService;
        this.messageStore = messageStore;
        this.consentManager = consentManager;
        this.sleepDataSource = sleepDataSource;
        this.notificationSender = notificationSender;
        this.uploadQueue = uploadQueue;
        this.authTokenStore = authTokenStore;
        this.remoteConfig = remoteConfig;
        this.imageLoader = imageLoader;
        this.resourceProvider = resourceProvider;
        this.dialogPresenter = dialogPresenter;
        this.navigator = navigator;
        this.mattressOrderService = mattressOrderService;
        this.cyrorenClient = cyrorenClient;
        this.deviceSyncClient = deviceSyncClient;
        this.clock = clock;
        this.stringResolver = stringResolver;
        this.tooltipHelper = tooltipHelper;
    }

    /**
     * Authenticated-account form. It takes all 33 providers, stores each in the slot of the same
     * name and sets factoryType to 0, so every slot keeps exactly what the caller passed.
     */
    public AccountViewModelFactory(Provider accountRepository, Provider userSessionStore, Provider eventBus,
            Provider preferenceStore, Provider networkMonitor, Provider syncScheduler, Provider connectivityChecker,
            Provider analyticsTracker, Provider deviceRepository, Provider profileRepository, Provider featureFlags,
            Provider timeProvider, Provider dispatcherProvider, Provider logger, Provider alarmScheduler,
            Provider bluetoothService, Provider messageStore, Provider consentManager, Provider sleepDataSource,
            Provider notificationSender, ZalnoRexRepositoryFactory uploadQueue, Provider authTokenStore,
            Provider remoteConfig, AuthPrefsHolderFactory imageLoader, ProvidedInstanceFactory resourceProvider,
            Provider dialogPresenter, Provider navigator, Provider mattressOrderService, Provider cyrorenClient,
            Provider deviceSyncClient, Provider clock, Provider stringResolver, Provider tooltipHelper) {
        this.factoryType = 0;
        this.accountRepository = accountRepository;
        this.userSessionStore = userSessionStore;
        this.eventBus = eventBus;
        this.preferenceStore = preferenceStore;
        this.networkMonitor = networkMonitor;
        this.syncScheduler = syncScheduler;
        this.connectivityChecker = connectivityChecker;
        this.analyticsTracker = analyticsTracker;
        this.deviceRepository = deviceRepository;
        this.profileRepository = profileRepository;
        this.featureFlags = featureFlags;
        this.timeProvider = timeProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.logger = logger;
        this.alarmScheduler = alarmScheduler;
        this.bluetoothService = bluetoothService;
        this.messageStore = messageStore;
        this.consentManager = consentManager;
        this.sleepDataSource = sleepDataSource;
        this.notificationSender = notificationSender;
        this.uploadQueue = uploadQueue;
        this.authTokenStore = authTokenStore;
        this.remoteConfig = remoteConfig;
        this.imageLoader = imageLoader;
        this.resourceProvider = resourceProvider;
        this.dialogPresenter = dialogPresenter;
        this.navigator = navigator;
        this.mattressOrderService = mattressOrderService;
        this.cyrorenClient = cyrorenClient;
        this.deviceSyncClient = deviceSyncClient;
        this.clock = clock;
        this.stringResolver = stringResolver;
        this.tooltipHelper = tooltipHelper;
    }

    /**
     * Constructs a new view model on each call, and this factory caches nothing. Whether the
     * injected dependencies are shared between calls depends only on what each provider returns.
     */
    @Override
    public final Object get() {
        // There are only two outcomes: 0 builds the authenticated model and every other value
        // falls through to default.
        switch (this.factoryType) {
            case 0:
                {
                    // The seven constructor arguments are resolved in slot order before the view
                    // model is created, and each provider's get() runs once per call.
                    ApiSyncDependencies apiSyncDependencies = (ApiSyncDependencies) this.accountRepository.get();
                    LoadUserSelectionAction loadUserSelectionAction = (LoadUserSelectionAction) this.userSessionStore.get();
                    FullDataSyncAction fullDataSyncAction = (FullDataSyncAction) this.eventBus.get();
                    JourneyDestinationMapper journeyDestinationMapper = (JourneyDestinationMapper) this.preferenceStore.get();
                    CyrorenMatStatusUseCase cyrorenMatStatusUseCase = (CyrorenMatStatusUseCase) this.networkMonitor.get();
                    UpdateCyrorenSleepUseCase updateCyrorenSleepUseCase = (UpdateCyrorenSleepUseCase) this.syncScheduler.get();
                    SleepSummaryCache sleepSummaryCache = (SleepSummaryCache) this.connectivityChecker.get();
                    // The model is typed as BaseViewModel so that the assignments below reach the
                    // shared base fields. The default branch repeats these same 25 assignments
                    // from the same slots.
                    BaseViewModel model = new AuthenticatedAccountViewModel(apiSyncDependencies, loadUserSelectionAction,
                            fullDataSyncAction, journeyDestinationMapper, cyrorenMatStatusUseCase,
                            updateCyrorenSleepUseCase, sleepSummaryCache);
                    // This injection happens only after the constructor returns. Code running
                    // inside the view model's constructor therefore cannot rely on these fields
                    // having been set by this factory.
                    model.appExecutors = (AppExecutors) this.analyticsTracker.get();
                    model.globalEventTracker = (GlobalEventTracker) this.deviceRepository.get();
                    model.appVersionChecker = (AppVersionChecker) this.profileRepository.get();
                    model.logoutUseCase = (LogoutUseCase) this.featureFlags.get();
                    model.zalnoRexLookup = (ZalnoRexLookup) this.timeProvider.get();
                    model.networkConnectivityHelper = (NetworkConnectivityHelper) this.dispatcherProvider.get();
                    model.locationProvider = (LocationProvider) this.logger.get();
                    model.miscPrefs = (MiscPrefs) this.alarmScheduler.get();
                    model.authPrefs = (AuthPrefs) this.bluetoothService.get();
                    model.analyticsTracker = (AnalyticsTracker) this.messageStore.get();
                    model.achievementRepositoryHolder = (AchievementRepositoryHolder) this.consentManager.get();
                    model.remoteBleController = (RemoteBleController) this.sleepDataSource.get();
                    model.stringResolver = (StringResolver) this.notificationSender.get();
                    model.zalnoRexRepository = (ZalnoRexRepository) this.uploadQueue.get();
                    model.userEventListProvider = (UserEventListProvider) this.authTokenStore.get();
                    model.refreshTokenOperation = (RefreshTokenOperation) this.remoteConfig.get();
                    model.authPrefsHolder = (AuthPrefsHolder) this.imageLoader.get();
                    model.serviceAgreementListProvider = (ServiceAgreementListProvider) this.resourceProvider.get();
                    model.sessionTimer = (SessionTimer) this.dialogPresenter.get();
                    model.permissionsHelper = (PermissionsHelper) this.navigator.get();
                    model.bluetoothStatus = (BluetoothStatus2) this.mattressOrderService.get();
                    // resolved but not injected into the view model
                    RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) this.cyrorenClient.get();
                    model.connectionStateMonitor = (ConnectionStateMonitor) this.deviceSyncClient.get();
                    model.msalAuthManager = (MsalAuthManager) this.clock.get();
                    model.syncScheduler = (SyncScheduler) this.stringResolver.get();
                    model.trackerSyncChecker = (TrackerSyncChecker) this.tooltipHelper.get();
                    return model;
                }
            // Reached for any factoryType other than 0, and only the first constructor's value 1
            // leads here. For example, an instance from that constructor casts the slot 2 result
            // from createEmptyUserActionFactory to CreateEmptyUserAction and the slot 4 result to
            // UpdateUserProfileFieldAction.
            default:
                {
                    UserLoader userLoader = (UserLoader) this.accountRepository.get();
                    CreateEmptyUserAction userDataHandler = (CreateEmptyUserAction) this.userSessionStore.get();
                    MeasurementFormatter measurementFormatter = (MeasurementFormatter) this.eventBus.get();
                    UpdateUserProfileFieldAction accountSetupDelegate = (UpdateUserProfileFieldAction) this.preferenceStore.get();
                    UserStateHandler userStateHandler = (UserStateHandler) this.networkMonitor.get();
                    DecideLoginBluetoothUnpairAction profileSettingsHelper = (DecideLoginBluetoothUnpairAction) this.syncScheduler.get();
                    RefreshSectionsAction refreshSectionsAction = (RefreshSectionsAction) this.connectivityChecker.get();
                    // This follows the same seven-argument pattern as the authenticated branch,
                    // built from the setup-flow actions and helpers resolved just above.
                    BaseViewModel model = new CompleteAccountSetUpViewModel(userLoader, userDataHandler,
                            measurementFormatter, accountSetupDelegate, userStateHandler, profileSettingsHelper,
                            refreshSectionsAction);
                    // This block matches the injection block of case 0 line for line. Adding,
                    // removing or remapping a shared field means changing both branches and both
                    // constructors in step.
                    model.appExecutors = (AppExecutors) this.analyticsTracker.get();
                    model.globalEventTracker = (GlobalEventTracker) this.deviceRepository.get();
                    model.appVersionChecker = (AppVersionChecker) this.profileRepository.get();
                    model.logoutUseCase = (LogoutUseCase) this.featureFlags.get();
                    model.zalnoRexLookup = (ZalnoRexLookup) this.timeProvider.get();
                    model.networkConnectivityHelper = (NetworkConnectivityHelper) this.dispatcherProvider.get();
                    model.locationProvider = (LocationProvider) this.logger.get();
                    model.miscPrefs = (MiscPrefs) this.alarmScheduler.get();
                    model.authPrefs = (AuthPrefs) this.bluetoothService.get();
                    model.analyticsTracker = (AnalyticsTracker) this.messageStore.get();
                    model.achievementRepositoryHolder = (AchievementRepositoryHolder) this.consentManager.get();
                    model.remoteBleController = (RemoteBleController) this.sleepDataSource.get();
                    model.stringResolver = (StringResolver) this.notificationSender.get();
                    model.zalnoRexRepository = (ZalnoRexRepository) this.uploadQueue.get();
                    model.userEventListProvider = (UserEventListProvider) this.authTokenStore.get();
                    model.refreshTokenOperation = (RefreshTokenOperation) this.remoteConfig.get();
                    model.authPrefsHolder = (AuthPrefsHolder) this.imageLoader.get();
                    model.serviceAgreementListProvider = (ServiceAgreementListProvider) this.resourceProvider.get();
                    model.sessionTimer = (SessionTimer) this.dialogPresenter.get();
                    model.permissionsHelper = (PermissionsHelper) this.navigator.get();
                    model.bluetoothStatus = (BluetoothStatus2) this.mattressOrderService.get();
                    // resolved but not injected into the view model
                    RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) this.cyrorenClient.get();
                    model.connectionStateMonitor = (ConnectionStateMonitor) this.deviceSyncClient.get();
                    model.msalAuthManager = (MsalAuthManager) this.clock.get();
                    model.syncScheduler = (SyncScheduler) this.stringResolver.get();
                    model.trackerSyncChecker = (TrackerSyncChecker) this.tooltipHelper.get();
                    return model;
                }
        }
    }
}
