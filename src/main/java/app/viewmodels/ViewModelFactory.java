/*
 * Builds one kind of view model per factory instance, chosen by the integer viewModelType fixed at
 * construction: 0 to 7 pick specific classes and every other value falls to FullScreenViewModel.
 * The constructor only stores the providers, and nothing is resolved until get() runs. Each get()
 * call creates a fresh view model with its no-arg constructor, then pulls an object from each
 * provider in one fixed order, casts it and writes it into a public field of the new instance. The
 * providers are shared by every call, so whether two view models get the same dependency object
 * depends on what each provider returns.
 */
package app.viewmodels;

import app.account.coroutine.ZalnoRexRepositoryFactory;

import app.di3.RefreshTokenOperation;

import app.ui.AppExecutors;
import app.ui.BluetoothStatus2;
import app.ui.LocationProvider;
import app.ui.NetworkConnectivityHelper;
import app.ui.PermissionsHelper;
import app.ui.StringResolver;

import app.auth.AuthPrefsHolderFactory;


import achievement3.AchievementRepositoryHolder;
import app.auth3.MsalAuthManager;
import app.ble.RemoteBleController;
import app.ble.RemoteConnectionManager;
import app.binding.component.AnalyticsTracker;
import app.bluetooth.ConnectionStateMonitor;
import app.data.healthtracker.TrackerSyncChecker;
import app.di7.LogoutUseCase;
import app.inject.ZalnoRexRepository;
import app.prefs.AuthPrefs;
import app.prefs.MiscPrefs;
import app.serviceagreement2.ServiceAgreementListProvider;
import app.sync.scheduling.SyncScheduler;
import app.sync2.AppVersionChecker;
import app.sync2.GlobalEventTracker;
import app.sync2.UserEventListProvider;
import app.timer.SessionTimer;
import auth.AuthPrefsHolder;
import sharing.consent.ZalnoRexLookup;

import com.galrario.features.account.notifications.NotificationsViewModel;
import com.galrario.features.base.BaseViewModel;
import com.galrario.features.confirmation.ConfirmationViewModel;
import com.galrario.features.findDoctor.initialQuestion.InitialQuestionViewModel;
import com.galrario.features.fullscreenVideo.FullScreenViewModel;
import com.galrario.features.landing.LandingViewModel;
import com.galrario.features.multipleChoiceBottomSheet.MultipleChoiceBottomSheetViewModel;
import com.galrario.features.myDevices.devicedetails.shippingDetails.CyrorenShippingDetailsViewModel;
import com.galrario.features.registration.RegistrationViewModel;
import com.galrario.features.sleep.cyroren.sleep_details.SleepDetailsCyrorenViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Raw dagger Factory, so get() returns Object and callers cast the result; viewModelType is final,
 * so each factory instance builds only one class of view model for its whole life.
 */
public final class ViewModelFactory implements Factory {public final int viewModelType;
  /**
   * Every provider field is a raw Provider whose get() yields Object; get() casts each result, so
   * a provider of the wrong type fails only when a view model is built, not when the factory is
   * made.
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

  public final Provider stringResolverProvider;

  /**
   * Typed here as Provider, but the constructor only accepts a ZalnoRexRepositoryFactory for it,
   * which must therefore be a Provider subtype for the assignment to compile.
   */
  public final Provider zalnoRexRepositoryProvider;

  public final Provider userEventListProviderProvider;

  public final Provider refreshTokenOperationProvider;

  /**
   * Holds the AuthPrefsHolderFactory passed to the constructor; get() uses it only through
   * Provider.get() and casts the result to AuthPrefsHolder.
   */
  public final Provider authPrefsHolderProvider;

  public final Provider serviceAgreementListProviderProvider;

  public final Provider sessionTimerProvider;

  public final Provider permissionsHelperProvider;

  /**
   * The field is named for bluetooth status, while get() casts what it returns to
   * BluetoothStatus2, so the provider must yield that type.
   */
  public final Provider bluetoothStatusProvider;

  public final Provider remoteConnectionManagerProvider;

  public final Provider connectionStateMonitorProvider;

  public final Provider msalAuthManagerProvider;

  public final Provider syncSchedulerProvider;

  public final Provider trackerSyncCheckerProvider;

