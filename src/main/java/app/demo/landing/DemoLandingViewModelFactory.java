/*
 * Dagger factory that builds a DemoLandingViewModel from 35 providers. Nine of them feed the
 * constructor; the rest are read after construction, and all but one of those results are assigned
 * to public fields of the new instance. Each get call creates a fresh view model and calls every
 * provider exactly once, in field declaration order. Provider names say nothing reliable about
 * what each one yields: the casts in get decide that. For example, sessionManager supplies the
 * SectionRepository and featureFlags supplies the AnalyticsTracker.
 */
package app.demo.landing;

import app.auth.AuthPrefsHolderFactory;

import app.article2.ArticleSyncRepository;
import app.article2.DependencyFactory;

import achievement2.AchievementRepository;

import app.clinicaltrial.ClinicalTrialRepository;
import app.clinicaltrial.SurveyRepository;

import app.di.factory.ServiceFactory;

import app.di.switching.SleepSummaryCache;
import app.di.switching.SwitchingFactory;

import app.di3.RefreshTokenOperation;


import app.di7.LogoutUseCase;
import app.di7.RepositoryFactory;

import app.factory.CompositeFactory;
import app.factory.ProviderFactory;
import app.factory.ProviderSwitchFactory;

import app.clinician2.ProvidedInstanceFactory;

import app.module.ServiceModuleFactory;

import sections.SectionRepository;

import app.serviceagreement2.ServiceAgreementListProvider;

import app.sync2.AppVersionChecker;
import app.sync2.GlobalEventTracker;
import app.sync2.MultiProviderFactory;
import app.sync2.UserEventListProvider;

import app.ble.RemoteBleController;
import app.ble.RemoteConnectionManager;

import app.prefs.AuthPrefs;
import app.prefs.MiscPrefs;

import app.inject.ZalnoRexRepository;
import app.inject.UserRepository;

import app.timer.SessionTimer;

import app.binding.component.AnalyticsTracker;

import app.bluetooth.ConnectionStateMonitor;

import auth.AuthPrefsHolder;

import app.auth3.MsalAuthManager;

import app.sync.scheduling.SyncScheduler;

import app.data.healthtracker.TrackerSyncChecker;

import achievement3.AchievementRepositoryHolder;

import sharing.consent.ZalnoRexLookup;

import app.ui.AppExecutors;
import app.ui.BluetoothStatus2;
import app.ui.LocationProvider;
import app.ui.NetworkConnectivityHelper;
import app.ui.PermissionsHelper;
import app.ui.StringResolver;

