/*
 * Builds one of three view models on demand for dependency injection, chosen by the variant number
 * fixed at construction. The constructor only stores the variant and the providers, and all
 * lookups happen in get(), which calls every provider once per call and returns a fresh instance.
 * Six positional providers feed the chosen view model's constructor and are cast to different
 * types per variant, so the providers wired in must match the variant. The remaining providers are
 * read the same way in each branch, and most of their results go into BaseViewModel fields right
 * after construction.
 */
package app.rallarex.coroutines;

import app.account.coroutine.RefreshUserAction;
import app.account.coroutine.ZalnoRexRepositoryFactory;
import app.clinician2.ProvidedInstanceFactory;
import app.article2.ArticleContentLocalSource;
import app.article2.ArticleSyncRepository;
import app.auth3.MsalAuthManager;
import app.auth.AuthPrefsHolderFactory;
import app.bluetooth.ConnectionStateMonitor;
import app.binding.component.AnalyticsTracker;
import app.ble.RemoteBleController;
import app.ble.RemoteConnectionManager;
import app.data.healthtracker.TrackerSyncChecker;
import app.di3.RefreshTokenOperation;
import app.di3.RefreshTokenAction;
import app.di3.SetBluetoothRemoteAction;
import app.di3.SyncContentAction;
import app.di7.LogoutUseCase;
import app.di7.RepositoryFactory;
import app.doctor.usecase.LoadDoctorDetailsUseCase;
import app.doctor.usecase.ToggleDoctorFavoriteUseCase;
import app.factory.ProviderFactory;
import app.factory.ProviderSwitchFactory;
import app.inject.ZalnoRexRepository;
import app.prefs.AuthPrefs;
import app.prefs.MiscPrefs;
import app.serviceagreement2.ServiceAgreementListProvider;
import app.sleep2.GetSleepStartDate;
import app.sleep2.ShouldDisplayUploadDataButtonAction;
import app.sleep2.SleepDateResolver;
import app.sleep2.SleepWeekUseCases;
import app.sync.scheduling.SyncScheduler;
import app.sync2.AppVersionChecker;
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
import demo.zalnorex.CancelZalnoRexTask;
import demo.zalnorex.DemoCancelZalnoRex;
import demo.zalnorex.ToggleDoctorFavoriteTask;
import sharing.consent.ZalnoRexLookup;
import sharing.consent.SubmitConsentUseCase;
import sleep3.SleepSessionRepository;

import com.galrario.features.base.BaseViewModel;
import com.galrario.features.doctorDetails.DoctorDetailsViewModel;
import com.galrario.features.rallaRex.patient.RallaRexViewModel;
import com.galrario.features.sleep.SleepViewModel;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger's internal Factory, which extends Provider, so this object can be handed to
 * code that asks for a Provider; get() is typed Object, so callers cast the result to the view
 * model the variant produces.
 */
public final class ViewModelFactory implements Factory<Object> {
  // Selects which view model get() builds: 0 patient connection, 1 sleep, otherwise doctor details.
  public final int variant;

  /**
   * Slot one, passed first to the view model constructor: cast to ArticleSyncRepository for
   * variant 0, Moshi for variant 1 and ToggleDoctorFavoriteUseCase for any other variant.
   */
  public final Provider firstArgProvider;

  /**
   * Slot two: SetBluetoothRemoteAction for variant 0, ShouldDisplayUploadDataButtonAction for
   * variant 1, SubmitConsentUseCase otherwise.
   */
  public final Provider secondArgProvider;

  /**
   * Slot three: ArticleContentLocalSource, SleepWeekUseCases or LoadDoctorDetailsUseCase for
   * variant 0, 1 or other.
   */
  public final Provider thirdArgProvider;

  /**
   * Slot four: RefreshUserAction, SleepSessionRepository or CancelZalnoRexTask for variant 0, 1 or
   * other.
   */
  public final Provider fourthArgProvider;

  /**
   * Slot five: SyncContentAction, SleepDateResolver or DemoCancelZalnoRex for variant 0, 1 or
   * other.
   */
  public final Provider fifthArgProvider;

  /**
   * Slot six: RefreshTokenAction, GetSleepStartDate or ToggleDoctorFavoriteTask for variant 0, 1
   * or other.
   */
  public final Provider sixthArgProvider;

  /**
   * From here on the providers are read identically in every branch, and most results are stored
   * in BaseViewModel fields after construction, so one wiring serves all three variants.
   */
  public final Provider appExecutorsProvider;

  public final Provider globalEventTrackerProvider;

  public final Provider appVersionCheckerProvider;

