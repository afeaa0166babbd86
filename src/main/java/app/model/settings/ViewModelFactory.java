/*
 * Builds a new view model of one of nineteen types each time get() is called, choosing the type
 * from an index fixed at construction and wiring it from twenty-eight providers. In every branch
 * but index 9, the first two providers feed a two-argument constructor. The twenty-six service
 * providers then feed, in one fixed order, a shared set of fields plus one value that is fetched
 * and not kept. Index 9 builds AssociateUploadDataViewModel with no constructor arguments, so
 * every provider moves two places along that same field list and the last two slots fill two
 * fields set only there. Any index outside 0 to 17 builds HomeViewModel.
 */
package app.model.settings;

import app.sleep2.LoadCyrorenAccountAction;
import app.sleep2.CyrorenJourneyAction;
import app.sleep2.GetSnoringDetails;
import app.sleep2.SnoringDetailsUseCase;
import app.sleep2.PollCyrorenMatStatusAction;

import app.section.usecase.LoadSectionGroupContentUseCase;

import app.account.coroutine.CheckIfStateIsGuestUserAction;
import app.account.coroutine.PermissionPromptHandler;
import app.account.coroutine.LoadSelectedSourceForUserAction;

import app.di3.RefreshTokenOperation;

import app.ui.PermissionsHelper;
import app.ui.LocationProvider;
import app.ui.ScreenSizeChecker;
import app.ui.StringResolver;
import app.ui.BluetoothStatus2;
import app.ui.NetworkConnectivityHelper;
import app.ui.AppExecutors;

import android.content.res.Resources;

import com.galrario.ble.cyroren.CyrorenWebViewViewModel;
import com.galrario.features.account.changePassword.ChangePasswordViewModel;
import com.galrario.features.account.guest.GuestAccountViewModel;
import com.galrario.features.careTeamDetails.removeCareTeam.RemoveCareTeamViewModel;
import com.galrario.features.clinician.uploads.AssociateUploadDataViewModel;
import com.galrario.features.countryOfResidence.CountryOfResidenceViewModel;
import com.galrario.features.home.HomeViewModel;
import com.galrario.features.permissions.PermissionsViewModel;
import com.galrario.features.serviceAgreement.ServiceAgreementViewModel;
import com.galrario.features.zalnoRex.ZalnoRexViewModel;
import com.galrario.features.signInFlow.resetPassword.ResetPasswordViewModel;
import com.galrario.features.soltaVio.SoltaVioViewModel;
import com.galrario.features.sleep.peldeRo.PeldeRoViewModel;
import com.galrario.features.sleep.updateAppSettings.UpdateAppSettingsViewModel;
import com.galrario.features.sleep.cyroren.snoring.SnoringDetailsViewModel;
import com.galrario.features.sleep.cyroren.selsaVia.step5.SelsaViaStepFiveViewModel;
import com.galrario.features.sleep.cyroren.selsaVia.step6.SelsaViaStepSixViewModel;
import com.galrario.features.sleepGoal.SleepGoalViewModel;
import com.galrario.features.userEvent.UserEventViewModel;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.ble.RemoteConnectionManager;
import app.ble.RemoteBleController;

import app.auth3.MsalAuthManager;

import app.sync2.UserEventListProvider;
import app.sync2.AppVersionChecker;
import app.sync2.GlobalEventTracker;

import app.inject.UserRepository;
import app.inject.ZalnoRexRepository;
import app.inject.UserEventLocalSource;

import app.di7.LogoutUseCase;

import sharing.consent.ZalnoRexLookup;
import sharing.consent.ConsentDependencies;
import sharing.consent.ConsentRemoteFetchAction;

import app.prefs.MiscPrefs;
import app.prefs.AuthPrefs;

import app.binding.component.AnalyticsTracker;

import achievement3.AchievementRepositoryHolder;

import auth.AuthPrefsHolder;

import app.serviceagreement2.ServiceAgreementListProvider;
import app.serviceagreement2.FetchServiceAgreementsUseCase;

import app.timer.SessionTimer;

import app.bluetooth.ConnectionStateMonitor;

import app.sync.scheduling.SyncScheduler;

import app.data.healthtracker.TrackerSyncChecker;
import app.data.healthtracker.TrackerModeResolver;

import app.clinician3.BleSessionState;
import app.clinician3.ClinicPracticesFetcher;

import device.DeviceBatteryStore;

import app.signup.validation.SignUpConfigurationFetcher;

import app.changepassword.validation.ChangePasswordValidators;

import app.serviceagreement4.ServiceAgreementRepository;

import app.zalnorex.usecase.UpdateZalnoRexUseCase;

import app.auth.ValidateResetPasswordAction;

import app.notifications.NotificationScheduler;

import demo.zalnorex.DemoZalnoRex;

import app.article2.ArticleContentLocalSource;

import sections.SectionRepository;

import careTeam.JourneyDestinationMapper;

import app.userevent.MarkUserEventAsInactiveAction;

/**
 * Implements the dagger Factory contract, so callers get a product only through get(). Because
 * index is final and selects exactly one branch, an instance of this class only ever produces one
 * view model type. Producing several of these types needs several instances, each with its own
 * index and its own provider set.
 */
public final class ViewModelFactory implements Factory {
  /**
   * Supplies the first constructor argument in every branch except index 9, where it fills
   * appExecutors instead. What it must produce depends on the index: ChangePasswordValidators for
   * 0, Moshi for 10, and LoadSectionGroupContentUseCase for the default branch. A given instance
   * only runs one branch, so the bound provider only has to satisfy the cast of that one branch,
   * and any other type throws ClassCastException there.
   */
  public final Provider firstDependencyProvider;

  /**
   * Always read on every get() call. In cases 0 to 8 and 10 to 17, and in the default case, it
   * supplies the second constructor argument. In case 9 it supplies the globalEventTracker field
   * instead.
   */
  public final Provider secondDependencyProvider;

  /**
   * Cast to AppExecutors for appExecutors in every branch except index 9, which casts it to
   * AppVersionChecker. Index 9 spends the first two provider slots on appExecutors and
   * globalEventTracker, so each service slot shifts by two there. Adding or reordering a shared
   * field means renumbering the index 9 branch separately from all the others.
   */
  public final Provider service1Provider;
  /**
   * Feeds globalEventTracker in every branch but index 9, where the same slot is read as the
   * LogoutUseCase for logoutUseCase.
   */
  public final Provider service2Provider;
  /**
   * Feeds appVersionChecker in the regular branches. Under index 9 it is cast to ZalnoRexLookup
   * for zalnoRexLookup, two fields further along the shared list.
   */
  public final Provider service3Provider;
  /**
   * Feeds logoutUseCase normally and networkConnectivityHelper under index 9. For example, a
   * ChangePasswordViewModel and an AssociateUploadDataViewModel built from the same slot 4
   * provider would need two different product types.
   */
  public final Provider service4Provider;
  /**
   * Read as ZalnoRexLookup in the regular branches. Under index 9 it supplies the LocationProvider
   * for locationProvider.
   */
  public final Provider service5Provider;
  /**
   * NetworkConnectivityHelper in the regular branches. MiscPrefs under index 9, following the
   * two-slot shift.
   */
  public final Provider service6Provider;
  /**
   * Feeds locationProvider in the regular branches and authPrefs under index 9.
   */
  public final Provider service7Provider;
  /**
   * Cast to MiscPrefs for miscPrefs, except under index 9, where it is cast to AnalyticsTracker.
   */
  public final Provider service8Provider;
  /**
   * AuthPrefs for authPrefs in the regular branches. Under index 9 it becomes the
   * AchievementRepositoryHolder.
   */
  public final Provider service9Provider;
  /**
   * Feeds analyticsTracker normally and remoteBleController under index 9.
   */
  public final Provider service10Provider;
  /**
   * AchievementRepositoryHolder normally. Under index 9 it is the StringResolver for
   * stringResolver.
   */
  public final Provider service11Provider;
  /**
   * RemoteBleController in the regular branches and ZalnoRexRepository under index 9.
   */
  public final Provider service12Provider;
  /**
   * Feeds stringResolver normally and userEventListProvider under index 9.
   */
  public final Provider service13Provider;
  /**
   * ZalnoRexRepository in the regular branches and RefreshTokenOperation under index 9. The
   * constructor receives this slot as a dagger Factory rather than a plain Provider, but get()
   * reads it like every other slot.
   */
  public final Provider service14Provider;
  /**
   * UserEventListProvider normally. Under index 9 it is cast to AuthPrefsHolder.
   */
  public final Provider service15Provider;
  /**
   * RefreshTokenOperation in the regular branches and ServiceAgreementListProvider under index 9.
   */
  public final Provider service16Provider;
  /**
   * Feeds authPrefsHolder normally and sessionTimer under index 9.
   */
  public final Provider service17Provider;
  /**
   * ServiceAgreementListProvider normally and PermissionsHelper under index 9.
   */
  public final Provider service18Provider;
  /**
   * SessionTimer in the regular branches. Under index 9 it is the BluetoothStatus2 for
   * bluetoothStatus.
   */
  public final Provider service19Provider;
  /**
   * Feeds permissionsHelper normally. Under index 9 this is the slot read into the
   * RemoteConnectionManager local that is not kept on the view model.
   */
  public final Provider service20Provider;
  /**
   * BluetoothStatus2 in the regular branches and ConnectionStateMonitor under index 9.
   */
  public final Provider service21Provider;
  /**
   * In the regular branches it is read as RemoteConnectionManager into a local that is not kept.
   * Under index 9 it feeds msalAuthManager. Its get() is still called in its place in the
   * sequence, so the provider runs on every build either way.
   */
  public final Provider service22Provider;
  /**
   * ConnectionStateMonitor in the regular branches and SyncScheduler under index 9.
   */
  public final Provider service23Provider;
  /**
   * Feeds msalAuthManager normally and trackerSyncChecker under index 9.
   */
  public final Provider service24Provider;
  /**
   * SyncScheduler in every regular branch. Index 9 reads it as BleSessionState for
   * clinicianSessionHandler, a field no other branch sets.
   */
  public final Provider service25Provider;
  /**
   * Only case 9 stores this slot's result in a field, getClinicianPracticesAction. Every other case uses
   * it for trackerSyncChecker.
   */
  public final Provider service26Provider;