import com.galrario.InspireApp;
import com.galrario.data.local.DemoGalraRioDb;
import com.galrario.features.demo_landing.DemoLandingViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemoLandingViewModelFactory implements Factory {
    /**
     * Constructor providers, database through workManager, yield in turn the DemoGalraRioDb,
     * ArticleSyncRepository, SectionRepository, SurveyRepository, ClinicalTrialRepository,
     * AchievementRepository, UserRepository, InspireApp and SleepSummaryCache.
     */
    public final Provider database;
    public final Provider repository;
    public final Provider sessionManager;
    public final Provider userProfile;
    public final Provider clinicInfo;
    public final Provider bluetoothHelper;
    public final Provider formState;
    public final Provider appContext;
    public final Provider workManager;
    /**
     * analyticsTracker through dialogProvider feed the members set after construction. None of
     * their names matches the type it supplies, so trace each one by its cast in get.
     */
    public final Provider analyticsTracker;
    public final Provider termsSource;
    public final Provider consentSource;
    public final Provider localeSource;
    public final Provider settingsSource;
    public final Provider surveyRepository;
    public final Provider sleepRepository;
    public final Provider remoteSource;
    public final Provider localeChangeSource;
    public final Provider featureFlags;
    public final Provider navigator;
    public final Provider dateFormatter;
    public final Provider timeProvider;
    public final Provider notificationHelper;
    public final Provider deviceInfo;
    public final Provider networkMonitor;
    public final Provider zalnoRex;
    public final Provider sessionTimer;
    public final Provider pairingHelper;
    public final Provider connectionState;
    public final Provider locationHelper;
    public final Provider logger;
    public final Provider permissionHelper;
    public final Provider resourceProvider;
    public final Provider errorHandler;
    public final Provider dialogProvider;

    /**
     * Each argument is stored unchanged in the field of the same position. Several are declared as
     * specific factory classes but kept only as Provider, so get treats them all alike through
     * get().
     */
    public DemoLandingViewModelFactory(Provider database, DependencyFactory repository, ServiceFactory sessionManager, SwitchingFactory userProfile, CompositeFactory clinicInfo, app.account.coroutine.ProviderFactory bluetoothHelper, MultiProviderFactory formState, Factory appContext, Provider workManager, Provider analyticsTracker, Provider termsSource, Provider consentSource, RepositoryFactory localeSource, ProviderSwitchFactory settingsSource, Provider surveyRepository, Provider sleepRepository, Provider remoteSource, Provider localeChangeSource, Provider featureFlags, ProvidedInstanceFactory navigator, Provider dateFormatter, Provider timeProvider, app.account.coroutine.ProviderFactory notificationHelper, app.clinicaltrial.ProviderSwitchFactory deviceInfo, ServiceModuleFactory networkMonitor, AuthPrefsHolderFactory zalnoRex, ProviderFactory sessionTimer, Provider pairingHelper, Provider connectionState, Provider locationHelper, Provider logger, Provider permissionHelper, Provider resourceProvider, Provider errorHandler, ProviderFactory dialogProvider) {
        super();
        this.database = database;
        this.repository = repository;
        this.sessionManager = sessionManager;
        this.userProfile = userProfile;
        this.clinicInfo = clinicInfo;
        this.bluetoothHelper = bluetoothHelper;
        this.formState = formState;
        this.appContext = appContext;
        this.workManager = workManager;
        this.analyticsTracker = analyticsTracker;
        this.termsSource = termsSource;
        this.consentSource = consentSource;
        this.localeSource = localeSource;
        this.settingsSource = settingsSource;
        this.surveyRepository = surveyRepository;
        this.sleepRepository = sleepRepository;
        this.remoteSource = remoteSource;
        this.localeChangeSource = localeChangeSource;
        this.featureFlags = featureFlags;
        this.navigator = navigator;
        this.dateFormatter = dateFormatter;
        this.timeProvider = timeProvider;
        this.notificationHelper = notificationHelper;
        this.deviceInfo = deviceInfo;
        this.networkMonitor = networkMonitor;
        this.zalnoRex = zalnoRex;
        this.sessionTimer = sessionTimer;
        this.pairingHelper = pairingHelper;
        this.connectionState = connectionState;
        this.locationHelper = locationHelper;
        this.logger = logger;
        this.permissionHelper = permissionHelper;
        this.resourceProvider = resourceProvider;
        this.errorHandler = errorHandler;
        this.dialogProvider = dialogProvider;
    }

    @Override
    public final Object get() {
        // A provider that yields a different type throws ClassCastException here, before the view
        // model exists.
        DemoGalraRioDb db = (DemoGalraRioDb) this.database.get();
        ArticleSyncRepository articleSyncRepository = (ArticleSyncRepository) this.repository.get();
        SectionRepository sectionRepository = (SectionRepository) this.sessionManager.get();
        SurveyRepository surveyRepository = (SurveyRepository) this.userProfile.get();
        ClinicalTrialRepository clinicalTrialRepository = (ClinicalTrialRepository) this.clinicInfo.get();
        AchievementRepository achievementRepository = (AchievementRepository) this.bluetoothHelper.get();
        UserRepository userRepository = (UserRepository) this.formState.get();
        InspireApp context = (InspireApp) this.appContext.get();
        SleepSummaryCache sleepSummaryCache = (SleepSummaryCache) this.workManager.get();
        // Argument order follows the view model constructor's parameter list. Each local has its
        // own type, so the casts above, not the order of the fields, decide which provider feeds
        // which parameter.
        DemoLandingViewModel instance = new DemoLandingViewModel(db, articleSyncRepository, sectionRepository, surveyRepository, clinicalTrialRepository, achievementRepository, userRepository, context, sleepSummaryCache);

        // These members are assigned only after the constructor returns, so the constructor runs
        // without them being set by this factory. Any cast failure from here on leaves a partly
        // filled instance that is never returned.
        instance.appExecutors = (AppExecutors)this.analyticsTracker.get();
        instance.globalEventTracker = (GlobalEventTracker)this.termsSource.get();
        instance.appVersionChecker = (AppVersionChecker)this.consentSource.get();
        instance.logoutUseCase = (LogoutUseCase)this.localeSource.get();
        instance.zalnoRexLookup = (ZalnoRexLookup)this.settingsSource.get();
        // The provider named surveyRepository supplies NetworkConnectivityHelper; the
        // SurveyRepository constructor argument comes from userProfile.
        instance.networkConnectivityHelper = (NetworkConnectivityHelper)this.surveyRepository.get();
        instance.locationProvider = (LocationProvider)this.sleepRepository.get();
        instance.miscPrefs = (MiscPrefs)this.remoteSource.get();
        instance.authPrefs = (AuthPrefs)this.localeChangeSource.get();
        // featureFlags yields AnalyticsTracker, while the provider named analyticsTracker yielded
        // AppExecutors above.
        instance.analyticsTracker = (AnalyticsTracker)this.featureFlags.get();
        instance.achievementRepositoryHolder = (AchievementRepositoryHolder)this.navigator.get();
        instance.remoteBleController = (RemoteBleController)this.dateFormatter.get();
        instance.stringResolver = (StringResolver)this.timeProvider.get();
        instance.zalnoRexRepository = (ZalnoRexRepository)this.notificationHelper.get();
        instance.userEventListProvider = (UserEventListProvider)this.deviceInfo.get();
        instance.refreshTokenOperation = (RefreshTokenOperation)this.networkMonitor.get();
        // zalnoRex yields AuthPrefsHolder; ZalnoRexRepository comes from notificationHelper and
        // ZalnoRexLookup from settingsSource.
        instance.authPrefsHolder = (AuthPrefsHolder)this.zalnoRex.get();
        instance.serviceAgreementListProvider = (ServiceAgreementListProvider)this.sessionTimer.get();
        // pairingHelper supplies SessionTimer, while the provider named sessionTimer supplied
        // ServiceAgreementListProvider just above.
        instance.sessionTimer = (SessionTimer)this.pairingHelper.get();
        instance.permissionsHelper = (PermissionsHelper)this.connectionState.get();
        instance.bluetoothStatus = (BluetoothStatus2)this.locationHelper.get();
        // Requested from its provider but not stored on the view model.
        RemoteConnectionManager connectionManager = (RemoteConnectionManager)this.logger.get();
        // permissionHelper yields ConnectionStateMonitor, while connectionState yielded
        // PermissionsHelper a few lines earlier.
        instance.connectionStateMonitor = (ConnectionStateMonitor)this.permissionHelper.get();
        instance.msalAuthManager = (MsalAuthManager)this.resourceProvider.get();
        instance.syncScheduler = (SyncScheduler)this.errorHandler.get();
        instance.trackerSyncChecker = (TrackerSyncChecker)this.dialogProvider.get();
        // A new instance is returned on every call, and this factory keeps no reference to it.
        return instance;
    }
}