  /**
   * Only stores its arguments and calls none of them, so making the factory triggers no provider
   * work; nulls are not checked and would surface later as a NullPointerException from get().
   */
  public ViewModelFactory(Provider appExecutorsProvider, Provider globalEventTrackerProvider, Provider appVersionCheckerProvider, Provider logoutUseCaseProvider, Provider zalnoRexLookupProvider, Provider networkConnectivityHelperProvider, Provider locationProviderProvider, Provider miscPrefsProvider, Provider authPrefsProvider, Provider analyticsTrackerProvider, Provider achievementRepositoryHolderProvider, Provider remoteBleControllerProvider, Provider stringResolverProvider, ZalnoRexRepositoryFactory zalnoRexRepositoryProvider, Provider userEventListProviderProvider, Provider refreshTokenOperationProvider, AuthPrefsHolderFactory authPrefsHolderProvider, Provider serviceAgreementListProviderProvider, Provider sessionTimerProvider, Provider permissionsHelperProvider, Provider bluetoothStatusProvider, Provider remoteConnectionManagerProvider, Provider connectionStateMonitorProvider, Provider msalAuthManagerProvider, Provider syncSchedulerProvider, Provider trackerSyncCheckerProvider, int viewModelType) {
    // Any int is accepted here; values 0 to 7 select a specific class in get() and every other
    // value, say 8 or -1, selects the default branch.
    this.viewModelType = viewModelType;
    // Each field is final and written exactly once here, so the set of providers cannot change
    // between calls to get().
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
    // The concrete ZalnoRexRepositoryFactory is widened to Provider when stored; nothing in this
    // class uses it through its concrete type.
    this.zalnoRexRepositoryProvider = zalnoRexRepositoryProvider;
    this.userEventListProviderProvider = userEventListProviderProvider;
    this.refreshTokenOperationProvider = refreshTokenOperationProvider;
    // Same widening as above, for the AuthPrefsHolderFactory argument.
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
   * Builds and returns a new view model on every call, never a cached one: three calls on a type 0
   * factory give three distinct LandingViewModel objects and call each provider three times.
   */
  @Override
  public final Object get() {
    // Typed as BaseViewModel, so each class built below must extend it; the branch-local viewModel
    // variable carries the concrete type needed to reach its fields.
    BaseViewModel model;
    // viewModelType selects which view model is built; every one gets the same dependencies
    switch(this.viewModelType) {
      // Type 0 builds LandingViewModel.
      case 0: {
        // The no-arg constructor runs before any dependency is assigned, so code inside it sees
        // every field set below still at null.
        model = new LandingViewModel();
        // This cast cannot fail because model was created as this class one line earlier; it only
        // gives typed access to the fields.
        LandingViewModel viewModel = (LandingViewModel)model;
        // Dependencies are resolved here in one fixed order, each provider's get() called once,
        // and the object it returns is stored by reference, not copied.
        AppExecutors appExecutors = (AppExecutors)this.appExecutorsProvider.get();
        // These fields are written from a different package, so they must be public and non-final
        // on the view model class for this to compile.
        viewModel.appExecutors = appExecutors;
        GlobalEventTracker globalEventTracker = (GlobalEventTracker)this.globalEventTrackerProvider.get();
        viewModel.globalEventTracker = globalEventTracker;
        AppVersionChecker appVersionChecker = (AppVersionChecker)this.appVersionCheckerProvider.get();
        viewModel.appVersionChecker = appVersionChecker;
        LogoutUseCase logoutUseCase = (LogoutUseCase)this.logoutUseCaseProvider.get();
        viewModel.logoutUseCase = logoutUseCase;
        // The local only holds the cast result; an object of another type throws
        // ClassCastException here and no view model is returned.
        ZalnoRexLookup zalnoRexLookup = (ZalnoRexLookup)this.zalnoRexLookupProvider.get();
        viewModel.zalnoRexLookup = zalnoRexLookup;
        NetworkConnectivityHelper networkConnectivityHelper = (NetworkConnectivityHelper)this.networkConnectivityHelperProvider.get();
        viewModel.networkConnectivityHelper = networkConnectivityHelper;
        LocationProvider locationProvider = (LocationProvider)this.locationProviderProvider.get();
        viewModel.locationProvider = locationProvider;
        MiscPrefs miscPrefs = (MiscPrefs)this.miscPrefsProvider.get();
        viewModel.miscPrefs = miscPrefs;
        AuthPrefs authPrefs = (AuthPrefs)this.authPrefsProvider.get();
        viewModel.authPrefs = authPrefs;
        // Each field takes the name of its provider minus the Provider suffix, a pattern every
        // branch follows.
        AnalyticsTracker analyticsTracker = (AnalyticsTracker)this.analyticsTrackerProvider.get();
        viewModel.analyticsTracker = analyticsTracker;
        AchievementRepositoryHolder achievementRepositoryHolder = (AchievementRepositoryHolder)this.achievementRepositoryHolderProvider.get();
        viewModel.achievementRepositoryHolder = achievementRepositoryHolder;
        RemoteBleController remoteBleController = (RemoteBleController)this.remoteBleControllerProvider.get();
        viewModel.remoteBleController = remoteBleController;
        StringResolver stringResolver = (StringResolver)this.stringResolverProvider.get();
        viewModel.stringResolver = stringResolver;
        // This provider is the ZalnoRexRepositoryFactory given to the constructor, reached through
        // plain Provider.get().
        ZalnoRexRepository zalnoRexRepository = (ZalnoRexRepository)this.zalnoRexRepositoryProvider.get();
        viewModel.zalnoRexRepository = zalnoRexRepository;
        UserEventListProvider userEventListProvider = (UserEventListProvider)this.userEventListProviderProvider.get();
        viewModel.userEventListProvider = userEventListProvider;
        RefreshTokenOperation refreshTokenOperation = (RefreshTokenOperation)this.refreshTokenOperationProvider.get();
        viewModel.refreshTokenOperation = refreshTokenOperation;
        // Likewise resolved through the AuthPrefsHolderFactory held as a Provider.
        AuthPrefsHolder authPrefsHolder = (AuthPrefsHolder)this.authPrefsHolderProvider.get();
        viewModel.authPrefsHolder = authPrefsHolder;
        ServiceAgreementListProvider serviceAgreementListProvider = (ServiceAgreementListProvider)this.serviceAgreementListProviderProvider.get();
        viewModel.serviceAgreementListProvider = serviceAgreementListProvider;
        SessionTimer sessionTimer = (SessionTimer)this.sessionTimerProvider.get();
        viewModel.sessionTimer = sessionTimer;
        PermissionsHelper permissionsHelper = (PermissionsHelper)this.permissionsHelperProvider.get();
        viewModel.permissionsHelper = permissionsHelper;
        // Cast target is BluetoothStatus2, so the provider must return that type or a subtype of
        // it.
        BluetoothStatus2 bluetoothStatus = (BluetoothStatus2)this.bluetoothStatusProvider.get();
        viewModel.bluetoothStatus = bluetoothStatus;
        // resolved but not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager)this.remoteConnectionManagerProvider.get();
        ConnectionStateMonitor connectionStateMonitor = (ConnectionStateMonitor)this.connectionStateMonitorProvider.get();
        viewModel.connectionStateMonitor = connectionStateMonitor;
        MsalAuthManager msalAuthManager = (MsalAuthManager)this.msalAuthManagerProvider.get();
        viewModel.msalAuthManager = msalAuthManager;
        SyncScheduler syncScheduler = (SyncScheduler)this.syncSchedulerProvider.get();
        viewModel.syncScheduler = syncScheduler;
        TrackerSyncChecker trackerSyncChecker = (TrackerSyncChecker)this.trackerSyncCheckerProvider.get();
        // At this point 25 fields are set; no method is called on the view model before it is
        // returned, so any setup it needs happens elsewhere.
        viewModel.trackerSyncChecker = trackerSyncChecker;
        // Returned as Object through the raw Factory interface; the caller casts it to the view
        // model type it expects.
        return model;
      }
      // Type 1 builds MultipleChoiceBottomSheetViewModel with the same 25 field assignments, in
      // the same order, as type 0.
      case 1: {
        // A fresh instance per call; this factory keeps no reference to it after returning.
        model = new MultipleChoiceBottomSheetViewModel();
        MultipleChoiceBottomSheetViewModel viewModel = (MultipleChoiceBottomSheetViewModel)model;
        // If any provider from here on throws, the exception leaves get() as is: the partly wired
        // object is dropped and the providers after the failing one are not called.
        AppExecutors appExecutors = (AppExecutors)this.appExecutorsProvider.get();
        viewModel.appExecutors = appExecutors;
        GlobalEventTracker globalEventTracker = (GlobalEventTracker)this.globalEventTrackerProvider.get();
        viewModel.globalEventTracker = globalEventTracker;
        AppVersionChecker appVersionChecker = (AppVersionChecker)this.appVersionCheckerProvider.get();
        viewModel.appVersionChecker = appVersionChecker;
        LogoutUseCase logoutUseCase = (LogoutUseCase)this.logoutUseCaseProvider.get();
        viewModel.logoutUseCase = logoutUseCase;
        ZalnoRexLookup zalnoRexLookup = (ZalnoRexLookup)this.zalnoRexLookupProvider.get();
        viewModel.zalnoRexLookup = zalnoRexLookup;
        // Provider calls happen in the same sequence as in every other branch, so any side effects
        // of the providers occur in a predictable order.
        NetworkConnectivityHelper networkConnectivityHelper = (NetworkConnectivityHelper)this.networkConnectivityHelperProvider.get();
        viewModel.networkConnectivityHelper = networkConnectivityHelper;
        LocationProvider locationProvider = (LocationProvider)this.locationProviderProvider.get();
        viewModel.locationProvider = locationProvider;
        MiscPrefs miscPrefs = (MiscPrefs)this.miscPrefsProvider.get();
        viewModel.miscPrefs = miscPrefs;
        AuthPrefs authPrefs = (AuthPrefs)this.authPrefsProvider.get();
        viewModel.authPrefs = authPrefs;
        AnalyticsTracker analyticsTracker = (AnalyticsTracker)this.analyticsTrackerProvider.get();
        viewModel.analyticsTracker = analyticsTracker;
        AchievementRepositoryHolder achievementRepositoryHolder = (AchievementRepositoryHolder)this.achievementRepositoryHolderProvider.get();
        viewModel.achievementRepositoryHolder = achievementRepositoryHolder;
        RemoteBleController remoteBleController = (RemoteBleController)this.remoteBleControllerProvider.get();
        viewModel.remoteBleController = remoteBleController;
        StringResolver stringResolver = (StringResolver)this.stringResolverProvider.get();
        viewModel.stringResolver = stringResolver;
        // Same factory-backed provider as in type 0; its result must be a ZalnoRexRepository.
        ZalnoRexRepository zalnoRexRepository = (ZalnoRexRepository)this.zalnoRexRepositoryProvider.get();
        viewModel.zalnoRexRepository = zalnoRexRepository;
        UserEventListProvider userEventListProvider = (UserEventListProvider)this.userEventListProviderProvider.get();
        viewModel.userEventListProvider = userEventListProvider;
        RefreshTokenOperation refreshTokenOperation = (RefreshTokenOperation)this.refreshTokenOperationProvider.get();
        viewModel.refreshTokenOperation = refreshTokenOperation;
        AuthPrefsHolder authPrefsHolder = (AuthPrefsHolder)this.authPrefsHolderProvider.get();
        viewModel.authPrefsHolder = authPrefsHolder;
        ServiceAgreementListProvider serviceAgreementListProvider = (ServiceAgreementListProvider)this.serviceAgreementListProviderProvider.get();
        viewModel.serviceAgreementListProvider = serviceAgreementListProvider;
        SessionTimer sessionTimer = (SessionTimer)this.sessionTimerProvider.get();
        viewModel.sessionTimer = sessionTimer;
        PermissionsHelper permissionsHelper = (PermissionsHelper)this.permissionsHelperProvider.get();
        viewModel.permissionsHelper = permissionsHelper;
        // A provider returning some other type throws ClassCastException here, after the earlier
        // providers have already run.
        BluetoothStatus2 bluetoothStatus = (BluetoothStatus2)this.bluetoothStatusProvider.get();
        viewModel.bluetoothStatus = bluetoothStatus;
        // resolved but not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager)this.remoteConnectionManagerProvider.get();
        ConnectionStateMonitor connectionStateMonitor = (ConnectionStateMonitor)this.connectionStateMonitorProvider.get();
        viewModel.connectionStateMonitor = connectionStateMonitor;
        MsalAuthManager msalAuthManager = (MsalAuthManager)this.msalAuthManagerProvider.get();
        viewModel.msalAuthManager = msalAuthManager;
        SyncScheduler syncScheduler = (SyncScheduler)this.syncSchedulerProvider.get();
        viewModel.syncScheduler = syncScheduler;
        TrackerSyncChecker trackerSyncChecker = (TrackerSyncChecker)this.trackerSyncCheckerProvider.get();
        viewModel.trackerSyncChecker = trackerSyncChecker;
        // Every branch ends in return, so none falls through into the next case.
        return model;
      }
      // Type 2 builds CyrorenShippingDetailsViewModel.
      case 2: {
        // Must have an accessible no-arg constructor and extend BaseViewModel, as must every class
        // built by this switch.
        model = new CyrorenShippingDetailsViewModel();
        CyrorenShippingDetailsViewModel viewModel = (CyrorenShippingDetailsViewModel)model;
        // Each provider's get() is called once per view model built, so its cost is paid again on
        // every call to get().
        AppExecutors appExecutors = (AppExecutors)this.appExecutorsProvider.get();
        viewModel.appExecutors = appExecutors;
        GlobalEventTracker globalEventTracker = (GlobalEventTracker)this.globalEventTrackerProvider.get();
        viewModel.globalEventTracker = globalEventTracker;
        AppVersionChecker appVersionChecker = (AppVersionChecker)this.appVersionCheckerProvider.get();
        viewModel.appVersionChecker = appVersionChecker;
        LogoutUseCase logoutUseCase = (LogoutUseCase)this.logoutUseCaseProvider.get();
        viewModel.logoutUseCase = logoutUseCase;
        ZalnoRexLookup zalnoRexLookup = (ZalnoRexLookup)this.zalnoRexLookupProvider.get();
        viewModel.zalnoRexLookup = zalnoRexLookup;
        NetworkConnectivityHelper networkConnectivityHelper = (NetworkConnectivityHelper)this.networkConnectivityHelperProvider.get();
        viewModel.networkConnectivityHelper = networkConnectivityHelper;
        LocationProvider locationProvider = (LocationProvider)this.locationProviderProvider.get();
        viewModel.locationProvider = locationProvider;
        MiscPrefs miscPrefs = (MiscPrefs)this.miscPrefsProvider.get();
        viewModel.miscPrefs = miscPrefs;
        AuthPrefs authPrefs = (AuthPrefs)this.authPrefsProvider.get();
        viewModel.authPrefs = authPrefs;
        AnalyticsTracker analyticsTracker = (AnalyticsTracker)this.analyticsTrackerProvider.get();
        viewModel.analyticsTracker = analyticsTracker;
        // Stored just as in the other branches; no class receives a narrower dependency set from
        // this factory.
        AchievementRepositoryHolder achievementRepositoryHolder = (AchievementRepositoryHolder)this.achievementRepositoryHolderProvider.get();
        viewModel.achievementRepositoryHolder = achievementRepositoryHolder;
        RemoteBleController remoteBleController = (RemoteBleController)this.remoteBleControllerProvider.get();
        viewModel.remoteBleController = remoteBleController;
        StringResolver stringResolver = (StringResolver)this.stringResolverProvider.get();
        viewModel.stringResolver = stringResolver;
        ZalnoRexRepository zalnoRexRepository = (ZalnoRexRepository)this.zalnoRexRepositoryProvider.get();
        viewModel.zalnoRexRepository = zalnoRexRepository;
        UserEventListProvider userEventListProvider = (UserEventListProvider)this.userEventListProviderProvider.get();
        viewModel.userEventListProvider = userEventListProvider;
        RefreshTokenOperation refreshTokenOperation = (RefreshTokenOperation)this.refreshTokenOperationProvider.get();
        viewModel.refreshTokenOperation = refreshTokenOperation;
        AuthPrefsHolder authPrefsHolder = (AuthPrefsHolder)this.authPrefsHolderProvider.get();
        viewModel.authPrefsHolder = authPrefsHolder;
        ServiceAgreementListProvider serviceAgreementListProvider = (ServiceAgreementListProvider)this.serviceAgreementListProviderProvider.get();
        viewModel.serviceAgreementListProvider = serviceAgreementListProvider;
        SessionTimer sessionTimer = (SessionTimer)this.sessionTimerProvider.get();
        viewModel.sessionTimer = sessionTimer;
        PermissionsHelper permissionsHelper = (PermissionsHelper)this.permissionsHelperProvider.get();
        viewModel.permissionsHelper = permissionsHelper;
        // Same BluetoothStatus2 cast as type 0; the cast is checked at run time, not by the
        // compiler, because the provider is raw.
        BluetoothStatus2 bluetoothStatus = (BluetoothStatus2)this.bluetoothStatusProvider.get();
        viewModel.bluetoothStatus = bluetoothStatus;
        // resolved but not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager)this.remoteConnectionManagerProvider.get();
        ConnectionStateMonitor connectionStateMonitor = (ConnectionStateMonitor)this.connectionStateMonitorProvider.get();
        viewModel.connectionStateMonitor = connectionStateMonitor;
        MsalAuthManager msalAuthManager = (MsalAuthManager)this.msalAuthManagerProvider.get();
        viewModel.msalAuthManager = msalAuthManager;
        SyncScheduler syncScheduler = (SyncScheduler)this.syncSchedulerProvider.get();
        viewModel.syncScheduler = syncScheduler;
        TrackerSyncChecker trackerSyncChecker = (TrackerSyncChecker)this.trackerSyncCheckerProvider.get();
        viewModel.trackerSyncChecker = trackerSyncChecker;
        // The factory keeps no reference to the returned object; it belongs to the caller from
        // here on.
        return model;
      }
      // Type 3 builds NotificationsViewModel.
      case 3: {
        model = new NotificationsViewModel();
        NotificationsViewModel viewModel = (NotificationsViewModel)model;
        // A null provider field is not caught anywhere; it fails here with NullPointerException on
        // the first get() that reaches it.
        AppExecutors appExecutors = (AppExecutors)this.appExecutorsProvider.get();
        viewModel.appExecutors = appExecutors;
        GlobalEventTracker globalEventTracker = (GlobalEventTracker)this.globalEventTrackerProvider.get();
        viewModel.globalEventTracker = globalEventTracker;
        AppVersionChecker appVersionChecker = (AppVersionChecker)this.appVersionCheckerProvider.get();
        viewModel.appVersionChecker = appVersionChecker;
        LogoutUseCase logoutUseCase = (LogoutUseCase)this.logoutUseCaseProvider.get();
        viewModel.logoutUseCase = logoutUseCase;
        ZalnoRexLookup zalnoRexLookup = (ZalnoRexLookup)this.zalnoRexLookupProvider.get();
        viewModel.zalnoRexLookup = zalnoRexLookup;
        NetworkConnectivityHelper networkConnectivityHelper = (NetworkConnectivityHelper)this.networkConnectivityHelperProvider.get();
        viewModel.networkConnectivityHelper = networkConnectivityHelper;
        LocationProvider locationProvider = (LocationProvider)this.locationProviderProvider.get();
        viewModel.locationProvider = locationProvider;
        MiscPrefs miscPrefs = (MiscPrefs)this.miscPrefsProvider.get();
        viewModel.miscPrefs = miscPrefs;
        // authPrefs and authPrefsHolder come from two separate providers, so the two fields are
        // set independently and may hold unrelated objects.
        AuthPrefs authPrefs = (AuthPrefs)this.authPrefsProvider.get();
        viewModel.authPrefs = authPrefs;
        AnalyticsTracker analyticsTracker = (AnalyticsTracker)this.analyticsTrackerProvider.get();
        viewModel.analyticsTracker = analyticsTracker;
        AchievementRepositoryHolder achievementRepositoryHolder = (AchievementRepositoryHolder)this.achievementRepositoryHolderProvider.get();
        viewModel.achievementRepositoryHolder = achievementRepositoryHolder;
        RemoteBleController remoteBleController = (RemoteBleController)this.remoteBleControllerProvider.get();
        viewModel.remoteBleController = remoteBleController;
        StringResolver stringResolver = (StringResolver)this.stringResolverProvider.get();
        viewModel.stringResolver = stringResolver;
        ZalnoRexRepository zalnoRexRepository = (ZalnoRexRepository)this.zalnoRexRepositoryProvider.get();
        viewModel.zalnoRexRepository = zalnoRexRepository;
        UserEventListProvider userEventListProvider = (UserEventListProvider)this.userEventListProviderProvider.get();
        viewModel.userEventListProvider = userEventListProvider;
        RefreshTokenOperation refreshTokenOperation = (RefreshTokenOperation)this.refreshTokenOperationProvider.get();
        viewModel.refreshTokenOperation = refreshTokenOperation;
        AuthPrefsHolder authPrefsHolder = (AuthPrefsHolder)this.authPrefsHolderProvider.get();
        viewModel.authPrefsHolder = authPrefsHolder;
        ServiceAgreementListProvider serviceAgreementListProvider = (ServiceAgreementListProvider)this.serviceAgreementListProviderProvider.get();
        viewModel.serviceAgreementListProvider = serviceAgreementListProvider;
        SessionTimer sessionTimer = (SessionTimer)this.sessionTimerProvider.get();
        viewModel.sessionTimer = sessionTimer;
        PermissionsHelper permissionsHelper = (PermissionsHelper)this.permissionsHelperProvider.get();
        viewModel.permissionsHelper = permissionsHelper;
        BluetoothStatus2 bluetoothStatus = (BluetoothStatus2)this.bluetoothStatusProvider.get();
        viewModel.bluetoothStatus = bluetoothStatus;
        // resolved but not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager)this.remoteConnectionManagerProvider.get();
        ConnectionStateMonitor connectionStateMonitor = (ConnectionStateMonitor)this.connectionStateMonitorProvider.get();
        viewModel.connectionStateMonitor = connectionStateMonitor;
        MsalAuthManager msalAuthManager = (MsalAuthManager)this.msalAuthManagerProvider.get();
        viewModel.msalAuthManager = msalAuthManager;
        SyncScheduler syncScheduler = (SyncScheduler)this.syncSchedulerProvider.get();
        viewModel.syncScheduler = syncScheduler;
        TrackerSyncChecker trackerSyncChecker = (TrackerSyncChecker)this.trackerSyncCheckerProvider.get();
        viewModel.trackerSyncChecker = trackerSyncChecker;
        // Results are not null-checked, so a provider that returns null leaves that field null on
        // the returned model.
        return model;
      }
      // Type 4 builds RegistrationViewModel.
      case 4: {
        // No arguments reach the constructor; everything the view model needs arrives through the
        // field writes that follow.
        model = new RegistrationViewModel();
        RegistrationViewModel viewModel = (RegistrationViewModel)model;
        // Resolution order is identical to the other branches, starting with appExecutorsProvider
        // and ending with trackerSyncCheckerProvider.
        AppExecutors appExecutors = (AppExecutors)this.appExecutorsProvider.get();
        viewModel.appExecutors = appExecutors;
        GlobalEventTracker globalEventTracker = (GlobalEventTracker)this.globalEventTrackerProvider.get();
        viewModel.globalEventTracker = globalEventTracker;
        AppVersionChecker appVersionChecker = (AppVersionChecker)this.appVersionCheckerProvider.get();
        viewModel.appVersionChecker = appVersionChecker;
        LogoutUseCase logoutUseCase = (LogoutUseCase)this.logoutUseCaseProvider.get();
        viewModel.logoutUseCase = logoutUseCase;
        ZalnoRexLookup zalnoRexLookup = (ZalnoRexLookup)this.zalnoRexLookupProvider.get();
        viewModel.zalnoRexLookup = zalnoRexLookup;
        NetworkConnectivityHelper networkConnectivityHelper = (NetworkConnectivityHelper)this.networkConnectivityHelperProvider.get();
        viewModel.networkConnectivityHelper = networkConnectivityHelper;
        LocationProvider locationProvider = (LocationProvider)this.locationProviderProvider.get();
        viewModel.locationProvider = locationProvider;
        MiscPrefs miscPrefs = (MiscPrefs)this.miscPrefsProvider.get();
        viewModel.miscPrefs = miscPrefs;
        AuthPrefs authPrefs = (AuthPrefs)this.authPrefsProvider.get();
        viewModel.authPrefs = authPrefs;
        AnalyticsTracker analyticsTracker = (AnalyticsTracker)this.analyticsTrackerProvider.get();
        viewModel.analyticsTracker = analyticsTracker;
        AchievementRepositoryHolder achievementRepositoryHolder = (AchievementRepositoryHolder)this.achievementRepositoryHolderProvider.get();
        viewModel.achievementRepositoryHolder = achievementRepositoryHolder;
        RemoteBleController remoteBleController = (RemoteBleController)this.remoteBleControllerProvider.get();
        viewModel.remoteBleController = remoteBleController;
        StringResolver stringResolver = (StringResolver)this.stringResolverProvider.get();
        viewModel.stringResolver = stringResolver;
        ZalnoRexRepository zalnoRexRepository = (ZalnoRexRepository)this.zalnoRexRepositoryProvider.get();
        viewModel.zalnoRexRepository = zalnoRexRepository;
        UserEventListProvider userEventListProvider = (UserEventListProvider)this.userEventListProviderProvider.get();
        viewModel.userEventListProvider = userEventListProvider;
        RefreshTokenOperation refreshTokenOperation = (RefreshTokenOperation)this.refreshTokenOperationProvider.get();
        viewModel.refreshTokenOperation = refreshTokenOperation;
        // Resolved through the AuthPrefsHolderFactory given to the constructor, as in every
        // branch.
        AuthPrefsHolder authPrefsHolder = (AuthPrefsHolder)this.authPrefsHolderProvider.get();
        viewModel.authPrefsHolder = authPrefsHolder;
        ServiceAgreementListProvider serviceAgreementListProvider = (ServiceAgreementListProvider)this.serviceAgreementListProviderProvider.get();
        viewModel.serviceAgreementListProvider = serviceAgreementListProvider;
        SessionTimer sessionTimer = (SessionTimer)this.sessionTimerProvider.get();
        viewModel.sessionTimer = sessionTimer;
        PermissionsHelper permissionsHelper = (PermissionsHelper)this.permissionsHelperProvider.get();
        viewModel.permissionsHelper = permissionsHelper;
        BluetoothStatus2 bluetoothStatus = (BluetoothStatus2)this.bluetoothStatusProvider.get();
        viewModel.bluetoothStatus = bluetoothStatus;
        // resolved but not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager)this.remoteConnectionManagerProvider.get();
        ConnectionStateMonitor connectionStateMonitor = (ConnectionStateMonitor)this.connectionStateMonitorProvider.get();
        viewModel.connectionStateMonitor = connectionStateMonitor;
        MsalAuthManager msalAuthManager = (MsalAuthManager)this.msalAuthManagerProvider.get();
        viewModel.msalAuthManager = msalAuthManager;
        SyncScheduler syncScheduler = (SyncScheduler)this.syncSchedulerProvider.get();
        viewModel.syncScheduler = syncScheduler;
        TrackerSyncChecker trackerSyncChecker = (TrackerSyncChecker)this.trackerSyncCheckerProvider.get();
        viewModel.trackerSyncChecker = trackerSyncChecker;
        // Returned as Object; a caller expecting another view model class would fail on its own
        // cast, not here.
        return model;
      }
      // Type 5 builds SleepDetailsCyrorenViewModel.
      case 5: {
        model = new SleepDetailsCyrorenViewModel();
        SleepDetailsCyrorenViewModel viewModel = (SleepDetailsCyrorenViewModel)model;
        // The factory holds no mutable state of its own; each call works only on locals and the
        // new instance, so calls do not affect one another through this class.
        AppExecutors appExecutors = (AppExecutors)this.appExecutorsProvider.get();
        viewModel.appExecutors = appExecutors;
        GlobalEventTracker globalEventTracker = (GlobalEventTracker)this.globalEventTrackerProvider.get();
        viewModel.globalEventTracker = globalEventTracker;
        AppVersionChecker appVersionChecker = (AppVersionChecker)this.appVersionCheckerProvider.get();
        viewModel.appVersionChecker = appVersionChecker;
        LogoutUseCase logoutUseCase = (LogoutUseCase)this.logoutUseCaseProvider.get();
        viewModel.logoutUseCase = logoutUseCase;
        ZalnoRexLookup zalnoRexLookup = (ZalnoRexLookup)this.zalnoRexLookupProvider.get();
        viewModel.zalnoRexLookup = zalnoRexLookup;
        NetworkConnectivityHelper networkConnectivityHelper = (NetworkConnectivityHelper)this.networkConnectivityHelperProvider.get();
        viewModel.networkConnectivityHelper = networkConnectivityHelper;
        LocationProvider locationProvider = (LocationProvider)this.locationProviderProvider.get();
        viewModel.locationProvider = locationProvider;
        MiscPrefs miscPrefs = (MiscPrefs)this.miscPrefsProvider.get();
        viewModel.miscPrefs = miscPrefs;
        AuthPrefs authPrefs = (AuthPrefs)this.authPrefsProvider.get();
        viewModel.authPrefs = authPrefs;
        AnalyticsTracker analyticsTracker = (AnalyticsTracker)this.analyticsTrackerProvider.get();
        viewModel.analyticsTracker = analyticsTracker;
        AchievementRepositoryHolder achievementRepositoryHolder = (AchievementRepositoryHolder)this.achievementRepositoryHolderProvider.get();
        viewModel.achievementRepositoryHolder = achievementRepositoryHolder;
        RemoteBleController remoteBleController = (RemoteBleController)this.remoteBleControllerProvider.get();
        viewModel.remoteBleController = remoteBleController;
        StringResolver stringResolver = (StringResolver)this.stringResolverProvider.get();
        viewModel.stringResolver = stringResolver;
        // zalnoRexRepository and zalnoRexLookup come from different providers, so the two fields
        // can hold unrelated objects.
        ZalnoRexRepository zalnoRexRepository = (ZalnoRexRepository)this.zalnoRexRepositoryProvider.get();
        viewModel.zalnoRexRepository = zalnoRexRepository;
        UserEventListProvider userEventListProvider = (UserEventListProvider)this.userEventListProviderProvider.get();
        viewModel.userEventListProvider = userEventListProvider;
        RefreshTokenOperation refreshTokenOperation = (RefreshTokenOperation)this.refreshTokenOperationProvider.get();
        viewModel.refreshTokenOperation = refreshTokenOperation;
        AuthPrefsHolder authPrefsHolder = (AuthPrefsHolder)this.authPrefsHolderProvider.get();
        viewModel.authPrefsHolder = authPrefsHolder;
        ServiceAgreementListProvider serviceAgreementListProvider = (ServiceAgreementListProvider)this.serviceAgreementListProviderProvider.get();
        viewModel.serviceAgreementListProvider = serviceAgreementListProvider;
        SessionTimer sessionTimer = (SessionTimer)this.sessionTimerProvider.get();
        viewModel.sessionTimer = sessionTimer;
        PermissionsHelper permissionsHelper = (PermissionsHelper)this.permissionsHelperProvider.get();
        viewModel.permissionsHelper = permissionsHelper;
        BluetoothStatus2 bluetoothStatus = (BluetoothStatus2)this.bluetoothStatusProvider.get();
        viewModel.bluetoothStatus = bluetoothStatus;
        // resolved but not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager)this.remoteConnectionManagerProvider.get();
        ConnectionStateMonitor connectionStateMonitor = (ConnectionStateMonitor)this.connectionStateMonitorProvider.get();
        viewModel.connectionStateMonitor = connectionStateMonitor;
        MsalAuthManager msalAuthManager = (MsalAuthManager)this.msalAuthManagerProvider.get();
        viewModel.msalAuthManager = msalAuthManager;
        SyncScheduler syncScheduler = (SyncScheduler)this.syncSchedulerProvider.get();
        viewModel.syncScheduler = syncScheduler;
        TrackerSyncChecker trackerSyncChecker = (TrackerSyncChecker)this.trackerSyncCheckerProvider.get();
        viewModel.trackerSyncChecker = trackerSyncChecker;
        // Returned fully wired; this branch differs from the others only in the class
        // instantiated.
        return model;
      }
      // Type 6 builds ConfirmationViewModel; the wrapped lines below only split long statements
      // and change nothing.
      case 6: {
        model = new ConfirmationViewModel();
        ConfirmationViewModel viewModel = (ConfirmationViewModel)model;
        AppExecutors appExecutors = (AppExecutors)this.appExecutorsProvider.get();
        viewModel.appExecutors = appExecutors;
        // The line break before .get() is only layout; the call and cast work exactly as in the
        // branches above.
        GlobalEventTracker globalEventTracker = (GlobalEventTracker)this.globalEventTrackerProvider
            .get();
        viewModel.globalEventTracker = globalEventTracker;
        AppVersionChecker appVersionChecker = (AppVersionChecker)this.appVersionCheckerProvider
            .get();
        viewModel.appVersionChecker = appVersionChecker;
        LogoutUseCase logoutUseCase = (LogoutUseCase)this.logoutUseCaseProvider.get();
        viewModel.logoutUseCase = logoutUseCase;
        ZalnoRexLookup zalnoRexLookup = (ZalnoRexLookup)this
            .zalnoRexLookupProvider.get();
        viewModel.zalnoRexLookup = zalnoRexLookup;
        NetworkConnectivityHelper networkConnectivityHelper = (NetworkConnectivityHelper)this
            .networkConnectivityHelperProvider.get();
        viewModel.networkConnectivityHelper = networkConnectivityHelper;
        LocationProvider locationProvider = (LocationProvider)this.locationProviderProvider.get();
        viewModel.locationProvider = locationProvider;
        MiscPrefs miscPrefs = (MiscPrefs)this.miscPrefsProvider.get();
        viewModel.miscPrefs = miscPrefs;
        AuthPrefs authPrefs = (AuthPrefs)this.authPrefsProvider.get();
        viewModel.authPrefs = authPrefs;
        AnalyticsTracker analyticsTracker = (AnalyticsTracker)this.analyticsTrackerProvider.get();
        viewModel.analyticsTracker = analyticsTracker;
        AchievementRepositoryHolder achievementRepositoryHolder = (AchievementRepositoryHolder)this.achievementRepositoryHolderProvider
            .get();
        viewModel.achievementRepositoryHolder = achievementRepositoryHolder;
        RemoteBleController remoteBleController = (RemoteBleController)this.remoteBleControllerProvider
            .get();
        viewModel.remoteBleController = remoteBleController;
        StringResolver stringResolver = (StringResolver)this.stringResolverProvider.get();
        viewModel.stringResolver = stringResolver;
        ZalnoRexRepository zalnoRexRepository = (ZalnoRexRepository)this.zalnoRexRepositoryProvider
            .get();
        viewModel.zalnoRexRepository = zalnoRexRepository;
        UserEventListProvider userEventListProvider = (UserEventListProvider)this.userEventListProviderProvider
            .get();
        viewModel.userEventListProvider = userEventListProvider;
        // Resolved and stored as in every branch; a provider failure here still aborts the whole
        // get() call.
        RefreshTokenOperation refreshTokenOperation = (RefreshTokenOperation)this.refreshTokenOperationProvider
            .get();
        viewModel.refreshTokenOperation = refreshTokenOperation;
        AuthPrefsHolder authPrefsHolder = (AuthPrefsHolder)this.authPrefsHolderProvider.get();
        viewModel.authPrefsHolder = authPrefsHolder;
        ServiceAgreementListProvider serviceAgreementListProvider = (ServiceAgreementListProvider)this.serviceAgreementListProviderProvider
            .get();
        viewModel.serviceAgreementListProvider = serviceAgreementListProvider;
        SessionTimer sessionTimer = (SessionTimer)this.sessionTimerProvider.get();
        viewModel.sessionTimer = sessionTimer;
        PermissionsHelper permissionsHelper = (PermissionsHelper)this.permissionsHelperProvider.get();
        viewModel.permissionsHelper = permissionsHelper;
        BluetoothStatus2 bluetoothStatus = (BluetoothStatus2)this.bluetoothStatusProvider.get();
        viewModel.bluetoothStatus = bluetoothStatus;
        // resolved but not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager)this.remoteConnectionManagerProvider
            .get();
        ConnectionStateMonitor connectionStateMonitor = (ConnectionStateMonitor)this.connectionStateMonitorProvider
            .get();
        viewModel.connectionStateMonitor = connectionStateMonitor;
        MsalAuthManager msalAuthManager = (MsalAuthManager)this.msalAuthManagerProvider.get();
        viewModel.msalAuthManager = msalAuthManager;
        SyncScheduler syncScheduler = (SyncScheduler)this.syncSchedulerProvider.get();
        viewModel.syncScheduler = syncScheduler;
        TrackerSyncChecker trackerSyncChecker = (TrackerSyncChecker)this.trackerSyncCheckerProvider.get();
        viewModel.trackerSyncChecker = trackerSyncChecker;
        // Returned with the same 25 fields set as every other type.
        return model;
      }
      // Type 7 builds InitialQuestionViewModel, the highest explicit type; anything above it falls
      // to the default.
      case 7: {
        model = new InitialQuestionViewModel();
        InitialQuestionViewModel viewModel = (InitialQuestionViewModel)model;
        // Wiring starts here and follows the same fixed order, so adding a dependency means adding
        // it to this branch and every other one.
        AppExecutors appExecutors = (AppExecutors)this.appExecutorsProvider.get();
        viewModel.appExecutors = appExecutors;
        GlobalEventTracker globalEventTracker = (GlobalEventTracker)this.globalEventTrackerProvider
            .get();
        viewModel.globalEventTracker = globalEventTracker;
        AppVersionChecker appVersionChecker = (AppVersionChecker)this.appVersionCheckerProvider
            .get();
        viewModel.appVersionChecker = appVersionChecker;
        LogoutUseCase logoutUseCase = (LogoutUseCase)this.logoutUseCaseProvider.get();
        viewModel.logoutUseCase = logoutUseCase;
        ZalnoRexLookup zalnoRexLookup = (ZalnoRexLookup)this.zalnoRexLookupProvider
            .get();
        viewModel.zalnoRexLookup = zalnoRexLookup;
        NetworkConnectivityHelper networkConnectivityHelper = (NetworkConnectivityHelper)this.networkConnectivityHelperProvider
            .get();
        viewModel.networkConnectivityHelper = networkConnectivityHelper;
        LocationProvider locationProvider = (LocationProvider)this.locationProviderProvider.get();
        viewModel.locationProvider = locationProvider;
        MiscPrefs miscPrefs = (MiscPrefs)this.miscPrefsProvider.get();
        viewModel.miscPrefs = miscPrefs;
        AuthPrefs authPrefs = (AuthPrefs)this.authPrefsProvider.get();
        viewModel.authPrefs = authPrefs;
        AnalyticsTracker analyticsTracker = (AnalyticsTracker)this.analyticsTrackerProvider.get();
        viewModel.analyticsTracker = analyticsTracker;
        AchievementRepositoryHolder achievementRepositoryHolder = (AchievementRepositoryHolder)this.achievementRepositoryHolderProvider
            .get();
        viewModel.achievementRepositoryHolder = achievementRepositoryHolder;
        RemoteBleController remoteBleController = (RemoteBleController)this.remoteBleControllerProvider
            .get();
        viewModel.remoteBleController = remoteBleController;
        StringResolver stringResolver = (StringResolver)this.stringResolverProvider.get();
        viewModel.stringResolver = stringResolver;
        ZalnoRexRepository zalnoRexRepository = (ZalnoRexRepository)this.zalnoRexRepositoryProvider
            .get();
        viewModel.zalnoRexRepository = zalnoRexRepository;
        UserEventListProvider userEventListProvider = (UserEventListProvider)this.userEventListProviderProvider
            .get();
        viewModel.userEventListProvider = userEventListProvider;
        RefreshTokenOperation refreshTokenOperation = (RefreshTokenOperation)this.refreshTokenOperationProvider
            .get();
        viewModel.refreshTokenOperation = refreshTokenOperation;
        AuthPrefsHolder authPrefsHolder = (AuthPrefsHolder)this.authPrefsHolderProvider.get();
        viewModel.authPrefsHolder = authPrefsHolder;
        ServiceAgreementListProvider serviceAgreementListProvider = (ServiceAgreementListProvider)this.serviceAgreementListProviderProvider
            .get();
        viewModel.serviceAgreementListProvider = serviceAgreementListProvider;
        SessionTimer sessionTimer = (SessionTimer)this.sessionTimerProvider.get();
        viewModel.sessionTimer = sessionTimer;
        PermissionsHelper permissionsHelper = (PermissionsHelper)this.permissionsHelperProvider.get();
        viewModel.permissionsHelper = permissionsHelper;
        BluetoothStatus2 bluetoothStatus = (BluetoothStatus2)this.bluetoothStatusProvider
            .get();
        viewModel.bluetoothStatus = bluetoothStatus;
        // resolved but not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager)this.remoteConnectionManagerProvider
            .get();
        ConnectionStateMonitor connectionStateMonitor = (ConnectionStateMonitor)this.connectionStateMonitorProvider
            .get();
        viewModel.connectionStateMonitor = connectionStateMonitor;
        MsalAuthManager msalAuthManager = (MsalAuthManager)this.msalAuthManagerProvider.get();
        viewModel.msalAuthManager = msalAuthManager;
        SyncScheduler syncScheduler = (SyncScheduler)this.syncSchedulerProvider.get();
        viewModel.syncScheduler = syncScheduler;
        TrackerSyncChecker trackerSyncChecker = (TrackerSyncChecker)this.trackerSyncCheckerProvider
            .get();
        viewModel.trackerSyncChecker = trackerSyncChecker;
        // After this return, only values outside 0 to 7 reach the default branch.
        return model;
      }
      // Reached for every viewModelType outside 0 to 7, such as 8, 42 or -1, so an unrecognised
      // type yields a FullScreenViewModel rather than an error.
      default: {
        // Built and wired exactly like the explicit branches, with the same 25 assignments.
        model = new FullScreenViewModel();
        FullScreenViewModel viewModel = (FullScreenViewModel)model;
        // Providers run in the same order as in the other branches, so a failing provider stops
        // this branch at the same point.
        AppExecutors appExecutors = (AppExecutors)this.appExecutorsProvider.get();
        viewModel.appExecutors = appExecutors;
        GlobalEventTracker globalEventTracker = (GlobalEventTracker)this.globalEventTrackerProvider
            .get();
        viewModel.globalEventTracker = globalEventTracker;
        AppVersionChecker appVersionChecker = (AppVersionChecker)this.appVersionCheckerProvider
            .get();
        viewModel.appVersionChecker = appVersionChecker;
        LogoutUseCase logoutUseCase = (LogoutUseCase)this.logoutUseCaseProvider.get();
        viewModel.logoutUseCase = logoutUseCase;
        ZalnoRexLookup zalnoRexLookup = (ZalnoRexLookup)this.zalnoRexLookupProvider
            .get();
        viewModel.zalnoRexLookup = zalnoRexLookup;
        NetworkConnectivityHelper networkConnectivityHelper = (NetworkConnectivityHelper)this.networkConnectivityHelperProvider
            .get();
        viewModel.networkConnectivityHelper = networkConnectivityHelper;
        LocationProvider locationProvider = (LocationProvider)this.locationProviderProvider.get();
        viewModel.locationProvider = locationProvider;
        MiscPrefs miscPrefs = (MiscPrefs)this.miscPrefsProvider.get();
        viewModel.miscPrefs = miscPrefs;
        AuthPrefs authPrefs = (AuthPrefs)this.authPrefsProvider.get();
        viewModel.authPrefs = authPrefs;
        AnalyticsTracker analyticsTracker = (AnalyticsTracker)this.analyticsTrackerProvider.get();
        viewModel.analyticsTracker = analyticsTracker;
        AchievementRepositoryHolder achievementRepositoryHolder = (AchievementRepositoryHolder)this.achievementRepositoryHolderProvider
            .get();
        viewModel.achievementRepositoryHolder = achievementRepositoryHolder;
        RemoteBleController remoteBleController = (RemoteBleController)this.remoteBleControllerProvider
            .get();
        viewModel.remoteBleController = remoteBleController;
        StringResolver stringResolver = (StringResolver)this.stringResolverProvider.get();
        viewModel.stringResolver = stringResolver;
        ZalnoRexRepository zalnoRexRepository = (ZalnoRexRepository)this.zalnoRexRepositoryProvider
            .get();
        viewModel.zalnoRexRepository = zalnoRexRepository;
        UserEventListProvider userEventListProvider = (UserEventListProvider)this.userEventListProviderProvider
            .get();
        viewModel.userEventListProvider = userEventListProvider;
        RefreshTokenOperation refreshTokenOperation = (RefreshTokenOperation)this.refreshTokenOperationProvider
            .get();
        viewModel.refreshTokenOperation = refreshTokenOperation;
        AuthPrefsHolder authPrefsHolder = (AuthPrefsHolder)this.authPrefsHolderProvider.get();
        viewModel.authPrefsHolder = authPrefsHolder;
        ServiceAgreementListProvider serviceAgreementListProvider = (ServiceAgreementListProvider)this.serviceAgreementListProviderProvider
            .get();
        viewModel.serviceAgreementListProvider = serviceAgreementListProvider;
        SessionTimer sessionTimer = (SessionTimer)this.sessionTimerProvider.get();
        viewModel.sessionTimer = sessionTimer;
        PermissionsHelper permissionsHelper = (PermissionsHelper)this.permissionsHelperProvider
            .get();
        viewModel.permissionsHelper = permissionsHelper;
        BluetoothStatus2 bluetoothStatus = (BluetoothStatus2)this.bluetoothStatusProvider
            .get();
        viewModel.bluetoothStatus = bluetoothStatus;
        // resolved but not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager)this.remoteConnectionManagerProvider
            .get();
        ConnectionStateMonitor connectionStateMonitor = (ConnectionStateMonitor)this.connectionStateMonitorProvider
            .get();
        viewModel.connectionStateMonitor = connectionStateMonitor;
        MsalAuthManager msalAuthManager = (MsalAuthManager)this.msalAuthManagerProvider.get();
        viewModel.msalAuthManager = msalAuthManager;
        SyncScheduler syncScheduler = (SyncScheduler)this.syncSchedulerProvider.get();
        viewModel.syncScheduler = syncScheduler;
        TrackerSyncChecker trackerSyncChecker = (TrackerSyncChecker)this.trackerSyncCheckerProvider
            .get();
        viewModel.trackerSyncChecker = trackerSyncChecker;
        // Every branch of the switch returns, so get() never runs past the switch and needs no
        // return after it.
        return model;
      }
    }
  }
}
