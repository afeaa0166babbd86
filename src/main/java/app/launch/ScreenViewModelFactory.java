/*
 * Dagger factory that builds one of two view models, chosen by viewModelId, on each get() call.
 * Eleven positional providers feed the chosen constructor and are cast to different types in each
 * branch, so a given instance can only build the view model its providers were wired for. The
 * remaining providers are read after construction, and their results go into fields declared on
 * BaseViewModel; both branches read them in the same order. Every call returns a newly built
 * model, and the injected fields are still unset while its constructor runs.
 */
package app.launch;

import app.account.coroutine.CheckIfStateIsGuestUserAction;
import app.account.coroutine.LoadSelectedSourceForUserAction;
import app.account.coroutine.LoadUserJourneyAction;
import app.account.coroutine.LoadUserJourneyDependencies;
import app.account.coroutine.ProfileCompletionPercentageAction;
import app.achievements.BitmapSaver;
import app.articles.sync.ContentSyncer;
import app.banner.HasBannersUseCase;
import app.binding.component.AnalyticsTracker;
import app.ble.RemoteBleController;
import app.ble.RemoteConnectionManager;
import app.bluetooth.ConnectionStateMonitor;
import app.clinician2.ProvidedInstanceFactory;
import app.data.healthtracker.TrackerSyncChecker;
import app.di.factory.LoadSleepSessionsUseCase;
import app.di.factory.SleepSummaryLoader;
import app.di.switching.SleepSummaryCache;
import app.di2.SectionAvailabilityChecker;
import app.di7.LogoutUseCase;
import app.di7.RepositoryFactory;
import app.sync2.UserEventListProvider;
import app.factory.ProviderSwitchFactory;
import app.inject.ZalnoRexRepository;
import app.module.ServiceModuleFactory;
import app.ui.PermissionsHelper;
import app.prefs.AuthPrefs;
import app.prefs.MiscPrefs;
import app.section.usecase.LoadSectionGroupsUseCase;
import app.sleep2.GetSleepStartDate;
import app.sleep2.MiscPrefsHolder;
import app.sleep2.SleepDateResolver;
import app.sleep2.SleepSessionBuilderAction;
import app.sleep2.UserJourneyHolder;
import app.sleep2.CyrorenMatStatusUseCase;
import app.ui.BluetoothStatus2;
import app.ui.StringResolver;
import sync.queue.ApiSyncOperationScheduler;
import app.sync2.AppVersionChecker;
import app.sync2.GlobalEventTracker;
import app.serviceagreement2.ServiceAgreementListProvider;
import app.timer.SessionTimer;
import app.ui.AppExecutors;
import app.ui.LocaleHelper;
import app.ui.LocationProvider;
import app.auth3.MsalAuthManager;
import app.ui.NetworkConnectivityHelper;
import app.di3.RefreshTokenOperation;
import app.sync.scheduling.SyncScheduler;
import auth.AuthPrefsHolder;
import achievement3.AchievementRepositoryHolder;
import sharing.consent.ZalnoRexLookup;

import com.galrario.features.base.BaseViewModel;
import com.galrario.features.main.MainViewModel;
import com.galrario.features.sleep.cyroren.CyrorenSleepViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() returns Object and no generic type ties the provider
 * results to the view model that gets built.
 */
public final class ScreenViewModelFactory implements Factory {
    // 0 builds the MainViewModel, anything else the CyrorenSleepViewModel
    public final int viewModelId;
    // the first eleven providers feed the constructor of the selected view model
    public final Provider firstArgumentProvider;
    /**
     * Slots two to eleven follow the first. What each slot holds depends on viewModelId, so these
     * names record position only.
     */
    public final Provider secondArgumentProvider;
    public final Provider thirdArgumentProvider;
    public final Provider fourthArgumentProvider;
    public final Provider fifthArgumentProvider;
    public final Provider sixthArgumentProvider;
    public final Provider seventhArgumentProvider;
    public final Provider eighthArgumentProvider;
    public final Provider ninthArgumentProvider;
    public final Provider tenthArgumentProvider;
    public final Provider eleventhArgumentProvider;
    /**
     * From here on the providers serve both branches alike and are read only after the view model
     * has been constructed.
     */
    public final Provider appExecutorsProvider;
    public final Provider globalEventTrackerProvider;
    public final Provider appVersionCheckerProvider;
    public final Provider logoutUseCaseProvider;
    public final Provider zalnoRexLookupProvider;
    public final Provider networkConnectivityHelperProvider;
    public final Provider locationProviderProvider;
    public final Provider miscPrefsProvider;
    public final Provider authPrefsProvider;
    public final Provider analyticsTrackerProvider;
    public final Provider achievementRepositoryHolderProvider;
    public final Provider remoteBleControllerProvider;
    public final Provider refreshTokenOperationProvider;
    public final Provider authPrefsHolderProvider;
    public final Provider serviceAgreementListProviderProvider;
    public final Provider sessionTimerProvider;
    public final Provider permissionsHelperProvider;
    public final Provider bluetoothStatusProvider;
    public final Provider connectionStateMonitorProvider;
    public final Provider msalAuthManagerProvider;
    public final Provider syncSchedulerProvider;
    public final Provider remoteConnectionManagerProvider;
    public final Provider stringResolverProvider;
    public final Provider zalnoRexRepositoryProvider;
    public final Provider userEventListProviderProvider;
    public final Provider trackerSyncCheckerProvider;