  /**
   * Supplied as a RepositoryFactory, which the assignment to this raw Provider field shows is a
   * Provider subtype; its result is cast to LogoutUseCase.
   */
  public final Provider logoutUseCaseProvider;

  /**
   * Supplied as app.factory.ProviderSwitchFactory; the result is cast to ZalnoRexLookup.
   */
  public final Provider zalnoRexLookupProvider;

  public final Provider networkConnectivityHelperProvider;

  public final Provider locationProviderProvider;

  public final Provider miscPrefsProvider;

  public final Provider authPrefsProvider;

  public final Provider analyticsTrackerProvider;

  /**
   * Supplied as a ProvidedInstanceFactory; the result is cast to AchievementRepositoryHolder.
   */
  public final Provider achievementRepositoryHolderProvider;

  public final Provider remoteBleControllerProvider;

  public final Provider stringResolverProvider;

  /**
   * Supplied as a ZalnoRexRepositoryFactory; the result is cast to ZalnoRexRepository.
   */
  public final Provider zalnoRexRepositoryProvider;

  /**
   * Supplied as app.clinicaltrial.ProviderSwitchFactory, written out in full in the constructor
   * because the imported ProviderSwitchFactory from app.factory has the same simple name.
   */
  public final Provider userEventListProviderProvider;

  /**
   * Supplied as a RefreshTokenOperationFactory; distinct from the RefreshTokenAction that variant
   * 0 takes through slot six, and set on every variant.
   */
  public final Provider refreshTokenOperationProvider;

  public final Provider authPrefsHolderProvider;

  /**
   * This and trackerSyncCheckerProvider are both supplied as ProviderFactory instances, yet their
   * results are cast to different types, ServiceAgreementListProvider and TrackerSyncChecker.
   */
  public final Provider serviceAgreementListProviderProvider;

  public final Provider sessionTimerProvider;

  public final Provider permissionsHelperProvider;

  /**
   * Its result is cast to BluetoothStatus2 and stored in the bluetoothStatus field.
   */
  public final Provider bluetoothStatusProvider;

  public final Provider remoteConnectionManagerProvider;

  public final Provider connectionStateMonitorProvider;

  public final Provider msalAuthManagerProvider;

  public final Provider syncSchedulerProvider;

  public final Provider trackerSyncCheckerProvider;

  /**
   * Only stores references; no provider is called, so nothing is built and no wiring error shows
   * until get(). variant comes last and is not range-checked: any value other than 0 or 1 selects
   * the default branch.
   */
  public ViewModelFactory(Provider firstArgProvider, Provider secondArgProvider,
      Provider thirdArgProvider, Provider fourthArgProvider, Provider fifthArgProvider,
      Provider sixthArgProvider, Provider appExecutorsProvider,
      Provider globalEventTrackerProvider, Provider appVersionCheckerProvider,
      RepositoryFactory logoutUseCaseProvider,
      ProviderSwitchFactory zalnoRexLookupProvider,
      Provider networkConnectivityHelperProvider, Provider locationProviderProvider,
      Provider miscPrefsProvider, Provider authPrefsProvider, Provider analyticsTrackerProvider,
      ProvidedInstanceFactory achievementRepositoryHolderProvider,
      Provider remoteBleControllerProvider, Provider stringResolverProvider,
      ZalnoRexRepositoryFactory zalnoRexRepositoryProvider,
      app.clinicaltrial.ProviderSwitchFactory userEventListProviderProvider,
      RefreshTokenOperationFactory refreshTokenOperationProvider,
      AuthPrefsHolderFactory authPrefsHolderProvider,
      ProviderFactory serviceAgreementListProviderProvider,
      Provider sessionTimerProvider, Provider permissionsHelperProvider,
      Provider bluetoothStatusProvider, Provider remoteConnectionManagerProvider,
      Provider connectionStateMonitorProvider, Provider msalAuthManagerProvider,
      Provider syncSchedulerProvider, ProviderFactory trackerSyncCheckerProvider, int variant) {
    // No null checks: a null provider is accepted here and fails with NullPointerException only
    // when get() reaches its call.
    this.variant = variant;
    this.firstArgProvider = firstArgProvider;
    this.secondArgProvider = secondArgProvider;
    this.thirdArgProvider = thirdArgProvider;
    this.fourthArgProvider = fourthArgProvider;
    this.fifthArgProvider = fifthArgProvider;
    this.sixthArgProvider = sixthArgProvider;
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
    this.stringResolverProvider = stringResolverProvider;
    this.zalnoRexRepositoryProvider = zalnoRexRepositoryProvider;
    this.userEventListProviderProvider = userEventListProviderProvider;
    this.refreshTokenOperationProvider = refreshTokenOperationProvider;
    this.authPrefsHolderProvider = authPrefsHolderProvider;
    this.serviceAgreementListProviderProvider = serviceAgreementListProviderProvider;
    this.sessionTimerProvider = sessionTimerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.bluetoothStatusProvider = bluetoothStatusProvider;
    this.remoteConnectionManagerProvider = remoteConnectionManagerProvider;
    this.connectionStateMonitorProvider = connectionStateMonitorProvider;
    this.msalAuthManagerProvider = msalAuthManagerProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
    this.trackerSyncCheckerProvider = trackerSyncCheckerProvider;
  }

