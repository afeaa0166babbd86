/*
 * Dagger factory that builds a SplashViewModel from 38 providers. Twelve feed its constructor; the
 * other twenty-six are read after construction, and all but one of those results are assigned to
 * public fields of the new instance. Each get call makes a new view model and calls each provider
 * exactly once, in field order. The members set after construction, and their order, are the same
 * as those set by DemoLandingViewModelFactory.
 */
package app.splash;

import app.account.coroutine.ServiceAgreementPromptAction;
import app.account.coroutine.UserExistenceCheck;
import app.account.coroutine.UserJourneyDependencies;
import app.account.coroutine.UserStateHandler;
import app.account.coroutine.UserStateUpdateDeps;
import app.account.coroutine.SectionsUseCase;
import app.account.coroutine.LoadUserAction;

import app.sleep2.CyrorenMatStatusUseCase;

import app.di3.RefreshTokenOperation;


import app.di7.LogoutUseCase;
import app.di7.RepositoryFactory;
import app.di7.SessionDependencies;

import app.norvivia.ProductionLogger2;

import app.serviceagreement4.ServiceAgreementRepository;
import app.serviceagreement2.ServiceAgreementListProvider;

import app.factory.ProviderFactory;
import app.factory.ProviderSwitchFactory;

import app.module.ServiceModuleFactory;

import app.clinician2.ProvidedInstanceFactory;


import app.sync2.AppVersionChecker;
import app.sync2.GlobalEventTracker;
import app.sync2.MultiProviderFactory;
import app.sync2.FullDataSyncAction;
import app.sync2.UserEventListProvider;

import app.ble.RemoteBleController;
import app.ble.RemoteConnectionManager;

import app.inject.ZalnoRexRepository;

import app.prefs.AuthPrefs;
import app.prefs.MiscPrefs;

import auth.AuthPrefsHolder;

import app.timer.SessionTimer;

import app.binding.component.AnalyticsTracker;

import app.bluetooth.ConnectionStateMonitor;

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