  /**
   * Selects the branch in get(). It is final, so every call on one instance builds the same type.
   * Values 0 to 17 each have their own case, and any other int goes to the default branch. For
   * example, index 17 yields UserEventViewModel, while 18, -1 and Integer.MAX_VALUE all yield
   * HomeViewModel. There is no range check anywhere, so a mistyped index still produces a
   * HomeViewModel rather than an error.
   */
  public final int index;

  /**
   * Creates a fresh view model with new on every call, so two calls return distinct view model
   * objects. Whether those view models share a dependency object is decided by each provider, not
   * here. Each branch calls get() in a fixed order: the constructor arguments left to right, then
   * the service slots in ascending number. An exception from any provider or cast stops the call,
   * and the partly filled view model is never returned.
   */
  @Override
  public final Object get() {
    // Every case ends in return and a default branch covers all remaining values, so no branch
    // falls through. The method always either returns a view model or throws, and needs no
    // statement after the switch.
    switch (index) {
      // Index 0: ChangePasswordViewModel, built from ChangePasswordValidators then
      // SignUpConfigurationFetcher. The twenty-six lines after the constructor are the shared
      // injection sequence that every branch except index 9 repeats unchanged: slot n always feeds
      // the same field, and slot 22 is the one read into a local.
      case 0: {
        ChangePasswordViewModel viewModel = new ChangePasswordViewModel((ChangePasswordValidators) firstDependencyProvider.get(), (SignUpConfigurationFetcher) secondDependencyProvider.get());
        // Field assignment happens only after the constructor has returned. Code running inside
        // the view model's constructor therefore sees every one of these fields at its default
        // value, and anything that relies on them must run after get() has finished.
        viewModel.appExecutors = (AppExecutors) service1Provider.get();
        viewModel.globalEventTracker = (GlobalEventTracker) service2Provider.get();
        viewModel.appVersionChecker = (AppVersionChecker) service3Provider.get();
        viewModel.logoutUseCase = (LogoutUseCase) service4Provider.get();
        viewModel.zalnoRexLookup = (ZalnoRexLookup) service5Provider.get();
        viewModel.networkConnectivityHelper = (NetworkConnectivityHelper) service6Provider.get();
        viewModel.locationProvider = (LocationProvider) service7Provider.get();
        viewModel.miscPrefs = (MiscPrefs) service8Provider.get();
        viewModel.authPrefs = (AuthPrefs) service9Provider.get();
        viewModel.analyticsTracker = (AnalyticsTracker) service10Provider.get();
        viewModel.achievementRepositoryHolder = (AchievementRepositoryHolder) service11Provider.get();
        viewModel.remoteBleController = (RemoteBleController) service12Provider.get();
        viewModel.stringResolver = (StringResolver) service13Provider.get();
        viewModel.zalnoRexRepository = (ZalnoRexRepository) service14Provider.get();
        viewModel.userEventListProvider = (UserEventListProvider) service15Provider.get();
        viewModel.refreshTokenOperation = (RefreshTokenOperation) service16Provider.get();
        viewModel.authPrefsHolder = (AuthPrefsHolder) service17Provider.get();
        viewModel.serviceAgreementListProvider = (ServiceAgreementListProvider) service18Provider.get();
        viewModel.sessionTimer = (SessionTimer) service19Provider.get();
        viewModel.permissionsHelper = (PermissionsHelper) service20Provider.get();
        viewModel.bluetoothStatus = (BluetoothStatus2) service21Provider.get();
        // not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) service22Provider.get();
        viewModel.connectionStateMonitor = (ConnectionStateMonitor) service23Provider.get();
        viewModel.msalAuthManager = (MsalAuthManager) service24Provider.get();
        viewModel.syncScheduler = (SyncScheduler) service25Provider.get();
        viewModel.trackerSyncChecker = (TrackerSyncChecker) service26Provider.get();
        // Returned only after slot 26 has been read, so callers never receive a view model with
        // just some fields set.
        return viewModel;
      }
      // Index 1: GuestAccountViewModel, constructed from a ScreenSizeChecker and a
      // FetchServiceAgreementsUseCase. The shared twenty-six-slot sequence follows unchanged.
      case 1: {
        GuestAccountViewModel viewModel = new GuestAccountViewModel((ScreenSizeChecker) firstDependencyProvider.get(), (FetchServiceAgreementsUseCase) secondDependencyProvider.get());
        viewModel.appExecutors = (AppExecutors) service1Provider.get();
        viewModel.globalEventTracker = (GlobalEventTracker) service2Provider.get();
        viewModel.appVersionChecker = (AppVersionChecker) service3Provider.get();
        viewModel.logoutUseCase = (LogoutUseCase) service4Provider.get();
        viewModel.zalnoRexLookup = (ZalnoRexLookup) service5Provider.get();
        viewModel.networkConnectivityHelper = (NetworkConnectivityHelper) service6Provider.get();
        viewModel.locationProvider = (LocationProvider) service7Provider.get();
        viewModel.miscPrefs = (MiscPrefs) service8Provider.get();
        viewModel.authPrefs = (AuthPrefs) service9Provider.get();
        viewModel.analyticsTracker = (AnalyticsTracker) service10Provider.get();
        viewModel.achievementRepositoryHolder = (AchievementRepositoryHolder) service11Provider.get();
        viewModel.remoteBleController = (RemoteBleController) service12Provider.get();
        viewModel.stringResolver = (StringResolver) service13Provider.get();
        viewModel.zalnoRexRepository = (ZalnoRexRepository) service14Provider.get();
        viewModel.userEventListProvider = (UserEventListProvider) service15Provider.get();
        viewModel.refreshTokenOperation = (RefreshTokenOperation) service16Provider.get();
        viewModel.authPrefsHolder = (AuthPrefsHolder) service17Provider.get();
        viewModel.serviceAgreementListProvider = (ServiceAgreementListProvider) service18Provider.get();
        viewModel.sessionTimer = (SessionTimer) service19Provider.get();
        viewModel.permissionsHelper = (PermissionsHelper) service20Provider.get();
        viewModel.bluetoothStatus = (BluetoothStatus2) service21Provider.get();
        // not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) service22Provider.get();
        viewModel.connectionStateMonitor = (ConnectionStateMonitor) service23Provider.get();
        viewModel.msalAuthManager = (MsalAuthManager) service24Provider.get();
        viewModel.syncScheduler = (SyncScheduler) service25Provider.get();
        viewModel.trackerSyncChecker = (TrackerSyncChecker) service26Provider.get();
        return viewModel;
      }
      // Index 2: PermissionsViewModel, constructed from a PermissionPromptHandler and an
      // ArticleContentLocalSource. It is then filled by the standard slot sequence, including
      // permissionsHelper from slot 20.
      case 2: {
        PermissionsViewModel viewModel = new PermissionsViewModel((PermissionPromptHandler) firstDependencyProvider.get(), (ArticleContentLocalSource) secondDependencyProvider.get());
        viewModel.appExecutors = (AppExecutors) service1Provider.get();
        viewModel.globalEventTracker = (GlobalEventTracker) service2Provider.get();
        viewModel.appVersionChecker = (AppVersionChecker) service3Provider.get();
        viewModel.logoutUseCase = (LogoutUseCase) service4Provider.get();
        viewModel.zalnoRexLookup = (ZalnoRexLookup) service5Provider.get();
        viewModel.networkConnectivityHelper = (NetworkConnectivityHelper) service6Provider.get();
        viewModel.locationProvider = (LocationProvider) service7Provider.get();
        viewModel.miscPrefs = (MiscPrefs) service8Provider.get();
        viewModel.authPrefs = (AuthPrefs) service9Provider.get();
        viewModel.analyticsTracker = (AnalyticsTracker) service10Provider.get();
        viewModel.achievementRepositoryHolder = (AchievementRepositoryHolder) service11Provider.get();
        viewModel.remoteBleController = (RemoteBleController) service12Provider.get();
        viewModel.stringResolver = (StringResolver) service13Provider.get();
        viewModel.zalnoRexRepository = (ZalnoRexRepository) service14Provider.get();
        viewModel.userEventListProvider = (UserEventListProvider) service15Provider.get();
        viewModel.refreshTokenOperation = (RefreshTokenOperation) service16Provider.get();
        viewModel.authPrefsHolder = (AuthPrefsHolder) service17Provider.get();
        viewModel.serviceAgreementListProvider = (ServiceAgreementListProvider) service18Provider.get();
        viewModel.sessionTimer = (SessionTimer) service19Provider.get();
        viewModel.permissionsHelper = (PermissionsHelper) service20Provider.get();
        viewModel.bluetoothStatus = (BluetoothStatus2) service21Provider.get();
        // not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) service22Provider.get();
        viewModel.connectionStateMonitor = (ConnectionStateMonitor) service23Provider.get();
        viewModel.msalAuthManager = (MsalAuthManager) service24Provider.get();
        viewModel.syncScheduler = (SyncScheduler) service25Provider.get();
        viewModel.trackerSyncChecker = (TrackerSyncChecker) service26Provider.get();
        return viewModel;
      }
      // Index 3: ServiceAgreementViewModel, taking ServiceAgreementRepository first and
      // CheckIfStateIsGuestUserAction second. Index 13 also takes a ServiceAgreementRepository but
      // from the second slot, so the slot a type occupies is set per index and cannot be assumed
      // from another branch.
      case 3: {
        ServiceAgreementViewModel viewModel = new ServiceAgreementViewModel((ServiceAgreementRepository) firstDependencyProvider.get(), (CheckIfStateIsGuestUserAction) secondDependencyProvider.get());
        viewModel.appExecutors = (AppExecutors) service1Provider.get();
        viewModel.globalEventTracker = (GlobalEventTracker) service2Provider.get();
        viewModel.appVersionChecker = (AppVersionChecker) service3Provider.get();
        viewModel.logoutUseCase = (LogoutUseCase) service4Provider.get();
        viewModel.zalnoRexLookup = (ZalnoRexLookup) service5Provider.get();
        viewModel.networkConnectivityHelper = (NetworkConnectivityHelper) service6Provider.get();
        viewModel.locationProvider = (LocationProvider) service7Provider.get();
        viewModel.miscPrefs = (MiscPrefs) service8Provider.get();
        viewModel.authPrefs = (AuthPrefs) service9Provider.get();
        viewModel.analyticsTracker = (AnalyticsTracker) service10Provider.get();
        viewModel.achievementRepositoryHolder = (AchievementRepositoryHolder) service11Provider.get();
        viewModel.remoteBleController = (RemoteBleController) service12Provider.get();
        viewModel.stringResolver = (StringResolver) service13Provider.get();
        viewModel.zalnoRexRepository = (ZalnoRexRepository) service14Provider.get();
        viewModel.userEventListProvider = (UserEventListProvider) service15Provider.get();
        viewModel.refreshTokenOperation = (RefreshTokenOperation) service16Provider.get();
        viewModel.authPrefsHolder = (AuthPrefsHolder) service17Provider.get();
        viewModel.serviceAgreementListProvider = (ServiceAgreementListProvider) service18Provider.get();
        viewModel.sessionTimer = (SessionTimer) service19Provider.get();
        viewModel.permissionsHelper = (PermissionsHelper) service20Provider.get();
        viewModel.bluetoothStatus = (BluetoothStatus2) service21Provider.get();
        // not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) service22Provider.get();
        viewModel.connectionStateMonitor = (ConnectionStateMonitor) service23Provider.get();
        viewModel.msalAuthManager = (MsalAuthManager) service24Provider.get();
        viewModel.syncScheduler = (SyncScheduler) service25Provider.get();
        viewModel.trackerSyncChecker = (TrackerSyncChecker) service26Provider.get();
        return viewModel;
      }
      // Index 4: ZalnoRexViewModel, built from an UpdateZalnoRexUseCase and ConsentDependencies.
      // Like every branch, it also receives zalnoRexLookup from slot 5 and zalnoRexRepository from
      // slot 14 through field injection.
      case 4: {
        ZalnoRexViewModel viewModel = new ZalnoRexViewModel((UpdateZalnoRexUseCase) firstDependencyProvider.get(), (ConsentDependencies) secondDependencyProvider.get());
        viewModel.appExecutors = (AppExecutors) service1Provider.get();
        viewModel.globalEventTracker = (GlobalEventTracker) service2Provider.get();
        viewModel.appVersionChecker = (AppVersionChecker) service3Provider.get();
        viewModel.logoutUseCase = (LogoutUseCase) service4Provider.get();
        viewModel.zalnoRexLookup = (ZalnoRexLookup) service5Provider.get();
        viewModel.networkConnectivityHelper = (NetworkConnectivityHelper) service6Provider.get();
        viewModel.locationProvider = (LocationProvider) service7Provider.get();
        viewModel.miscPrefs = (MiscPrefs) service8Provider.get();
        viewModel.authPrefs = (AuthPrefs) service9Provider.get();
        viewModel.analyticsTracker = (AnalyticsTracker) service10Provider.get();
        viewModel.achievementRepositoryHolder = (AchievementRepositoryHolder) service11Provider.get();
        viewModel.remoteBleController = (RemoteBleController) service12Provider.get();
        viewModel.stringResolver = (StringResolver) service13Provider.get();
        viewModel.zalnoRexRepository = (ZalnoRexRepository) service14Provider.get();
        viewModel.userEventListProvider = (UserEventListProvider) service15Provider.get();
        viewModel.refreshTokenOperation = (RefreshTokenOperation) service16Provider.get();
        viewModel.authPrefsHolder = (AuthPrefsHolder) service17Provider.get();
        viewModel.serviceAgreementListProvider = (ServiceAgreementListProvider) service18Provider.get();
        viewModel.sessionTimer = (SessionTimer) service19Provider.get();
        viewModel.permissionsHelper = (PermissionsHelper) service20Provider.get();
        viewModel.bluetoothStatus = (BluetoothStatus2) service21Provider.get();
        // not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) service22Provider.get();
        viewModel.connectionStateMonitor = (ConnectionStateMonitor) service23Provider.get();
        viewModel.msalAuthManager = (MsalAuthManager) service24Provider.get();
        viewModel.syncScheduler = (SyncScheduler) service25Provider.get();
        viewModel.trackerSyncChecker = (TrackerSyncChecker) service26Provider.get();
        return viewModel;
      }
      // Index 5: ResetPasswordViewModel, taking SignUpConfigurationFetcher from the first slot and
      // ValidateResetPasswordAction from the second. Index 0 takes SignUpConfigurationFetcher from
      // the second slot instead, so the same type moves between slots depending on the index.
      case 5: {
        ResetPasswordViewModel viewModel = new ResetPasswordViewModel((SignUpConfigurationFetcher) firstDependencyProvider.get(), (ValidateResetPasswordAction) secondDependencyProvider.get());
        viewModel.appExecutors = (AppExecutors) service1Provider.get();
        viewModel.globalEventTracker = (GlobalEventTracker) service2Provider.get();
        viewModel.appVersionChecker = (AppVersionChecker) service3Provider.get();
        viewModel.logoutUseCase = (LogoutUseCase) service4Provider.get();
        viewModel.zalnoRexLookup = (ZalnoRexLookup) service5Provider.get();
        viewModel.networkConnectivityHelper = (NetworkConnectivityHelper) service6Provider.get();
        viewModel.locationProvider = (LocationProvider) service7Provider.get();
        viewModel.miscPrefs = (MiscPrefs) service8Provider.get();
        viewModel.authPrefs = (AuthPrefs) service9Provider.get();
        viewModel.analyticsTracker = (AnalyticsTracker) service10Provider.get();
        viewModel.achievementRepositoryHolder = (AchievementRepositoryHolder) service11Provider.get();
        viewModel.remoteBleController = (RemoteBleController) service12Provider.get();
        viewModel.stringResolver = (StringResolver) service13Provider.get();
        viewModel.zalnoRexRepository = (ZalnoRexRepository) service14Provider.get();
        viewModel.userEventListProvider = (UserEventListProvider) service15Provider.get();
        viewModel.refreshTokenOperation = (RefreshTokenOperation) service16Provider.get();
        viewModel.authPrefsHolder = (AuthPrefsHolder) service17Provider.get();
        viewModel.serviceAgreementListProvider = (ServiceAgreementListProvider) service18Provider.get();
        viewModel.sessionTimer = (SessionTimer) service19Provider.get();
        viewModel.permissionsHelper = (PermissionsHelper) service20Provider.get();
        viewModel.bluetoothStatus = (BluetoothStatus2) service21Provider.get();
        // not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) service22Provider.get();
        viewModel.connectionStateMonitor = (ConnectionStateMonitor) service23Provider.get();
        viewModel.msalAuthManager = (MsalAuthManager) service24Provider.get();
        viewModel.syncScheduler = (SyncScheduler) service25Provider.get();
        viewModel.trackerSyncChecker = (TrackerSyncChecker) service26Provider.get();
        return viewModel;
      }
      // Index 6: RemoveCareTeamViewModel, constructed from a ConsentRemoteFetchAction and a
      // DemoZalnoRex. The standard slot sequence follows.
      case 6: {
        RemoveCareTeamViewModel viewModel = new RemoveCareTeamViewModel((ConsentRemoteFetchAction) firstDependencyProvider.get(), (DemoZalnoRex) secondDependencyProvider.get());
        viewModel.appExecutors = (AppExecutors) service1Provider.get();
        viewModel.globalEventTracker = (GlobalEventTracker) service2Provider.get();
        viewModel.appVersionChecker = (AppVersionChecker) service3Provider.get();
        viewModel.logoutUseCase = (LogoutUseCase) service4Provider.get();
        viewModel.zalnoRexLookup = (ZalnoRexLookup) service5Provider.get();
        viewModel.networkConnectivityHelper = (NetworkConnectivityHelper) service6Provider.get();
        viewModel.locationProvider = (LocationProvider) service7Provider.get();
        viewModel.miscPrefs = (MiscPrefs) service8Provider.get();
        viewModel.authPrefs = (AuthPrefs) service9Provider.get();
        viewModel.analyticsTracker = (AnalyticsTracker) service10Provider.get();
        viewModel.achievementRepositoryHolder = (AchievementRepositoryHolder) service11Provider.get();
        viewModel.remoteBleController = (RemoteBleController) service12Provider.get();
        viewModel.stringResolver = (StringResolver) service13Provider.get();
        viewModel.zalnoRexRepository = (ZalnoRexRepository) service14Provider.get();
        viewModel.userEventListProvider = (UserEventListProvider) service15Provider.get();
        viewModel.refreshTokenOperation = (RefreshTokenOperation) service16Provider.get();
        viewModel.authPrefsHolder = (AuthPrefsHolder) service17Provider.get();
        viewModel.serviceAgreementListProvider = (ServiceAgreementListProvider) service18Provider.get();
        viewModel.sessionTimer = (SessionTimer) service19Provider.get();
        viewModel.permissionsHelper = (PermissionsHelper) service20Provider.get();
        viewModel.bluetoothStatus = (BluetoothStatus2) service21Provider.get();
        // not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) service22Provider.get();
        viewModel.connectionStateMonitor = (ConnectionStateMonitor) service23Provider.get();
        viewModel.msalAuthManager = (MsalAuthManager) service24Provider.get();
        viewModel.syncScheduler = (SyncScheduler) service25Provider.get();
        viewModel.trackerSyncChecker = (TrackerSyncChecker) service26Provider.get();
        return viewModel;
      }
      // Index 7: SoltaVioViewModel takes a ConnectionStateMonitor as its constructor argument and
      // receives another one in connectionStateMonitor from slot 23. The two come from different
      // providers, so whether they are the same object depends on how those providers are bound.
      // The second argument is an Android Resources.
      case 7: {
        SoltaVioViewModel viewModel = new SoltaVioViewModel((ConnectionStateMonitor) firstDependencyProvider.get(), (Resources) secondDependencyProvider.get());
        viewModel.appExecutors = (AppExecutors) service1Provider.get();
        viewModel.globalEventTracker = (GlobalEventTracker) service2Provider.get();
        viewModel.appVersionChecker = (AppVersionChecker) service3Provider.get();
        viewModel.logoutUseCase = (LogoutUseCase) service4Provider.get();
        viewModel.zalnoRexLookup = (ZalnoRexLookup) service5Provider.get();
        viewModel.networkConnectivityHelper = (NetworkConnectivityHelper) service6Provider.get();
        viewModel.locationProvider = (LocationProvider) service7Provider.get();
        viewModel.miscPrefs = (MiscPrefs) service8Provider.get();
        viewModel.authPrefs = (AuthPrefs) service9Provider.get();
        viewModel.analyticsTracker = (AnalyticsTracker) service10Provider.get();
        viewModel.achievementRepositoryHolder = (AchievementRepositoryHolder) service11Provider.get();
        viewModel.remoteBleController = (RemoteBleController) service12Provider.get();
        viewModel.stringResolver = (StringResolver) service13Provider.get();
        viewModel.zalnoRexRepository = (ZalnoRexRepository) service14Provider.get();
        viewModel.userEventListProvider = (UserEventListProvider) service15Provider.get();
        viewModel.refreshTokenOperation = (RefreshTokenOperation) service16Provider.get();
        viewModel.authPrefsHolder = (AuthPrefsHolder) service17Provider.get();
        viewModel.serviceAgreementListProvider = (ServiceAgreementListProvider) service18Provider.get();
        viewModel.sessionTimer = (SessionTimer) service19Provider.get();
        viewModel.permissionsHelper = (PermissionsHelper) service20Provider.get();
        viewModel.bluetoothStatus = (BluetoothStatus2) service21Provider.get();
        // not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) service22Provider.get();
        viewModel.connectionStateMonitor = (ConnectionStateMonitor) service23Provider.get();
        viewModel.msalAuthManager = (MsalAuthManager) service24Provider.get();
        viewModel.syncScheduler = (SyncScheduler) service25Provider.get();
        viewModel.trackerSyncChecker = (TrackerSyncChecker) service26Provider.get();
        return viewModel;
      }
      // Index 8: PeldeRoViewModel, constructed from a TrackerModeResolver and a
      // LoadSelectedSourceForUserAction. The standard slot sequence follows.
      case 8: {
        PeldeRoViewModel viewModel = new PeldeRoViewModel((TrackerModeResolver) firstDependencyProvider.get(), (LoadSelectedSourceForUserAction) secondDependencyProvider.get());
        viewModel.appExecutors = (AppExecutors) service1Provider.get();
        viewModel.globalEventTracker = (GlobalEventTracker) service2Provider.get();
        viewModel.appVersionChecker = (AppVersionChecker) service3Provider.get();
        viewModel.logoutUseCase = (LogoutUseCase) service4Provider.get();
        viewModel.zalnoRexLookup = (ZalnoRexLookup) service5Provider.get();
        viewModel.networkConnectivityHelper = (NetworkConnectivityHelper) service6Provider.get();
        viewModel.locationProvider = (LocationProvider) service7Provider.get();
        viewModel.miscPrefs = (MiscPrefs) service8Provider.get();
        viewModel.authPrefs = (AuthPrefs) service9Provider.get();
        viewModel.analyticsTracker = (AnalyticsTracker) service10Provider.get();
        viewModel.achievementRepositoryHolder = (AchievementRepositoryHolder) service11Provider.get();
        viewModel.remoteBleController = (RemoteBleController) service12Provider.get();
        viewModel.stringResolver = (StringResolver) service13Provider.get();
        viewModel.zalnoRexRepository = (ZalnoRexRepository) service14Provider.get();
        viewModel.userEventListProvider = (UserEventListProvider) service15Provider.get();
        viewModel.refreshTokenOperation = (RefreshTokenOperation) service16Provider.get();
        viewModel.authPrefsHolder = (AuthPrefsHolder) service17Provider.get();
        viewModel.serviceAgreementListProvider = (ServiceAgreementListProvider) service18Provider.get();
        viewModel.sessionTimer = (SessionTimer) service19Provider.get();
        viewModel.permissionsHelper = (PermissionsHelper) service20Provider.get();
        viewModel.bluetoothStatus = (BluetoothStatus2) service21Provider.get();
        // not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) service22Provider.get();
        viewModel.connectionStateMonitor = (ConnectionStateMonitor) service23Provider.get();
        viewModel.msalAuthManager = (MsalAuthManager) service24Provider.get();
        viewModel.syncScheduler = (SyncScheduler) service25Provider.get();
        viewModel.trackerSyncChecker = (TrackerSyncChecker) service26Provider.get();
        return viewModel;
      }
      // Index 9: AssociateUploadDataViewModel has a no-argument constructor, so both dependency
      // providers go to fields and each service slot n fills the field that slot n+2 fills
      // elsewhere. For example, service1 feeds appVersionChecker here but appExecutors under index
      // 0. service24 feeds trackerSyncChecker here, a job done by service26 elsewhere. This leaves
      // service25 and service26 free for two fields that only this branch sets.
      case 9: {
        AssociateUploadDataViewModel viewModel = new AssociateUploadDataViewModel();
        // For an index 9 instance, the first slot must yield an AppExecutors, unlike any other
        // index, where it yields a constructor argument.
        viewModel.appExecutors = (AppExecutors) firstDependencyProvider.get();
        viewModel.globalEventTracker = (GlobalEventTracker) secondDependencyProvider.get();
        viewModel.appVersionChecker = (AppVersionChecker) service1Provider.get();
        viewModel.logoutUseCase = (LogoutUseCase) service2Provider.get();
        viewModel.zalnoRexLookup = (ZalnoRexLookup) service3Provider.get();
        viewModel.networkConnectivityHelper = (NetworkConnectivityHelper) service4Provider.get();
        viewModel.locationProvider = (LocationProvider) service5Provider.get();
        viewModel.miscPrefs = (MiscPrefs) service6Provider.get();
        viewModel.authPrefs = (AuthPrefs) service7Provider.get();
        viewModel.analyticsTracker = (AnalyticsTracker) service8Provider.get();
        viewModel.achievementRepositoryHolder = (AchievementRepositoryHolder) service9Provider.get();
        viewModel.remoteBleController = (RemoteBleController) service10Provider.get();
        viewModel.stringResolver = (StringResolver) service11Provider.get();
        viewModel.zalnoRexRepository = (ZalnoRexRepository) service12Provider.get();
        viewModel.userEventListProvider = (UserEventListProvider) service13Provider.get();
        viewModel.refreshTokenOperation = (RefreshTokenOperation) service14Provider.get();
        viewModel.authPrefsHolder = (AuthPrefsHolder) service15Provider.get();
        viewModel.serviceAgreementListProvider = (ServiceAgreementListProvider) service16Provider.get();
        viewModel.sessionTimer = (SessionTimer) service17Provider.get();
        viewModel.permissionsHelper = (PermissionsHelper) service18Provider.get();
        viewModel.bluetoothStatus = (BluetoothStatus2) service19Provider.get();
        // not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) service20Provider.get();
        viewModel.connectionStateMonitor = (ConnectionStateMonitor) service21Provider.get();
        viewModel.msalAuthManager = (MsalAuthManager) service22Provider.get();
        viewModel.syncScheduler = (SyncScheduler) service23Provider.get();
        viewModel.trackerSyncChecker = (TrackerSyncChecker) service24Provider.get();
        // clinicianSessionHandler, typed BleSessionState, comes from slot 25, which every other
        // branch uses for syncScheduler.
        viewModel.clinicianSessionHandler = (BleSessionState) service25Provider.get();
        viewModel.getClinicianPracticesAction = (ClinicPracticesFetcher) service26Provider.get();
        return viewModel;
      }
      // Index 10: UpdateAppSettingsViewModel, constructed from a Moshi instance and a
      // DeviceBatteryStore. The standard slot sequence follows.
      case 10: {
        UpdateAppSettingsViewModel viewModel = new UpdateAppSettingsViewModel((Moshi) firstDependencyProvider.get(), (DeviceBatteryStore) secondDependencyProvider.get());
        viewModel.appExecutors = (AppExecutors) service1Provider.get();
        viewModel.globalEventTracker = (GlobalEventTracker) service2Provider.get();
        viewModel.appVersionChecker = (AppVersionChecker) service3Provider.get();
        viewModel.logoutUseCase = (LogoutUseCase) service4Provider.get();
        viewModel.zalnoRexLookup = (ZalnoRexLookup) service5Provider.get();
        viewModel.networkConnectivityHelper = (NetworkConnectivityHelper) service6Provider.get();
        viewModel.locationProvider = (LocationProvider) service7Provider.get();
        viewModel.miscPrefs = (MiscPrefs) service8Provider.get();
        viewModel.authPrefs = (AuthPrefs) service9Provider.get();
        viewModel.analyticsTracker = (AnalyticsTracker) service10Provider.get();
        viewModel.achievementRepositoryHolder = (AchievementRepositoryHolder) service11Provider.get();
        viewModel.remoteBleController = (RemoteBleController) service12Provider.get();
        viewModel.stringResolver = (StringResolver) service13Provider.get();
        viewModel.zalnoRexRepository = (ZalnoRexRepository) service14Provider.get();
        viewModel.userEventListProvider = (UserEventListProvider) service15Provider.get();
        viewModel.refreshTokenOperation = (RefreshTokenOperation) service16Provider.get();
        viewModel.authPrefsHolder = (AuthPrefsHolder) service17Provider.get();
        viewModel.serviceAgreementListProvider = (ServiceAgreementListProvider) service18Provider.get();
        viewModel.sessionTimer = (SessionTimer) service19Provider.get();
        viewModel.permissionsHelper = (PermissionsHelper) service20Provider.get();
        viewModel.bluetoothStatus = (BluetoothStatus2) service21Provider.get();
        // not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) service22Provider.get();
        viewModel.connectionStateMonitor = (ConnectionStateMonitor) service23Provider.get();
        viewModel.msalAuthManager = (MsalAuthManager) service24Provider.get();
        viewModel.syncScheduler = (SyncScheduler) service25Provider.get();
        viewModel.trackerSyncChecker = (TrackerSyncChecker) service26Provider.get();
        return viewModel;
      }
      // Index 11: SnoringDetailsViewModel, taking a SnoringDetailsUseCase first and a
      // GetSnoringDetails second. The standard slot sequence follows.
      case 11: {
        SnoringDetailsViewModel viewModel = new SnoringDetailsViewModel((SnoringDetailsUseCase) firstDependencyProvider.get(), (GetSnoringDetails) secondDependencyProvider.get());
        viewModel.appExecutors = (AppExecutors) service1Provider.get();
        viewModel.globalEventTracker = (GlobalEventTracker) service2Provider.get();
        viewModel.appVersionChecker = (AppVersionChecker) service3Provider.get();
        viewModel.logoutUseCase = (LogoutUseCase) service4Provider.get();
        viewModel.zalnoRexLookup = (ZalnoRexLookup) service5Provider.get();
        viewModel.networkConnectivityHelper = (NetworkConnectivityHelper) service6Provider.get();
        viewModel.locationProvider = (LocationProvider) service7Provider.get();
        viewModel.miscPrefs = (MiscPrefs) service8Provider.get();
        viewModel.authPrefs = (AuthPrefs) service9Provider.get();
        viewModel.analyticsTracker = (AnalyticsTracker) service10Provider.get();
        viewModel.achievementRepositoryHolder = (AchievementRepositoryHolder) service11Provider.get();
        viewModel.remoteBleController = (RemoteBleController) service12Provider.get();
        viewModel.stringResolver = (StringResolver) service13Provider.get();
        viewModel.zalnoRexRepository = (ZalnoRexRepository) service14Provider.get();
        viewModel.userEventListProvider = (UserEventListProvider) service15Provider.get();
        viewModel.refreshTokenOperation = (RefreshTokenOperation) service16Provider.get();
        viewModel.authPrefsHolder = (AuthPrefsHolder) service17Provider.get();
        viewModel.serviceAgreementListProvider = (ServiceAgreementListProvider) service18Provider.get();
        viewModel.sessionTimer = (SessionTimer) service19Provider.get();
        viewModel.permissionsHelper = (PermissionsHelper) service20Provider.get();
        viewModel.bluetoothStatus = (BluetoothStatus2) service21Provider.get();
        // not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) service22Provider.get();
        viewModel.connectionStateMonitor = (ConnectionStateMonitor) service23Provider.get();
        viewModel.msalAuthManager = (MsalAuthManager) service24Provider.get();
        viewModel.syncScheduler = (SyncScheduler) service25Provider.get();
        viewModel.trackerSyncChecker = (TrackerSyncChecker) service26Provider.get();
        return viewModel;
      }
      // Index 12: CyrorenWebViewViewModel, constructed from a LoadCyrorenAccountAction and a
      // NotificationScheduler. The blank lines below group the assignments, but the order and the
      // slot-to-field mapping are the same as in index 0.
      case 12: {
        CyrorenWebViewViewModel viewModel = new CyrorenWebViewViewModel(
          (LoadCyrorenAccountAction) firstDependencyProvider.get(),
          (NotificationScheduler) secondDependencyProvider.get()
        );


        viewModel.appExecutors = (AppExecutors) service1Provider.get();
        viewModel.globalEventTracker = (GlobalEventTracker) service2Provider.get();
        viewModel.appVersionChecker = (AppVersionChecker) service3Provider.get();

        viewModel.logoutUseCase = (LogoutUseCase) service4Provider.get();
        viewModel.zalnoRexLookup = (ZalnoRexLookup) service5Provider.get();
        viewModel.networkConnectivityHelper = (NetworkConnectivityHelper) service6Provider.get();

        viewModel.locationProvider = (LocationProvider) service7Provider.get();
        viewModel.miscPrefs = (MiscPrefs) service8Provider.get();
        viewModel.authPrefs = (AuthPrefs) service9Provider.get();

        viewModel.analyticsTracker = (AnalyticsTracker) service10Provider.get();
        viewModel.achievementRepositoryHolder = (AchievementRepositoryHolder) service11Provider.get();
        viewModel.remoteBleController = (RemoteBleController) service12Provider.get();

        viewModel.stringResolver = (StringResolver) service13Provider.get();
        viewModel.zalnoRexRepository = (ZalnoRexRepository) service14Provider.get();
        viewModel.userEventListProvider = (UserEventListProvider) service15Provider.get();

        viewModel.refreshTokenOperation = (RefreshTokenOperation) service16Provider.get();
        viewModel.authPrefsHolder = (AuthPrefsHolder) service17Provider.get();
        viewModel.serviceAgreementListProvider = (ServiceAgreementListProvider) service18Provider.get();

        viewModel.sessionTimer = (SessionTimer) service19Provider.get();
        viewModel.permissionsHelper = (PermissionsHelper) service20Provider.get();
        viewModel.bluetoothStatus = (BluetoothStatus2) service21Provider.get();
        // not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) service22Provider.get();

        viewModel.connectionStateMonitor = (ConnectionStateMonitor) service23Provider.get();

        viewModel.msalAuthManager = (MsalAuthManager) service24Provider.get();
        viewModel.syncScheduler = (SyncScheduler) service25Provider.get();
        viewModel.trackerSyncChecker = (TrackerSyncChecker) service26Provider.get();

        // As in every branch, the view model is returned only once trackerSyncChecker has been
        // set.
        return viewModel;
      }
      // Index 13: CountryOfResidenceViewModel. Both arguments are read into locals before
      // construction, which keeps the same order as the inline form: first slot, then second. It
      // takes SignUpConfigurationFetcher and ServiceAgreementRepository.
      case 13: {
        SignUpConfigurationFetcher fetcher = (SignUpConfigurationFetcher) firstDependencyProvider.get();
        ServiceAgreementRepository repository = (ServiceAgreementRepository) secondDependencyProvider.get();
        CountryOfResidenceViewModel viewModel = new CountryOfResidenceViewModel(fetcher, repository);
        viewModel.appExecutors = (AppExecutors) service1Provider.get();
        viewModel.globalEventTracker = (GlobalEventTracker) service2Provider.get();
        viewModel.appVersionChecker = (AppVersionChecker) service3Provider.get();
        viewModel.logoutUseCase = (LogoutUseCase) service4Provider.get();
        viewModel.zalnoRexLookup = (ZalnoRexLookup) service5Provider.get();
        viewModel.networkConnectivityHelper = (NetworkConnectivityHelper) service6Provider.get();
        viewModel.locationProvider = (LocationProvider) service7Provider.get();
        viewModel.miscPrefs = (MiscPrefs) service8Provider.get();
        viewModel.authPrefs = (AuthPrefs) service9Provider.get();
        viewModel.analyticsTracker = (AnalyticsTracker) service10Provider.get();
        viewModel.achievementRepositoryHolder = (AchievementRepositoryHolder) service11Provider.get();
        viewModel.remoteBleController = (RemoteBleController) service12Provider.get();
        viewModel.stringResolver = (StringResolver) service13Provider.get();
        viewModel.zalnoRexRepository = (ZalnoRexRepository) service14Provider.get();
        viewModel.userEventListProvider = (UserEventListProvider) service15Provider.get();
        viewModel.refreshTokenOperation = (RefreshTokenOperation) service16Provider.get();
        viewModel.authPrefsHolder = (AuthPrefsHolder) service17Provider.get();
        viewModel.serviceAgreementListProvider = (ServiceAgreementListProvider) service18Provider.get();
        viewModel.sessionTimer = (SessionTimer) service19Provider.get();
        viewModel.permissionsHelper = (PermissionsHelper) service20Provider.get();
        viewModel.bluetoothStatus = (BluetoothStatus2) service21Provider.get();
        // not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) service22Provider.get();
        viewModel.connectionStateMonitor = (ConnectionStateMonitor) service23Provider.get();
        viewModel.msalAuthManager = (MsalAuthManager) service24Provider.get();
        viewModel.syncScheduler = (SyncScheduler) service25Provider.get();
        viewModel.trackerSyncChecker = (TrackerSyncChecker) service26Provider.get();
        return viewModel;
      }
      // Index 14: SelsaViaStepFiveViewModel. Apart from the argument types covered by the comment
      // below, it follows the standard slot sequence.
      case 14: {
        // Cases 14 and 15 both take a CyrorenJourneyAction from the first slot. Cases 8 and 14
        // both take a LoadSelectedSourceForUserAction from the second slot. Each factory instance
        // still reads these only for its own index.
        SelsaViaStepFiveViewModel viewModel = new SelsaViaStepFiveViewModel((CyrorenJourneyAction) firstDependencyProvider.get(), (LoadSelectedSourceForUserAction) secondDependencyProvider.get());
        viewModel.appExecutors = (AppExecutors) service1Provider.get();
        viewModel.globalEventTracker = (GlobalEventTracker) service2Provider.get();
        viewModel.appVersionChecker = (AppVersionChecker) service3Provider.get();
        viewModel.logoutUseCase = (LogoutUseCase) service4Provider.get();
        viewModel.zalnoRexLookup = (ZalnoRexLookup) service5Provider.get();
        viewModel.networkConnectivityHelper = (NetworkConnectivityHelper) service6Provider.get();
        viewModel.locationProvider = (LocationProvider) service7Provider.get();
        viewModel.miscPrefs = (MiscPrefs) service8Provider.get();
        viewModel.authPrefs = (AuthPrefs) service9Provider.get();
        viewModel.analyticsTracker = (AnalyticsTracker) service10Provider.get();
        viewModel.achievementRepositoryHolder = (AchievementRepositoryHolder) service11Provider.get();
        viewModel.remoteBleController = (RemoteBleController) service12Provider.get();
        viewModel.stringResolver = (StringResolver) service13Provider.get();
        viewModel.zalnoRexRepository = (ZalnoRexRepository) service14Provider.get();
        viewModel.userEventListProvider = (UserEventListProvider) service15Provider.get();
        viewModel.refreshTokenOperation = (RefreshTokenOperation) service16Provider.get();
        viewModel.authPrefsHolder = (AuthPrefsHolder) service17Provider.get();
        viewModel.serviceAgreementListProvider = (ServiceAgreementListProvider) service18Provider.get();
        viewModel.sessionTimer = (SessionTimer) service19Provider.get();
        viewModel.permissionsHelper = (PermissionsHelper) service20Provider.get();
        viewModel.bluetoothStatus = (BluetoothStatus2) service21Provider.get();
        // not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) service22Provider.get();
        viewModel.connectionStateMonitor = (ConnectionStateMonitor) service23Provider.get();
        viewModel.msalAuthManager = (MsalAuthManager) service24Provider.get();
        viewModel.syncScheduler = (SyncScheduler) service25Provider.get();
        viewModel.trackerSyncChecker = (TrackerSyncChecker) service26Provider.get();
        return viewModel;
      }
      // Index 15: SelsaViaStepSixViewModel, built from a CyrorenJourneyAction and a
      // PollCyrorenMatStatusAction. The standard slot sequence follows.
      case 15: {
        SelsaViaStepSixViewModel viewModel = new SelsaViaStepSixViewModel((CyrorenJourneyAction) firstDependencyProvider.get(), (PollCyrorenMatStatusAction) secondDependencyProvider.get());
        viewModel.appExecutors = (AppExecutors) service1Provider.get();
        viewModel.globalEventTracker = (GlobalEventTracker) service2Provider.get();
        viewModel.appVersionChecker = (AppVersionChecker) service3Provider.get();
        viewModel.logoutUseCase = (LogoutUseCase) service4Provider.get();
        viewModel.zalnoRexLookup = (ZalnoRexLookup) service5Provider.get();
        viewModel.networkConnectivityHelper = (NetworkConnectivityHelper) service6Provider.get();
        viewModel.locationProvider = (LocationProvider) service7Provider.get();
        viewModel.miscPrefs = (MiscPrefs) service8Provider.get();
        viewModel.authPrefs = (AuthPrefs) service9Provider.get();
        viewModel.analyticsTracker = (AnalyticsTracker) service10Provider.get();
        viewModel.achievementRepositoryHolder = (AchievementRepositoryHolder) service11Provider.get();
        viewModel.remoteBleController = (RemoteBleController) service12Provider.get();
        viewModel.stringResolver = (StringResolver) service13Provider.get();
        viewModel.zalnoRexRepository = (ZalnoRexRepository) service14Provider.get();
        viewModel.userEventListProvider = (UserEventListProvider) service15Provider.get();
        viewModel.refreshTokenOperation = (RefreshTokenOperation) service16Provider.get();
        viewModel.authPrefsHolder = (AuthPrefsHolder) service17Provider.get();
        viewModel.serviceAgreementListProvider = (ServiceAgreementListProvider) service18Provider.get();
        viewModel.sessionTimer = (SessionTimer) service19Provider.get();
        viewModel.permissionsHelper = (PermissionsHelper) service20Provider.get();
        viewModel.bluetoothStatus = (BluetoothStatus2) service21Provider.get();
        // not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) service22Provider.get();
        viewModel.connectionStateMonitor = (ConnectionStateMonitor) service23Provider.get();
        viewModel.msalAuthManager = (MsalAuthManager) service24Provider.get();
        viewModel.syncScheduler = (SyncScheduler) service25Provider.get();
        viewModel.trackerSyncChecker = (TrackerSyncChecker) service26Provider.get();
        return viewModel;
      }
      // Index 16: SleepGoalViewModel, built from a UserRepository and a SectionRepository. Like
      // index 13, it reads both into locals first, in first-then-second order.
      case 16: {
        UserRepository userRepository = (UserRepository) firstDependencyProvider.get();
        SectionRepository sectionRepository = (SectionRepository) secondDependencyProvider.get();
        SleepGoalViewModel viewModel = new SleepGoalViewModel(userRepository, sectionRepository);
        viewModel.appExecutors = (AppExecutors) service1Provider.get();
        viewModel.globalEventTracker = (GlobalEventTracker) service2Provider.get();
        viewModel.appVersionChecker = (AppVersionChecker) service3Provider.get();
        viewModel.logoutUseCase = (LogoutUseCase) service4Provider.get();
        viewModel.zalnoRexLookup = (ZalnoRexLookup) service5Provider.get();
        viewModel.networkConnectivityHelper = (NetworkConnectivityHelper) service6Provider.get();
        viewModel.locationProvider = (LocationProvider) service7Provider.get();
        viewModel.miscPrefs = (MiscPrefs) service8Provider.get();
        viewModel.authPrefs = (AuthPrefs) service9Provider.get();
        viewModel.analyticsTracker = (AnalyticsTracker) service10Provider.get();
        viewModel.achievementRepositoryHolder = (AchievementRepositoryHolder) service11Provider.get();
        viewModel.remoteBleController = (RemoteBleController) service12Provider.get();
        viewModel.stringResolver = (StringResolver) service13Provider.get();
        viewModel.zalnoRexRepository = (ZalnoRexRepository) service14Provider.get();
        viewModel.userEventListProvider = (UserEventListProvider) service15Provider.get();
        viewModel.refreshTokenOperation = (RefreshTokenOperation) service16Provider.get();
        viewModel.authPrefsHolder = (AuthPrefsHolder) service17Provider.get();
        viewModel.serviceAgreementListProvider = (ServiceAgreementListProvider) service18Provider.get();
        viewModel.sessionTimer = (SessionTimer) service19Provider.get();
        viewModel.permissionsHelper = (PermissionsHelper) service20Provider.get();
        viewModel.bluetoothStatus = (BluetoothStatus2) service21Provider.get();
        // not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) service22Provider.get();
        viewModel.connectionStateMonitor = (ConnectionStateMonitor) service23Provider.get();
        viewModel.msalAuthManager = (MsalAuthManager) service24Provider.get();
        viewModel.syncScheduler = (SyncScheduler) service25Provider.get();
        viewModel.trackerSyncChecker = (TrackerSyncChecker) service26Provider.get();
        return viewModel;
      }
      // Index 17, the highest numbered case: UserEventViewModel, built from a
      // MarkUserEventAsInactiveAction and a UserEventLocalSource. Index 18 and above go to the
      // default branch.
      case 17: {
        MarkUserEventAsInactiveAction markUserEventAsInactiveAction = (MarkUserEventAsInactiveAction) firstDependencyProvider.get();
        UserEventLocalSource userEventLocalSource = (UserEventLocalSource) secondDependencyProvider.get();
        UserEventViewModel viewModel = new UserEventViewModel(markUserEventAsInactiveAction, userEventLocalSource);
        viewModel.appExecutors = (AppExecutors) service1Provider.get();
        viewModel.globalEventTracker = (GlobalEventTracker) service2Provider.get();
        viewModel.appVersionChecker = (AppVersionChecker) service3Provider.get();
        viewModel.logoutUseCase = (LogoutUseCase) service4Provider.get();
        viewModel.zalnoRexLookup = (ZalnoRexLookup) service5Provider.get();
        viewModel.networkConnectivityHelper = (NetworkConnectivityHelper) service6Provider.get();
        viewModel.locationProvider = (LocationProvider) service7Provider.get();
        viewModel.miscPrefs = (MiscPrefs) service8Provider.get();
        viewModel.authPrefs = (AuthPrefs) service9Provider.get();
        viewModel.analyticsTracker = (AnalyticsTracker) service10Provider.get();
        viewModel.achievementRepositoryHolder = (AchievementRepositoryHolder) service11Provider.get();
        viewModel.remoteBleController = (RemoteBleController) service12Provider.get();
        viewModel.stringResolver = (StringResolver) service13Provider.get();
        viewModel.zalnoRexRepository = (ZalnoRexRepository) service14Provider.get();
        viewModel.userEventListProvider = (UserEventListProvider) service15Provider.get();
        viewModel.refreshTokenOperation = (RefreshTokenOperation) service16Provider.get();
        viewModel.authPrefsHolder = (AuthPrefsHolder) service17Provider.get();
        viewModel.serviceAgreementListProvider = (ServiceAgreementListProvider) service18Provider.get();
        viewModel.sessionTimer = (SessionTimer) service19Provider.get();
        viewModel.permissionsHelper = (PermissionsHelper) service20Provider.get();
        viewModel.bluetoothStatus = (BluetoothStatus2) service21Provider.get();
        // not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) service22Provider.get();
        viewModel.connectionStateMonitor = (ConnectionStateMonitor) service23Provider.get();
        viewModel.msalAuthManager = (MsalAuthManager) service24Provider.get();
        viewModel.syncScheduler = (SyncScheduler) service25Provider.get();
        viewModel.trackerSyncChecker = (TrackerSyncChecker) service26Provider.get();
        return viewModel;
      }
      // Catches every index without its own case, so 18, -1 and Integer.MAX_VALUE all build
      // HomeViewModel from a LoadSectionGroupContentUseCase and a JourneyDestinationMapper. A new
      // view model type needs its own numbered case above this one. Otherwise its index would
      // produce a HomeViewModel and fail only later, at whatever cast or use expects the other
      // type.
      default: {
        HomeViewModel viewModel = new HomeViewModel(
          (LoadSectionGroupContentUseCase) firstDependencyProvider.get(),
          (JourneyDestinationMapper) secondDependencyProvider.get()
        );
        viewModel.appExecutors = (AppExecutors) service1Provider.get();
        viewModel.globalEventTracker = (GlobalEventTracker) service2Provider.get();
        viewModel.appVersionChecker = (AppVersionChecker) service3Provider.get();
        viewModel.logoutUseCase = (LogoutUseCase) service4Provider.get();
        viewModel.zalnoRexLookup = (ZalnoRexLookup) service5Provider.get();
        viewModel.networkConnectivityHelper = (NetworkConnectivityHelper) service6Provider.get();
        viewModel.locationProvider = (LocationProvider) service7Provider.get();
        viewModel.miscPrefs = (MiscPrefs) service8Provider.get();
        viewModel.authPrefs = (AuthPrefs) service9Provider.get();
        viewModel.analyticsTracker = (AnalyticsTracker) service10Provider.get();
        viewModel.achievementRepositoryHolder = (AchievementRepositoryHolder) service11Provider.get();
        viewModel.remoteBleController = (RemoteBleController) service12Provider.get();
        viewModel.stringResolver = (StringResolver) service13Provider.get();
        viewModel.zalnoRexRepository = (ZalnoRexRepository) service14Provider.get();
        viewModel.userEventListProvider = (UserEventListProvider) service15Provider.get();
        viewModel.refreshTokenOperation = (RefreshTokenOperation) service16Provider.get();
        viewModel.authPrefsHolder = (AuthPrefsHolder) service17Provider.get();
        viewModel.serviceAgreementListProvider = (ServiceAgreementListProvider) service18Provider.get();
        viewModel.sessionTimer = (SessionTimer) service19Provider.get();
        viewModel.permissionsHelper = (PermissionsHelper) service20Provider.get();
        viewModel.bluetoothStatus = (BluetoothStatus2) service21Provider.get();
        // not stored on the view model
        RemoteConnectionManager remoteConnectionManager = (RemoteConnectionManager) service22Provider.get();
        viewModel.connectionStateMonitor = (ConnectionStateMonitor) service23Provider.get();
        viewModel.msalAuthManager = (MsalAuthManager) service24Provider.get();
        viewModel.syncScheduler = (SyncScheduler) service25Provider.get();
        viewModel.trackerSyncChecker = (TrackerSyncChecker) service26Provider.get();
        // The final return of the default branch. With it, every path through the switch ends by
        // returning a view model.
        return viewModel;
      }
    }

  }