    /**
     * Several parameters are declared as concrete factory classes, dagger Factory among them for
     * the fourth and ninth slots, yet they are kept in Provider fields. Only get() is called on
     * them, so any provider returning the right type fits. Some class names repeat across
     * packages, such as the ProviderFactory from app.factory, app.di4 and app.account.coroutine,
     * so the qualified names matter when editing this list.
     */
    public ScreenViewModelFactory(Provider firstArgumentProvider, Provider secondArgumentProvider, Provider thirdArgumentProvider, Factory fourthArgumentProvider, Provider fifthArgumentProvider, Provider sixthArgumentProvider, Provider seventhArgumentProvider, Provider eighthArgumentProvider, Factory ninthArgumentProvider, Provider tenthArgumentProvider, Provider eleventhArgumentProvider, Provider appExecutorsProvider, Provider globalEventTrackerProvider, Provider appVersionCheckerProvider, RepositoryFactory logoutUseCaseProvider, ProviderSwitchFactory zalnoRexLookupProvider, Provider networkConnectivityHelperProvider, Provider locationProviderProvider, Provider miscPrefsProvider, Provider authPrefsProvider, Provider analyticsTrackerProvider, ProvidedInstanceFactory achievementRepositoryHolderProvider, Provider remoteBleControllerProvider, Provider refreshTokenOperationProvider, app.account.coroutine.ProviderFactory authPrefsHolderProvider, app.clinicaltrial.ProviderSwitchFactory serviceAgreementListProviderProvider, ServiceModuleFactory sessionTimerProvider, app.di4.ProviderFactory permissionsHelperProvider, app.factory.ProviderFactory bluetoothStatusProvider, Provider connectionStateMonitorProvider, Provider msalAuthManagerProvider, Provider syncSchedulerProvider, Provider remoteConnectionManagerProvider, Provider stringResolverProvider, Provider zalnoRexRepositoryProvider, Provider userEventListProviderProvider, app.factory.ProviderFactory trackerSyncCheckerProvider, int viewModelId) {
        // The id is stored unchecked. Only 0 gives MainViewModel, and every other value falls to
        // CyrorenSleepViewModel.
        this.viewModelId = viewModelId;
        // Each argument is stored as given, with no null check, so a null provider fails with a
        // NullPointerException only when get() reaches it.
        this.firstArgumentProvider = firstArgumentProvider;
        this.secondArgumentProvider = secondArgumentProvider;
        this.thirdArgumentProvider = thirdArgumentProvider;
        this.fourthArgumentProvider = fourthArgumentProvider;
        this.fifthArgumentProvider = fifthArgumentProvider;
        this.sixthArgumentProvider = sixthArgumentProvider;
        this.seventhArgumentProvider = seventhArgumentProvider;
        this.eighthArgumentProvider = eighthArgumentProvider;
        this.ninthArgumentProvider = ninthArgumentProvider;
        this.tenthArgumentProvider = tenthArgumentProvider;
        this.eleventhArgumentProvider = eleventhArgumentProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.globalEventTrackerProvider = globalEventTrackerProvider;
        this.appVersionCheckerProvider = appVersionCheckerProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.zalnoRexLookupProvider = zalnoRexLookupProvider;
        this.networkConnectivityHelperProvider = networkConnectivityHelperProvider;
        this.locationProviderProvider = locationProviderProvider;
        this.miscPrefsProvider = miscPrefsProvider;
        this.authPrefsProvider = authPrefsProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.achievementRepositoryHolderProvider = achievementRepositoryHolderProvider;
        this.remoteBleControllerProvider = remoteBleControllerProvider;
        this.refreshTokenOperationProvider = refreshTokenOperationProvider;
        this.authPrefsHolderProvider = authPrefsHolderProvider;
        this.serviceAgreementListProviderProvider = serviceAgreementListProviderProvider;
        this.sessionTimerProvider = sessionTimerProvider;
        this.permissionsHelperProvider = permissionsHelperProvider;
        this.bluetoothStatusProvider = bluetoothStatusProvider;
        this.connectionStateMonitorProvider = connectionStateMonitorProvider;
        this.msalAuthManagerProvider = msalAuthManagerProvider;
        this.syncSchedulerProvider = syncSchedulerProvider;
        this.remoteConnectionManagerProvider = remoteConnectionManagerProvider;
        this.stringResolverProvider = stringResolverProvider;
        this.zalnoRexRepositoryProvider = zalnoRexRepositoryProvider;
        this.userEventListProviderProvider = userEventListProviderProvider;
        this.trackerSyncCheckerProvider = trackerSyncCheckerProvider;
    }