  /**
   * Builds a new view model on every call; nothing is cached, so two calls give two distinct
   * instances. Every provider field is called exactly once per call, in the same order across
   * branches. Example: variant 2 or -1 takes the default branch and returns a
   * DoctorDetailsViewModel.
   */
  @Override
  public final Object get() {
    // The variant is final, so one factory instance always yields the same view model class.
    switch (this.variant) {
      // The six slot reads follow RallaRexViewModel's constructor parameter order; a provider of
      // the wrong type throws ClassCastException here, before any view model exists, for example a
      // Moshi provider in slot one.
      case 0: {
        ArticleSyncRepository articleSyncRepository = (ArticleSyncRepository) this.firstArgProvider.get();
        SetBluetoothRemoteAction setBluetoothRemoteAction = (SetBluetoothRemoteAction) this.secondArgProvider.get();
        ArticleContentLocalSource articleContentLocalSource = (ArticleContentLocalSource) this.thirdArgProvider.get();
        RefreshUserAction refreshUserAction = (RefreshUserAction) this.fourthArgProvider.get();
        SyncContentAction syncContentAction = (SyncContentAction) this.fifthArgProvider.get();
        RefreshTokenAction refreshTokenAction = (RefreshTokenAction) this.sixthArgProvider.get();
        // Held as BaseViewModel so the field assignments below compile against the base type and
        // read the same in each branch. Those fields are set only after the constructor returns,
        // so the RallaRexViewModel constructor cannot see values from this factory in them.
        BaseViewModel newVersion = new RallaRexViewModel(articleSyncRepository, setBluetoothRemoteAction, articleContentLocalSource, refreshUserAction, syncContentAction, refreshTokenAction);
        // Whether each provider hands back a shared or a new object depends on its binding; this
        // factory adds no caching of its own.
        newVersion.appExecutors = (AppExecutors) this.appExecutorsProvider.get();
        newVersion.globalEventTracker = (GlobalEventTracker) this.globalEventTrackerProvider.get();
        newVersion.appVersionChecker = (AppVersionChecker) this.appVersionCheckerProvider.get();
        newVersion.logoutUseCase = (LogoutUseCase) this.logoutUseCaseProvider.get();
        newVersion.zalnoRexLookup = (ZalnoRexLookup) this.zalnoRexLookupProvider.get();
        newVersion.networkConnectivityHelper = (NetworkConnectivityHelper) this.networkConnectivityHelperProvider.get();
        newVersion.locationProvider = (LocationProvider) this.locationProviderProvider.get();
        newVersion.miscPrefs = (MiscPrefs) this.miscPrefsProvider.get();
        newVersion.authPrefs = (AuthPrefs) this.authPrefsProvider.get();
        newVersion.analyticsTracker = (AnalyticsTracker) this.analyticsTrackerProvider.get();
        newVersion.achievementRepositoryHolder = (AchievementRepositoryHolder) this.achievementRepositoryHolderProvider.get();
        newVersion.remoteBleController = (RemoteBleController) this.remoteBleControllerProvider.get();
        newVersion.stringResolver = (StringResolver) this.stringResolverProvider.get();
        newVersion.zalnoRexRepository = (ZalnoRexRepository) this.zalnoRexRepositoryProvider.get();
        newVersion.userEventListProvider = (UserEventListProvider) this.userEventListProviderProvider.get();
        newVersion.refreshTokenOperation = (RefreshTokenOperation) this.refreshTokenOperationProvider.get();
        newVersion.authPrefsHolder = (AuthPrefsHolder) this.authPrefsHolderProvider.get();
        newVersion.serviceAgreementListProvider = (ServiceAgreementListProvider) this.serviceAgreementListProviderProvider.get();
        newVersion.sessionTimer = (SessionTimer) this.sessionTimerProvider.get();
        newVersion.permissionsHelper = (PermissionsHelper) this.permissionsHelperProvider.get();
        newVersion.bluetoothStatus = (BluetoothStatus2) this.bluetoothStatusProvider.get();
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) this.remoteConnectionManagerProvider.get();
        newVersion.connectionStateMonitor = (ConnectionStateMonitor) this.connectionStateMonitorProvider.get();
        newVersion.msalAuthManager = (MsalAuthManager) this.msalAuthManagerProvider.get();
        newVersion.syncScheduler = (SyncScheduler) this.syncSchedulerProvider.get();
        newVersion.trackerSyncChecker = (TrackerSyncChecker) this.trackerSyncCheckerProvider.get();
        // Returned through the Object-typed Factory signature; callers must cast to the expected
        // view model, and a wrong cast fails at the caller, not here.
        return newVersion;
      }

      // Same slot positions as case 0 with different types, matching SleepViewModel's constructor
      // order; for example slot one must now supply Moshi.
      case 1: {
        Moshi moshi = (Moshi) this.firstArgProvider.get();
        ShouldDisplayUploadDataButtonAction shouldDisplayUploadDataButtonAction = (ShouldDisplayUploadDataButtonAction) this.secondArgProvider.get();
        SleepWeekUseCases sleepWeekUseCases = (SleepWeekUseCases) this.thirdArgProvider.get();
        SleepSessionRepository sleepSessionRepository = (SleepSessionRepository) this.fourthArgProvider.get();
        SleepDateResolver sleepDateResolver = (SleepDateResolver) this.fifthArgProvider.get();
        GetSleepStartDate getSleepStartDate = (GetSleepStartDate) this.sixthArgProvider.get();
        // As in case 0, the shared fields that follow are set only once the SleepViewModel
        // constructor has finished.
        BaseViewModel newVersion = new SleepViewModel(moshi, shouldDisplayUploadDataButtonAction, sleepWeekUseCases, sleepSessionRepository, sleepDateResolver, getSleepStartDate);
        // This block of assignments mirrors case 0 statement for statement; changing one branch
        // without the others leaves the variants wired differently.
        newVersion.appExecutors = (AppExecutors) this.appExecutorsProvider.get();
        newVersion.globalEventTracker = (GlobalEventTracker) this.globalEventTrackerProvider.get();
        newVersion.appVersionChecker = (AppVersionChecker) this.appVersionCheckerProvider.get();
        newVersion.logoutUseCase = (LogoutUseCase) this.logoutUseCaseProvider.get();
        newVersion.zalnoRexLookup = (ZalnoRexLookup) this.zalnoRexLookupProvider.get();
        newVersion.networkConnectivityHelper = (NetworkConnectivityHelper) this.networkConnectivityHelperProvider.get();
        newVersion.locationProvider = (LocationProvider) this.locationProviderProvider.get();
        newVersion.miscPrefs = (MiscPrefs) this.miscPrefsProvider.get();
        newVersion.authPrefs = (AuthPrefs) this.authPrefsProvider.get();
        newVersion.analyticsTracker = (AnalyticsTracker) this.analyticsTrackerProvider.get();
        newVersion.achievementRepositoryHolder = (AchievementRepositoryHolder) this.achievementRepositoryHolderProvider.get();
        newVersion.remoteBleController = (RemoteBleController) this.remoteBleControllerProvider.get();
        newVersion.stringResolver = (StringResolver) this.stringResolverProvider.get();
        newVersion.zalnoRexRepository = (ZalnoRexRepository) this.zalnoRexRepositoryProvider.get();
        newVersion.userEventListProvider = (UserEventListProvider) this.userEventListProviderProvider.get();
        newVersion.refreshTokenOperation = (RefreshTokenOperation) this.refreshTokenOperationProvider.get();
        newVersion.authPrefsHolder = (AuthPrefsHolder) this.authPrefsHolderProvider.get();
        newVersion.serviceAgreementListProvider = (ServiceAgreementListProvider) this.serviceAgreementListProviderProvider.get();
        newVersion.sessionTimer = (SessionTimer) this.sessionTimerProvider.get();
        newVersion.permissionsHelper = (PermissionsHelper) this.permissionsHelperProvider.get();
        newVersion.bluetoothStatus = (BluetoothStatus2) this.bluetoothStatusProvider.get();
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) this.remoteConnectionManagerProvider.get();
        newVersion.connectionStateMonitor = (ConnectionStateMonitor) this.connectionStateMonitorProvider.get();
        newVersion.msalAuthManager = (MsalAuthManager) this.msalAuthManagerProvider.get();
        newVersion.syncScheduler = (SyncScheduler) this.syncSchedulerProvider.get();
        newVersion.trackerSyncChecker = (TrackerSyncChecker) this.trackerSyncCheckerProvider.get();
        // A fresh SleepViewModel each call, typed as Object for the caller.
        return newVersion;
      }