  /**
   * Only stores its arguments and calls get() on none of them, so every dependency is resolved
   * when get() runs, not when the factory is built. Parameters come in field order with index
   * last. The slot 14 parameter is declared as a dagger Factory, which extends Provider, so it
   * fits the Provider field. Nothing is null-checked: a null provider throws NullPointerException
   * only when a branch first reads it.
   */
  public ViewModelFactory(Provider firstDependencyProvider, Provider secondDependencyProvider, Provider service1Provider, Provider service2Provider, Provider service3Provider, Provider service4Provider, Provider service5Provider, Provider service6Provider, Provider service7Provider, Provider service8Provider, Provider service9Provider, Provider service10Provider, Provider service11Provider, Provider service12Provider, Provider service13Provider, Factory service14Provider, Provider service15Provider, Provider service16Provider, Provider service17Provider, Provider service18Provider, Provider service19Provider, Provider service20Provider, Provider service21Provider, Provider service22Provider, Provider service23Provider, Provider service24Provider, Provider service25Provider, Provider service26Provider, int index) {

    // Every field is final, so this constructor is the only place they are set and the provider
    // set cannot change after construction.
    this.firstDependencyProvider = firstDependencyProvider;
    this.secondDependencyProvider = secondDependencyProvider;
    this.service1Provider = service1Provider;
    this.service2Provider = service2Provider;
    this.service3Provider = service3Provider;
    this.service4Provider = service4Provider;
    this.service5Provider = service5Provider;
    this.service6Provider = service6Provider;
    this.service7Provider = service7Provider;
    this.service8Provider = service8Provider;
    this.service9Provider = service9Provider;
    this.service10Provider = service10Provider;
    this.service11Provider = service11Provider;
    this.service12Provider = service12Provider;
    this.service13Provider = service13Provider;
    // The Factory received for slot 14 is stored under the Provider field type, and get() reads it
    // like any other slot.
    this.service14Provider = service14Provider;
    this.service15Provider = service15Provider;
    this.service16Provider = service16Provider;
    this.service17Provider = service17Provider;
    this.service18Provider = service18Provider;
    this.service19Provider = service19Provider;
    this.service20Provider = service20Provider;
    this.service21Provider = service21Provider;
    this.service22Provider = service22Provider;
    this.service23Provider = service23Provider;
    this.service24Provider = service24Provider;
    this.service25Provider = service25Provider;
    this.service26Provider = service26Provider;
    // index is stored without a range check; any value is accepted, and those without a case are
    // handled by the default branch of get().
    this.index = index;
  }
}