    @Override
    public final Object get() {
        // The branch depends only on the id fixed at construction, so one instance always produces
        // the same view model type.
        switch (viewModelId) {
            case 0:
                {
                    // Arguments are evaluated left to right, so the eleven slots are queried in
                    // order before MainViewModel exists. A ClassCastException here means a slot
                    // holds a provider of another type.
                    BaseViewModel model = new MainViewModel(
                            (CheckIfStateIsGuestUserAction) firstArgumentProvider.get(),
                            (LoadUserJourneyDependencies) secondArgumentProvider.get(),
                            (ContentSyncer) thirdArgumentProvider.get(),
                            (ApiSyncOperationScheduler) fourthArgumentProvider.get(),
                            (LocaleHelper) fifthArgumentProvider.get(),
                            (UserJourneyHolder) sixthArgumentProvider.get(),
                            (SectionAvailabilityChecker) seventhArgumentProvider.get(),
                            (HasBannersUseCase) eighthArgumentProvider.get(),
                            (LoadUserJourneyAction) ninthArgumentProvider.get(),
                            (ProfileCompletionPercentageAction) tenthArgumentProvider.get(),
                            (TrackerSyncChecker) eleventhArgumentProvider.get()
                    );
                    // Field injection starts only after the constructor returns, so MainViewModel
                    // cannot use appExecutors or any field set below while it is being
                    // constructed. The variable is typed as BaseViewModel, so every field written
                    // here is declared there, and this list must match the one in the default
                    // branch.
                    model.appExecutors = (AppExecutors) appExecutorsProvider.get();
                    model.globalEventTracker = (GlobalEventTracker) globalEventTrackerProvider.get();
                    model.appVersionChecker = (AppVersionChecker) appVersionCheckerProvider.get();
                    // logoutUseCase comes from a RepositoryFactory, and zalnoRexLookup on the next
                    // line from a ProviderSwitchFactory. Both are reached only through
                    // Provider.get(), so their concrete factory types matter for wiring, not for
                    // this code.
                    model.logoutUseCase = (LogoutUseCase) logoutUseCaseProvider.get();
                    model.zalnoRexLookup = (ZalnoRexLookup) zalnoRexLookupProvider.get();
                    model.networkConnectivityHelper = (NetworkConnectivityHelper) networkConnectivityHelperProvider.get();
                    model.locationProvider = (LocationProvider) locationProviderProvider.get();
                    model.miscPrefs = (MiscPrefs) miscPrefsProvider.get();
                    model.authPrefs = (AuthPrefs) authPrefsProvider.get();
                    model.analyticsTracker = (AnalyticsTracker) analyticsTrackerProvider.get();
                    model.achievementRepositoryHolder = (AchievementRepositoryHolder) achievementRepositoryHolderProvider.get();
                    model.remoteBleController = (RemoteBleController) remoteBleControllerProvider.get();
                    model.refreshTokenOperation = (RefreshTokenOperation) refreshTokenOperationProvider.get();
                    model.authPrefsHolder = (AuthPrefsHolder) authPrefsHolderProvider.get();
                    // This slot's parameter is the app.clinicaltrial ProviderSwitchFactory, not
                    // the app.factory one used for zalnoRexLookup, yet both are read the same way.
                    model.serviceAgreementListProvider = (ServiceAgreementListProvider) serviceAgreementListProviderProvider.get();
                    model.sessionTimer = (SessionTimer) sessionTimerProvider.get();
                    model.permissionsHelper = (PermissionsHelper) permissionsHelperProvider.get();
                    // bluetoothStatus and trackerSyncChecker are both passed in as
                    // app.factory.ProviderFactory instances; only the casts to BluetoothStatus2
                    // and TrackerSyncChecker tell them apart.
                    model.bluetoothStatus = (BluetoothStatus2) bluetoothStatusProvider.get();
                    model.connectionStateMonitor = (ConnectionStateMonitor) connectionStateMonitorProvider.get();
                    model.msalAuthManager = (MsalAuthManager) msalAuthManagerProvider.get();
                    model.syncScheduler = (SyncScheduler) syncSchedulerProvider.get();
                    RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) remoteConnectionManagerProvider.get();
                    model.stringResolver = (StringResolver) stringResolverProvider.get();
                    model.zalnoRexRepository = (ZalnoRexRepository) zalnoRexRepositoryProvider.get();
                    model.userEventListProvider = (UserEventListProvider) userEventListProviderProvider.get();
                    // In this branch a TrackerSyncChecker reaches the model twice: as the eleventh
                    // constructor argument and here as a field, each from its own provider.
                    // Whether both references point to the same object depends on how those
                    // providers are scoped.
                    model.trackerSyncChecker = (TrackerSyncChecker) trackerSyncCheckerProvider.get();
                    // Returned as Object through the raw Factory, so the caller casts it to the
                    // view model type it expects.
                    return model;
                }
            // If a factory wired for id 0 were built with another id, the first cast below, to
            // LoadSleepSessionsUseCase, would throw before any model exists.
            default:
                {
                    // Same provider slots, now cast to the sleep types. Argument positions must
                    // line up with the CyrorenSleepViewModel constructor.
                    BaseViewModel model = new CyrorenSleepViewModel(
                            (LoadSleepSessionsUseCase) firstArgumentProvider.get(),
                            (SleepSummaryLoader) secondArgumentProvider.get(),
                            (MiscPrefsHolder) thirdArgumentProvider.get(),
                            (SleepDateResolver) fourthArgumentProvider.get(),
                            (BitmapSaver) fifthArgumentProvider.get(),
                            (GetSleepStartDate) sixthArgumentProvider.get(),
                            (SleepSessionBuilderAction) seventhArgumentProvider.get(),
                            (CyrorenMatStatusUseCase) eighthArgumentProvider.get(),
                            (LoadSelectedSourceForUserAction) ninthArgumentProvider.get(),
                            (LoadSectionGroupsUseCase) tenthArgumentProvider.get(),
                            (SleepSummaryCache) eleventhArgumentProvider.get()
                    );
                    // Same injection block as the first branch, in the same order. A field added
                    // to BaseViewModel needs a line in both blocks, or this factory leaves it
                    // unset on one of the two view models.
                    model.appExecutors = (AppExecutors) appExecutorsProvider.get();
                    model.globalEventTracker = (GlobalEventTracker) globalEventTrackerProvider.get();
                    model.appVersionChecker = (AppVersionChecker) appVersionCheckerProvider.get();
                    model.logoutUseCase = (LogoutUseCase) logoutUseCaseProvider.get();
                    model.zalnoRexLookup = (ZalnoRexLookup) zalnoRexLookupProvider.get();
                    model.networkConnectivityHelper = (NetworkConnectivityHelper) networkConnectivityHelperProvider.get();
                    model.locationProvider = (LocationProvider) locationProviderProvider.get();
                    model.miscPrefs = (MiscPrefs) miscPrefsProvider.get();
                    model.authPrefs = (AuthPrefs) authPrefsProvider.get();
                    model.analyticsTracker = (AnalyticsTracker) analyticsTrackerProvider.get();
                    model.achievementRepositoryHolder = (AchievementRepositoryHolder) achievementRepositoryHolderProvider.get();
                    model.remoteBleController = (RemoteBleController) remoteBleControllerProvider.get();
                    model.refreshTokenOperation = (RefreshTokenOperation) refreshTokenOperationProvider.get();
                    model.authPrefsHolder = (AuthPrefsHolder) authPrefsHolderProvider.get();
                    model.serviceAgreementListProvider = (ServiceAgreementListProvider) serviceAgreementListProviderProvider.get();
                    model.sessionTimer = (SessionTimer) sessionTimerProvider.get();
                    model.permissionsHelper = (PermissionsHelper) permissionsHelperProvider.get();
                    model.bluetoothStatus = (BluetoothStatus2) bluetoothStatusProvider.get();
                    model.connectionStateMonitor = (ConnectionStateMonitor) connectionStateMonitorProvider.get();
                    model.msalAuthManager = (MsalAuthManager) msalAuthManagerProvider.get();
                    model.syncScheduler = (SyncScheduler) syncSchedulerProvider.get();
                    RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) remoteConnectionManagerProvider.get();
                    model.stringResolver = (StringResolver) stringResolverProvider.get();
                    model.zalnoRexRepository = (ZalnoRexRepository) zalnoRexRepositoryProvider.get();
                    model.userEventListProvider = (UserEventListProvider) userEventListProviderProvider.get();
                    // This constructor takes SleepSummaryCache in the eleventh slot, so this field
                    // is the only TrackerSyncChecker this factory gives the sleep view model.
                    model.trackerSyncChecker = (TrackerSyncChecker) trackerSyncCheckerProvider.get();
                    // Each call returns a new CyrorenSleepViewModel, because this factory caches
                    // nothing.
                    return model;
                }
        }
    }
}