import com.galrario.features.splash.SplashViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModelFactory implements Factory {
    /**
     * Constructor providers, analyticsSource through updateSource, yield in turn
     * ServiceAgreementPromptAction, UserJourneyDependencies, FullDataSyncAction, UserStateHandler,
     * ServiceAgreementRepository, SectionsUseCase, UserStateUpdateDeps, SessionDependencies,
     * LoadUserAction, UserExistenceCheck, CyrorenMatStatusUseCase and ProductionLogger2.
     */
    public final Provider analyticsSource;
    public final Provider sessionSource;
    public final Provider configSource;
    public final Provider dataSource;
    public final Provider tokenSource;
    public final Provider userSource;
    public final Provider deviceSource;
    public final Provider loginSource;
    public final Provider permissionSource;
    public final Provider clinicSource;
    public final Provider pairingSource;
    public final Provider updateSource;
    /**
     * navigatorSource onward feed the members set after construction, read in declaration order.
     * handlerSource is the one whose value is not kept.
     */
    public final Provider navigatorSource;
    public final Provider featureSource;
    public final Provider syncSource;
    public final Provider logSource;
    public final Provider timerSource;
    public final Provider cacheSource;
    public final Provider resourceSource;
    public final Provider dialogSource;
    public final Provider errorSource;
    public final Provider stateSource;
    public final Provider eventSource;
    public final Provider messageSource;
    public final Provider bannerSource;
    public final Provider prefSource;
    public final Provider schedulerSource;
    public final Provider dispatcherSource;
    public final Provider contextSource;
    public final Provider helperSource;
    public final Provider bleSource;
    public final Provider serviceSource;
    public final Provider receiverSource;
    public final Provider handlerSource;
    public final Provider providerSource;
    public final Provider mapperSource;
    public final Provider formatterSource;
    public final Provider validatorSource;

    /**
     * Each argument is stored unchanged in the field of the same position. The specific factory
     * types in the signature are kept only as Provider, so they lose nothing but their declared
     * type.
     */
    public SplashViewModelFactory(Provider analyticsSource, Provider sessionSource, MultiProviderFactory configSource, Provider dataSource, Provider tokenSource, Provider userSource, Provider deviceSource, Provider loginSource, Provider permissionSource, Provider clinicSource, ServiceModuleFactory pairingSource, Provider updateSource, Provider navigatorSource, Provider featureSource, Provider syncSource, RepositoryFactory logSource, ProviderSwitchFactory timerSource, Provider cacheSource, Provider resourceSource, Provider dialogSource, Provider errorSource, Provider stateSource, ProvidedInstanceFactory eventSource, Provider messageSource, Provider bannerSource, Provider prefSource, Provider schedulerSource, ServiceModuleFactory dispatcherSource, Provider contextSource, ProviderFactory helperSource, Provider bleSource, Provider serviceSource, Provider receiverSource, Provider handlerSource, Provider providerSource, Provider mapperSource, Provider formatterSource, ProviderFactory validatorSource) {
        super();
        this.analyticsSource = analyticsSource;
        this.sessionSource = sessionSource;
        this.configSource = configSource;
        this.dataSource = dataSource;
        this.tokenSource = tokenSource;
        this.userSource = userSource;
        this.deviceSource = deviceSource;
        this.loginSource = loginSource;
        this.permissionSource = permissionSource;
        this.clinicSource = clinicSource;
        this.pairingSource = pairingSource;
        this.updateSource = updateSource;
        this.navigatorSource = navigatorSource;
        this.featureSource = featureSource;
        this.syncSource = syncSource;
        this.logSource = logSource;
        this.timerSource = timerSource;
        this.cacheSource = cacheSource;
        this.resourceSource = resourceSource;
        this.dialogSource = dialogSource;
        this.errorSource = errorSource;
        this.stateSource = stateSource;
        this.eventSource = eventSource;
        this.messageSource = messageSource;
        this.bannerSource = bannerSource;
        this.prefSource = prefSource;
        this.schedulerSource = schedulerSource;
        this.dispatcherSource = dispatcherSource;
        this.contextSource = contextSource;
        this.helperSource = helperSource;
        this.bleSource = bleSource;
        this.serviceSource = serviceSource;
        this.receiverSource = receiverSource;
        this.handlerSource = handlerSource;
        this.providerSource = providerSource;
        this.mapperSource = mapperSource;
        this.formatterSource = formatterSource;
        this.validatorSource = validatorSource;
    }

    @Override
    public final Object get() {
        // All twelve arguments are cast inline in parameter order, and Java evaluates them left to
        // right. A provider yielding the wrong type throws ClassCastException before any instance
        // exists.
        SplashViewModel instance = new SplashViewModel((ServiceAgreementPromptAction)this.analyticsSource.get(), (UserJourneyDependencies)this.sessionSource.get(), (FullDataSyncAction)this.configSource.get(), (UserStateHandler)this.dataSource.get(), (ServiceAgreementRepository)this.tokenSource.get(), (SectionsUseCase)this.userSource.get(), (UserStateUpdateDeps)this.deviceSource.get(), (SessionDependencies)this.loginSource.get(), (LoadUserAction)this.permissionSource.get(), (UserExistenceCheck)this.clinicSource.get(), (CyrorenMatStatusUseCase)this.pairingSource.get(), (ProductionLogger2)this.updateSource.get());

        // These members are assigned only after the constructor returns, so the constructor runs
        // without them being set by this factory.
        instance.appExecutors = (AppExecutors)this.navigatorSource.get();
        instance.globalEventTracker = (GlobalEventTracker)this.featureSource.get();
        instance.appVersionChecker = (AppVersionChecker)this.syncSource.get();
        instance.logoutUseCase = (LogoutUseCase)this.logSource.get();
        // timerSource supplies ZalnoRexLookup; the names do not match the injected types
        // anywhere in this block.
        instance.zalnoRexLookup = (ZalnoRexLookup)this.timerSource.get();
        instance.networkConnectivityHelper = (NetworkConnectivityHelper)this.cacheSource.get();
        instance.locationProvider = (LocationProvider)this.resourceSource.get();
        instance.miscPrefs = (MiscPrefs)this.dialogSource.get();
        instance.authPrefs = (AuthPrefs)this.errorSource.get();
        // stateSource yields AnalyticsTracker, which is unrelated to analyticsSource, the provider
        // that feeds the first constructor argument.
        instance.analyticsTracker = (AnalyticsTracker)this.stateSource.get();
        instance.achievementRepositoryHolder = (AchievementRepositoryHolder)this.eventSource.get();
        instance.remoteBleController = (RemoteBleController)this.messageSource.get();
        instance.stringResolver = (StringResolver)this.bannerSource.get();
        instance.zalnoRexRepository = (ZalnoRexRepository)this.prefSource.get();
        instance.userEventListProvider = (UserEventListProvider)this.schedulerSource.get();
        // dispatcherSource and pairingSource are both declared ServiceModuleFactory, yet one is
        // cast to RefreshTokenOperation and the other to CyrorenMatStatusUseCase. The declared
        // parameter type alone does not fix what a provider returns.
        instance.refreshTokenOperation = (RefreshTokenOperation)this.dispatcherSource.get();
        instance.authPrefsHolder = (AuthPrefsHolder)this.contextSource.get();
        // helperSource and validatorSource share the ProviderFactory type but supply
        // ServiceAgreementListProvider and TrackerSyncChecker respectively.
        instance.serviceAgreementListProvider = (ServiceAgreementListProvider)this.helperSource.get();
        // bleSource yields SessionTimer; the BLE controller came earlier from messageSource.
        instance.sessionTimer = (SessionTimer)this.bleSource.get();
        instance.permissionsHelper = (PermissionsHelper)this.serviceSource.get();
        instance.bluetoothStatus = (BluetoothStatus2)this.receiverSource.get();
        // Requested from its provider but not stored on the view model.
        RemoteConnectionManager connectionManager = (RemoteConnectionManager)this.handlerSource.get();
        // providerSource yields ConnectionStateMonitor, and serviceSource yielded
        // PermissionsHelper above.
        instance.connectionStateMonitor = (ConnectionStateMonitor)this.providerSource.get();
        instance.msalAuthManager = (MsalAuthManager)this.mapperSource.get();
        instance.syncScheduler = (SyncScheduler)this.formatterSource.get();
        instance.trackerSyncChecker = (TrackerSyncChecker)this.validatorSource.get();
        // A new instance is returned on every call, and this factory keeps no reference to it.
        return instance;
    }
}