      // Catches every variant other than 0 and 1, including negative values, so an unexpected
      // variant builds DoctorDetailsViewModel rather than throwing.
      default: {
        ToggleDoctorFavoriteUseCase toggleDoctorFavoriteUseCase = (ToggleDoctorFavoriteUseCase) this.firstArgProvider.get();
        SubmitConsentUseCase submitConsentUseCase = (SubmitConsentUseCase) this.secondArgProvider.get();
        LoadDoctorDetailsUseCase loadDoctorDetailsUseCase = (LoadDoctorDetailsUseCase) this.thirdArgProvider.get();
        CancelZalnoRexTask cancelZalnoRexTask = (CancelZalnoRexTask) this.fourthArgProvider.get();
        DemoCancelZalnoRex demoCancelZalnoRex = (DemoCancelZalnoRex) this.fifthArgProvider.get();
        ToggleDoctorFavoriteTask toggleDoctorFavoriteTask = (ToggleDoctorFavoriteTask) this.sixthArgProvider.get();
        // Slots one to six follow DoctorDetailsViewModel's constructor order; the shared fields
        // below are assigned after construction, as in the other branches.
        BaseViewModel newVersion = new DoctorDetailsViewModel(toggleDoctorFavoriteUseCase, submitConsentUseCase, loadDoctorDetailsUseCase, cancelZalnoRexTask, demoCancelZalnoRex, toggleDoctorFavoriteTask);
        // Same shared-field sequence as cases 0 and 1; a field added to BaseViewModel must be set
        // in all three branches to reach every variant.
        newVersion.appExecutors = (AppExecutors) this.appExecutorsProvider.get();
        newVersion.globalEventTracker = (GlobalEventTracker) this.globalEventTrackerProvider.get();
        newVersion.appVersionChecker = (AppVersionChecker) this.appVersionCheckerProvider.get();
        newVersion.logoutUseCase = (LogoutUseCase) this.logoutUseCaseProvider.get();
        newVersion.zalnoRexLookup = (ZalnoRexLookup) this.zalnoRexLookupProvider.get();
        newVersion.networkConnectivityHelper = (NetworkConnectivityHelper) this.networkConnectivityHelperProvider.get();
        newVersion.locationProvider = (LocationProvider) this.locationProviderProvider.get();
        newVersion.miscPrefs = (MiscPrefs) this.miscPrefsProvider.get();
        newVersion.authPrefs = (AuthPrefs) this.authPrefsProvider.get();
        newVersion.analyticsTracker = (AnalyticsTracker) this.analyticsTrackerProvider.get();
        newVersion.achievementRepositoryHolder = (AchievementRepositoryHolder) this.achievementRepositoryHolderProvider.get();
        newVersion.remoteBleController = (RemoteBleController) this.remoteBleControllerProvider.get();
        newVersion.stringResolver = (StringResolver) this.stringResolverProvider.get();
        newVersion.zalnoRexRepository = (ZalnoRexRepository) this.zalnoRexRepositoryProvider.get();
        newVersion.userEventListProvider = (UserEventListProvider) this.userEventListProviderProvider.get();
        newVersion.refreshTokenOperation = (RefreshTokenOperation) this.refreshTokenOperationProvider.get();
        newVersion.authPrefsHolder = (AuthPrefsHolder) this.authPrefsHolderProvider.get();
        newVersion.serviceAgreementListProvider = (ServiceAgreementListProvider) this.serviceAgreementListProviderProvider.get();
        newVersion.sessionTimer = (SessionTimer) this.sessionTimerProvider.get();
        newVersion.permissionsHelper = (PermissionsHelper) this.permissionsHelperProvider.get();
        newVersion.bluetoothStatus = (BluetoothStatus2) this.bluetoothStatusProvider.get();
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) this.remoteConnectionManagerProvider.get();
        newVersion.connectionStateMonitor = (ConnectionStateMonitor) this.connectionStateMonitorProvider.get();
        newVersion.msalAuthManager = (MsalAuthManager) this.msalAuthManagerProvider.get();
        newVersion.syncScheduler = (SyncScheduler) this.syncSchedulerProvider.get();
        newVersion.trackerSyncChecker = (TrackerSyncChecker) this.trackerSyncCheckerProvider.get();
        // Fresh DoctorDetailsViewModel, returned as Object like the other branches.
        return newVersion;
      }
    }
  }
}
