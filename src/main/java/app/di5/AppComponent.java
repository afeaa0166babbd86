/*
 * Wires several hundred javax.inject providers in initialize without building any app object
 * there; an object is made only when something calls get() on its provider, directly or while
 * another object is being built. Each binding takes one of three lifetimes: a DoubleCheck provider
 * keeps one instance for the process, modeScoped keeps one per demo or main mode, and a bare
 * provider makes a new object on every get(). Most bindings come from SwitchingProvider, which
 * switches on a numeric id and reads this component's fields only at get() time.
 */
package app.di5;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.lifecycle.ViewModelProvider;
import app.auth3.MsalAuthManager;
import app.binding.component.AnalyticsTracker;
import app.config.WebViewUpdateLifecycleCallbacks;
import app.di6.AppModule;
import app.di6.AppProvidersFactory;
import app.di6.DataProvidersFactory;
import app.di6.DatabaseFactory;
import app.di6.DatabaseModule;
import app.di6.DatabaseProvidersFactory;
import app.di6.MoshiLoggingFactory;
import app.di6.NetworkModule;
import app.di6.WorkManagerFactory;
import app.di7.SmsRetrieverStarter;
import app.downloads.AssetFileProvider;
import app.downloads.AssetStorage;
import app.downloads.DownloadScheduler;
import app.norvivia.ProductionLogger2;
import app.prefs.AuthPrefs;
import app.prefs.MiscPrefs;
import app.sync.scheduling.SyncScheduler;
import app.sync2.GlobalEventTracker;
import app.ui.AppExecutors;
import app.ui.AppUpdateController;
import app.ui.DeepLinkHandler;
import app.ui.LocaleHelper;
import app.ui.NetworkConnectivityHelper;
import app.ui.PermissionsHelper;
import app.ui.StringResolver;
import app.ui.ThemedContext;
import com.galrario.InspireApp;
import com.galrario.data.local.DemoGalraRioDb;
import com.galrario.data.local.GalraRioDb;
import com.galrario.data.local.MainGalraRioDb;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.squareup.moshi.Moshi;
import com.welvetor.remoteblesdkandroid.ConnectionManager;
import com.welvetor.remoteblesdkandroid.RemoteSdk;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The application component (written the way Dagger's fast-init output looks, built by
 * com.galrario.DaggerAppComponent). The injectors in this package read its providers; receivers
 * and workers reach it through InspireApp.appComponent. Singletons are DoubleCheck providers over
 * the factories in app.di*, app.factory and app.data.healthtracker.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AppComponent implements AndroidInjector<InspireApp> {
  public final AppComponent componentRef = this;

  // The three modules are created by field initializers, which Java runs before the constructor
  // body. They therefore already exist when initialize hands them to DataProvidersFactory, the
  // NetworkModule-based factories and DatabaseFactory, and each module is one object shared by
  // every factory that takes it.
  private final AppModule appModule = new AppModule();
  private final NetworkModule networkModule = new NetworkModule();
  private final DatabaseModule databaseModule = new DatabaseModule();

  // Returns the Application given to create, the same object on every get(). Although private, it
  // is readable from SwitchingProvider because a nested class may use its outer class's private
  // members; the demo landing case casts the value to InspireApp, so the component has to be
  // created with an InspireApp for that screen to be built.
  private Provider<Application> applicationProvider;
  // Not wrapped in DoubleCheck, so each get() goes back to DataProvidersFactory with index 3 and
  // applicationProvider. Almost every factory below that needs a Context receives this provider
  // rather than the Application, which is why it has to be assigned before any of them is
  // constructed.
  public Provider<Context> applicationContextProvider;

  // Preferences.
  private Provider<SharedPreferences> miscSharedPreferencesProvider;
  // The main and demo misc SharedPreferences are two separate singletons, built with
  // DataProvidersFactory indices 8 and 5, and the auth preferences use index 1. The index decides
  // what the shared factory returns, so swapping two indices would hand one preferences object to
  // a consumer expecting another, with no compile error.
  private Provider<SharedPreferences> demoMiscSharedPreferencesProvider;
  private Provider<SharedPreferences> authSharedPreferencesProvider;
  // One MiscPrefs for the whole process, shared by both modes because it is a DoubleCheck and not
  // modeScoped. dispatcherProvider is assigned this very provider object, so both names return the
  // identical instance.
  public Provider<MiscPrefs> miscPrefsProvider;
  public Provider<MiscPrefs> dispatcherProvider;
  // AuthPrefs is built over its own SharedPreferences singleton. The two database factories also
  // capture this provider when they are constructed, so it has to be assigned before
  // mainGalraRioDbProvider and demoGalraRioDbProvider or they would receive null.
  public Provider<AuthPrefs> authPrefsProvider;

  // Files and logging.
  public Provider<AssetStorage> prefsProvider;
  // The ProductionLogger2 is built from the AssetStorage in prefsProvider rather than from the
  // context, so prefsProvider must be assigned first. The one logger then reaches analytics,
  // MsalAuthManager, both database factories, the clinician HTTP client, RemoteBleController,
  // ForegroundStateHandler, SplashViewModel and InspireApp.
  public Provider<ProductionLogger2> exportProvider;
  public Provider<DownloadManager> downloadManagerProvider;
  // Filled by SwitchingProvider case 0, which reads the download manager, the context,
  // prefsProvider and MiscPrefs only when first asked. ArticleContentLocalSource, AssetLocalSource
  // and AssetRepository all take this provider, so they share a single DownloadScheduler.
  public Provider<DownloadScheduler> downloadHandlerProvider;

  // Device, locale and UI helpers.
  public Provider<ThemedContext> themedContextProvider;
  // LocaleHelper from DataProvidersFactory index 4. The article and user mappers,
  // UserRemoteSource, UserLocalSource, LanguageHeaderInterceptor, UpdateUserUseCase and
  // MainViewModel all receive this one instance, so they read locale from the same object.
  public Provider<LocaleHelper> localeHelperProvider;
  // This field and others in the block, such as analyticsProvider, analyticsProvider2,
  // executorsProvider and handlerProvider, are given the very provider object of another field in
  // initialize. They add no binding of their own: get() on either name returns the same
  // DoubleCheck instance, and giving one of them a separate provider would split a shared object
  // in two.
  public Provider<LocaleHelper> clockProvider3;
  public Provider<AppUpdateManager> appUpdateManagerProvider;
  // Built by app.data.healthtracker.ProviderFactory index 29 over the AppUpdateManager singleton,
  // so appUpdateManagerProvider has to be assigned first. The same factory class is used below
  // with indices 25, 28, 21, 22 and 24, and the index alone selects which product it makes.
  public Provider<AppUpdateController> appUpdateControllerProvider;
  public Provider<NetworkConnectivityHelper> networkConnectivityHelperProvider;
  public Provider<NetworkConnectivityHelper> analyticsProvider;
  // One StringResolver built from the application context. The sleep section mappers,
  // SleepDayUiMapper, MeasurementFormatter, ConsentDependencies and ForegroundStateHandler all
  // take it, and as a process-wide singleton it is the same object for every screen and both
  // modes.
  public Provider<StringResolver> stringResolverProvider;
  // Created by IndexedProviderFactory index 8 with no inputs, so its position in initialize is
  // unconstrained. InspireApp.inject stores it in app.appExecutors, and NotificationScheduler,
  // UserActivitySyncWorker and RemoteBleController receive the same instance.
  public Provider<AppExecutors> appExecutorsProvider;
  public Provider<AppExecutors> analyticsProvider2;
  public Provider<AppExecutors> executorsProvider;
  // Built from the context, AppExecutors and MiscPrefs by AppProvidersFactory index 4, so those
  // three providers are assigned first. The location provider and Bluetooth status factories later
  // capture this provider as an input, which is why they come after it in initialize.
  public Provider<PermissionsHelper> permissionsHelperProvider;
  public Provider<PermissionsHelper> handlerProvider;
  public Provider<SmsRetrieverStarter> smsRetrieverStarterProvider;
  public Provider<DeepLinkHandler> deepLinkHandlerProvider;
  // IndexedProviderFactory index 7 with no inputs. InspireApp.inject assigns the single instance
  // to app.appUpdateNotifier.
  public Provider<WebViewUpdateLifecycleCallbacks> webViewUpdateLifecycleCallbacksProvider;
  // SwitchingProvider case 2 builds a GlobalEventTracker with no arguments.
  // R.AuthTokenInterceptor, AppVersionChecker, RemoteBleController and UpdateContentAction all
  // take this provider, so the four of them hold the same object in either mode.
  public Provider<GlobalEventTracker> alarmProvider;

  // Analytics and sign-in.
  public Provider<AnalyticsTracker> analyticsTrackerProvider;
  // Both this field and analyticsWrapperProvider alias analyticsTrackerProvider, which
  // AppProvidersFactory index 0 builds from the context, MiscPrefs and the ProductionLogger2.
  // ActiveRemoteTypeUpdater and UpdateActiveRemoteTypeAction receive that one tracker.
  public Provider<AnalyticsTracker> executorProvider;
  public Provider<AnalyticsTracker> analyticsWrapperProvider;
  // SwitchingProvider case 3 builds the MsalAuthManager from the context, the ProductionLogger2
  // and AuthPrefs, and loggerProvider aliases it. It is DoubleCheck-scoped, not modeScoped, so
  // demo and main mode share one auth manager.
  public Provider<MsalAuthManager> msalAuthManagerProvider;
  public Provider<MsalAuthManager> loggerProvider;

  // Remote SDK.
  public Provider<ConnectionManager> connectionManagerProvider;
  // The RemoteSdk (DataProvidersFactory index 10) and the ConnectionManager (index 2) are separate
  // singletons from the context. remoteConnectionManagerProvider captures both together with the
  // coroutine scope, so all three are assigned before it.
  public Provider<RemoteSdk> receiverProviderThree;

  // Network, work and database.
  public Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
  // The one Moshi instance, from MoshiLoggingFactory index 1. Every Retrofit service here is built
  // with it, as are JsonFileStore, the clinician settings store and many sign-up, device and sleep
  // classes, so they all use the same JSON configuration.
  public Provider<Moshi> clockHolder;
  // Typed only as Provider<Object>. The one consumer in this class is baseProvider, which wraps it
  // with ProviderSwitchFactory index 1 to produce the SyncScheduler.
  public Provider<Object> workManagerProvider;
  // The SyncScheduler that InspireApp.inject stores in app.workHandler and that
  // R.AuthTokenInterceptor, LogoutUseCase, RefreshTokenOperation, RefreshTokenAction,
  // SessionDependencies, SyncContentAction and SetBluetoothRemoteAction receive.
  public Provider<SyncScheduler> baseProvider;
  // Both databases are DoubleCheck singletons built by DatabaseFactory, index 1 for the main one
  // and 0 for the demo one, from the context, AuthPrefs and the ProductionLogger2. Once built,
  // each database object stays for the life of this component.
  public Provider<MainGalraRioDb> mainGalraRioDbProvider;
  public Provider<DemoGalraRioDb> demoGalraRioDbProvider;
  // Not wrapped in DoubleCheck: every get() goes back to DatabaseProvidersFactory with both
  // database providers. That is what lets DAO bindings and modeScoped bindings reach the database
  // of the mode in force when they are built rather than the first one ever picked.
  public Provider<GalraRioDb> galraRioDbProvider;

  // View models: class to provider, read by app.di4.ViewModelFactory.
  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Module bindings without a factory case of their own.
  public Provider<app.ui.LocationProvider> locationProviderProvider;
  public Provider<app.ui.BluetoothStatus2> bluetoothStatusProvider;
  // Built by AppProvidersFactory index 1 from the ConnectionManager, the RemoteSdk and the
  // coroutine scope. It is a DoubleCheck singleton, so LogoutUseCase, RefreshTokenOperation,
  // RefreshTokenAction and BleSessionState share it across modes even though the BLE controller
  // beside it is modeScoped.
  public Provider<app.ble.RemoteConnectionManager> remoteConnectionManagerProvider;
  // A single CoroutineScope from ScopeProvidersFactory index 0, which takes only the module. It is
  // assigned just before remoteConnectionManagerProvider because that factory captures it.
  public Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider;
  // Not DoubleCheck-wrapped: each get() asks DataProvidersFactory index 11 again with the context
  // provider. SoltaVioViewModel is the only binding in this class that reads it.
  public Provider<android.content.res.Resources> resourcesProvider;
  // The client shared by the diagnostic logs, battery optimization, account, InspireApi2 and
  // Cyroren services. It is assembled from the logging interceptor and the three interceptors
  // built by SwitchingProvider cases 173 to 175, so all five services go through the same
  // interceptor chain.
  public Provider<okhttp3.OkHttpClient> okHttpClientProvider;
  // Built on a client of its own whose inputs include a provider that reaches
  // bleSessionStateProvider through a lambda. It is the only Retrofit service here not built on
  // okHttpClientProvider.
  public Provider<app.remote.ClinicianApi> clinicianApiProvider;
  public Provider<app.remote.DiagnosticLogsApi> diagnosticLogsApiProvider;
  public Provider<app.remote.BatteryOptimizationApi> batteryOptimizationApiProvider;
  public Provider<app.remote.AccountApi> accountApiProvider;
  // Holds the InspireApi2 service, RetrofitServiceFactory index 4. It is the API most tasks,
  // repositories and sync actions in SwitchingProvider receive, always the same instance because
  // of the DoubleCheck wrapper.
  public Provider<app.remote.InspireApi2> dispatcherProvider3;
  public Provider<app.remote.CyrorenApi> cyrorenApiProvider;

  // Constructor-injected bindings (ids of SwitchingProvider below).
  public Provider<app.sleep.mapper.SleepSessionMapper> sleepSessionMapperProvider;
  // DAO fields such as this one are bare SwitchingProviders. Every get() asks galraRioDbProvider
  // for the current database and calls its DAO accessor, so this class never caches a DAO and each
  // DAO belongs to the mode in force at the call.
  public Provider<app.db.ClinicalTrialDao> clinicalTrialDaoProvider;
  // Holds a ClinicalTrialDao once built, which is why it is modeScoped in initialize and not a
  // plain DoubleCheck.
  public Provider<app.remote.InspireRemoteSource> inspireRemoteSourceProvider;
  public Provider<app.sleep4.SleepSessionDao> sleepSessionDaoProvider;
  public Provider<app.sleep4.SleepTherapyDao> sleepTherapyDaoProvider;
  public Provider<app.survey.mapping.ClinicalTrialScheduleMapper> clinicalTrialScheduleMapperProvider;
  public Provider<app.account.coroutine.ClinicalTrialActiveChecker> clinicalTrialActiveCheckerProvider;
  public Provider<app.clinicaltrial.ClinicalTrialRepository> clinicalTrialRepositoryProvider;
  public Provider<app.notifications.NotificationScheduler> notificationSchedulerProvider;
  public Provider<app.db.UserEventDao> userEventDaoProvider;
  public Provider<app.mapper.UserEventEntityMapper> userEventEntityMapperProvider;
  public Provider<app.mapper.UserEventResponseMapper> userEventResponseMapperProvider;
  // Built over the UserEventDao and two mappers; the app reaches it through createSettingsBinder,
  // UserEventSource, UserEventListProvider, DownloadUserEventsAction,
  // MarkUserEventAsInactiveAction and UserEventViewModel.
  public Provider<app.inject.UserEventLocalSource> userEventLocalSourceProvider;
  public Provider<app.db.ApiSyncOperationDao> apiSyncOperationDaoProvider;
  public Provider<sync.queue.ApiSyncOperationScheduler> apiSyncOperationSchedulerProvider;
  public Provider<app.db.ArticleAssetDao> articleAssetDaoProvider;
  public Provider<app.db.AssetDao> assetDaoProvider;
  public Provider<app.asset.mapper.AssetToEntityMapper> assetToEntityMapperProvider;
  public Provider<app.asset.mapper.AssetResponseMapper> assetResponseMapperProvider;
  public Provider<app.article2.ArticleContentLocalSource> articleContentLocalSourceProvider;
  public Provider<app.db.UserActivityDao> userActivityDaoProvider;
  public Provider<app.account.coroutine.UserActivitySync> userActivitySyncProvider;
  public Provider<app.db.UserDao> userDaoProvider;
  public Provider<app.mapper.UserRequestMapper> userRequestMapperProvider;
  public Provider<app.module.UserSyncAction> userSyncActionProvider;
  public Provider<app.db.SectionDao> sectionDaoProvider;
  public Provider<app.db.SectionCleaner> sectionCleanerProvider;
  public Provider<app.polling.SectionModelMapper> sectionModelMapperProvider;
  public Provider<app.polling.SectionResponseMapper> sectionResponseMapperProvider;
  public Provider<app.mapper.LocalizedArticleMapper> localizedArticleMapperProvider;
  public Provider<app.mapper.UserResponseMapper> userResponseMapperProvider;
  public Provider<app.mapper.ArticleRequestMapper> articleRequestMapperProvider;
  public Provider<app.mapper.ArticleModelMapper> articleModelMapperProvider;
  // Wraps AuthPrefs, which is shared by both modes, so this holder is a plain DoubleCheck
  // singleton.
  public Provider<auth.AuthPrefsHolder> authPrefsHolderProvider;
  public Provider<app.inject.AccountStatusTask> accountStatusTaskProvider;
  public Provider<app.inject.BearerAuthenticatedTask> bearerAuthenticatedTaskProvider;
  public Provider<app.inject.FetchUserTask> fetchUserTaskProvider;
  public Provider<app.inject.FetchRemoteSleepGoalTask> fetchRemoteSleepGoalTaskProvider;
  public Provider<app.inject.UpdateUserTask> updateUserTaskProvider;
  public Provider<app.inject.PatchUserJourneyTask> patchUserJourneyTaskProvider;
  public Provider<app.inject.FetchUserProfileTask> fetchUserProfileTaskProvider;
  public Provider<app.inject.UpdateActiveRemoteTypeTask> updateActiveRemoteTypeTaskProvider;
  public Provider<app.inject.UserRemoteSource> userRemoteSourceProvider;
  public Provider<app.inject.UserLocalSource> userLocalSourceProvider;
  public Provider<app.inject.UserRepository> userRepositoryProvider;
  public Provider<app.account.coroutine.LoadUserAction> loadUserActionProvider;
  public Provider<app.factory.LanguageResolver> languageResolverProvider;
  public Provider<app.account.coroutine.LoadUserJourneyAction> loadUserJourneyActionProvider;
  public Provider<sections.VisibleSectionsFilter> visibleSectionsFilterProvider;
  public Provider<sections.SectionRepository> sectionRepositoryProvider;
  public Provider<app.db.ArticleDao> articleDaoProvider;
  // Provides the DAO whose delete, query and insert methods each switch on the variant it was
  // built with. ArticleLocalSource, ArticleSyncRepository, ReferenceLocalSource and
  // ArticleDaoBundle each take it when they are built.
  public Provider<app.db.OrderedReferencesDao> orderedReferencesDaoProvider;
  public Provider<app.db.ZalnoRexDao> zalnoRexDaoProvider;
  public Provider<app.mapper.UserEntityMapper> userEntityMapperProvider;
  public Provider<app.mapper.ZalnoRexMapper> zalnoRexMapperProvider;
  public Provider<app.mapper.UserModelMapper> userModelMapperProvider;
  public Provider<app.inject.ZalnoRexLocalSource> zalnoRexLocalSourceProvider;
  public Provider<app.inject.RemoveZalnoRexTask> removeZalnoRexTaskProvider;
  public Provider<app.inject.GetSingleZalnoRexTask> getSingleZalnoRexTaskProvider;
  public Provider<app.inject.UpdateZalnoRexTask> updateZalnoRexTaskProvider;
  public Provider<app.inject.ShareSleepDataTask> shareSleepDataTaskProvider;
  public Provider<app.inject.GetSharingConsentsTask> getSharingConsentsTaskProvider;
  public Provider<app.inject.ZalnoRexRemoteSource> zalnoRexRemoteSourceProvider;
  public Provider<app.inject.ZalnoRexRepository> zalnoRexRepositoryProvider;
  public Provider<app.achievement.mapping.AchievementResponseMapper> achievementResponseMapperProvider;
  public Provider<app.achievement.mapping.PersonalBestEntityMapper> personalBestEntityMapperProvider;
  public Provider<app.achievement.mapping.LevelProgressResponseMapper> levelProgressResponseMapperProvider;
  public Provider<app.achievement.mapping.RequirementProgressMapper> requirementProgressMapperProvider;
  public Provider<app.achievement.mapping.BadgeEntityMapper> badgeEntityMapperProvider;
  public Provider<app.achievement.mapping.RequirementProgressEntityMapper> requirementProgressEntityMapperProvider;
  public Provider<app.achievement.mapping.LevelProgressEntityMapper> levelProgressEntityMapperProvider;
  public Provider<app.achievement.mapping.AchievementEntityMapper> achievementEntityMapperProvider;
  public Provider<achievement2.AchievementRepository> achievementRepositoryProvider;
  public Provider<R.AuthTokenInterceptor> authTokenInterceptorProvider;
  public Provider<R.LanguageHeaderInterceptor> languageHeaderInterceptorProvider;
  public Provider<R.MockDemoAssetInterceptor> mockDemoAssetInterceptorProvider;
  public Provider<app.account.coroutine.UserLoader> userLoaderProvider;
  public Provider<app.ui.ScreenSizeChecker> screenSizeCheckerProvider;
  public Provider<app.sync2.AppVersionChecker> appVersionCheckerProvider;
  public Provider<app.account.coroutine.LoadSelectedSourceForUserAction> loadSelectedSourceForUserActionProvider;
  public Provider<article.ArticleLocalSource> articleLocalSourceProvider;
  public Provider<article.ArticleDetailsRepository> articleDetailsRepositoryProvider;
  public Provider<app.sections3.LoadSectionAction> loadSectionActionProvider;
  public Provider<app.sections3.Mp4AbsenceCheck> mp4AbsenceCheckProvider;
  public Provider<app.mapper.UserActivityMapper> userActivityMapperProvider;
  public Provider<app.account.coroutine.CheckIfStateIsGuestUserAction> checkIfStateIsGuestUserActionProvider;
  public Provider<app.inject.UserActivityLocalSource> userActivityLocalSourceProvider;
  public Provider<app.inject.UserActivityRepository> userActivityRepositoryProvider;
  public Provider<sharing.consent.ConsentRemoteFetchAction> consentRemoteFetchActionProvider;
  public Provider<app.storage.JsonFileStore> jsonFileStoreProvider;
  public Provider<demo.zalnorex.DemoZalnoRex> demoZalnoRexProvider;
  public Provider<app.clinician3.ClinicianPracticeState> clinicianPracticeStateProvider;
  public Provider<app.clinician3.ClinicianSettingsStore> clinicianSettingsStoreProvider;
  public Provider<app.clinician3.ClinicianSettingsHolder> clinicianSettingsHolderProvider;
  public Provider<app.mapper.CountryMapper> countryMapperProvider;
  public Provider<app.mapper.SignUpConfigMapper> signUpConfigMapperProvider;
  public Provider<app.signup.validation.SignUpConfigurationFetcher> signUpConfigurationFetcherProvider;
  public Provider<diagnostics.DiagnosticLogsUploader> diagnosticLogsUploaderProvider;
  public Provider<diagnostics.DiagnosticLogsTaskHolder> diagnosticLogsTaskHolderProvider;
  public Provider<diagnostics.RemoteSourceHolder> remoteSourceHolderProvider;
  public Provider<app.diagnostics.NorviViaUploader> norviViaUploaderProvider;
  public Provider<doctors.DoctorsInTheAreaTask> doctorsInTheAreaTaskProvider;
  public Provider<doctors.MyDoctorsTask> myDoctorsTaskProvider;
  public Provider<doctors.DoctorDetailsTask> doctorDetailsTaskProvider;
  public Provider<doctors.FavoriteDoctorTask> favoriteDoctorTaskProvider;
  public Provider<doctors.UnfavoriteDoctorTask> unfavoriteDoctorTaskProvider;
  public Provider<doctors.DoctorsRemoteSource> doctorsRemoteSourceProvider;
  public Provider<doctors.DoctorsRepository> doctorsRepositoryProvider;
  public Provider<app.doctor.usecase.ToggleDoctorFavoriteUseCase> toggleDoctorFavoriteUseCaseProvider;
  public Provider<sharing.consent.SubmitConsentUseCase> submitConsentUseCaseProvider;
  public Provider<app.doctor.usecase.GetDoctorUseCase> getDoctorUseCaseProvider;
  public Provider<app.doctor.usecase.LoadDoctorDetailsUseCase> loadDoctorDetailsUseCaseProvider;
  public Provider<demo.zalnorex.CancelZalnoRexTask> cancelZalnoRexTaskProvider;
  public Provider<demo.zalnorex.DemoCancelZalnoRex> demoCancelZalnoRexProvider;
  public Provider<demo.zalnorex.ToggleDoctorFavoriteTask> toggleDoctorFavoriteTaskProvider;
  public Provider<app.doctor.usecase.FindDoctorsUseCase> findDoctorsUseCaseProvider;
  public Provider<app.account.coroutine.CheckProfileCompleteAction> checkProfileCompleteActionProvider;
  public Provider<app.account.coroutine.LoadUserJourneyDependencies> loadUserJourneyDependenciesProvider;
  public Provider<app.account.coroutine.PermissionPromptHandler> permissionPromptHandlerProvider;
  public Provider<app.clinician3.IpgDataDecoder> ipgDataDecoderProvider;
  public Provider<app.clinician3.ClinicianSettingsBinding> clinicianSettingsBindingProvider;
  public Provider<app.clinician2.PracticesTask> practicesTaskProvider;
  public Provider<app.clinician2.PracticeSettingsTask> practiceSettingsTaskProvider;
  public Provider<app.clinician2.PracticeTasks> practiceTasksProvider;
  public Provider<app.clinician2.PracticesRepository> practicesRepositoryProvider;
  public Provider<app.clinician3.ClinicPracticeSettingsFetcher> clinicPracticeSettingsFetcherProvider;
  public Provider<app.auth.JsonApiHelper> jsonApiHelperProvider;
  public Provider<app.auth.JsonApiGateway> jsonApiGatewayProvider;
  public Provider<app.auth.JsonApiClient> jsonApiClientProvider;
  public Provider<app.signup.validation.ResendLimiter> resendLimiterProvider;
  public Provider<app.sleep.mapper.SleepDayUiMapper> sleepDayUiMapperProvider;
  public Provider<app.sleep.mapper.SleepSessionRecordMapper> sleepSessionRecordMapperProvider;
  public Provider<app.sleep.mapper.SleepRecordToEntityMapper> sleepRecordToEntityMapperProvider;
  public Provider<app.data.healthtracker.TrackerModeResolver> trackerModeResolverProvider;
  public Provider<device.DeviceBatteryStore> deviceBatteryStoreProvider;
  public Provider<app.zalnorex.usecase.UpdateZalnoRexUseCase> updateZalnoRexUseCaseProvider;
  public Provider<app.ui.ContextHolder2> contextHolder2Provider;
  public Provider<sharing.consent.ConsentDependencies> consentDependenciesProvider;
  public Provider<app.sleep4.SleepPauseDao> sleepPauseDaoProvider;
  public Provider<app.sleep4.SleepSurveyDao> sleepSurveyDaoProvider;
  public Provider<sleep3.SleepSessionRepository> sleepSessionRepositoryProvider;
  public Provider<app.sync2.UserEventSource> userEventSourceProvider;
  public Provider<app.ble.RemoteBleController> remoteBleControllerProvider;
  public Provider<app.ble.RemoteBleController> contextProvider;
  // Unscoped: every get() builds a new UserActivitySyncWorker and resolves its ten sync-action
  // fields and its executors again. ForegroundStateHandler, FullDataSyncAction and each
  // createSyncCoordinator call therefore hold their own worker.
  public Provider<app.di.UserActivitySyncWorker> userActivitySyncWorkerProvider;
  public Provider<app.db.KeywordDao> keywordDaoProvider;
  public Provider<app.constants.ArticleToEntityMapper> articleToEntityMapperProvider;
  public Provider<app.constants.ArticleResponseMapper> articleResponseMapperProvider;
  public Provider<app.article2.ArticleSyncRepository> articleSyncRepositoryProvider;
  public Provider<app.survey.UpdateClinicalTrialsAction> updateClinicalTrialsActionProvider;
  public Provider<app.db.ServiceAgreementDao> serviceAgreementDaoProvider;
  public Provider<app.db.UserServiceAgreementDao> userServiceAgreementDaoProvider;
  public Provider<app.serviceagreement3.ServiceAgreementMapper> serviceAgreementMapperProvider;
  public Provider<app.mapper.UserServiceAgreementMapper> userServiceAgreementMapperProvider;
  public Provider<app.serviceagreement4.ServiceAgreementRepository> serviceAgreementRepositoryProvider;
  public Provider<app.serviceagreement2.ServiceAgreementListProvider> serviceAgreementListProviderProvider;
  public Provider<app.sections3.UpdateContentAction> updateContentActionProvider;
  public Provider<app.articles.sync.ContentSyncer> contentSyncerProvider;
  public Provider<app.db.BannerDao> bannerDaoProvider;
  public Provider<banner.BannerDataSource> bannerDataSourceProvider;
  public Provider<banner.BannerRepository> appProvider;
  public Provider<com.galrario.features.contentManagement.ForegroundStateHandler> foregroundStateHandlerProvider;
  public Provider<app.module.UserJourneySyncAction> userJourneySyncActionProvider;
  public Provider<app.module.ServiceAgreementSyncAction> serviceAgreementSyncActionProvider;
  public Provider<app.factory.GuestUserInitializer> guestUserInitializerProvider;
  public Provider<app.module.GuestUserJourneySyncAction> guestUserJourneySyncActionProvider;
  public Provider<app.module.ZalnoRexSyncAction> zalnoRexSyncActionProvider;
  public Provider<app.db.SurveyStepDao> surveyStepDaoProvider;
  public Provider<app.db.SurveyExitKeyDao> surveyExitKeyDaoProvider;
  public Provider<app.db.SleepPauseDao> surveyEntryKeyDaoProvider;
  public Provider<app.db.SurveyResultDao> surveyResultDaoProvider;
  public Provider<app.survey.mapping.SurveyStepMapper> surveyStepMapperProvider;
  public Provider<app.survey.mapping.SurveyExitMapper> surveyExitMapperProvider;
  public Provider<app.survey.mapping.SurveyEntryKeyMapper> surveyEntryKeyMapperProvider;
  public Provider<app.clinicaltrial.SurveyRepository> surveyRepositoryProvider;
  public Provider<app.module.SurveyResultsSyncAction> surveyResultsSyncActionProvider;
  public Provider<app.module.ContentLocaleSyncAction> contentLocaleSyncActionProvider;
  // A DoubleCheck singleton, so one SleepSummaryCache serves both modes. LogoutUseCase,
  // DemoLandingViewModel, the sleep use cases and several sleep view models all receive the same
  // cache.
  public Provider<app.di.switching.SleepSummaryCache> sleepSummaryCacheProvider;
  public Provider<app.sleep2.SleepSurveySyncer> sleepSurveySyncerProvider;
  public Provider<app.module.SleepSurveySyncAction> sleepSurveySyncActionProvider;
  public Provider<app.module.ReminderTimeSyncAction> reminderTimeSyncActionProvider;
  public Provider<app.di3.ActiveRemoteTypeUpdater> activeRemoteTypeUpdaterProvider;
  public Provider<app.module.ActiveRemoteConnectionSyncAction> activeRemoteConnectionSyncActionProvider;
  // Members every view model reads from BaseViewModel, and what they need.
  public Provider<app.push.AppDependencies> appDependenciesProvider;
  public Provider<app.account.coroutine.RefreshSectionsAction> refreshSectionsActionProvider;
  public Provider<app.di3.UpdateActiveRemoteTypeAction> updateActiveRemoteTypeActionProvider;
  public Provider<app.di7.LogoutUseCase> logoutUseCaseProvider;
  public Provider<sharing.consent.ZalnoRexLookup> zalnoRexLookupProvider;
  public Provider<achievement3.AchievementRepositoryHolder> achievementRepositoryHolderProvider;
  public Provider<app.sync2.UserEventListProvider> userEventListProviderProvider;
  // modeScoped because RefreshTokenOperation holds the mode's RemoteBleController;
  // UserJourneyDependencies, also modeScoped, takes it.
  public Provider<app.di3.RefreshTokenOperation> refreshTokenOperationProvider;
  public Provider<app.timer.SessionTimer> sessionTimerProvider;
  public Provider<app.bluetooth.ConnectionStateMonitor> connectionStateMonitorProvider;
  public Provider<app.data.healthtracker.TrackerSyncChecker> trackerSyncCheckerProvider;
  // Screens' view models beyond the first 22, and what they need (SwitchingProvider ids 500 and up).
  public Provider<app.di.switching.CyrorenRemoteSource> cyrorenRemoteSourceProvider;
  public Provider<app.di.switching.CyrorenRemoteHolder> cyrorenRemoteHolderProvider;
  public Provider<app.sleep2.LoadCyrorenAccountAction> loadCyrorenAccountActionProvider;
  public Provider<app.account.coroutine.ApiSyncDependencies> apiSyncDependenciesProvider;
  public Provider<app.account.coroutine.LoadUserSelectionAction> loadUserSelectionActionProvider;
  public Provider<app.sync2.ContentFreshnessChecker> contentFreshnessCheckerProvider;
  public Provider<app.zalnorex.usecase.ZalnoRexUseCaseHolder> zalnoRexUseCaseHolderProvider;
  public Provider<app.account.coroutine.DeviceCompatibilityChecker> deviceCompatibilityCheckerProvider;
  public Provider<app.push.DeviceTokenSender> deviceTokenSenderProvider;
  public Provider<app.push.DeviceTokenRegistrar> deviceTokenRegistrarProvider;
  public Provider<dependencies.DownloadUserEventsAction> downloadUserEventsActionProvider;
  public Provider<app.sleep2.SleepDownloader> sleepDownloaderProvider;
  public Provider<device.battery.DeviceBatteryOptimizationMapper> deviceBatteryOptimizationMapperProvider;
  public Provider<device.DeviceSettings> deviceSettingsProvider;
  public Provider<app.sync2.FullDataSyncAction> fullDataSyncActionProvider;
  public Provider<careTeam.JourneyDestinationMapper> journeyDestinationMapperProvider;
  public Provider<app.sleep2.CyrorenMatStatusUseCase> cyrorenMatStatusUseCaseProvider;
  public Provider<app.di.factory.UpdateCyrorenSleepUseCase> updateCyrorenSleepUseCaseProvider;
  public Provider<app.changepassword.validation.Placeholder> placeholderProvider;
  public Provider<app.mapper.ChangePasswordRequestMapper> changePasswordRequestMapperProvider;
  public Provider<app.changepassword.validation.ChangePasswordRemoteValidator> changePasswordRemoteValidatorProvider;
  public Provider<app.changepassword.validation.ChangePasswordValidators> changePasswordValidatorsProvider;
  public Provider<app.account.coroutine.CreateEmptyUserAction> createEmptyUserActionProvider;
  public Provider<app.account.coroutine.MeasurementFormatter> measurementFormatterProvider;
  public Provider<app.account.coroutine.UpdateUserProfileFieldAction> updateUserProfileFieldActionProvider;
  public Provider<app.account.coroutine.UserStateHandler> userStateHandlerProvider;
  public Provider<login.DecideLoginBluetoothUnpairAction> decideLoginBluetoothUnpairActionProvider;
  public Provider<app.serviceagreement2.FetchServiceAgreementsUseCase> fetchServiceAgreementsUseCaseProvider;
  public Provider<app.account.coroutine.UpdateUserUseCase> updateUserUseCaseProvider;
  public Provider<app.account.coroutine.UpdateUserJourneyAction> updateUserJourneyActionProvider;
  public Provider<app.factory.AppInitializer> appInitializerProvider;
  public Provider<app.db.PersonalBestDao> personalBestDaoProvider;
  public Provider<app.db.AchievementDao> achievementDaoProvider;
  public Provider<app.db.BadgeDao> badgeDaoProvider;
  public Provider<app.db.RequirementProgressDao> requirementProgressDaoProvider;
  public Provider<achievement2.AchievementSyncer> achievementSyncerProvider;
  public Provider<achievement2.UpdateAchievementAction> updateAchievementActionProvider;
  public Provider<achievement2.AchievementSeenTaskHolder> achievementSeenTaskHolderProvider;
  public Provider<achievement2.AchievementDataSource> achievementDataSourceProvider;
  public Provider<achievement3.AchievementProgressUseCase> achievementProgressUseCaseProvider;
  public Provider<achievement3.GetAchievementDetailsUseCase> getAchievementDetailsUseCaseProvider;
  public Provider<achievement3.RequirementProgressChecker> requirementProgressCheckerProvider;
  public Provider<achievement3.GetIncompleteAchievementsUseCase> getIncompleteAchievementsUseCaseProvider;
  public Provider<app.banner.BannerListUseCase> bannerListUseCaseProvider;
  public Provider<app.banner.DeleteBannerUseCase> deleteBannerUseCaseProvider;
  public Provider<app.banner.ClearBannersUseCase> clearBannersUseCaseProvider;
  public Provider<careTeam.CareTeamLoader> careTeamLoaderProvider;
  public Provider<app.careteam2.CareTeamDetailsTask> careTeamDetailsTaskProvider;
  public Provider<app.careteam2.CareTeamTask> careTeamTaskProvider;
  public Provider<app.careteam2.CareTeamTasks> careTeamTasksProvider;
  public Provider<app.careteam2.CareTeamDetailsRepository> careTeamDetailsRepositoryProvider;
  public Provider<app.careteam3.CareTeamDetailsFetcher> careTeamDetailsFetcherProvider;
  public Provider<sharing.consent.ConsentRevokeAction> consentRevokeActionProvider;
  // Read both by its own SwitchingProvider users and, through a lambda, by the clinician HTTP
  // client; the lambda defers the read, so the order of assignment in initialize does not matter
  // for that client.
  public Provider<app.clinician3.BleSessionState> bleSessionStateProvider;
  public Provider<app.clinician3.ClinicianServices> clinicianServicesProvider;
  public Provider<app.clinician3.ClinicianSettingsProvider> clinicianSettingsProviderProvider;
  public Provider<app.article2.ArticleSearchRepository> articleSearchRepositoryProvider;
  public Provider<app.sections3.SearchRepositoryHolder> searchRepositoryHolderProvider;
  public Provider<app.sections3.UserActivitySorter> userActivitySorterProvider;
  public Provider<app.sections3.LoadArticleForSectionAction> loadArticleForSectionActionProvider;
  public Provider<app.sections.SectionCleaner> sectionsSectionCleanerProvider;
  public Provider<app.sections3.LoadSectionsAction> loadSectionsActionProvider;
  public Provider<app.sections3.SearchUseCase> searchUseCaseProvider;
  public Provider<app.sections3.LoadFaqArticlesAction> loadFaqArticlesActionProvider;
  public Provider<app.sections.SectionRecordCleaner> sectionRecordCleanerProvider;
  public Provider<app.account.coroutine.ProfileCompletionPercentageAction> profileCompletionPercentageActionProvider;
  public Provider<app.sections3.SectionListLoader> sectionListLoaderProvider;
  public Provider<app.sections3.SectionsMappingAction> sectionsMappingActionProvider;
  public Provider<app.section.usecase.LoadSectionGroupContentUseCase> loadSectionGroupContentUseCaseProvider;
  public Provider<app.documentation2.DocumentationFetchAction> documentationFetchActionProvider;
  public Provider<app.sleep2.UserJourneyHolder> userJourneyHolderProvider;
  public Provider<app.di2.SectionAvailabilityChecker> sectionAvailabilityCheckerProvider;
  public Provider<app.banner.HasBannersUseCase> hasBannersUseCaseProvider;
  public Provider<app.sleep2.ResolveInspireRemoteStatusAction> resolveInspireRemoteStatusActionProvider;
  public Provider<app.sleep2.RequestCyrorenMatStatusAction> requestCyrorenMatStatusActionProvider;
  public Provider<app.di.factory.BatteryOptimizationReader> batteryOptimizationReaderProvider;
  public Provider<app.di.factory.CyrorenUploadStateUseCase> cyrorenUploadStateUseCaseProvider;
  public Provider<app.di.factory.LoadSleepSessionsUseCase> loadSleepSessionsUseCaseProvider;
  public Provider<app.di3.SyncContentAction> syncContentActionProvider;
  public Provider<app.di3.SetBluetoothRemoteAction> setBluetoothRemoteActionProvider;
  public Provider<app.account.coroutine.RefreshUserAction> refreshUserActionProvider;
  public Provider<app.di3.RefreshTokenAction> refreshTokenActionProvider;
  public Provider<app.account.GetSignUpConfigurationTask> getSignUpConfigurationTaskProvider;
  public Provider<app.account.ValidatePasswordTask> validatePasswordTaskProvider;
  public Provider<app.account.ValidateEmailTask> validateEmailTaskProvider;
  public Provider<app.account.SignUpTasks> signUpTasksProvider;
  public Provider<app.account.AccountConfigurationRepository> accountConfigurationRepositoryProvider;
  public Provider<app.signup.ValidateSignUpEmailAction> validateSignUpEmailActionProvider;
  public Provider<app.signup.validation.ValidateSignUpPasswordsAction> validateSignUpPasswordsActionProvider;
  public Provider<app.signup.validation.ValidateSignUpAction> validateSignUpActionProvider;
  public Provider<app.serviceagreement2.SubmitServiceAgreementUseCase> submitServiceAgreementUseCaseProvider;
  public Provider<app.serviceagreement2.HasServiceAgreementsUseCase> hasServiceAgreementsUseCaseProvider;
  public Provider<app.signup.validation.ValidateServiceAgreementsLocalAction> validateServiceAgreementsLocalActionProvider;
  public Provider<app.signup.ApiServiceDependencies> apiServiceDependenciesProvider;
  public Provider<app.signup.LocalEmailAction> localEmailActionProvider;
  public Provider<app.signup.SignUpApiDependencies> signUpApiDependenciesProvider;
  public Provider<app.signup.SignUpEmailActions> signUpEmailActionsProvider;
  public Provider<phonevalidation.ValidateSignUpRemotePhoneNumberAction> validateSignUpRemotePhoneNumberActionProvider;
  public Provider<app.mapping.SignUpCodeValidator> signUpCodeValidatorProvider;
  public Provider<registration.CreateAccountAction> createAccountActionProvider;
  public Provider<app.di2.SectionGroupContentLoader> sectionGroupContentLoaderProvider;
  public Provider<app.sections3.UserActivityRecorder> userActivityRecorderProvider;
  public Provider<app.auth.SwitchMapPlaceholder> switchMapPlaceholderProvider;
  public Provider<app.mapper.ForgotPasswordRequestMapper> forgotPasswordRequestMapperProvider;
  public Provider<app.auth.ResetPasswordRemoteAction> resetPasswordRemoteActionProvider;
  public Provider<app.auth.ValidateResetPasswordAction> validateResetPasswordActionProvider;
  public Provider<app.sleep2.ShouldDisplayUploadDataButtonAction> shouldDisplayUploadDataButtonActionProvider;
  public Provider<app.sleep2.LoadWeekSleepDataAction> loadWeekSleepDataActionProvider;
  public Provider<app.sleep.mapper.TherapySectionMapper> therapySectionMapperProvider;
  public Provider<app.sleep.mapper.PausesSectionMapper> pausesSectionMapperProvider;
  public Provider<app.sleep.mapper.AmplitudeSectionMapper> amplitudeSectionMapperProvider;
  public Provider<app.sleep.mapper.WhyIDontFeelRestedMapper> whyIDontFeelRestedMapperProvider;
  public Provider<achievement3.TherapyProgressMapper> therapyProgressMapperProvider;
  public Provider<achievement3.CreateFeelingSectionAction> createFeelingSectionActionProvider;
  public Provider<app.sleep.mapper.SleepSectionsMapper> sleepSectionsMapperProvider;
  public Provider<app.sleep2.SleepWeekUseCases> sleepWeekUseCasesProvider;
  public Provider<app.sleep2.SleepDateResolver> sleepDateResolverProvider;
  public Provider<app.sleep2.GetSleepStartDate> getSleepStartDateProvider;
  public Provider<app.di.factory.SleepSummaryLoader> sleepSummaryLoaderProvider;
  public Provider<app.sleep2.MiscPrefsHolder> miscPrefsHolderProvider;
  public Provider<app.achievements.BitmapSaver> bitmapSaverProvider;
  public Provider<app.sleep2.SleepSessionBuilderAction> sleepSessionBuilderActionProvider;
  public Provider<app.clinicaltrial.ClinicalTrialLocalSource> clinicalTrialLocalSourceProvider;
  public Provider<app.clinicaltrial.ClinicalTrialSources> clinicalTrialSourcesProvider;
  public Provider<app.section.usecase.LoadSectionGroupsUseCase> loadSectionGroupsUseCaseProvider;
  public Provider<app.sleep2.GetHeartRateDetails> getHeartRateDetailsProvider;
  public Provider<app.sections3.RefreshSectionsAction> sections3RefreshSectionsActionProvider;
  public Provider<app.sleep2.CyrorenJourneyAction> cyrorenJourneyActionProvider;
  public Provider<app.sleep2.LoadCyrorenDeviceAction> loadCyrorenDeviceActionProvider;
  public Provider<app.article2.AssetLocalSource> assetLocalSourceProvider;
  public Provider<app.article2.ArticleFetchTask> articleFetchTaskProvider;
  public Provider<article.GetAssetByIdHolder> getAssetByIdHolderProvider;
  public Provider<app.article2.AssetRepository> assetRepositoryProvider;
  public Provider<reference.ReferenceLocalSource> referenceLocalSourceProvider;
  public Provider<reference.ReferenceRepository> referenceRepositoryProvider;
  public Provider<app.keyword.KeywordLocalSource> keywordLocalSourceProvider;
  public Provider<app.keyword.KeywordRepository> keywordRepositoryProvider;
  public Provider<app.article2.ArticleDaoBundle> articleDaoBundleProvider;
  public Provider<app.article2.ArticleByIdTask> articleByIdTaskProvider;
  public Provider<app.article2.ArticleRemoteSource> articleRemoteSourceProvider;
  public Provider<app.article2.ArticleSaver> articleSaverProvider;
  public Provider<app.sleep2.GetCyrorenMatOrderVideoAction> getCyrorenMatOrderVideoActionProvider;
  public Provider<app.sleep2.ConnectCyrorenAction> connectCyrorenActionProvider;
  public Provider<app.sleep2.PollCyrorenMatStatusAction> pollCyrorenMatStatusActionProvider;
  public Provider<app.sleep2.GetSleepConsistency> getSleepConsistencyProvider;
  public Provider<app.sleep2.SleepEventsUseCase> sleepEventsUseCaseProvider;
  public Provider<app.sleep2.GetSleepEvents> getSleepEventsProvider;
  public Provider<app.sleep2.SnoringDetailsUseCase> snoringDetailsUseCaseProvider;
  public Provider<app.sleep2.GetSnoringDetails> getSnoringDetailsProvider;
  public Provider<app.sleep2.GetSleepUtilization> getSleepUtilizationProvider;
  public Provider<app.account.coroutine.ServiceAgreementPromptAction> serviceAgreementPromptActionProvider;
  public Provider<achievement3.FileCleaner> fileCleanerProvider;
  public Provider<app.account.coroutine.UserJourneyDependencies> userJourneyDependenciesProvider;
  public Provider<app.account.coroutine.SectionsUseCase> sectionsUseCaseProvider;
  public Provider<app.account.coroutine.UserStateUpdateDeps> userStateUpdateDepsProvider;
  public Provider<app.di7.SessionDependencies> sessionDependenciesProvider;
  public Provider<app.account.coroutine.UserExistenceCheck> userExistenceCheckProvider;
  public Provider<app.clinicaltrial.SurveySubmitter> surveySubmitterProvider;
  public Provider<app.clinicaltrial.PostSurveyResultTask> postSurveyResultTaskProvider;
  public Provider<app.clinicaltrial.SurveyQuestionnaireRemoteSource> surveyQuestionnaireRemoteSourceProvider;
  public Provider<app.clinicaltrial.SurveyQuestionnaireRepository> surveyQuestionnaireRepositoryProvider;
  public Provider<app.survey.SaveQuestionnaireResultsAction> saveQuestionnaireResultsActionProvider;
  public Provider<app.survey.UpdateSurveyConfigurationDataAction> updateSurveyConfigurationDataActionProvider;
  public Provider<app.survey.FetchSurveyConfigurationUseCase> fetchSurveyConfigurationUseCaseProvider;
  public Provider<app.survey.FetchSurveyConfigurationAction> fetchSurveyConfigurationActionProvider;
  public Provider<app.userevent.MarkUserEventAsInactiveAction> markUserEventAsInactiveActionProvider;

  // dagger.android: one injector factory per injectable class.
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider1;
  // Private and reached only through injectorFactoryMap, which pairs each numbered field with one
  // activity, fragment or service class. The number in the field name is the entry's position in
  // that map.
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider2;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider3;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider4;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider5;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider6;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider7;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider8;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider9;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider10;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider11;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider12;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider13;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider14;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider15;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider16;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider17;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider18;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider19;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider20;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider21;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider22;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider23;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider24;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider25;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider26;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider27;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider28;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider29;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider30;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider31;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider32;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider33;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider34;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider35;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider36;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider37;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider38;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider39;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider40;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider41;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider42;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider43;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider44;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider45;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider46;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider47;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider48;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider49;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider50;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider51;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider52;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider53;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider54;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider55;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider56;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider57;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider58;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider59;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider60;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider61;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider62;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider63;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider64;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider65;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider66;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider67;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider68;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider69;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider70;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider71;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider72;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider73;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider74;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider75;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider76;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider77;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider78;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider79;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider80;
  private Provider<AndroidInjector.Factory<?>> injectorFactoryProvider81;

  // Private so create is the only way to obtain a component. initialize runs before the
  // constructor returns, so no caller can see a component with unassigned provider fields.
  private AppComponent(Application application) {
    initialize(application);
  }

  // Each call builds a separate component with its own DoubleCheck caches, so two calls would give
  // two MsalAuthManager instances, two databases objects and so on; the singletons here are
  // singletons per component, not per process.
  public static AppComponent create(Application application) {
    return new AppComponent(application);
  }

  // Order matters only for a provider passed by value into another factory's constructor: that
  // factory keeps the field's value as it is at that moment, so an input assigned later would be
  // kept as null. SwitchingProvider and lambdas read fields when get() runs, so their relative
  // order is free, provided nothing calls get() before this method ends; this method calls none
  // itself.
  private void initialize(Application application) {
    // InstanceFactory returns the given object on every get(); the Application already exists, so
    // no DoubleCheck is needed.
    this.applicationProvider = InstanceFactory.create(application);
    // Every Context-taking factory below receives this provider, so it is the second assignment.
    // Moving it lower would hand null to the SharedPreferences factories that follow, and the
    // failure would appear only at their first get().
    this.applicationContextProvider = (Provider) new DataProvidersFactory(appModule, (Provider) applicationProvider, 3);

    // DoubleCheck.provider does not call the wrapped factory until its own first get(), so the
    // preference files are not touched while the component is being wired.
    this.miscSharedPreferencesProvider = DoubleCheck.provider((Provider) new DataProvidersFactory(appModule, (Provider) applicationContextProvider, 8));
    this.demoMiscSharedPreferencesProvider = DoubleCheck.provider((Provider) new DataProvidersFactory(appModule, (Provider) applicationContextProvider, 5));
    this.authSharedPreferencesProvider = DoubleCheck.provider((Provider) new DataProvidersFactory(appModule, (Provider) applicationContextProvider, 1));
    // MiscPrefs is built by ProviderFactory index 4 from both the main and demo misc preferences,
    // so both lines above must precede it. As a DoubleCheck result it is one object for both
    // modes.
    this.miscPrefsProvider = DoubleCheck.provider((Provider) new app.factory.ProviderFactory((Provider) miscSharedPreferencesProvider, (Provider) demoMiscSharedPreferencesProvider, 4));
    this.dispatcherProvider = miscPrefsProvider;
    // ProviderSwitchFactory index 17 turns the auth SharedPreferences into AuthPrefs; the same
    // factory class with index 1 produces the SyncScheduler further down.
    this.authPrefsProvider = DoubleCheck.provider((Provider) new app.factory.ProviderSwitchFactory((Provider) authSharedPreferencesProvider, 17));

    // prefsProvider (index 12) precedes exportProvider because the logger's factory keeps the
    // provider it is given here. Swapping these two lines would give that factory a null input.
    this.prefsProvider = DoubleCheck.provider((Provider) new DataProvidersFactory(appModule, (Provider) applicationContextProvider, 12));
    this.exportProvider = DoubleCheck.provider((Provider) new DataProvidersFactory(appModule, (Provider) prefsProvider, 9));
    // The DownloadManager comes from DataProvidersFactory index 6; case 0 reads it through this
    // field later, so only its presence before the first get() matters.
    this.downloadManagerProvider = DoubleCheck.provider((Provider) new DataProvidersFactory(appModule, (Provider) applicationContextProvider, 6));
    // SwitchingProvider case 0 reads its four inputs at get() time, so, unlike the factory-built
    // lines around it, its position does not depend on its inputs being assigned first.
    this.downloadHandlerProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 0));

    this.themedContextProvider = DoubleCheck.provider((Provider) new DataProvidersFactory(appModule, (Provider) applicationContextProvider, 7));
    // LocaleHelper is a DoubleCheck singleton from index 4, and the next line makes clockProvider3
    // the same provider object.
    this.localeHelperProvider = DoubleCheck.provider((Provider) new DataProvidersFactory(appModule, (Provider) applicationContextProvider, 4));
    this.clockProvider3 = localeHelperProvider;
    this.appUpdateManagerProvider = DoubleCheck.provider((Provider) new DataProvidersFactory(appModule, (Provider) applicationContextProvider, 0));
    // This factory keeps appUpdateManagerProvider as a constructor argument, so the manager's
    // assignment on the line above must stay before it.
    this.appUpdateControllerProvider = DoubleCheck.provider((Provider) new app.data.healthtracker.ProviderFactory(appUpdateManagerProvider, 29));
    // Index 25 of the healthtracker ProviderFactory gives NetworkConnectivityHelper from the
    // context; analyticsProvider then aliases it.
    this.networkConnectivityHelperProvider = DoubleCheck.provider((Provider) new app.data.healthtracker.ProviderFactory(applicationContextProvider, 25));
    this.analyticsProvider = networkConnectivityHelperProvider;
    this.stringResolverProvider = DoubleCheck.provider((Provider) new app.data.healthtracker.ProviderFactory(applicationContextProvider, 28));
    // IndexedProviderFactory takes only an index, so AppExecutors (8), DeepLinkHandler (9) and the
    // WebView update callbacks (7) have no input constraints.
    this.appExecutorsProvider = DoubleCheck.provider((Provider) new app.account.coroutine.IndexedProviderFactory(8));
    this.analyticsProvider2 = appExecutorsProvider;
    this.executorsProvider = appExecutorsProvider;
    // AppProvidersFactory index 4 keeps the context, AppExecutors and MiscPrefs providers, all
    // assigned above; index 3 and 2 further down reuse the same factory class for the location
    // provider and Bluetooth status.
    this.permissionsHelperProvider = DoubleCheck.provider((Provider) new AppProvidersFactory(appModule, (Provider) applicationContextProvider, (Provider) appExecutorsProvider, (Provider) miscPrefsProvider, 4));
    this.handlerProvider = permissionsHelperProvider;
    // SwitchingProvider case 1 builds the SmsRetrieverStarter from the context at first get().
    this.smsRetrieverStarterProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 1));
    this.deepLinkHandlerProvider = DoubleCheck.provider((Provider) new app.account.coroutine.IndexedProviderFactory(9));
    this.webViewUpdateLifecycleCallbacksProvider = DoubleCheck.provider((Provider) new app.account.coroutine.IndexedProviderFactory(7));
    // SwitchingProvider case 2; the GlobalEventTracker has no inputs.
    this.alarmProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 2));

    // Keeps exportProvider as an input, so it must stay after the logger's assignment;
    // executorProvider and analyticsWrapperProvider then alias this provider.
    this.analyticsTrackerProvider = DoubleCheck.provider((Provider) new AppProvidersFactory(appModule, (Provider) applicationContextProvider, (Provider) miscPrefsProvider, (Provider) exportProvider, 0));
    this.executorProvider = analyticsTrackerProvider;
    this.analyticsWrapperProvider = analyticsTrackerProvider;
    // SwitchingProvider case 3 reads the context, the logger and AuthPrefs when first asked;
    // loggerProvider then aliases it.
    this.msalAuthManagerProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 3));
    this.loggerProvider = msalAuthManagerProvider;

    // Two separate DataProvidersFactory products from the context, index 2 for the
    // ConnectionManager and index 10 for the RemoteSdk.
    this.connectionManagerProvider = DoubleCheck.provider((Provider) new DataProvidersFactory(appModule, (Provider) applicationContextProvider, 2));
    this.receiverProviderThree = DoubleCheck.provider((Provider) new DataProvidersFactory(appModule, (Provider) applicationContextProvider, 10));

    // MoshiLoggingFactory gives two unrelated products by index: 0 is the HttpLoggingInterceptor,
    // 1 the Moshi instance.
    this.httpLoggingInterceptorProvider = DoubleCheck.provider((Provider) new MoshiLoggingFactory(networkModule, 0));
    this.clockHolder = DoubleCheck.provider((Provider) new MoshiLoggingFactory(networkModule, 1));
    // WorkManagerFactory index 1 keeps the network module and the context provider; baseProvider
    // on the next line is built over this result.
    this.workManagerProvider = DoubleCheck.provider((Provider) new WorkManagerFactory(networkModule, applicationContextProvider, 1));
    // Keeps workManagerProvider, assigned on the line above, as its input.
    this.baseProvider = DoubleCheck.provider((Provider) new app.factory.ProviderSwitchFactory((Provider) workManagerProvider, 1));
    // Both database factories keep the context, AuthPrefs and logger providers, all of which are
    // assigned earlier in this method.
    this.mainGalraRioDbProvider = DoubleCheck.provider((Provider) new DatabaseFactory(databaseModule, applicationContextProvider, authPrefsProvider, exportProvider, 1));
    this.demoGalraRioDbProvider = DoubleCheck.provider((Provider) new DatabaseFactory(databaseModule, applicationContextProvider, authPrefsProvider, exportProvider, 0));
    // No DoubleCheck here. Every DAO case and several repositories read this field; wrapped in
    // DoubleCheck, it would return the first database picked for the rest of the process, whatever
    // the mode.
    this.galraRioDbProvider = (Provider) new DatabaseProvidersFactory(databaseModule, (Provider) mainGalraRioDbProvider, (Provider) demoGalraRioDbProvider, 1);

    // The 81 injector-factory providers are split across three classes by position:
    // ProviderFactoryOne takes indices 0 to 29 for fields 1 to 30, ProviderFactoryTwo 0 to 29 for
    // fields 31 to 60, and ProviderFactoryThree 0 to 20 for fields 61 to 81. Each takes this
    // component, so it can read providers when it builds an injector; an added screen needs a
    // field, a line here and a map entry kept in step.
    this.injectorFactoryProvider1 = (Provider) new ProviderFactoryOne(this, 0);
    this.injectorFactoryProvider2 = (Provider) new ProviderFactoryOne(this, 1);
    this.injectorFactoryProvider3 = (Provider) new ProviderFactoryOne(this, 2);
    this.injectorFactoryProvider4 = (Provider) new ProviderFactoryOne(this, 3);
    this.injectorFactoryProvider5 = (Provider) new ProviderFactoryOne(this, 4);
    this.injectorFactoryProvider6 = (Provider) new ProviderFactoryOne(this, 5);
    this.injectorFactoryProvider7 = (Provider) new ProviderFactoryOne(this, 6);
    this.injectorFactoryProvider8 = (Provider) new ProviderFactoryOne(this, 7);
    this.injectorFactoryProvider9 = (Provider) new ProviderFactoryOne(this, 8);
    this.injectorFactoryProvider10 = (Provider) new ProviderFactoryOne(this, 9);
    this.injectorFactoryProvider11 = (Provider) new ProviderFactoryOne(this, 10);
    this.injectorFactoryProvider12 = (Provider) new ProviderFactoryOne(this, 11);
    this.injectorFactoryProvider13 = (Provider) new ProviderFactoryOne(this, 12);
    this.injectorFactoryProvider14 = (Provider) new ProviderFactoryOne(this, 13);
    this.injectorFactoryProvider15 = (Provider) new ProviderFactoryOne(this, 14);
    this.injectorFactoryProvider16 = (Provider) new ProviderFactoryOne(this, 15);
    this.injectorFactoryProvider17 = (Provider) new ProviderFactoryOne(this, 16);
    this.injectorFactoryProvider18 = (Provider) new ProviderFactoryOne(this, 17);
    this.injectorFactoryProvider19 = (Provider) new ProviderFactoryOne(this, 18);
    this.injectorFactoryProvider20 = (Provider) new ProviderFactoryOne(this, 19);
    this.injectorFactoryProvider21 = (Provider) new ProviderFactoryOne(this, 20);
    this.injectorFactoryProvider22 = (Provider) new ProviderFactoryOne(this, 21);
    this.injectorFactoryProvider23 = (Provider) new ProviderFactoryOne(this, 22);
    this.injectorFactoryProvider24 = (Provider) new ProviderFactoryOne(this, 23);
    this.injectorFactoryProvider25 = (Provider) new ProviderFactoryOne(this, 24);
    this.injectorFactoryProvider26 = (Provider) new ProviderFactoryOne(this, 25);
    this.injectorFactoryProvider27 = (Provider) new ProviderFactoryOne(this, 26);
    this.injectorFactoryProvider28 = (Provider) new ProviderFactoryOne(this, 27);
    this.injectorFactoryProvider29 = (Provider) new ProviderFactoryOne(this, 28);
    this.injectorFactoryProvider30 = (Provider) new ProviderFactoryOne(this, 29);
    // ProviderFactoryTwo restarts at index 0: field number minus 31 gives the index, so
    // injectorFactoryProvider47 is index 16.
    this.injectorFactoryProvider31 = (Provider) new ProviderFactoryTwo(this, 0);
    this.injectorFactoryProvider32 = (Provider) new ProviderFactoryTwo(this, 1);
    this.injectorFactoryProvider33 = (Provider) new ProviderFactoryTwo(this, 2);
    this.injectorFactoryProvider34 = (Provider) new ProviderFactoryTwo(this, 3);
    this.injectorFactoryProvider35 = (Provider) new ProviderFactoryTwo(this, 4);
    this.injectorFactoryProvider36 = (Provider) new ProviderFactoryTwo(this, 5);
    this.injectorFactoryProvider37 = (Provider) new ProviderFactoryTwo(this, 6);
    this.injectorFactoryProvider38 = (Provider) new ProviderFactoryTwo(this, 7);
    this.injectorFactoryProvider39 = (Provider) new ProviderFactoryTwo(this, 8);
    this.injectorFactoryProvider40 = (Provider) new ProviderFactoryTwo(this, 9);
    this.injectorFactoryProvider41 = (Provider) new ProviderFactoryTwo(this, 10);
    this.injectorFactoryProvider42 = (Provider) new ProviderFactoryTwo(this, 11);
    this.injectorFactoryProvider43 = (Provider) new ProviderFactoryTwo(this, 12);
    this.injectorFactoryProvider44 = (Provider) new ProviderFactoryTwo(this, 13);
    this.injectorFactoryProvider45 = (Provider) new ProviderFactoryTwo(this, 14);
    this.injectorFactoryProvider46 = (Provider) new ProviderFactoryTwo(this, 15);
    this.injectorFactoryProvider47 = (Provider) new ProviderFactoryTwo(this, 16);
    this.injectorFactoryProvider48 = (Provider) new ProviderFactoryTwo(this, 17);
    this.injectorFactoryProvider49 = (Provider) new ProviderFactoryTwo(this, 18);
    this.injectorFactoryProvider50 = (Provider) new ProviderFactoryTwo(this, 19);
    this.injectorFactoryProvider51 = (Provider) new ProviderFactoryTwo(this, 20);
    this.injectorFactoryProvider52 = (Provider) new ProviderFactoryTwo(this, 21);
    this.injectorFactoryProvider53 = (Provider) new ProviderFactoryTwo(this, 22);
    this.injectorFactoryProvider54 = (Provider) new ProviderFactoryTwo(this, 23);
    this.injectorFactoryProvider55 = (Provider) new ProviderFactoryTwo(this, 24);
    this.injectorFactoryProvider56 = (Provider) new ProviderFactoryTwo(this, 25);
    this.injectorFactoryProvider57 = (Provider) new ProviderFactoryTwo(this, 26);
    this.injectorFactoryProvider58 = (Provider) new ProviderFactoryTwo(this, 27);
    this.injectorFactoryProvider59 = (Provider) new ProviderFactoryTwo(this, 28);
    this.injectorFactoryProvider60 = (Provider) new ProviderFactoryTwo(this, 29);
    // ProviderFactoryThree covers the last 21 providers: field number minus 61 gives the index, so
    // injectorFactoryProvider81 is index 20, which the map pairs with FindADoctorActivity, its
    // last entry.
    this.injectorFactoryProvider61 = (Provider) new ProviderFactoryThree(this, 0);
    this.injectorFactoryProvider62 = (Provider) new ProviderFactoryThree(this, 1);
    this.injectorFactoryProvider63 = (Provider) new ProviderFactoryThree(this, 2);
    this.injectorFactoryProvider64 = (Provider) new ProviderFactoryThree(this, 3);
    this.injectorFactoryProvider65 = (Provider) new ProviderFactoryThree(this, 4);
    this.injectorFactoryProvider66 = (Provider) new ProviderFactoryThree(this, 5);
    this.injectorFactoryProvider67 = (Provider) new ProviderFactoryThree(this, 6);
    this.injectorFactoryProvider68 = (Provider) new ProviderFactoryThree(this, 7);
    this.injectorFactoryProvider69 = (Provider) new ProviderFactoryThree(this, 8);
    this.injectorFactoryProvider70 = (Provider) new ProviderFactoryThree(this, 9);
    this.injectorFactoryProvider71 = (Provider) new ProviderFactoryThree(this, 10);
    this.injectorFactoryProvider72 = (Provider) new ProviderFactoryThree(this, 11);
    this.injectorFactoryProvider73 = (Provider) new ProviderFactoryThree(this, 12);
    this.injectorFactoryProvider74 = (Provider) new ProviderFactoryThree(this, 13);
    this.injectorFactoryProvider75 = (Provider) new ProviderFactoryThree(this, 14);
    this.injectorFactoryProvider76 = (Provider) new ProviderFactoryThree(this, 15);
    this.injectorFactoryProvider77 = (Provider) new ProviderFactoryThree(this, 16);
    this.injectorFactoryProvider78 = (Provider) new ProviderFactoryThree(this, 17);
    this.injectorFactoryProvider79 = (Provider) new ProviderFactoryThree(this, 18);
    this.injectorFactoryProvider80 = (Provider) new ProviderFactoryThree(this, 19);
    this.injectorFactoryProvider81 = (Provider) new ProviderFactoryThree(this, 20);

    // Keeps permissionsHelperProvider as an input, so it follows that assignment; the Bluetooth
    // status line below does the same.
    this.locationProviderProvider = DoubleCheck.provider((Provider) new AppProvidersFactory(appModule, (Provider) applicationContextProvider, (Provider) appExecutorsProvider, (Provider) permissionsHelperProvider, 3));
    this.bluetoothStatusProvider = DoubleCheck.provider((Provider) new AppProvidersFactory(appModule, (Provider) applicationContextProvider, (Provider) permissionsHelperProvider, (Provider) miscPrefsProvider, 2));
    // Assigned before remoteConnectionManagerProvider on the next line because that factory keeps
    // this provider.
    this.coroutineScopeProvider = DoubleCheck.provider((Provider) new app.di6.ScopeProvidersFactory(appModule, 0));
    // Keeps the ConnectionManager, RemoteSdk and coroutine scope providers, all already assigned.
    this.remoteConnectionManagerProvider = DoubleCheck.provider((Provider) new AppProvidersFactory(appModule, (Provider) connectionManagerProvider, (Provider) receiverProviderThree, (Provider) coroutineScopeProvider, 1));
    // Bare provider: each get() asks DataProvidersFactory index 11 again.
    this.resourcesProvider = (Provider) new DataProvidersFactory(appModule, (Provider) applicationContextProvider, 11);
    // The client's interceptors are set up before the client that takes them.
    this.authTokenInterceptorProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 173));
    this.languageHeaderInterceptorProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 174));
    this.mockDemoAssetInterceptorProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 175));
    // The client factory keeps the logging interceptor and the three interceptor providers, so all
    // four are assigned above; nothing here depends on bleSessionStateProvider.
    this.okHttpClientProvider = DoubleCheck.provider((Provider) new app.di6.OkHttpClientFactory(networkModule, httpLoggingInterceptorProvider, authTokenInterceptorProvider, languageHeaderInterceptorProvider, mockDemoAssetInterceptorProvider, 1));
    // The clinician portal has its own client (HttpClientFactory case 1): the clinician session's token, not the patient's.
    this.clinicianApiProvider = DoubleCheck.provider((Provider) new app.di6.RetrofitServiceFactory(networkModule, DoubleCheck.provider((Provider) new app.di6.HttpClientFactory(networkModule, httpLoggingInterceptorProvider, languageHeaderInterceptorProvider, new app.data.healthtracker.ProviderFactory(() -> bleSessionStateProvider.get(), 21), new app.data.healthtracker.ProviderFactory(applicationContextProvider, 22), new app.data.healthtracker.ProviderFactory(exportProvider, 24), 1)), (Provider) clockHolder, 0));
    // RetrofitServiceFactory's last argument matches the service type of the field it fills: 1
    // diagnostic logs, 2 battery optimization, 3 account, 4 InspireApi2 and 6 Cyroren on the
    // shared client, with 0 for ClinicianApi on its own client. All of them use the one Moshi from
    // clockHolder.
    this.diagnosticLogsApiProvider = DoubleCheck.provider((Provider) new app.di6.RetrofitServiceFactory(networkModule, (Provider) okHttpClientProvider, (Provider) clockHolder, 1));
    this.batteryOptimizationApiProvider = DoubleCheck.provider((Provider) new app.di6.RetrofitServiceFactory(networkModule, (Provider) okHttpClientProvider, (Provider) clockHolder, 2));
    this.accountApiProvider = DoubleCheck.provider((Provider) new app.di6.RetrofitServiceFactory(networkModule, (Provider) okHttpClientProvider, (Provider) clockHolder, 3));
    this.dispatcherProvider3 = DoubleCheck.provider((Provider) new app.di6.RetrofitServiceFactory(networkModule, (Provider) okHttpClientProvider, (Provider) clockHolder, 4));
    this.cyrorenApiProvider = DoubleCheck.provider((Provider) new app.di6.RetrofitServiceFactory(networkModule, (Provider) okHttpClientProvider, (Provider) clockHolder, 6));
    // SwitchingProvider ids 100 to 292 start here, and each line's wrapper sets the lifetime. In
    // this block DoubleCheck wraps mappers, API tasks and holders that touch no database, bare
    // providers serve DAOs, ResendLimiter and the sync worker, and modeScoped wraps bindings that
    // hold a DAO, the database or another modeScoped object.
    this.sleepSessionMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 100));
    // Bare, so each get() fetches the DAO from the current database.
    this.clinicalTrialDaoProvider = (Provider) new SwitchingProvider(this, 101);
    // modeScoped because case 102 hands InspireRemoteSource the ClinicalTrialDao; a DoubleCheck
    // wrapper would keep the DAO of whichever mode first asked.
    this.inspireRemoteSourceProvider = modeScoped((Provider) new SwitchingProvider(this, 102));
    this.sleepSessionDaoProvider = (Provider) new SwitchingProvider(this, 103);
    this.sleepTherapyDaoProvider = (Provider) new SwitchingProvider(this, 104);
    // A stateless mapper with no inputs, so a single DoubleCheck instance serves both modes.
    this.clinicalTrialScheduleMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 105));
    this.clinicalTrialActiveCheckerProvider = modeScoped((Provider) new SwitchingProvider(this, 106));
    // modeScoped: the repository holds the mode's DAO, checker and remote source.
    this.clinicalTrialRepositoryProvider = modeScoped((Provider) new SwitchingProvider(this, 107));
    // modeScoped; InspireApp.inject and getDatabase read it, so each receives the scheduler of the
    // mode in force at that call.
    this.notificationSchedulerProvider = modeScoped((Provider) new SwitchingProvider(this, 108));
    this.userEventDaoProvider = (Provider) new SwitchingProvider(this, 109);
    this.userEventEntityMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 110));
    this.userEventResponseMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 111));
    this.userEventLocalSourceProvider = modeScoped((Provider) new SwitchingProvider(this, 112));
    this.apiSyncOperationDaoProvider = (Provider) new SwitchingProvider(this, 113);
    this.apiSyncOperationSchedulerProvider = modeScoped((Provider) new SwitchingProvider(this, 114));
    this.articleAssetDaoProvider = (Provider) new SwitchingProvider(this, 115);
    this.assetDaoProvider = (Provider) new SwitchingProvider(this, 116);
    this.assetToEntityMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 117));
    this.assetResponseMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 118));
    this.articleContentLocalSourceProvider = modeScoped((Provider) new SwitchingProvider(this, 119));
    this.userActivityDaoProvider = (Provider) new SwitchingProvider(this, 120);
    this.userActivitySyncProvider = modeScoped((Provider) new SwitchingProvider(this, 121));
    this.userDaoProvider = (Provider) new SwitchingProvider(this, 122);
    this.userRequestMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 123));
    this.userSyncActionProvider = modeScoped((Provider) new SwitchingProvider(this, 124));
    this.sectionDaoProvider = (Provider) new SwitchingProvider(this, 125);
    this.sectionCleanerProvider = (Provider) new SwitchingProvider(this, 126);
    this.sectionModelMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 127));
    this.sectionResponseMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 128));
    this.localizedArticleMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 129));
    this.userResponseMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 130));
    this.articleRequestMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 131));
    this.articleModelMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 132));
    // AuthPrefs is the same in both modes, so this holder is a plain DoubleCheck singleton.
    this.authPrefsHolderProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 133));
    this.accountStatusTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 134));
    this.bearerAuthenticatedTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 135));
    this.fetchUserTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 136));
    this.fetchRemoteSleepGoalTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 137));
    this.updateUserTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 138));
    this.patchUserJourneyTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 139));
    this.fetchUserProfileTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 140));
    this.updateActiveRemoteTypeTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 141));
    this.userRemoteSourceProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 142));
    this.userLocalSourceProvider = modeScoped((Provider) new SwitchingProvider(this, 143));
    // modeScoped: UserRepository holds the mode's UserDao and UserLocalSource, and many later
    // bindings take it.
    this.userRepositoryProvider = modeScoped((Provider) new SwitchingProvider(this, 144));
    this.loadUserActionProvider = modeScoped((Provider) new SwitchingProvider(this, 145));
    // DoubleCheck: LanguageResolver needs only MiscPrefs, which both modes share.
    this.languageResolverProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 146));
    this.loadUserJourneyActionProvider = modeScoped((Provider) new SwitchingProvider(this, 147));
    this.visibleSectionsFilterProvider = modeScoped((Provider) new SwitchingProvider(this, 148));
    this.sectionRepositoryProvider = modeScoped((Provider) new SwitchingProvider(this, 149));
    this.articleDaoProvider = (Provider) new SwitchingProvider(this, 150);
    // Bare like the other DAOs: every get() reaches the current database's orderedReferencesDao
    // accessor.
    this.orderedReferencesDaoProvider = (Provider) new SwitchingProvider(this, 151);
    this.zalnoRexDaoProvider = (Provider) new SwitchingProvider(this, 152);
    this.userEntityMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 153));
    this.zalnoRexMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 154));
    this.userModelMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 155));
    this.zalnoRexLocalSourceProvider = modeScoped((Provider) new SwitchingProvider(this, 156));
    this.removeZalnoRexTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 157));
    this.getSingleZalnoRexTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 158));
    this.updateZalnoRexTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 159));
    this.shareSleepDataTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 160));
    this.getSharingConsentsTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 161));
    this.zalnoRexRemoteSourceProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 162));
    this.zalnoRexRepositoryProvider = modeScoped((Provider) new SwitchingProvider(this, 163));
    this.achievementResponseMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 164));
    this.personalBestEntityMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 165));
    this.levelProgressResponseMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 166));
    this.requirementProgressMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 167));
    this.badgeEntityMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 168));
    this.requirementProgressEntityMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 169));
    // Unlike the other achievement mappers this one is modeScoped, because case 170 gives it an
    // AssetDao.
    this.levelProgressEntityMapperProvider = modeScoped((Provider) new SwitchingProvider(this, 170));
    // modeScoped because case 171 gives it LevelProgressEntityMapper, which is itself modeScoped;
    // a DoubleCheck here would keep whichever mode's mapper was built first.
    this.achievementEntityMapperProvider = modeScoped((Provider) new SwitchingProvider(this, 171));
    this.achievementRepositoryProvider = modeScoped((Provider) new SwitchingProvider(this, 172));
    this.userLoaderProvider = modeScoped((Provider) new SwitchingProvider(this, 176));
    // DoubleCheck over the application context; used by GuestAccountViewModel and both survey view
    // models.
    this.screenSizeCheckerProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 177));
    this.appVersionCheckerProvider = modeScoped((Provider) new SwitchingProvider(this, 178));
    this.loadSelectedSourceForUserActionProvider = modeScoped((Provider) new SwitchingProvider(this, 179));
    this.articleLocalSourceProvider = modeScoped((Provider) new SwitchingProvider(this, 180));
    this.articleDetailsRepositoryProvider = modeScoped((Provider) new SwitchingProvider(this, 181));
    this.loadSectionActionProvider = modeScoped((Provider) new SwitchingProvider(this, 182));
    this.mp4AbsenceCheckProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 183));
    this.userActivityMapperProvider = modeScoped((Provider) new SwitchingProvider(this, 184));
    this.checkIfStateIsGuestUserActionProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 185));
    this.userActivityLocalSourceProvider = modeScoped((Provider) new SwitchingProvider(this, 186));
    this.userActivityRepositoryProvider = modeScoped((Provider) new SwitchingProvider(this, 187));
    this.consentRemoteFetchActionProvider = modeScoped((Provider) new SwitchingProvider(this, 188));
    // One JsonFileStore for both modes, built from Moshi and the context; DemoZalnoRex, the demo
    // cancel and favourite tasks, LoadSleepSessionsUseCase, SleepSummaryLoader and
    // GetSnoringDetails share it.
    this.jsonFileStoreProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 189));
    this.demoZalnoRexProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 190));
    // The clinician classes here are DoubleCheck singletons over ClinicianApi and
    // NetworkConnectivityHelper, neither of which depends on the mode.
    this.clinicianPracticeStateProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 191));
    this.clinicianSettingsStoreProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 192));
    this.clinicianSettingsHolderProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 193));
    this.countryMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 194));
    this.signUpConfigMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 195));
    this.signUpConfigurationFetcherProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 196));
    this.diagnosticLogsUploaderProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 197));
    this.diagnosticLogsTaskHolderProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 198));
    this.remoteSourceHolderProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 199));
    this.norviViaUploaderProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 200));
    this.doctorsInTheAreaTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 201));
    this.myDoctorsTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 202));
    this.doctorDetailsTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 203));
    this.favoriteDoctorTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 204));
    this.unfavoriteDoctorTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 205));
    this.doctorsRemoteSourceProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 206));
    this.doctorsRepositoryProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 207));
    this.toggleDoctorFavoriteUseCaseProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 208));
    this.submitConsentUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 209));
    this.getDoctorUseCaseProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 210));
    this.loadDoctorDetailsUseCaseProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 211));
    this.cancelZalnoRexTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 212));
    this.demoCancelZalnoRexProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 213));
    this.toggleDoctorFavoriteTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 214));
    this.findDoctorsUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 215));
    this.checkProfileCompleteActionProvider = modeScoped((Provider) new SwitchingProvider(this, 216));
    this.loadUserJourneyDependenciesProvider = modeScoped((Provider) new SwitchingProvider(this, 217));
    this.permissionPromptHandlerProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 218));
    this.ipgDataDecoderProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 219));
    this.clinicianSettingsBindingProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 220));
    this.practicesTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 221));
    this.practiceSettingsTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 222));
    this.practiceTasksProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 223));
    this.practicesRepositoryProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 224));
    this.clinicPracticeSettingsFetcherProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 225));
    this.jsonApiHelperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 226));
    this.jsonApiGatewayProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 227));
    this.jsonApiClientProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 228));
    // Bare provider: every get() runs case 229, which builds a new ResendLimiter with its counter
    // reset to zero, so each view model that asks gets its own count.
    this.resendLimiterProvider = (Provider) new SwitchingProvider(this, 229);
    this.sleepDayUiMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 230));
    this.sleepSessionRecordMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 231));
    this.sleepRecordToEntityMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 232));
    this.trackerModeResolverProvider = modeScoped((Provider) new SwitchingProvider(this, 233));
    this.deviceBatteryStoreProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 234));
    this.updateZalnoRexUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 235));
    this.contextHolder2Provider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 236));
    this.consentDependenciesProvider = modeScoped((Provider) new SwitchingProvider(this, 237));
    this.sleepPauseDaoProvider = (Provider) new SwitchingProvider(this, 238);
    this.sleepSurveyDaoProvider = (Provider) new SwitchingProvider(this, 239);
    this.sleepSessionRepositoryProvider = modeScoped((Provider) new SwitchingProvider(this, 240));
    this.userEventSourceProvider = modeScoped((Provider) new SwitchingProvider(this, 241));
    // modeScoped, so InspireApp, LogoutUseCase, RefreshTokenOperation and the other holders get
    // the controller of the mode in force when they are built; contextProvider on the next line is
    // the same wrapper, mode switch included.
    this.remoteBleControllerProvider = modeScoped((Provider) new SwitchingProvider(this, 242));
    this.contextProvider = remoteBleControllerProvider;
    // Bare: each get() builds a new worker and fills its sync-action fields again.
    this.userActivitySyncWorkerProvider = (Provider) new SwitchingProvider(this, 243);
    this.keywordDaoProvider = (Provider) new SwitchingProvider(this, 244);
    this.articleToEntityMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 245));
    this.articleResponseMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 246));
    this.articleSyncRepositoryProvider = modeScoped((Provider) new SwitchingProvider(this, 247));
    this.updateClinicalTrialsActionProvider = modeScoped((Provider) new SwitchingProvider(this, 248));
    this.serviceAgreementDaoProvider = (Provider) new SwitchingProvider(this, 249);
    this.userServiceAgreementDaoProvider = (Provider) new SwitchingProvider(this, 250);
    this.serviceAgreementMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 251));
    this.userServiceAgreementMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 252));
    this.serviceAgreementRepositoryProvider = modeScoped((Provider) new SwitchingProvider(this, 253));
    this.serviceAgreementListProviderProvider = modeScoped((Provider) new SwitchingProvider(this, 254));
    this.updateContentActionProvider = modeScoped((Provider) new SwitchingProvider(this, 255));
    this.contentSyncerProvider = modeScoped((Provider) new SwitchingProvider(this, 256));
    this.bannerDaoProvider = (Provider) new SwitchingProvider(this, 257);
    this.bannerDataSourceProvider = modeScoped((Provider) new SwitchingProvider(this, 258));
    this.appProvider = modeScoped((Provider) new SwitchingProvider(this, 259));
    this.foregroundStateHandlerProvider = modeScoped((Provider) new SwitchingProvider(this, 260));
    this.userJourneySyncActionProvider = modeScoped((Provider) new SwitchingProvider(this, 261));
    this.serviceAgreementSyncActionProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 262));
    this.guestUserInitializerProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 263));
    this.guestUserJourneySyncActionProvider = modeScoped((Provider) new SwitchingProvider(this, 264));
    this.zalnoRexSyncActionProvider = modeScoped((Provider) new SwitchingProvider(this, 265));
    this.surveyStepDaoProvider = (Provider) new SwitchingProvider(this, 266);
    this.surveyExitKeyDaoProvider = (Provider) new SwitchingProvider(this, 267);
    this.surveyEntryKeyDaoProvider = (Provider) new SwitchingProvider(this, 268);
    this.surveyResultDaoProvider = (Provider) new SwitchingProvider(this, 269);
    this.surveyStepMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 270));
    this.surveyExitMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 271));
    this.surveyEntryKeyMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 272));
    this.surveyRepositoryProvider = modeScoped((Provider) new SwitchingProvider(this, 273));
    this.surveyResultsSyncActionProvider = modeScoped((Provider) new SwitchingProvider(this, 274));
    this.contentLocaleSyncActionProvider = modeScoped((Provider) new SwitchingProvider(this, 275));
    // DoubleCheck, not modeScoped: a single SleepSummaryCache is shared by both modes and by
    // LogoutUseCase and DemoLandingViewModel.
    this.sleepSummaryCacheProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 276));
    this.sleepSurveySyncerProvider = modeScoped((Provider) new SwitchingProvider(this, 277));
    this.sleepSurveySyncActionProvider = modeScoped((Provider) new SwitchingProvider(this, 278));
    this.reminderTimeSyncActionProvider = modeScoped((Provider) new SwitchingProvider(this, 279));
    this.activeRemoteTypeUpdaterProvider = modeScoped((Provider) new SwitchingProvider(this, 280));
    this.activeRemoteConnectionSyncActionProvider = modeScoped((Provider) new SwitchingProvider(this, 281));
    // AppDependencies uses only MiscPrefs and InspireApi2, so one instance serves both modes;
    // LogoutUseCase takes it.
    this.appDependenciesProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 282));
    this.refreshSectionsActionProvider = modeScoped((Provider) new SwitchingProvider(this, 283));
    this.updateActiveRemoteTypeActionProvider = modeScoped((Provider) new SwitchingProvider(this, 284));
    this.logoutUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 285));
    this.zalnoRexLookupProvider = modeScoped((Provider) new SwitchingProvider(this, 286));
    this.achievementRepositoryHolderProvider = modeScoped((Provider) new SwitchingProvider(this, 287));
    this.userEventListProviderProvider = modeScoped((Provider) new SwitchingProvider(this, 288));
    // modeScoped because case 289 gives it the mode's RemoteBleController.
    this.refreshTokenOperationProvider = modeScoped((Provider) new SwitchingProvider(this, 289));
    this.sessionTimerProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 290));
    this.connectionStateMonitorProvider = modeScoped((Provider) new SwitchingProvider(this, 291));
    this.trackerSyncCheckerProvider = modeScoped((Provider) new SwitchingProvider(this, 292));
    // The ViewModelFactory sits among the later bindings, but case 4 reads nothing at this point,
    // so its place here does not matter; the DoubleCheck wrapper makes viewModelMap run once.
    this.viewModelFactoryProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 4));
    // Ids 500 to 665 follow the same lifetime pattern as 100 to 292: DoubleCheck for the Cyroren,
    // device, sign-up and clinician classes, bare for the achievement DAOs, modeScoped for
    // anything built on a repository or DAO.
    this.cyrorenRemoteSourceProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 500));
    this.cyrorenRemoteHolderProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 501));
    this.loadCyrorenAccountActionProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 502));
    // modeScoped because ApiSyncDependencies holds the modeScoped ApiSyncOperationScheduler.
    this.apiSyncDependenciesProvider = modeScoped((Provider) new SwitchingProvider(this, 503));
    this.loadUserSelectionActionProvider = modeScoped((Provider) new SwitchingProvider(this, 504));
    this.contentFreshnessCheckerProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 505));
    this.zalnoRexUseCaseHolderProvider = modeScoped((Provider) new SwitchingProvider(this, 506));
    this.deviceCompatibilityCheckerProvider = modeScoped((Provider) new SwitchingProvider(this, 507));
    this.deviceTokenSenderProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 508));
    this.deviceTokenRegistrarProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 509));
    this.downloadUserEventsActionProvider = modeScoped((Provider) new SwitchingProvider(this, 510));
    this.sleepDownloaderProvider = modeScoped((Provider) new SwitchingProvider(this, 511));
    this.deviceBatteryOptimizationMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 512));
    this.deviceSettingsProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 513));
    this.fullDataSyncActionProvider = modeScoped((Provider) new SwitchingProvider(this, 514));
    this.journeyDestinationMapperProvider = modeScoped((Provider) new SwitchingProvider(this, 515));
    this.cyrorenMatStatusUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 516));
    this.updateCyrorenSleepUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 517));
    this.placeholderProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 518));
    this.changePasswordRequestMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 519));
    this.changePasswordRemoteValidatorProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 520));
    this.changePasswordValidatorsProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 521));
    this.createEmptyUserActionProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 522));
    this.measurementFormatterProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 523));
    this.updateUserProfileFieldActionProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 524));
    this.userStateHandlerProvider = modeScoped((Provider) new SwitchingProvider(this, 525));
    this.decideLoginBluetoothUnpairActionProvider = modeScoped((Provider) new SwitchingProvider(this, 526));
    this.fetchServiceAgreementsUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 527));
    this.updateUserUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 528));
    this.updateUserJourneyActionProvider = modeScoped((Provider) new SwitchingProvider(this, 529));
    this.appInitializerProvider = modeScoped((Provider) new SwitchingProvider(this, 530));
    // The four achievement DAOs are bare, like the DAOs above, so AchievementSyncer, which is
    // modeScoped, gets the DAOs of its own mode.
    this.personalBestDaoProvider = (Provider) new SwitchingProvider(this, 531);
    this.achievementDaoProvider = (Provider) new SwitchingProvider(this, 532);
    this.badgeDaoProvider = (Provider) new SwitchingProvider(this, 533);
    this.requirementProgressDaoProvider = (Provider) new SwitchingProvider(this, 534);
    this.achievementSyncerProvider = modeScoped((Provider) new SwitchingProvider(this, 535));
    this.updateAchievementActionProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 536));
    this.achievementSeenTaskHolderProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 537));
    this.achievementDataSourceProvider = modeScoped((Provider) new SwitchingProvider(this, 538));
    this.achievementProgressUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 539));
    this.getAchievementDetailsUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 540));
    this.requirementProgressCheckerProvider = modeScoped((Provider) new SwitchingProvider(this, 541));
    this.getIncompleteAchievementsUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 542));
    this.bannerListUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 543));
    this.deleteBannerUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 544));
    this.clearBannersUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 545));
    this.careTeamLoaderProvider = modeScoped((Provider) new SwitchingProvider(this, 546));
    this.careTeamDetailsTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 547));
    this.careTeamTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 548));
    this.careTeamTasksProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 549));
    this.careTeamDetailsRepositoryProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 550));
    this.careTeamDetailsFetcherProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 551));
    this.consentRevokeActionProvider = modeScoped((Provider) new SwitchingProvider(this, 552));
    // clinicianApiProvider's client reaches this field through a lambda that reads it only when
    // called, so it can be assigned here, long after the client was wired; any plain constructor
    // argument would have captured null.
    this.bleSessionStateProvider = modeScoped((Provider) new SwitchingProvider(this, 553));
    this.clinicianServicesProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 554));
    this.clinicianSettingsProviderProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 555));
    this.articleSearchRepositoryProvider = modeScoped((Provider) new SwitchingProvider(this, 556));
    this.searchRepositoryHolderProvider = modeScoped((Provider) new SwitchingProvider(this, 557));
    this.userActivitySorterProvider = modeScoped((Provider) new SwitchingProvider(this, 558));
    this.loadArticleForSectionActionProvider = modeScoped((Provider) new SwitchingProvider(this, 559));
    this.sectionsSectionCleanerProvider = modeScoped((Provider) new SwitchingProvider(this, 560));
    this.loadSectionsActionProvider = modeScoped((Provider) new SwitchingProvider(this, 561));
    this.searchUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 562));
    this.loadFaqArticlesActionProvider = modeScoped((Provider) new SwitchingProvider(this, 563));
    this.sectionRecordCleanerProvider = modeScoped((Provider) new SwitchingProvider(this, 564));
    this.profileCompletionPercentageActionProvider = modeScoped((Provider) new SwitchingProvider(this, 565));
    this.sectionListLoaderProvider = modeScoped((Provider) new SwitchingProvider(this, 566));
    this.sectionsMappingActionProvider = modeScoped((Provider) new SwitchingProvider(this, 567));
    this.loadSectionGroupContentUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 568));
    this.documentationFetchActionProvider = modeScoped((Provider) new SwitchingProvider(this, 569));
    this.userJourneyHolderProvider = modeScoped((Provider) new SwitchingProvider(this, 570));
    this.sectionAvailabilityCheckerProvider = modeScoped((Provider) new SwitchingProvider(this, 571));
    this.hasBannersUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 572));
    this.resolveInspireRemoteStatusActionProvider = modeScoped((Provider) new SwitchingProvider(this, 573));
    this.requestCyrorenMatStatusActionProvider = modeScoped((Provider) new SwitchingProvider(this, 574));
    // DoubleCheck over MiscPrefs and Moshi; CyrorenUploadStateUseCase reads it in both modes.
    this.batteryOptimizationReaderProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 575));
    this.cyrorenUploadStateUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 576));
    this.loadSleepSessionsUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 577));
    this.syncContentActionProvider = modeScoped((Provider) new SwitchingProvider(this, 578));
    this.setBluetoothRemoteActionProvider = modeScoped((Provider) new SwitchingProvider(this, 579));
    this.refreshUserActionProvider = modeScoped((Provider) new SwitchingProvider(this, 580));
    this.refreshTokenActionProvider = modeScoped((Provider) new SwitchingProvider(this, 581));
    this.getSignUpConfigurationTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 582));
    this.validatePasswordTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 583));
    this.validateEmailTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 584));
    this.signUpTasksProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 585));
    this.accountConfigurationRepositoryProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 586));
    this.validateSignUpEmailActionProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 587));
    this.validateSignUpPasswordsActionProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 588));
    this.validateSignUpActionProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 589));
    this.submitServiceAgreementUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 590));
    this.hasServiceAgreementsUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 591));
    this.validateServiceAgreementsLocalActionProvider = modeScoped((Provider) new SwitchingProvider(this, 592));
    this.apiServiceDependenciesProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 593));
    this.localEmailActionProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 594));
    this.signUpApiDependenciesProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 595));
    this.signUpEmailActionsProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 596));
    this.validateSignUpRemotePhoneNumberActionProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 597));
    this.signUpCodeValidatorProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 598));
    this.createAccountActionProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 599));
    this.sectionGroupContentLoaderProvider = modeScoped((Provider) new SwitchingProvider(this, 600));
    this.userActivityRecorderProvider = modeScoped((Provider) new SwitchingProvider(this, 601));
    this.switchMapPlaceholderProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 602));
    this.forgotPasswordRequestMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 603));
    this.resetPasswordRemoteActionProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 604));
    this.validateResetPasswordActionProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 605));
    this.shouldDisplayUploadDataButtonActionProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 606));
    this.loadWeekSleepDataActionProvider = modeScoped((Provider) new SwitchingProvider(this, 607));
    this.therapySectionMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 608));
    this.pausesSectionMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 609));
    this.amplitudeSectionMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 610));
    this.whyIDontFeelRestedMapperProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 611));
    this.therapyProgressMapperProvider = modeScoped((Provider) new SwitchingProvider(this, 612));
    this.createFeelingSectionActionProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 613));
    this.sleepSectionsMapperProvider = modeScoped((Provider) new SwitchingProvider(this, 614));
    this.sleepWeekUseCasesProvider = modeScoped((Provider) new SwitchingProvider(this, 615));
    this.sleepDateResolverProvider = modeScoped((Provider) new SwitchingProvider(this, 616));
    this.getSleepStartDateProvider = modeScoped((Provider) new SwitchingProvider(this, 617));
    this.sleepSummaryLoaderProvider = modeScoped((Provider) new SwitchingProvider(this, 618));
    this.miscPrefsHolderProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 619));
    this.bitmapSaverProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 620));
    this.sleepSessionBuilderActionProvider = modeScoped((Provider) new SwitchingProvider(this, 621));
    this.clinicalTrialLocalSourceProvider = modeScoped((Provider) new SwitchingProvider(this, 622));
    this.clinicalTrialSourcesProvider = modeScoped((Provider) new SwitchingProvider(this, 623));
    this.loadSectionGroupsUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 624));
    this.getHeartRateDetailsProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 625));
    this.sections3RefreshSectionsActionProvider = modeScoped((Provider) new SwitchingProvider(this, 626));
    this.cyrorenJourneyActionProvider = modeScoped((Provider) new SwitchingProvider(this, 627));
    this.loadCyrorenDeviceActionProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 628));
    this.assetLocalSourceProvider = modeScoped((Provider) new SwitchingProvider(this, 629));
    this.articleFetchTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 630));
    this.getAssetByIdHolderProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 631));
    this.assetRepositoryProvider = modeScoped((Provider) new SwitchingProvider(this, 632));
    this.referenceLocalSourceProvider = modeScoped((Provider) new SwitchingProvider(this, 633));
    this.referenceRepositoryProvider = modeScoped((Provider) new SwitchingProvider(this, 634));
    this.keywordLocalSourceProvider = modeScoped((Provider) new SwitchingProvider(this, 635));
    this.keywordRepositoryProvider = modeScoped((Provider) new SwitchingProvider(this, 636));
    this.articleDaoBundleProvider = modeScoped((Provider) new SwitchingProvider(this, 637));
    this.articleByIdTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 638));
    this.articleRemoteSourceProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 639));
    this.articleSaverProvider = modeScoped((Provider) new SwitchingProvider(this, 640));
    this.getCyrorenMatOrderVideoActionProvider = modeScoped((Provider) new SwitchingProvider(this, 641));
    this.connectCyrorenActionProvider = modeScoped((Provider) new SwitchingProvider(this, 642));
    this.pollCyrorenMatStatusActionProvider = modeScoped((Provider) new SwitchingProvider(this, 643));
    this.getSleepConsistencyProvider = modeScoped((Provider) new SwitchingProvider(this, 644));
    this.sleepEventsUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 645));
    this.getSleepEventsProvider = modeScoped((Provider) new SwitchingProvider(this, 646));
    this.snoringDetailsUseCaseProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 647));
    this.getSnoringDetailsProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 648));
    this.getSleepUtilizationProvider = modeScoped((Provider) new SwitchingProvider(this, 649));
    this.serviceAgreementPromptActionProvider = modeScoped((Provider) new SwitchingProvider(this, 650));
    this.fileCleanerProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 651));
    this.userJourneyDependenciesProvider = modeScoped((Provider) new SwitchingProvider(this, 652));
    this.sectionsUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 653));
    this.userStateUpdateDepsProvider = modeScoped((Provider) new SwitchingProvider(this, 654));
    this.sessionDependenciesProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 655));
    this.userExistenceCheckProvider = modeScoped((Provider) new SwitchingProvider(this, 656));
    this.surveySubmitterProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 657));
    this.postSurveyResultTaskProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 658));
    this.surveyQuestionnaireRemoteSourceProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 659));
    this.surveyQuestionnaireRepositoryProvider = DoubleCheck.provider((Provider) new SwitchingProvider(this, 660));
    this.saveQuestionnaireResultsActionProvider = modeScoped((Provider) new SwitchingProvider(this, 661));
    this.updateSurveyConfigurationDataActionProvider = modeScoped((Provider) new SwitchingProvider(this, 662));
    this.fetchSurveyConfigurationUseCaseProvider = modeScoped((Provider) new SwitchingProvider(this, 663));
    this.fetchSurveyConfigurationActionProvider = modeScoped((Provider) new SwitchingProvider(this, 664));
    // The last binding assigned; after this line every field SwitchingProvider reads is set, so
    // any get() from here on finds its inputs.
    this.markUserEventAsInactiveActionProvider = modeScoped((Provider) new SwitchingProvider(this, 665));
  }

  /** Class-keyed injector factories for DispatchingAndroidInjector. */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
    // Builds a new map on each call; the 81 entries pair each injectable class with its numbered
    // provider field. DispatchingAndroidInjector looks entries up by the instance's own class, so
    // a subclass of a listed screen would need an entry of its own.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(81)
        .put(com.galrario.features.findDoctor.initialQuestion.InitialQuestionActivity.class, injectorFactoryProvider1)
        .put(com.galrario.features.signInFlow.SignInActivity.class, injectorFactoryProvider2)
        .put(com.galrario.features.sleepGoal.SleepGoalActivity.class, injectorFactoryProvider3)
        .put(com.galrario.features.registration.RegistrationActivity.class, injectorFactoryProvider4)
        .put(com.galrario.features.serviceAgreement.ServiceAgreementActivity.class, injectorFactoryProvider5)
        .put(com.galrario.features.base.UrlDispatcherActivity.class, injectorFactoryProvider6)
        .put(com.galrario.features.splash.SplashActivity.class, injectorFactoryProvider7)
        .put(com.galrario.features.zalnoRex.ShareConsentActivity.class, injectorFactoryProvider8)
        .put(com.galrario.features.permissions.PermissionsActivity.class, injectorFactoryProvider9)
        .put(com.galrario.features.doctorDetails.DoctorDetailsActivity.class, injectorFactoryProvider10)
        .put(com.galrario.features.articleDetails.ArticleDetailsActivity.class, injectorFactoryProvider11)
        .put(com.galrario.features.careTeam.CareTeamActivity.class, injectorFactoryProvider12)
        .put(com.galrario.features.careTeamDetails.CareTeamDetailsActivity.class, injectorFactoryProvider13)
        .put(com.galrario.features.clinician.login.ClinicianLoginActivity.class, injectorFactoryProvider14)
        .put(com.galrario.features.careTeamDetails.removeCareTeam.RemoveCareTeamActivity.class, injectorFactoryProvider15)
        .put(com.galrario.features.rallaRex.patient.RallaRexActivity.class, injectorFactoryProvider16)
        .put(com.galrario.features.rallaRex.clinician.ClinicianConnectionActivity.class, injectorFactoryProvider17)
        .put(com.galrario.features.achievements.details.AchievementActivity.class, injectorFactoryProvider18)
        .put(com.galrario.features.achievements.AchievementDashboardActivity.class, injectorFactoryProvider19)
        .put(com.galrario.features.sleep.history.SleepHistoryActivity.class, injectorFactoryProvider20)
        .put(com.galrario.features.velteNia.VelteNiaActivity.class, injectorFactoryProvider21)
        .put(com.galrario.features.main.MainActivity.class, injectorFactoryProvider22)
        .put(com.galrario.features.confirmation.ConfirmationActivity.class, injectorFactoryProvider23)
        .put(com.galrario.features.sleep.peldeRo.PeldeRoActivity.class, injectorFactoryProvider24)
        .put(com.galrario.features.dranoNor.MyDranoNorActivity.class, injectorFactoryProvider25)
        .put(com.galrario.features.account.notifications.NotificationsActivity.class, injectorFactoryProvider26)
        .put(com.galrario.features.inspireDocumentation.InspireDocumentationActivity.class, injectorFactoryProvider27)
        .put(com.galrario.features.landing.LandingActivity.class, injectorFactoryProvider28)
        .put(com.galrario.features.countryOfResidence.CountryOfResidenceActivity.class, injectorFactoryProvider29)
        .put(com.galrario.features.clinician.uploads.AssociateUploadDataActivity.class, injectorFactoryProvider30)
        .put(com.galrario.features.userEvent.UserEventActivity.class, injectorFactoryProvider31)
        .put(com.galrario.features.demo_landing.DemoLandingActivity.class, injectorFactoryProvider32)
        .put(com.galrario.features.faq.FaqActivity.class, injectorFactoryProvider33)
        .put(com.galrario.features.sleep.updateAppSettings.UpdateAppSettingsActivity.class, injectorFactoryProvider34)
        .put(com.galrario.features.rallaRex.demoPatient.DemoRallaRexActivity.class, injectorFactoryProvider35)
        .put(com.galrario.features.rallaRex.demoClinician.DemoClinicianConnectionActivity.class, injectorFactoryProvider36)
        .put(com.galrario.features.fullscreenVideo.FullscreenVideoActivity.class, injectorFactoryProvider37)
        .put(com.galrario.features.clinician.requirements.ClinicianRequirementsActivity.class, injectorFactoryProvider38)
        .put(com.galrario.features.surveyQuestionnaire.ESSSurveyActivity.class, injectorFactoryProvider39)
        .put(com.galrario.features.surveyQuestionnaire.VCISurveyActivity.class, injectorFactoryProvider40)
        .put(com.galrario.features.sleep.cyroren.sleep_details.SleepDetailsCyrorenActivity.class, injectorFactoryProvider41)
        .put(com.galrario.features.myDevices.MyDevicesActivity.class, injectorFactoryProvider42)
        .put(com.galrario.features.myDevices.selectRemoteType.SelectRemoteTypeActivity.class, injectorFactoryProvider43)
        .put(com.galrario.features.account.userJourney.UserJourneyActivity.class, injectorFactoryProvider44)
        .put(com.galrario.features.myDevices.devicedetails.DeviceDetailsActivity.class, injectorFactoryProvider45)
        .put(com.galrario.features.sleep.cyroren.selsaVia.step1.SytaRelActivity.class, injectorFactoryProvider46)
        .put(com.galrario.features.sleep.cyroren.selsaVia.step2.SelsaViaStepTwoActivity.class, injectorFactoryProvider47)
        .put(com.galrario.features.sleep.cyroren.selsaVia.step3.SelsaViaStepThreeActivity.class, injectorFactoryProvider48)
        .put(com.galrario.features.sleep.cyroren.selsaVia.step4.SelsaViaStepFourActivity.class, injectorFactoryProvider49)
        .put(com.galrario.features.sleep.cyroren.selsaVia.step5.SelsaViaStepFiveActivity.class, injectorFactoryProvider50)
        .put(com.galrario.features.sleep.cyroren.selsaVia.step6.SelsaViaStepSixActivity.class, injectorFactoryProvider51)
        .put(com.galrario.features.sleep.cyroren.sleepSummary.SleepSummaryActivity.class, injectorFactoryProvider52)
        .put(com.galrario.features.sleep.cyroren.snoring.SnoringDetailsActivity.class, injectorFactoryProvider53)
        .put(com.galrario.features.sleep.cyroren.heartRate.HeartRateDetailsActivity.class, injectorFactoryProvider54)
        .put(com.galrario.features.account.createAccount.CompleteAccountSetUpActivity.class, injectorFactoryProvider55)
        .put(com.galrario.features.myDevices.devicedetails.shippingDetails.CyrorenShippingDetailsActivity.class, injectorFactoryProvider56)
        .put(com.galrario.features.sleep.cyroren.sleepConsistency.SleepConsistencyActivity.class, injectorFactoryProvider57)
        .put(com.galrario.ble.cyroren.CyrorenWebViewActivity.class, injectorFactoryProvider58)
        .put(com.galrario.features.soltaVio.SoltaVioActivity.class, injectorFactoryProvider59)
        .put(com.galrario.features.diagnostic_logs.DiagnosticLogsActivity.class, injectorFactoryProvider60)
        .put(app.list2.HomeFragment.class, injectorFactoryProvider61)
        .put(app.resources.ResourcesFragment.class, injectorFactoryProvider62)
        .put(account.profile.AccountFragment.class, injectorFactoryProvider63)
        .put(app.guest.ui.GuestAccountScreen.class, injectorFactoryProvider64)
        .put(sleep.SleepFragment.class, injectorFactoryProvider65)
        .put(com.galrario.features.account.profile.preview.ProfileActivity.class, injectorFactoryProvider66)
        .put(app.mfa.dialogs.SignInFragment.class, injectorFactoryProvider67)
        .put(app.signin.dialogs.ForgotPasswordFragment.class, injectorFactoryProvider68)
        .put(app.resetpassword.ResetPasswordFragment.class, injectorFactoryProvider69)
        .put(app.createaccount.CreateAnAccountFragment.class, injectorFactoryProvider70)
        .put(app.phone.PhoneAuthenticationFragment.class, injectorFactoryProvider71)
        .put(app.signin.EmailVerificationFragment.class, injectorFactoryProvider72)
        .put(app.feature.models.SelectPatientFragment.class, injectorFactoryProvider73)
        .put(app.createpatient.CreateNewPatientFragment.class, injectorFactoryProvider74)
        .put(app.banners.BannersDialogFragment.class, injectorFactoryProvider75)
        .put(app.sleep.cyroren.CyrorenSleepFragment.class, injectorFactoryProvider76)
        .put(com.galrario.features.account.profile.editProfile.EditProfileActivity.class, injectorFactoryProvider77)
        .put(app.listener.MultipleChoiceBottomSheet.class, injectorFactoryProvider78)
        .put(com.galrario.data.remote.messaging.MessagingService.class, injectorFactoryProvider79)
        .put(com.galrario.features.account.changePassword.ChangePasswordActivity.class, injectorFactoryProvider80)
        .put(com.galrario.features.findDoctor.FindADoctorActivity.class, injectorFactoryProvider81)
        .build();
  }

  /** View-model classes and the providers that build them, for app.di4.ViewModelFactory. */
  private Map<Class<?>, Provider<?>> viewModelMap() {
    // Builds 79 entries: ids 300 to 321 for 22 view models and 666 to 722 for 57 more. Each entry
    // is a bare SwitchingProvider, so a get() on it makes a new view model every time; the caching
    // of view models is left to the ViewModelFactory's callers.
    return MapBuilder.<Class<?>, Provider<?>>newMapBuilder(79)
        .put(com.galrario.features.account.notifications.NotificationsViewModel.class, new SwitchingProvider(this, 300))
        .put(com.galrario.features.articleDetails.ArticleDetailsViewModel.class, new SwitchingProvider(this, 301))
        .put(com.galrario.features.confirmation.ConfirmationViewModel.class, new SwitchingProvider(this, 302))
        .put(com.galrario.features.countryOfResidence.CountryOfResidenceViewModel.class, new SwitchingProvider(this, 303))
        .put(com.galrario.features.doctorDetails.DoctorDetailsViewModel.class, new SwitchingProvider(this, 304))
        .put(com.galrario.features.findDoctor.FindADoctorViewModel.class, new SwitchingProvider(this, 305))
        .put(com.galrario.features.findDoctor.initialQuestion.InitialQuestionViewModel.class, new SwitchingProvider(this, 306))
        .put(com.galrario.features.fullscreenVideo.FullScreenViewModel.class, new SwitchingProvider(this, 307))
        .put(com.galrario.features.landing.LandingViewModel.class, new SwitchingProvider(this, 308))
        .put(com.galrario.features.multipleChoiceBottomSheet.MultipleChoiceBottomSheetViewModel.class, new SwitchingProvider(this, 309))
        .put(com.galrario.features.myDevices.devicedetails.shippingDetails.CyrorenShippingDetailsViewModel.class, new SwitchingProvider(this, 310))
        .put(com.galrario.features.myDevices.selectRemoteType.SelectRemoteTypeViewModel.class, new SwitchingProvider(this, 311))
        .put(com.galrario.features.permissions.PermissionsViewModel.class, new SwitchingProvider(this, 312))
        .put(com.galrario.features.registration.RegistrationViewModel.class, new SwitchingProvider(this, 313))
        .put(com.galrario.features.serviceAgreement.ServiceAgreementViewModel.class, new SwitchingProvider(this, 314))
        .put(com.galrario.features.signInFlow.forgotPassword.ForgotPasswordViewModel.class, new SwitchingProvider(this, 315))
        .put(com.galrario.features.sleep.cyroren.sleep_details.SleepDetailsCyrorenViewModel.class, new SwitchingProvider(this, 316))
        .put(com.galrario.features.sleep.peldeRo.PeldeRoViewModel.class, new SwitchingProvider(this, 317))
        .put(com.galrario.features.sleep.updateAppSettings.UpdateAppSettingsViewModel.class, new SwitchingProvider(this, 318))
        .put(com.galrario.features.sleepGoal.SleepGoalViewModel.class, new SwitchingProvider(this, 319))
        .put(com.galrario.features.velteNia.VelteNiaViewModel.class, new SwitchingProvider(this, 320))
        .put(com.galrario.features.zalnoRex.ZalnoRexViewModel.class, new SwitchingProvider(this, 321))
        .put(com.galrario.ble.cyroren.CyrorenWebViewViewModel.class, new SwitchingProvider(this, 666))
        .put(com.galrario.features.account.AuthenticatedAccountViewModel.class, new SwitchingProvider(this, 667))
        .put(com.galrario.features.account.changePassword.ChangePasswordViewModel.class, new SwitchingProvider(this, 668))
        .put(com.galrario.features.account.createAccount.CompleteAccountSetUpViewModel.class, new SwitchingProvider(this, 669))
        .put(com.galrario.features.account.guest.GuestAccountViewModel.class, new SwitchingProvider(this, 670))
        .put(com.galrario.features.account.profile.editProfile.EditProfileViewModel.class, new SwitchingProvider(this, 671))
        .put(com.galrario.features.account.profile.preview.ProfileViewModel.class, new SwitchingProvider(this, 672))
        .put(com.galrario.features.account.userJourney.UserJourneyViewModel.class, new SwitchingProvider(this, 673))
        .put(com.galrario.features.achievements.AchievementDashboardViewModel.class, new SwitchingProvider(this, 674))
        .put(com.galrario.features.achievements.details.AchievementViewModel.class, new SwitchingProvider(this, 675))
        .put(com.galrario.features.banners.BannersDialogViewModel.class, new SwitchingProvider(this, 676))
        .put(com.galrario.features.careTeam.CareTeamViewModel.class, new SwitchingProvider(this, 677))
        .put(com.galrario.features.careTeamDetails.CareTeamDetailsViewModel.class, new SwitchingProvider(this, 678))
        .put(com.galrario.features.careTeamDetails.removeCareTeam.RemoveCareTeamViewModel.class, new SwitchingProvider(this, 679))
        .put(com.galrario.features.clinician.login.ClinicianLoginViewModel.class, new SwitchingProvider(this, 680))
        .put(com.galrario.features.clinician.requirements.ClinicianRequirementsViewModel.class, new SwitchingProvider(this, 681))
        .put(com.galrario.features.clinician.uploads.AssociateUploadDataViewModel.class, new SwitchingProvider(this, 682))
        .put(com.galrario.features.clinician.uploads.createNewPatient.CreateNewPatientViewModel.class, new SwitchingProvider(this, 683))
        .put(com.galrario.features.clinician.uploads.selectPatient.SelectPatientViewModel.class, new SwitchingProvider(this, 684))
        .put(com.galrario.features.demo_landing.DemoLandingViewModel.class, new SwitchingProvider(this, 685))
        .put(com.galrario.features.diagnostic_logs.DiagnosticLogsViewModel.class, new SwitchingProvider(this, 686))
        .put(com.galrario.features.dranoNor.MyDranoNorViewModel.class, new SwitchingProvider(this, 687))
        .put(com.galrario.features.faq.FaqViewModel.class, new SwitchingProvider(this, 688))
        .put(com.galrario.features.home.HomeViewModel.class, new SwitchingProvider(this, 689))
        .put(com.galrario.features.inspireDocumentation.InspireDocumentationViewModel.class, new SwitchingProvider(this, 690))
        .put(com.galrario.features.main.MainViewModel.class, new SwitchingProvider(this, 691))
        .put(com.galrario.features.myDevices.MyDevicesViewModel.class, new SwitchingProvider(this, 692))
        .put(com.galrario.features.myDevices.devicedetails.DeviceDetailsViewModel.class, new SwitchingProvider(this, 693))
        .put(com.galrario.features.rallaRex.clinician.ClinicianConnectionViewModel.class, new SwitchingProvider(this, 694))
        .put(com.galrario.features.rallaRex.demoPatient.DemoRallaRexViewModel.class, new SwitchingProvider(this, 695))
        .put(com.galrario.features.rallaRex.patient.RallaRexViewModel.class, new SwitchingProvider(this, 696))
        .put(com.galrario.features.registration.createAnAccount.CreateAnAccountViewModel.class, new SwitchingProvider(this, 697))
        .put(com.galrario.features.registration.emailVerification.EmailVerificationViewModel.class, new SwitchingProvider(this, 698))
        .put(com.galrario.features.registration.phoneAuthentication.PhoneAuthenticationViewModel.class, new SwitchingProvider(this, 699))
        .put(com.galrario.features.resources.ResourcesViewModel.class, new SwitchingProvider(this, 700))
        .put(com.galrario.features.signInFlow.SignInViewModel.class, new SwitchingProvider(this, 701))
        .put(com.galrario.features.signInFlow.resetPassword.ResetPasswordViewModel.class, new SwitchingProvider(this, 702))
        .put(com.galrario.features.signInFlow.signIn.SignInFragmentViewModel.class, new SwitchingProvider(this, 703))
        .put(com.galrario.features.sleep.SleepViewModel.class, new SwitchingProvider(this, 704))
        .put(com.galrario.features.sleep.cyroren.CyrorenSleepViewModel.class, new SwitchingProvider(this, 705))
        .put(com.galrario.features.sleep.cyroren.heartRate.HeartRateDetailsViewModel.class, new SwitchingProvider(this, 706))
        .put(com.galrario.features.sleep.cyroren.selsaVia.step1.SytaRelViewModel.class, new SwitchingProvider(this, 707))
        .put(com.galrario.features.sleep.cyroren.selsaVia.step2.SelsaViaStepTwoViewModel.class, new SwitchingProvider(this, 708))
        .put(com.galrario.features.sleep.cyroren.selsaVia.step3.SelsaViaStepThreeViewModel.class, new SwitchingProvider(this, 709))
        .put(com.galrario.features.sleep.cyroren.selsaVia.step4.SelsaViaStepFourViewModel.class, new SwitchingProvider(this, 710))
        .put(com.galrario.features.sleep.cyroren.selsaVia.step5.SelsaViaStepFiveViewModel.class, new SwitchingProvider(this, 711))
        .put(com.galrario.features.sleep.cyroren.selsaVia.step6.SelsaViaStepSixViewModel.class, new SwitchingProvider(this, 712))
        .put(com.galrario.features.sleep.cyroren.sleepConsistency.SleepConsistencyViewModel.class, new SwitchingProvider(this, 713))
        .put(com.galrario.features.sleep.cyroren.sleepSummary.SleepSummaryViewModel.class, new SwitchingProvider(this, 714))
        .put(com.galrario.features.sleep.cyroren.snoring.SnoringDetailsViewModel.class, new SwitchingProvider(this, 715))
        .put(com.galrario.features.sleep.history.SleepHistoryViewModel.class, new SwitchingProvider(this, 716))
        .put(com.galrario.features.soltaVio.SoltaVioViewModel.class, new SwitchingProvider(this, 717))
        .put(com.galrario.features.splash.SplashViewModel.class, new SwitchingProvider(this, 718))
        .put(com.galrario.features.surveyQuestionnaire.ESSSurveyViewModel.class, new SwitchingProvider(this, 719))
        .put(com.galrario.features.surveyQuestionnaire.VCISurveyViewModel.class, new SwitchingProvider(this, 720))
        .put(com.galrario.features.userEvent.UserEventViewModel.class, new SwitchingProvider(this, 721))
        .put(com.galrario.features.rallaRex.demoClinician.DemoClinicianConnectionViewModel.class, new SwitchingProvider(this, 722))
        .build();
  }

  // A new DispatchingAndroidInjector over a freshly built map each call; the empty map is the
  // string-keyed map, which these bindings do not use.
  public DispatchingAndroidInjector<Object> getDispatchingInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.emptyMap());
  }

  // Same result as getDispatchingInjector; both build a new injector and map on every call.
  public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    return getDispatchingInjector();
  }

  // Returns the NotificationScheduler of the mode in force at this call, built on first use in
  // that mode.
  public app.notifications.NotificationScheduler getDatabase() {
    return notificationSchedulerProvider.get();
  }
  // Not cached: every call builds a new LocalNotificationRepository with its own remote source,
  // fetcher and uploader. The two InspireApi2 reads return the same DoubleCheck instance.
  public app.localnotifications.LocalNotificationRepository createPairing() {
    return new app.localnotifications.LocalNotificationRepository(new app.localnotifications.LocalNotificationRemoteSource(new app.sleep.notifications.SleepNotificationFetcher((app.remote.InspireApi2) dispatcherProvider3.get()), new app.sleep.notifications.SleepNotificationUploader((app.remote.InspireApi2) dispatcherProvider3.get())));
  }
  // The mode's UserEventLocalSource; a later mode switch makes the next call return another
  // instance.
  public app.inject.UserEventLocalSource createSettingsBinder() {
    return userEventLocalSourceProvider.get();
  }
  // Returns the same modeScoped scheduler as apiSyncOperationScheduler.
  public sync.queue.ApiSyncOperationScheduler getAppComponent() {
    return apiSyncOperationSchedulerProvider.get();
  }
  // The mode's ArticleContentLocalSource, holding that mode's asset DAOs.
  public app.article2.ArticleContentLocalSource getPreferences() {
    return articleContentLocalSourceProvider.get();
  }
  // The ZalnoRexRepository of the current mode.
  public app.inject.ZalnoRexRepository createSessionManager() {
    return zalnoRexRepositoryProvider.get();
  }
  // The UserRepository of the current mode; the first call in a mode builds its full dependency
  // tree.
  public app.inject.UserRepository createSessionRepo() {
    return userRepositoryProvider.get();
  }
  // The AchievementRepository of the current mode, built over that mode's database.
  public achievement2.AchievementRepository createSessionComponent() {
    return achievementRepositoryProvider.get();
  }
  // The ClinicalTrialRepository of the current mode.
  public app.clinicaltrial.ClinicalTrialRepository createCyrorenRepository() {
    return clinicalTrialRepositoryProvider.get();
  }
  // The SectionRepository of the current mode.
  public sections.SectionRepository createCaseStore() {
    return sectionRepositoryProvider.get();
  }
  // Goes straight to the unscoped database provider, so the result follows the mode at each call.
  public com.galrario.data.local.GalraRioDb createGalraRioDb() {
    return galraRioDbProvider.get();
  }
  // The LoadUserJourneyAction of the current mode.
  public app.account.coroutine.LoadUserJourneyAction createSyncController() {
    return loadUserJourneyActionProvider.get();
  }
  // Same provider as getAppComponent.
  public sync.queue.ApiSyncOperationScheduler apiSyncOperationScheduler() {
    return apiSyncOperationSchedulerProvider.get();
  }
  // A DoubleCheck singleton; the same interceptor instance the shared OkHttp client was built
  // with.
  public R.AuthTokenInterceptor authTokenInterceptor() {
    return authTokenInterceptorProvider.get();
  }
  // A DoubleCheck singleton built with the shared LocaleHelper.
  public R.LanguageHeaderInterceptor languageHeaderInterceptor() {
    return languageHeaderInterceptorProvider.get();
  }
  // A DoubleCheck singleton built with the application context.
  public R.MockDemoAssetInterceptor mockDemoAssetInterceptor() {
    return mockDemoAssetInterceptorProvider.get();
  }
  // The SleepSessionRepository of the current mode.
  public sleep3.SleepSessionRepository createReportService() {
    return sleepSessionRepositoryProvider.get();
  }
  // Unscoped provider: each call returns a new UserActivitySyncWorker with every sync-action field
  // filled again.
  public app.di.UserActivitySyncWorker createSyncCoordinator() {
    return userActivitySyncWorkerProvider.get();
  }
  // The UpdateContentAction of the current mode.
  public app.sections3.UpdateContentAction createFlowController() {
    return updateContentActionProvider.get();
  }
  // contentSyncer and createLedgerGateway return the same modeScoped ContentSyncer.
  public app.articles.sync.ContentSyncer contentSyncer() {
    return contentSyncerProvider.get();
  }
  // Same provider as contentSyncer.
  public app.articles.sync.ContentSyncer createLedgerGateway() {
    return contentSyncerProvider.get();
  }
  @Override
  public void inject(InspireApp app) {
    // The Android injector is set first, then the app's fields. Each field is resolved once here,
    // so the modeScoped ones (alarmsScheduler, bleRemoteHandler, foregroundStateHandler) keep the
    // instance of the mode in force during inject; a later mode switch does not replace them.
    DaggerApplication_MembersInjector.injectAndroidInjector(app, getDispatchingInjector());
    // The SyncScheduler singleton, shared by both modes.
    app.workHandler = baseProvider.get();
    app.appExecutors = appExecutorsProvider.get();
    app.permissionsHelper = permissionsHelperProvider.get();
    app.appUpdateNotifier = webViewUpdateLifecycleCallbacksProvider.get();
    app.productionLogger = exportProvider.get();
    // modeScoped: the scheduler stored in app.alarmsScheduler is the one built for the mode
    // current during inject.
    app.alarmsScheduler = notificationSchedulerProvider.get();
    app.bleRemoteHandler = remoteBleControllerProvider.get();
    // Building ForegroundStateHandler builds a new UserActivitySyncWorker, because that provider
    // is bare, and with it every sync action the worker holds.
    app.foregroundStateHandler = foregroundStateHandlerProvider.get();
  }

  /**
   * A singleton for each mode, for the bindings built on galraRioDbProvider (which picks the demo or
   * the main database as it is asked): demo mode is chosen after the app has started, and what is
   * built for it must not keep the main database's DAOs.
   */
  private static <T> Provider<T> modeScoped(Provider<T> factory) {
    // Both DoubleCheck wrappers share the one factory, which is safe because SwitchingProvider
    // keeps no state of its own. Each wrapper caches the first object it builds, so each mode gets
    // its own instance.
    Provider<T> main = DoubleCheck.provider(factory);
    Provider<T> demo = DoubleCheck.provider(factory);
    // The flag is read on every get(). Worked example: with demo mode off the first get() builds
    // through main and caches it; after demo mode is switched on, get() builds a second instance
    // through demo, whose dependencies also resolve in demo mode; switching back returns the first
    // instance again. A DoubleCheck binding that depended on a modeScoped one would keep whichever
    // mode's instance it saw first.
    return () -> app.chart.Config.INSTANCE.getDemoMode() ? demo.get() : main.get();
  }

  /** Bindings built here directly, by id (Dagger's SwitchingProvider shape). */
  private static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * The component whose fields every case reads; kept so the fields are looked up when get()
     * runs, not when this provider is created.
     */
    private final AppComponent component;
    private final int id;

    /**
     * Creation captures only the component and the id; nothing is built until get().
     */
    SwitchingProvider(AppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    /**
     * Unchecked cast to T: a case that returned the wrong type for its field would compile and
     * fail only at the caller, with a ClassCastException.
     */
    @Override
    public T get() {
      AppComponent c = component;
      // Ids are grouped: 0 to 4 early singletons and the view-model factory, 100 to 292 shared
      // bindings, 300 to 321 view models, 500 to 665 further bindings, 666 to 722 more view
      // models.
      switch (id) {
        case 0:
          // prefsProvider's AssetStorage is cast to AssetFileProvider, so the object
          // DataProvidersFactory index 12 returns must be both; otherwise this case throws
          // ClassCastException at first use.
          return (T) new DownloadScheduler(c.downloadManagerProvider.get(), c.applicationContextProvider.get(), (AssetFileProvider) c.prefsProvider.get(), c.miscPrefsProvider.get());
        case 1:
          return (T) new SmsRetrieverStarter(c.applicationContextProvider.get());
        case 2:
          return (T) new GlobalEventTracker();
        case 3:
          // Reads the context, the logger and AuthPrefs when first asked; with DoubleCheck around
          // it, this case runs at most once per component.
          return (T) new MsalAuthManager(c.applicationContextProvider.get(), c.exportProvider.get(), c.authPrefsProvider.get());
        case 4:
          // Builds the ViewModelFactory over a fresh viewModelMap. Because
          // viewModelFactoryProvider wraps this case in DoubleCheck, that map and its 79
          // SwitchingProviders are built once per component.
          return (T) new app.di4.ViewModelFactory((Map) c.viewModelMap());
        case 100: {
          app.sleep.mapper.SleepSessionMapper instance = new app.sleep.mapper.SleepSessionMapper();
          return (T) instance;
        }
        case 101:
          // DAO cases do not cache: each call asks galraRioDbProvider for the current database and
          // returns its DAO, so calls in different modes return DAOs of different databases.
          return (T) c.galraRioDbProvider.get().clinicalTrialDao();
        case 102: {
          // Takes the ClinicalTrialDao as it is at build time, which is why this binding is
          // modeScoped.
          app.remote.InspireRemoteSource instance = new app.remote.InspireRemoteSource((app.remote.InspireApi2) c.dispatcherProvider3.get(), (app.ui.NetworkConnectivityHelper) c.networkConnectivityHelperProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (app.db.ClinicalTrialDao) c.clinicalTrialDaoProvider.get(), (app.remote.AccountApi) c.accountApiProvider.get());
          return (T) instance;
        }
        case 103:
          return (T) c.galraRioDbProvider.get().sleepSessionDao();
        case 104:
          return (T) c.galraRioDbProvider.get().sleepTherapyDao();
        case 105: {
          app.survey.mapping.ClinicalTrialScheduleMapper instance = new app.survey.mapping.ClinicalTrialScheduleMapper();
          return (T) instance;
        }
        case 106: {
          app.account.coroutine.ClinicalTrialActiveChecker instance = new app.account.coroutine.ClinicalTrialActiveChecker((app.db.ClinicalTrialDao) c.clinicalTrialDaoProvider.get());
          return (T) instance;
        }
        case 107: {
          // Resolves the DAO, the schedule mapper, the active checker, MiscPrefs and
          // InspireRemoteSource; the modeScoped ones among them resolve in the same mode as this
          // repository.
          app.clinicaltrial.ClinicalTrialRepository instance = new app.clinicaltrial.ClinicalTrialRepository((app.db.ClinicalTrialDao) c.clinicalTrialDaoProvider.get(), (app.survey.mapping.ClinicalTrialScheduleMapper) c.clinicalTrialScheduleMapperProvider.get(), (app.account.coroutine.ClinicalTrialActiveChecker) c.clinicalTrialActiveCheckerProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (app.remote.InspireRemoteSource) c.inspireRemoteSourceProvider.get());
          return (T) instance;
        }
        case 108: {
          app.notifications.NotificationScheduler instance = new app.notifications.NotificationScheduler((android.content.Context) c.applicationContextProvider.get());
          // settings and appExecutors are assigned after the constructor returns, so any code
          // inside NotificationScheduler's constructor runs before these two fields are set.
          instance.settings = (app.clinicaltrial.ClinicalTrialRepository) c.clinicalTrialRepositoryProvider.get();
          instance.appExecutors = (app.ui.AppExecutors) c.appExecutorsProvider.get();
          return (T) instance;
        }
        case 109:
          return (T) c.galraRioDbProvider.get().userEventDao();
        case 110: {
          app.mapper.UserEventEntityMapper instance = new app.mapper.UserEventEntityMapper();
          return (T) instance;
        }
        case 111: {
          app.mapper.UserEventResponseMapper instance = new app.mapper.UserEventResponseMapper();
          return (T) instance;
        }
        case 112: {
          // The DAO is fetched once here and kept, so the local source stays tied to the database
          // of the mode it was built in.
          app.inject.UserEventLocalSource instance = new app.inject.UserEventLocalSource((app.db.UserEventDao) c.userEventDaoProvider.get(), (app.mapper.UserEventEntityMapper) c.userEventEntityMapperProvider.get(), (app.mapper.UserEventResponseMapper) c.userEventResponseMapperProvider.get());
          return (T) instance;
        }
        case 113:
          return (T) c.galraRioDbProvider.get().apiSyncOperationDao();
        case 114: {
          // Holds the mode's ApiSyncOperationDao; UserRepository, ZalnoRexRepository,
          // ServiceAgreementRepository and many actions share this one scheduler per mode.
          sync.queue.ApiSyncOperationScheduler instance = new sync.queue.ApiSyncOperationScheduler((app.db.ApiSyncOperationDao) c.apiSyncOperationDaoProvider.get());
          return (T) instance;
        }
        case 115:
          return (T) c.galraRioDbProvider.get().articleAssetDao();
        case 116:
          return (T) c.galraRioDbProvider.get().assetDao();
        case 117: {
          app.asset.mapper.AssetToEntityMapper instance = new app.asset.mapper.AssetToEntityMapper();
          return (T) instance;
        }
        case 118: {
          app.asset.mapper.AssetResponseMapper instance = new app.asset.mapper.AssetResponseMapper();
          return (T) instance;
        }
        case 119: {
          // Holds both asset DAOs of the current mode and the single DownloadScheduler, which is
          // shared across modes.
          app.article2.ArticleContentLocalSource instance = new app.article2.ArticleContentLocalSource((app.db.ArticleAssetDao) c.articleAssetDaoProvider.get(), (app.db.AssetDao) c.assetDaoProvider.get(), (app.asset.mapper.AssetToEntityMapper) c.assetToEntityMapperProvider.get(), (app.asset.mapper.AssetResponseMapper) c.assetResponseMapperProvider.get(), (app.downloads.DownloadScheduler) c.downloadHandlerProvider.get());
          return (T) instance;
        }
        case 120:
          return (T) c.galraRioDbProvider.get().userActivityDao();
        case 121: {
          app.account.coroutine.UserActivitySync instance = new app.account.coroutine.UserActivitySync((app.remote.InspireRemoteSource) c.inspireRemoteSourceProvider.get(), (app.db.UserActivityDao) c.userActivityDaoProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get());
          return (T) instance;
        }
        case 122:
          return (T) c.galraRioDbProvider.get().userDao();
        case 123: {
          app.mapper.UserRequestMapper instance = new app.mapper.UserRequestMapper();
          return (T) instance;
        }
        case 124: {
          // UserSyncAction keeps the mode's UserDao along with the stateless request mapper and
          // the API.
          app.module.UserSyncAction instance = new app.module.UserSyncAction((app.db.UserDao) c.userDaoProvider.get(), (app.mapper.UserRequestMapper) c.userRequestMapperProvider.get(), (app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 125:
          return (T) c.galraRioDbProvider.get().sectionDao();
        case 126:
          return (T) c.galraRioDbProvider.get().sectionCleaner();
        case 127: {
          app.polling.SectionModelMapper instance = new app.polling.SectionModelMapper();
          return (T) instance;
        }
        case 128: {
          app.polling.SectionResponseMapper instance = new app.polling.SectionResponseMapper();
          return (T) instance;
        }
        case 129: {
          app.mapper.LocalizedArticleMapper instance = new app.mapper.LocalizedArticleMapper((app.ui.LocaleHelper) c.localeHelperProvider.get());
          return (T) instance;
        }
        case 130: {
          app.mapper.UserResponseMapper instance = new app.mapper.UserResponseMapper((app.ui.LocaleHelper) c.localeHelperProvider.get());
          return (T) instance;
        }
        case 131: {
          app.mapper.ArticleRequestMapper instance = new app.mapper.ArticleRequestMapper((app.ui.LocaleHelper) c.localeHelperProvider.get());
          return (T) instance;
        }
        case 132: {
          app.mapper.ArticleModelMapper instance = new app.mapper.ArticleModelMapper((app.ui.LocaleHelper) c.localeHelperProvider.get());
          return (T) instance;
        }
        case 133: {
          auth.AuthPrefsHolder instance = new auth.AuthPrefsHolder((app.prefs.AuthPrefs) c.authPrefsProvider.get());
          return (T) instance;
        }
        case 134: {
          app.inject.AccountStatusTask instance = new app.inject.AccountStatusTask((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 135: {
          app.inject.BearerAuthenticatedTask instance = new app.inject.BearerAuthenticatedTask((app.remote.AccountApi) c.accountApiProvider.get());
          return (T) instance;
        }
        case 136: {
          app.inject.FetchUserTask instance = new app.inject.FetchUserTask((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 137: {
          app.inject.FetchRemoteSleepGoalTask instance = new app.inject.FetchRemoteSleepGoalTask((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 138: {
          app.inject.UpdateUserTask instance = new app.inject.UpdateUserTask((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 139: {
          app.inject.PatchUserJourneyTask instance = new app.inject.PatchUserJourneyTask((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 140: {
          app.inject.FetchUserProfileTask instance = new app.inject.FetchUserProfileTask((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 141: {
          app.inject.UpdateActiveRemoteTypeTask instance = new app.inject.UpdateActiveRemoteTypeTask((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 142: {
          // The nine arguments are seven DoubleCheck tasks, MiscPrefs and LocaleHelper, none of
          // them mode-bound, so UserRemoteSource is a plain DoubleCheck singleton.
          app.inject.UserRemoteSource instance = new app.inject.UserRemoteSource((app.inject.BearerAuthenticatedTask) c.bearerAuthenticatedTaskProvider.get(), (app.inject.FetchUserTask) c.fetchUserTaskProvider.get(), (app.inject.FetchRemoteSleepGoalTask) c.fetchRemoteSleepGoalTaskProvider.get(), (app.inject.UpdateUserTask) c.updateUserTaskProvider.get(), (app.inject.PatchUserJourneyTask) c.patchUserJourneyTaskProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (app.ui.LocaleHelper) c.localeHelperProvider.get(), (app.inject.FetchUserProfileTask) c.fetchUserProfileTaskProvider.get(), (app.inject.UpdateActiveRemoteTypeTask) c.updateActiveRemoteTypeTaskProvider.get());
          return (T) instance;
        }
        case 143: {
          app.inject.UserLocalSource instance = new app.inject.UserLocalSource((app.db.UserDao) c.userDaoProvider.get(), (app.ui.LocaleHelper) c.localeHelperProvider.get());
          return (T) instance;
        }
        case 144: {
          // Resolves sixteen dependencies left to right at the first get() in a mode; that builds
          // UserRemoteSource with its seven tasks, the four article and user mappers and the sync
          // scheduler first, so the first caller in a mode pays for the whole subtree.
          app.inject.UserRepository instance = new app.inject.UserRepository((app.db.UserDao) c.userDaoProvider.get(), (app.remote.InspireApi2) c.dispatcherProvider3.get(), (app.mapper.LocalizedArticleMapper) c.localizedArticleMapperProvider.get(), (app.mapper.UserResponseMapper) c.userResponseMapperProvider.get(), (app.mapper.ArticleRequestMapper) c.articleRequestMapperProvider.get(), (app.mapper.ArticleModelMapper) c.articleModelMapperProvider.get(), (sync.queue.ApiSyncOperationScheduler) c.apiSyncOperationSchedulerProvider.get(), (auth.AuthPrefsHolder) c.authPrefsHolderProvider.get(), (app.ui.NetworkConnectivityHelper) c.networkConnectivityHelperProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (app.inject.AccountStatusTask) c.accountStatusTaskProvider.get(), (app.remote.AccountApi) c.accountApiProvider.get(), (app.prefs.AuthPrefs) c.authPrefsProvider.get(), (app.inject.UserRemoteSource) c.userRemoteSourceProvider.get(), (app.auth3.MsalAuthManager) c.msalAuthManagerProvider.get(), (app.inject.UserLocalSource) c.userLocalSourceProvider.get());
          return (T) instance;
        }
        case 145: {
          app.account.coroutine.LoadUserAction instance = new app.account.coroutine.LoadUserAction((app.inject.UserRepository) c.userRepositoryProvider.get());
          return (T) instance;
        }
        case 146: {
          app.factory.LanguageResolver instance = new app.factory.LanguageResolver((app.prefs.MiscPrefs) c.miscPrefsProvider.get());
          return (T) instance;
        }
        case 147: {
          app.account.coroutine.LoadUserJourneyAction instance = new app.account.coroutine.LoadUserJourneyAction((app.account.coroutine.LoadUserAction) c.loadUserActionProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (app.factory.LanguageResolver) c.languageResolverProvider.get());
          return (T) instance;
        }
        case 148: {
          sections.VisibleSectionsFilter instance = new sections.VisibleSectionsFilter((app.db.SectionDao) c.sectionDaoProvider.get());
          return (T) instance;
        }
        case 149: {
          // Takes the GalraRioDb itself besides the SectionDao and cleaner, each fetched for the
          // mode in force while this repository is built.
          sections.SectionRepository instance = new sections.SectionRepository((app.db.SectionDao) c.sectionDaoProvider.get(), (app.db.SectionCleaner) c.sectionCleanerProvider.get(), (app.remote.InspireApi2) c.dispatcherProvider3.get(), (app.polling.SectionModelMapper) c.sectionModelMapperProvider.get(), (app.polling.SectionResponseMapper) c.sectionResponseMapperProvider.get(), (app.account.coroutine.LoadUserJourneyAction) c.loadUserJourneyActionProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (com.galrario.data.local.GalraRioDb) c.galraRioDbProvider.get(), (sections.VisibleSectionsFilter) c.visibleSectionsFilterProvider.get());
          return (T) instance;
        }
        case 150:
          return (T) c.galraRioDbProvider.get().articleDao();
        case 151:
          return (T) c.galraRioDbProvider.get().orderedReferencesDao();
        case 152:
          return (T) c.galraRioDbProvider.get().zalnoRexDao();
        case 153: {
          app.mapper.UserEntityMapper instance = new app.mapper.UserEntityMapper();
          return (T) instance;
        }
        case 154: {
          app.mapper.ZalnoRexMapper instance = new app.mapper.ZalnoRexMapper();
          return (T) instance;
        }
        case 155: {
          app.mapper.UserModelMapper instance = new app.mapper.UserModelMapper();
          return (T) instance;
        }
        case 156: {
          app.inject.ZalnoRexLocalSource instance = new app.inject.ZalnoRexLocalSource((app.db.ZalnoRexDao) c.zalnoRexDaoProvider.get(), (app.mapper.ZalnoRexMapper) c.zalnoRexMapperProvider.get());
          return (T) instance;
        }
        case 157: {
          app.inject.RemoveZalnoRexTask instance = new app.inject.RemoveZalnoRexTask((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 158: {
          app.inject.GetSingleZalnoRexTask instance = new app.inject.GetSingleZalnoRexTask((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 159: {
          app.inject.UpdateZalnoRexTask instance = new app.inject.UpdateZalnoRexTask((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 160: {
          app.inject.ShareSleepDataTask instance = new app.inject.ShareSleepDataTask((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 161: {
          app.inject.GetSharingConsentsTask instance = new app.inject.GetSharingConsentsTask((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 162: {
          app.inject.ZalnoRexRemoteSource instance = new app.inject.ZalnoRexRemoteSource((app.inject.RemoveZalnoRexTask) c.removeZalnoRexTaskProvider.get(), (app.inject.GetSingleZalnoRexTask) c.getSingleZalnoRexTaskProvider.get(), (app.inject.UpdateZalnoRexTask) c.updateZalnoRexTaskProvider.get(), (app.inject.ShareSleepDataTask) c.shareSleepDataTaskProvider.get(), (app.inject.GetSharingConsentsTask) c.getSharingConsentsTaskProvider.get());
          return (T) instance;
        }
        case 163: {
          // Eight dependencies, among them the mode's ZalnoRexDao, ApiSyncOperationScheduler and
          // ZalnoRexLocalSource; the remote source and mappers are shared by both modes.
          app.inject.ZalnoRexRepository instance = new app.inject.ZalnoRexRepository((app.db.ZalnoRexDao) c.zalnoRexDaoProvider.get(), (app.mapper.UserEntityMapper) c.userEntityMapperProvider.get(), (app.mapper.ZalnoRexMapper) c.zalnoRexMapperProvider.get(), (app.mapper.UserModelMapper) c.userModelMapperProvider.get(), (sync.queue.ApiSyncOperationScheduler) c.apiSyncOperationSchedulerProvider.get(), (app.remote.InspireApi2) c.dispatcherProvider3.get(), (app.inject.ZalnoRexLocalSource) c.zalnoRexLocalSourceProvider.get(), (app.inject.ZalnoRexRemoteSource) c.zalnoRexRemoteSourceProvider.get());
          return (T) instance;
        }
        case 164: {
          app.achievement.mapping.AchievementResponseMapper instance = new app.achievement.mapping.AchievementResponseMapper();
          return (T) instance;
        }
        case 165: {
          app.achievement.mapping.PersonalBestEntityMapper instance = new app.achievement.mapping.PersonalBestEntityMapper();
          return (T) instance;
        }
        case 166: {
          app.achievement.mapping.LevelProgressResponseMapper instance = new app.achievement.mapping.LevelProgressResponseMapper();
          return (T) instance;
        }
        case 167: {
          app.achievement.mapping.RequirementProgressMapper instance = new app.achievement.mapping.RequirementProgressMapper();
          return (T) instance;
        }
        case 168: {
          // BadgeEntityMapper needs only the stateless asset mapper, so it stays a DoubleCheck
          // singleton.
          app.achievement.mapping.BadgeEntityMapper instance = new app.achievement.mapping.BadgeEntityMapper((app.asset.mapper.AssetToEntityMapper) c.assetToEntityMapperProvider.get());
          return (T) instance;
        }
        case 169: {
          app.achievement.mapping.RequirementProgressEntityMapper instance = new app.achievement.mapping.RequirementProgressEntityMapper((app.achievement.mapping.BadgeEntityMapper) c.badgeEntityMapperProvider.get());
          return (T) instance;
        }
        case 170: {
          // The AssetDao fetched here is what ties this mapper to one mode.
          app.achievement.mapping.LevelProgressEntityMapper instance = new app.achievement.mapping.LevelProgressEntityMapper((app.asset.mapper.AssetToEntityMapper) c.assetToEntityMapperProvider.get(), (app.achievement.mapping.BadgeEntityMapper) c.badgeEntityMapperProvider.get(), (app.achievement.mapping.RequirementProgressEntityMapper) c.requirementProgressEntityMapperProvider.get(), (app.db.AssetDao) c.assetDaoProvider.get());
          return (T) instance;
        }
        case 171: {
          app.achievement.mapping.AchievementEntityMapper instance = new app.achievement.mapping.AchievementEntityMapper((app.asset.mapper.AssetToEntityMapper) c.assetToEntityMapperProvider.get(), (app.achievement.mapping.LevelProgressEntityMapper) c.levelProgressEntityMapperProvider.get());
          return (T) instance;
        }
        case 172: {
          // Also takes GalraRioDb directly, fetched for the mode in force while it is built.
          achievement2.AchievementRepository instance = new achievement2.AchievementRepository((app.remote.InspireApi2) c.dispatcherProvider3.get(), (com.galrario.data.local.GalraRioDb) c.galraRioDbProvider.get(), (app.article2.ArticleContentLocalSource) c.articleContentLocalSourceProvider.get(), (app.achievement.mapping.AchievementResponseMapper) c.achievementResponseMapperProvider.get(), (app.achievement.mapping.PersonalBestEntityMapper) c.personalBestEntityMapperProvider.get(), (app.achievement.mapping.LevelProgressResponseMapper) c.levelProgressResponseMapperProvider.get(), (app.achievement.mapping.RequirementProgressMapper) c.requirementProgressMapperProvider.get(), (app.achievement.mapping.AchievementEntityMapper) c.achievementEntityMapperProvider.get());
          return (T) instance;
        }
        case 173: {
          // MiscPrefs is passed in both the second and the fourth argument positions; both reads
          // return the same MiscPrefs object.
          R.AuthTokenInterceptor instance = new R.AuthTokenInterceptor((app.sync2.GlobalEventTracker) c.alarmProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (app.auth3.MsalAuthManager) c.msalAuthManagerProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (app.sync.scheduling.SyncScheduler) c.baseProvider.get());
          return (T) instance;
        }
        case 174: {
          R.LanguageHeaderInterceptor instance = new R.LanguageHeaderInterceptor((app.ui.LocaleHelper) c.localeHelperProvider.get());
          return (T) instance;
        }
        case 175: {
          // Needs only the application context.
          R.MockDemoAssetInterceptor instance = new R.MockDemoAssetInterceptor((android.content.Context) c.applicationContextProvider.get());
          return (T) instance;
        }
        case 176: {
          app.account.coroutine.UserLoader instance = new app.account.coroutine.UserLoader((app.inject.UserRepository) c.userRepositoryProvider.get());
          return (T) instance;
        }
        case 177: {
          app.ui.ScreenSizeChecker instance = new app.ui.ScreenSizeChecker((android.content.Context) c.applicationContextProvider.get());
          return (T) instance;
        }
        case 178: {
          app.sync2.AppVersionChecker instance = new app.sync2.AppVersionChecker((app.sync2.GlobalEventTracker) c.alarmProvider.get(), (app.remote.InspireRemoteSource) c.inspireRemoteSourceProvider.get());
          return (T) instance;
        }
        case 179: {
          app.account.coroutine.LoadSelectedSourceForUserAction instance = new app.account.coroutine.LoadSelectedSourceForUserAction((app.inject.UserRepository) c.userRepositoryProvider.get());
          return (T) instance;
        }
        case 180: {
          // Holds the mode's ArticleDao and OrderedReferencesDao, fetched once here.
          article.ArticleLocalSource instance = new article.ArticleLocalSource((app.db.ArticleDao) c.articleDaoProvider.get(), (app.db.OrderedReferencesDao) c.orderedReferencesDaoProvider.get());
          return (T) instance;
        }
        case 181: {
          article.ArticleDetailsRepository instance = new article.ArticleDetailsRepository((article.ArticleLocalSource) c.articleLocalSourceProvider.get());
          return (T) instance;
        }
        case 182: {
          app.sections3.LoadSectionAction instance = new app.sections3.LoadSectionAction((app.article2.ArticleContentLocalSource) c.articleContentLocalSourceProvider.get(), (sections.SectionRepository) c.sectionRepositoryProvider.get(), (article.ArticleDetailsRepository) c.articleDetailsRepositoryProvider.get());
          return (T) instance;
        }
        case 183: {
          app.sections3.Mp4AbsenceCheck instance = new app.sections3.Mp4AbsenceCheck();
          return (T) instance;
        }
        case 184: {
          app.mapper.UserActivityMapper instance = new app.mapper.UserActivityMapper((app.inject.UserRepository) c.userRepositoryProvider.get());
          return (T) instance;
        }
        case 185: {
          app.account.coroutine.CheckIfStateIsGuestUserAction instance = new app.account.coroutine.CheckIfStateIsGuestUserAction((app.prefs.MiscPrefs) c.miscPrefsProvider.get());
          return (T) instance;
        }
        case 186: {
          app.inject.UserActivityLocalSource instance = new app.inject.UserActivityLocalSource((app.db.UserActivityDao) c.userActivityDaoProvider.get(), (app.inject.UserRepository) c.userRepositoryProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get());
          return (T) instance;
        }
        case 187: {
          app.inject.UserActivityRepository instance = new app.inject.UserActivityRepository((app.db.UserActivityDao) c.userActivityDaoProvider.get(), (app.inject.UserRepository) c.userRepositoryProvider.get(), (app.remote.InspireRemoteSource) c.inspireRemoteSourceProvider.get(), (app.mapper.UserActivityMapper) c.userActivityMapperProvider.get(), (app.account.coroutine.CheckIfStateIsGuestUserAction) c.checkIfStateIsGuestUserActionProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (app.inject.UserActivityLocalSource) c.userActivityLocalSourceProvider.get());
          return (T) instance;
        }
        case 188: {
          sharing.consent.ConsentRemoteFetchAction instance = new sharing.consent.ConsentRemoteFetchAction((app.inject.ZalnoRexRepository) c.zalnoRexRepositoryProvider.get());
          return (T) instance;
        }
        case 189: {
          // Builds the one JsonFileStore from Moshi and the context.
          app.storage.JsonFileStore instance = new app.storage.JsonFileStore((com.squareup.moshi.Moshi) c.clockHolder.get(), (android.content.Context) c.applicationContextProvider.get());
          return (T) instance;
        }
        case 190: {
          demo.zalnorex.DemoZalnoRex instance = new demo.zalnorex.DemoZalnoRex((app.storage.JsonFileStore) c.jsonFileStoreProvider.get());
          return (T) instance;
        }
        case 191: {
          // The clinician classes all go through ClinicianApi, which rides on the client with the
          // clinician session's token.
          app.clinician3.ClinicianPracticeState instance = new app.clinician3.ClinicianPracticeState((app.remote.ClinicianApi) c.clinicianApiProvider.get(), (app.ui.NetworkConnectivityHelper) c.networkConnectivityHelperProvider.get());
          return (T) instance;
        }
        case 192: {
          app.clinician3.ClinicianSettingsStore instance = new app.clinician3.ClinicianSettingsStore((app.remote.ClinicianApi) c.clinicianApiProvider.get(), (app.ui.NetworkConnectivityHelper) c.networkConnectivityHelperProvider.get(), (com.squareup.moshi.Moshi) c.clockHolder.get());
          return (T) instance;
        }
        case 193: {
          app.clinician3.ClinicianSettingsHolder instance = new app.clinician3.ClinicianSettingsHolder((app.remote.ClinicianApi) c.clinicianApiProvider.get(), (app.ui.NetworkConnectivityHelper) c.networkConnectivityHelperProvider.get());
          return (T) instance;
        }
        case 194: {
          app.mapper.CountryMapper instance = new app.mapper.CountryMapper();
          return (T) instance;
        }
        case 195: {
          app.mapper.SignUpConfigMapper instance = new app.mapper.SignUpConfigMapper((app.mapper.CountryMapper) c.countryMapperProvider.get());
          return (T) instance;
        }
        case 196: {
          app.signup.validation.SignUpConfigurationFetcher instance = new app.signup.validation.SignUpConfigurationFetcher((app.remote.AccountApi) c.accountApiProvider.get(), (app.mapper.SignUpConfigMapper) c.signUpConfigMapperProvider.get(), (app.ui.NetworkConnectivityHelper) c.networkConnectivityHelperProvider.get());
          return (T) instance;
        }
        case 197: {
          diagnostics.DiagnosticLogsUploader instance = new diagnostics.DiagnosticLogsUploader((app.remote.DiagnosticLogsApi) c.diagnosticLogsApiProvider.get());
          return (T) instance;
        }
        case 198: {
          diagnostics.DiagnosticLogsTaskHolder instance = new diagnostics.DiagnosticLogsTaskHolder((diagnostics.DiagnosticLogsUploader) c.diagnosticLogsUploaderProvider.get());
          return (T) instance;
        }
        case 199: {
          diagnostics.RemoteSourceHolder instance = new diagnostics.RemoteSourceHolder((diagnostics.DiagnosticLogsTaskHolder) c.diagnosticLogsTaskHolderProvider.get());
          return (T) instance;
        }
        case 200: {
          // Chains through RemoteSourceHolder, DiagnosticLogsTaskHolder and
          // DiagnosticLogsUploader, each a DoubleCheck singleton, down to DiagnosticLogsApi.
          app.diagnostics.NorviViaUploader instance = new app.diagnostics.NorviViaUploader((diagnostics.RemoteSourceHolder) c.remoteSourceHolderProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (com.squareup.moshi.Moshi) c.clockHolder.get(), (app.downloads.AssetStorage) c.prefsProvider.get());
          return (T) instance;
        }
        case 201: {
          doctors.DoctorsInTheAreaTask instance = new doctors.DoctorsInTheAreaTask((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 202: {
          doctors.MyDoctorsTask instance = new doctors.MyDoctorsTask((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 203: {
          doctors.DoctorDetailsTask instance = new doctors.DoctorDetailsTask((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 204: {
          doctors.FavoriteDoctorTask instance = new doctors.FavoriteDoctorTask((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 205: {
          doctors.UnfavoriteDoctorTask instance = new doctors.UnfavoriteDoctorTask((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 206: {
          // The five doctor tasks share the InspireApi2 instance and are all resolved when the
          // remote source is first built.
          doctors.DoctorsRemoteSource instance = new doctors.DoctorsRemoteSource((doctors.DoctorsInTheAreaTask) c.doctorsInTheAreaTaskProvider.get(), (doctors.MyDoctorsTask) c.myDoctorsTaskProvider.get(), (doctors.DoctorDetailsTask) c.doctorDetailsTaskProvider.get(), (doctors.FavoriteDoctorTask) c.favoriteDoctorTaskProvider.get(), (doctors.UnfavoriteDoctorTask) c.unfavoriteDoctorTaskProvider.get());
          return (T) instance;
        }
        case 207: {
          doctors.DoctorsRepository instance = new doctors.DoctorsRepository((doctors.DoctorsRemoteSource) c.doctorsRemoteSourceProvider.get());
          return (T) instance;
        }
        case 208: {
          app.doctor.usecase.ToggleDoctorFavoriteUseCase instance = new app.doctor.usecase.ToggleDoctorFavoriteUseCase((doctors.DoctorsRepository) c.doctorsRepositoryProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (com.squareup.moshi.Moshi) c.clockHolder.get());
          return (T) instance;
        }
        case 209: {
          sharing.consent.SubmitConsentUseCase instance = new sharing.consent.SubmitConsentUseCase((app.inject.ZalnoRexRepository) c.zalnoRexRepositoryProvider.get());
          return (T) instance;
        }
        case 210: {
          app.doctor.usecase.GetDoctorUseCase instance = new app.doctor.usecase.GetDoctorUseCase((doctors.DoctorsRepository) c.doctorsRepositoryProvider.get());
          return (T) instance;
        }
        case 211: {
          app.doctor.usecase.LoadDoctorDetailsUseCase instance = new app.doctor.usecase.LoadDoctorDetailsUseCase((app.doctor.usecase.GetDoctorUseCase) c.getDoctorUseCaseProvider.get());
          return (T) instance;
        }
        case 212: {
          // The demo doctor tasks read and write through the shared JsonFileStore rather than the
          // API.
          demo.zalnorex.CancelZalnoRexTask instance = new demo.zalnorex.CancelZalnoRexTask((app.storage.JsonFileStore) c.jsonFileStoreProvider.get());
          return (T) instance;
        }
        case 213: {
          demo.zalnorex.DemoCancelZalnoRex instance = new demo.zalnorex.DemoCancelZalnoRex((app.storage.JsonFileStore) c.jsonFileStoreProvider.get());
          return (T) instance;
        }
        case 214: {
          demo.zalnorex.ToggleDoctorFavoriteTask instance = new demo.zalnorex.ToggleDoctorFavoriteTask((app.storage.JsonFileStore) c.jsonFileStoreProvider.get());
          return (T) instance;
        }
        case 215: {
          app.doctor.usecase.FindDoctorsUseCase instance = new app.doctor.usecase.FindDoctorsUseCase((doctors.DoctorsRepository) c.doctorsRepositoryProvider.get(), (app.account.coroutine.LoadUserJourneyAction) c.loadUserJourneyActionProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get());
          return (T) instance;
        }
        case 216: {
          app.account.coroutine.CheckProfileCompleteAction instance = new app.account.coroutine.CheckProfileCompleteAction((app.inject.UserRepository) c.userRepositoryProvider.get());
          return (T) instance;
        }
        case 217: {
          app.account.coroutine.LoadUserJourneyDependencies instance = new app.account.coroutine.LoadUserJourneyDependencies((app.inject.UserRepository) c.userRepositoryProvider.get(), (app.account.coroutine.CheckIfStateIsGuestUserAction) c.checkIfStateIsGuestUserActionProvider.get(), (app.account.coroutine.CheckProfileCompleteAction) c.checkProfileCompleteActionProvider.get());
          return (T) instance;
        }
        case 218: {
          app.account.coroutine.PermissionPromptHandler instance = new app.account.coroutine.PermissionPromptHandler((app.prefs.MiscPrefs) c.miscPrefsProvider.get());
          return (T) instance;
        }
        case 219: {
          app.clinician3.IpgDataDecoder instance = new app.clinician3.IpgDataDecoder();
          return (T) instance;
        }
        case 220: {
          app.clinician3.ClinicianSettingsBinding instance = new app.clinician3.ClinicianSettingsBinding((app.remote.ClinicianApi) c.clinicianApiProvider.get(), (app.ui.NetworkConnectivityHelper) c.networkConnectivityHelperProvider.get());
          return (T) instance;
        }
        case 221: {
          app.clinician2.PracticesTask instance = new app.clinician2.PracticesTask((app.remote.ClinicianApi) c.clinicianApiProvider.get());
          return (T) instance;
        }
        case 222: {
          app.clinician2.PracticeSettingsTask instance = new app.clinician2.PracticeSettingsTask((app.remote.ClinicianApi) c.clinicianApiProvider.get());
          return (T) instance;
        }
        case 223: {
          app.clinician2.PracticeTasks instance = new app.clinician2.PracticeTasks((app.clinician2.PracticesTask) c.practicesTaskProvider.get(), (app.clinician2.PracticeSettingsTask) c.practiceSettingsTaskProvider.get());
          return (T) instance;
        }
        case 224: {
          app.clinician2.PracticesRepository instance = new app.clinician2.PracticesRepository((app.clinician2.PracticeTasks) c.practiceTasksProvider.get());
          return (T) instance;
        }
        case 225: {
          app.clinician3.ClinicPracticeSettingsFetcher instance = new app.clinician3.ClinicPracticeSettingsFetcher((app.clinician2.PracticesRepository) c.practicesRepositoryProvider.get());
          return (T) instance;
        }
        case 226: {
          app.auth.JsonApiHelper instance = new app.auth.JsonApiHelper((app.remote.AccountApi) c.accountApiProvider.get(), (com.squareup.moshi.Moshi) c.clockHolder.get());
          return (T) instance;
        }
        case 227: {
          app.auth.JsonApiGateway instance = new app.auth.JsonApiGateway((app.remote.AccountApi) c.accountApiProvider.get(), (com.squareup.moshi.Moshi) c.clockHolder.get());
          return (T) instance;
        }
        case 228: {
          app.auth.JsonApiClient instance = new app.auth.JsonApiClient((app.remote.AccountApi) c.accountApiProvider.get(), (com.squareup.moshi.Moshi) c.clockHolder.get());
          return (T) instance;
        }
        case 229: {
          app.signup.validation.ResendLimiter instance = new app.signup.validation.ResendLimiter();
          // The counter is set after construction to a new AtomicInteger at zero; since
          // resendLimiterProvider is bare, every get() gives a limiter starting from zero.
          instance.resendCount = new java.util.concurrent.atomic.AtomicInteger(0);
          return (T) instance;
        }
        case 230: {
          app.sleep.mapper.SleepDayUiMapper instance = new app.sleep.mapper.SleepDayUiMapper((app.ui.StringResolver) c.stringResolverProvider.get());
          return (T) instance;
        }
        case 231: {
          app.sleep.mapper.SleepSessionRecordMapper instance = new app.sleep.mapper.SleepSessionRecordMapper();
          return (T) instance;
        }
        case 232: {
          app.sleep.mapper.SleepRecordToEntityMapper instance = new app.sleep.mapper.SleepRecordToEntityMapper();
          return (T) instance;
        }
        case 233: {
          app.data.healthtracker.TrackerModeResolver instance = new app.data.healthtracker.TrackerModeResolver((app.account.coroutine.LoadSelectedSourceForUserAction) c.loadSelectedSourceForUserActionProvider.get());
          return (T) instance;
        }
        case 234: {
          device.DeviceBatteryStore instance = new device.DeviceBatteryStore((app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (com.squareup.moshi.Moshi) c.clockHolder.get());
          return (T) instance;
        }
        case 235: {
          app.zalnorex.usecase.UpdateZalnoRexUseCase instance = new app.zalnorex.usecase.UpdateZalnoRexUseCase((app.inject.ZalnoRexRepository) c.zalnoRexRepositoryProvider.get());
          return (T) instance;
        }
        case 236: {
          app.ui.ContextHolder2 instance = new app.ui.ContextHolder2((android.content.Context) c.applicationContextProvider.get());
          return (T) instance;
        }
        case 237: {
          sharing.consent.ConsentDependencies instance = new sharing.consent.ConsentDependencies((app.inject.ZalnoRexRepository) c.zalnoRexRepositoryProvider.get(), (app.ui.StringResolver) c.stringResolverProvider.get(), (app.ui.ContextHolder2) c.contextHolder2Provider.get());
          return (T) instance;
        }
        case 238:
          return (T) c.galraRioDbProvider.get().sleepPauseDao();
        case 239:
          return (T) c.galraRioDbProvider.get().sleepSurveyDao();
        case 240: {
          // SleepAndUtilizationTasks and its two tasks are built inline, so each
          // SleepSessionRepository instance, one per mode, gets its own pair; nothing else in this
          // class can reach them.
          sleep3.SleepSessionRepository instance = new sleep3.SleepSessionRepository((app.sleep.mapper.SleepSessionMapper) c.sleepSessionMapperProvider.get(), (app.remote.InspireRemoteSource) c.inspireRemoteSourceProvider.get(), (app.sleep4.SleepSessionDao) c.sleepSessionDaoProvider.get(), (app.sleep4.SleepTherapyDao) c.sleepTherapyDaoProvider.get(), (app.sleep4.SleepPauseDao) c.sleepPauseDaoProvider.get(), (app.sleep4.SleepSurveyDao) c.sleepSurveyDaoProvider.get(), (app.sleep.mapper.SleepRecordToEntityMapper) c.sleepRecordToEntityMapperProvider.get(), new sleep3.SleepAndUtilizationTasks(new sleep3.FetchCyrorenSleepSummaryTask((app.remote.InspireApi2) c.dispatcherProvider3.get()), new sleep3.GetAverageTherapyUtilizationTask((app.remote.InspireApi2) c.dispatcherProvider3.get())));
          return (T) instance;
        }
        case 241: {
          app.sync2.UserEventSource instance = new app.sync2.UserEventSource((app.inject.UserEventLocalSource) c.userEventLocalSourceProvider.get());
          return (T) instance;
        }
        case 242: {
          // DoubleCheck.lazy defers the ConnectionManager until RemoteBleController first asks for
          // it; because connectionManagerProvider is itself a DoubleCheck, the lazy value is the
          // shared ConnectionManager.
          app.ble.RemoteBleController instance = new app.ble.RemoteBleController(DoubleCheck.lazy(c.connectionManagerProvider), (RemoteSdk) c.receiverProviderThree.get(), (GlobalEventTracker) c.alarmProvider.get(), (MiscPrefs) c.miscPrefsProvider.get(), (sleep3.SleepSessionRepository) c.sleepSessionRepositoryProvider.get(), (AppExecutors) c.appExecutorsProvider.get(), (ProductionLogger2) c.exportProvider.get(), (app.sync2.UserEventSource) c.userEventSourceProvider.get());
          return (T) instance;
        }
        case 243: {
          app.di.UserActivitySyncWorker instance = new app.di.UserActivitySyncWorker((app.account.coroutine.UserActivitySync) c.userActivitySyncProvider.get(), (app.db.UserActivityDao) c.userActivityDaoProvider.get(), (sync.queue.ApiSyncOperationScheduler) c.apiSyncOperationSchedulerProvider.get());
          // Ten sync-action fields and the executors are set after construction; several of them
          // are modeScoped, so the worker gets the actions of the mode in force when it is built.
          instance.syncUpdateUser = (app.module.UserSyncAction) c.userSyncActionProvider.get();
          instance.syncUpdateUserJourney = (app.module.UserJourneySyncAction) c.userJourneySyncActionProvider.get();
          instance.syncUpdateTermsAgreement = (app.module.ServiceAgreementSyncAction) c.serviceAgreementSyncActionProvider.get();
          instance.syncUpdateGuestUserJourney = (app.module.GuestUserJourneySyncAction) c.guestUserJourneySyncActionProvider.get();
          instance.syncUpdateZalnoRex = (app.module.ZalnoRexSyncAction) c.zalnoRexSyncActionProvider.get();
          instance.syncSurveyResults = (app.module.SurveyResultsSyncAction) c.surveyResultsSyncActionProvider.get();
          instance.syncUpdateLocaleContent = (app.module.ContentLocaleSyncAction) c.contentLocaleSyncActionProvider.get();
          instance.syncUpdateSleepSurveys = (app.module.SleepSurveySyncAction) c.sleepSurveySyncActionProvider.get();
          instance.syncUpdateSleepGoal = (app.module.ReminderTimeSyncAction) c.reminderTimeSyncActionProvider.get();
          instance.syncSendActiveRemoteType = (app.module.ActiveRemoteConnectionSyncAction) c.activeRemoteConnectionSyncActionProvider.get();
          instance.executors = (AppExecutors) c.appExecutorsProvider.get();
          return (T) instance;
        }
        case 244:
          return (T) c.galraRioDbProvider.get().keywordDao();
        case 245: {
          app.constants.ArticleToEntityMapper instance = new app.constants.ArticleToEntityMapper();
          return (T) instance;
        }
        case 246: {
          app.constants.ArticleResponseMapper instance = new app.constants.ArticleResponseMapper();
          return (T) instance;
        }
        case 247: {
          // Ten dependencies including the GalraRioDb itself, fetched for the current mode;
          // UpdateContentAction, ContentSyncer, SurveyRepository and the article search build on
          // this repository.
          app.article2.ArticleSyncRepository instance = new app.article2.ArticleSyncRepository((app.db.ArticleDao) c.articleDaoProvider.get(), (app.db.OrderedReferencesDao) c.orderedReferencesDaoProvider.get(), (app.db.KeywordDao) c.keywordDaoProvider.get(), (app.db.AssetDao) c.assetDaoProvider.get(), (sections.SectionRepository) c.sectionRepositoryProvider.get(), (app.article2.ArticleContentLocalSource) c.articleContentLocalSourceProvider.get(), (app.constants.ArticleToEntityMapper) c.articleToEntityMapperProvider.get(), (app.constants.ArticleResponseMapper) c.articleResponseMapperProvider.get(), (app.remote.InspireRemoteSource) c.inspireRemoteSourceProvider.get(), (GalraRioDb) c.galraRioDbProvider.get());
          return (T) instance;
        }
        case 248: {
          app.survey.UpdateClinicalTrialsAction instance = new app.survey.UpdateClinicalTrialsAction((app.clinicaltrial.ClinicalTrialRepository) c.clinicalTrialRepositoryProvider.get(), (app.notifications.NotificationScheduler) c.notificationSchedulerProvider.get(), (sections.SectionRepository) c.sectionRepositoryProvider.get());
          return (T) instance;
        }
        case 249:
          return (T) c.galraRioDbProvider.get().serviceAgreementDao();
        case 250:
          return (T) c.galraRioDbProvider.get().userServiceAgreementDao();
        case 251: {
          app.serviceagreement3.ServiceAgreementMapper instance = new app.serviceagreement3.ServiceAgreementMapper();
          return (T) instance;
        }
        case 252: {
          app.mapper.UserServiceAgreementMapper instance = new app.mapper.UserServiceAgreementMapper();
          return (T) instance;
        }
        case 253: {
          app.serviceagreement4.ServiceAgreementRepository instance = new app.serviceagreement4.ServiceAgreementRepository((app.db.ServiceAgreementDao) c.serviceAgreementDaoProvider.get(), (app.db.UserServiceAgreementDao) c.userServiceAgreementDaoProvider.get(), (app.remote.InspireApi2) c.dispatcherProvider3.get(), (app.serviceagreement3.ServiceAgreementMapper) c.serviceAgreementMapperProvider.get(), (app.mapper.UserServiceAgreementMapper) c.userServiceAgreementMapperProvider.get(), (MiscPrefs) c.miscPrefsProvider.get(), (sync.queue.ApiSyncOperationScheduler) c.apiSyncOperationSchedulerProvider.get(), (app.remote.AccountApi) c.accountApiProvider.get());
          return (T) instance;
        }
        case 254: {
          app.serviceagreement2.ServiceAgreementListProvider instance = new app.serviceagreement2.ServiceAgreementListProvider((app.serviceagreement4.ServiceAgreementRepository) c.serviceAgreementRepositoryProvider.get(), (MiscPrefs) c.miscPrefsProvider.get());
          return (T) instance;
        }
        case 255: {
          // Ten dependencies; building it builds the section, article, user activity, achievement,
          // clinical trial and service agreement repositories of the mode if they do not exist
          // yet.
          app.sections3.UpdateContentAction instance = new app.sections3.UpdateContentAction((sections.SectionRepository) c.sectionRepositoryProvider.get(), (app.article2.ArticleSyncRepository) c.articleSyncRepositoryProvider.get(), (app.inject.UserActivityRepository) c.userActivityRepositoryProvider.get(), (achievement2.AchievementRepository) c.achievementRepositoryProvider.get(), (app.account.coroutine.LoadUserJourneyAction) c.loadUserJourneyActionProvider.get(), (MiscPrefs) c.miscPrefsProvider.get(), (app.survey.UpdateClinicalTrialsAction) c.updateClinicalTrialsActionProvider.get(), (app.serviceagreement4.ServiceAgreementRepository) c.serviceAgreementRepositoryProvider.get(), (GlobalEventTracker) c.alarmProvider.get(), (app.serviceagreement2.ServiceAgreementListProvider) c.serviceAgreementListProviderProvider.get());
          return (T) instance;
        }
        case 256: {
          // Six dependencies, all modeScoped or mode-independent, so this ContentSyncer stays
          // consistent with the mode it was built in.
          app.articles.sync.ContentSyncer instance = new app.articles.sync.ContentSyncer((app.article2.ArticleSyncRepository) c.articleSyncRepositoryProvider.get(), (sections.SectionRepository) c.sectionRepositoryProvider.get(), (achievement2.AchievementRepository) c.achievementRepositoryProvider.get(), (app.account.coroutine.CheckIfStateIsGuestUserAction) c.checkIfStateIsGuestUserActionProvider.get(), (app.account.coroutine.LoadUserJourneyAction) c.loadUserJourneyActionProvider.get(), (app.inject.ZalnoRexRepository) c.zalnoRexRepositoryProvider.get());
          return (T) instance;
        }
        case 257:
          return (T) c.galraRioDbProvider.get().bannerDao();
        case 258: {
          banner.BannerDataSource instance = new banner.BannerDataSource((app.db.BannerDao) c.bannerDaoProvider.get());
          return (T) instance;
        }
        case 259: {
          banner.BannerRepository instance = new banner.BannerRepository((banner.BannerDataSource) c.bannerDataSourceProvider.get());
          return (T) instance;
        }
        case 260: {
          // The worker passed here comes from a bare provider, so this handler owns its own
          // UserActivitySyncWorker.
          com.galrario.features.contentManagement.ForegroundStateHandler instance = new com.galrario.features.contentManagement.ForegroundStateHandler((AppExecutors) c.appExecutorsProvider.get(), (MiscPrefs) c.miscPrefsProvider.get(), (app.di.UserActivitySyncWorker) c.userActivitySyncWorkerProvider.get(), (ProductionLogger2) c.exportProvider.get(), (StringResolver) c.stringResolverProvider.get());
          return (T) instance;
        }
        case 261: {
          app.module.UserJourneySyncAction instance = new app.module.UserJourneySyncAction((app.db.UserDao) c.userDaoProvider.get(), (app.mapper.UserRequestMapper) c.userRequestMapperProvider.get(), (app.remote.InspireApi2) c.dispatcherProvider3.get(), (sections.SectionRepository) c.sectionRepositoryProvider.get(), (app.article2.ArticleSyncRepository) c.articleSyncRepositoryProvider.get(), (app.article2.ArticleContentLocalSource) c.articleContentLocalSourceProvider.get());
          return (T) instance;
        }
        case 262: {
          app.module.ServiceAgreementSyncAction instance = new app.module.ServiceAgreementSyncAction((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 263: {
          app.factory.GuestUserInitializer instance = new app.factory.GuestUserInitializer((MiscPrefs) c.miscPrefsProvider.get(), (app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 264: {
          // GuestUserJourneySyncAction takes UpdateContentAction, so building the sync worker also
          // builds the whole content update stack of the mode.
          app.module.GuestUserJourneySyncAction instance = new app.module.GuestUserJourneySyncAction((MiscPrefs) c.miscPrefsProvider.get(), (app.remote.InspireApi2) c.dispatcherProvider3.get(), (app.factory.GuestUserInitializer) c.guestUserInitializerProvider.get(), (app.sections3.UpdateContentAction) c.updateContentActionProvider.get());
          return (T) instance;
        }
        case 265: {
          app.module.ZalnoRexSyncAction instance = new app.module.ZalnoRexSyncAction((app.zalnorex.usecase.UpdateZalnoRexUseCase) c.updateZalnoRexUseCaseProvider.get(), (app.inject.ZalnoRexRepository) c.zalnoRexRepositoryProvider.get());
          return (T) instance;
        }
        case 266:
          return (T) c.galraRioDbProvider.get().surveyStepDao();
        case 267:
          return (T) c.galraRioDbProvider.get().surveyExitKeyDao();
        case 268:
          return (T) c.galraRioDbProvider.get().surveyEntryKeyDao();
        case 269:
          return (T) c.galraRioDbProvider.get().surveyResultDao();
        case 270: {
          app.survey.mapping.SurveyStepMapper instance = new app.survey.mapping.SurveyStepMapper();
          return (T) instance;
        }
        case 271: {
          app.survey.mapping.SurveyExitMapper instance = new app.survey.mapping.SurveyExitMapper();
          return (T) instance;
        }
        case 272: {
          app.survey.mapping.SurveyEntryKeyMapper instance = new app.survey.mapping.SurveyEntryKeyMapper();
          return (T) instance;
        }
        case 273: {
          // Thirteen dependencies, among them four survey DAOs, three mappers and the
          // ClinicalTrialRepository, all resolved for the current mode.
          app.clinicaltrial.SurveyRepository instance = new app.clinicaltrial.SurveyRepository((app.remote.InspireRemoteSource) c.inspireRemoteSourceProvider.get(), (app.article2.ArticleContentLocalSource) c.articleContentLocalSourceProvider.get(), (app.article2.ArticleSyncRepository) c.articleSyncRepositoryProvider.get(), (app.survey.mapping.SurveyStepMapper) c.surveyStepMapperProvider.get(), (app.survey.mapping.SurveyExitMapper) c.surveyExitMapperProvider.get(), (app.survey.mapping.SurveyEntryKeyMapper) c.surveyEntryKeyMapperProvider.get(), (app.db.SurveyStepDao) c.surveyStepDaoProvider.get(), (app.db.SurveyExitKeyDao) c.surveyExitKeyDaoProvider.get(), (app.db.SleepPauseDao) c.surveyEntryKeyDaoProvider.get(), (app.db.SurveyResultDao) c.surveyResultDaoProvider.get(), (Moshi) c.clockHolder.get(), (app.clinicaltrial.ClinicalTrialRepository) c.clinicalTrialRepositoryProvider.get(), (app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 274: {
          app.module.SurveyResultsSyncAction instance = new app.module.SurveyResultsSyncAction((app.clinicaltrial.SurveyRepository) c.surveyRepositoryProvider.get(), (app.remote.InspireApi2) c.dispatcherProvider3.get(), (app.survey.UpdateClinicalTrialsAction) c.updateClinicalTrialsActionProvider.get());
          return (T) instance;
        }
        case 275: {
          app.module.ContentLocaleSyncAction instance = new app.module.ContentLocaleSyncAction((app.articles.sync.ContentSyncer) c.contentSyncerProvider.get());
          return (T) instance;
        }
        case 276: {
          app.di.switching.SleepSummaryCache instance = new app.di.switching.SleepSummaryCache();
          return (T) instance;
        }
        case 277: {
          app.sleep2.SleepSurveySyncer instance = new app.sleep2.SleepSurveySyncer((sleep3.SleepSessionRepository) c.sleepSessionRepositoryProvider.get(), (app.inject.UserRepository) c.userRepositoryProvider.get(), (sync.queue.ApiSyncOperationScheduler) c.apiSyncOperationSchedulerProvider.get(), (app.di.switching.SleepSummaryCache) c.sleepSummaryCacheProvider.get());
          return (T) instance;
        }
        case 278: {
          app.module.SleepSurveySyncAction instance = new app.module.SleepSurveySyncAction((sleep3.SleepSessionRepository) c.sleepSessionRepositoryProvider.get(), (app.sleep2.SleepSurveySyncer) c.sleepSurveySyncerProvider.get());
          return (T) instance;
        }
        case 279: {
          app.module.ReminderTimeSyncAction instance = new app.module.ReminderTimeSyncAction((app.inject.UserRepository) c.userRepositoryProvider.get());
          return (T) instance;
        }
        case 280: {
          app.di3.ActiveRemoteTypeUpdater instance = new app.di3.ActiveRemoteTypeUpdater((app.remote.InspireRemoteSource) c.inspireRemoteSourceProvider.get(), (sync.queue.ApiSyncOperationScheduler) c.apiSyncOperationSchedulerProvider.get(), (AnalyticsTracker) c.analyticsTrackerProvider.get());
          return (T) instance;
        }
        case 281: {
          app.module.ActiveRemoteConnectionSyncAction instance = new app.module.ActiveRemoteConnectionSyncAction((app.di3.ActiveRemoteTypeUpdater) c.activeRemoteTypeUpdaterProvider.get());
          return (T) instance;
        }
        case 282: {
          app.push.AppDependencies instance = new app.push.AppDependencies((app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 283: {
          app.account.coroutine.RefreshSectionsAction instance = new app.account.coroutine.RefreshSectionsAction((sections.SectionRepository) c.sectionRepositoryProvider.get());
          return (T) instance;
        }
        case 284: {
          // Builds an app.sections3.RefreshSectionsAction inline instead of reading
          // sections3RefreshSectionsActionProvider, so this action gets its own instance around
          // the mode's SectionRepository.
          app.di3.UpdateActiveRemoteTypeAction instance = new app.di3.UpdateActiveRemoteTypeAction((app.inject.UserRepository) c.userRepositoryProvider.get(), (sync.queue.ApiSyncOperationScheduler) c.apiSyncOperationSchedulerProvider.get(), (app.account.coroutine.LoadSelectedSourceForUserAction) c.loadSelectedSourceForUserActionProvider.get(), new app.sections3.RefreshSectionsAction((sections.SectionRepository) c.sectionRepositoryProvider.get()), (AnalyticsTracker) c.analyticsTrackerProvider.get());
          return (T) instance;
        }
        case 285: {
          // Eleven dependencies; the GalraRioDb here is fetched at build time for the current
          // mode, and the SleepSummaryCache and NotificationScheduler are those of the same build.
          app.di7.LogoutUseCase instance = new app.di7.LogoutUseCase((GalraRioDb) c.galraRioDbProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (app.ble.RemoteBleController) c.remoteBleControllerProvider.get(), (app.ble.RemoteConnectionManager) c.remoteConnectionManagerProvider.get(), (app.push.AppDependencies) c.appDependenciesProvider.get(), (app.prefs.AuthPrefs) c.authPrefsProvider.get(), (app.di3.UpdateActiveRemoteTypeAction) c.updateActiveRemoteTypeActionProvider.get(), (MsalAuthManager) c.msalAuthManagerProvider.get(), (app.sync.scheduling.SyncScheduler) c.baseProvider.get(), (app.di.switching.SleepSummaryCache) c.sleepSummaryCacheProvider.get(), (app.notifications.NotificationScheduler) c.notificationSchedulerProvider.get());
          return (T) instance;
        }
        case 286: {
          sharing.consent.ZalnoRexLookup instance = new sharing.consent.ZalnoRexLookup((app.db.ZalnoRexDao) c.zalnoRexDaoProvider.get());
          return (T) instance;
        }
        case 287: {
          achievement3.AchievementRepositoryHolder instance = new achievement3.AchievementRepositoryHolder((achievement2.AchievementRepository) c.achievementRepositoryProvider.get());
          return (T) instance;
        }
        case 288: {
          app.sync2.UserEventListProvider instance = new app.sync2.UserEventListProvider((app.inject.UserEventLocalSource) c.userEventLocalSourceProvider.get());
          return (T) instance;
        }
        case 289: {
          // The same four dependencies, in the same order, that RefreshTokenOperationFactory
          // resolves; here they are read from this component's own providers.
          app.di3.RefreshTokenOperation instance = new app.di3.RefreshTokenOperation((app.ble.RemoteBleController) c.remoteBleControllerProvider.get(), (app.ble.RemoteConnectionManager) c.remoteConnectionManagerProvider.get(), (MsalAuthManager) c.msalAuthManagerProvider.get(), (app.sync.scheduling.SyncScheduler) c.baseProvider.get());
          return (T) instance;
        }
        case 290: {
          app.timer.SessionTimer instance = new app.timer.SessionTimer();
          return (T) instance;
        }
        case 291: {
          app.bluetooth.ConnectionStateMonitor instance = new app.bluetooth.ConnectionStateMonitor((PermissionsHelper) c.permissionsHelperProvider.get(), (app.ble.RemoteBleController) c.remoteBleControllerProvider.get(), (NetworkConnectivityHelper) c.networkConnectivityHelperProvider.get(), (app.inject.AccountStatusTask) c.accountStatusTaskProvider.get());
          return (T) instance;
        }
        case 292: {
          app.data.healthtracker.TrackerSyncChecker instance = new app.data.healthtracker.TrackerSyncChecker((app.account.coroutine.LoadSelectedSourceForUserAction) c.loadSelectedSourceForUserActionProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get());
          return (T) instance;
        }
        case 300: {
          com.galrario.features.account.notifications.NotificationsViewModel viewModel = new com.galrario.features.account.notifications.NotificationsViewModel();
          // After construction every view model gets its shared members through
          // injectViewModelMembers; the same call follows every other view-model case, and a new
          // view-model case needs it too.
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 301: {
          com.galrario.features.articleDetails.ArticleDetailsViewModel viewModel = new com.galrario.features.articleDetails.ArticleDetailsViewModel((app.sections3.LoadSectionAction) c.loadSectionActionProvider.get(), (app.sections3.Mp4AbsenceCheck) c.mp4AbsenceCheckProvider.get(), (app.inject.UserActivityRepository) c.userActivityRepositoryProvider.get(), (app.account.coroutine.PermissionPromptHandler) c.permissionPromptHandlerProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 302: {
          com.galrario.features.confirmation.ConfirmationViewModel viewModel = new com.galrario.features.confirmation.ConfirmationViewModel();
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 303: {
          com.galrario.features.countryOfResidence.CountryOfResidenceViewModel viewModel = new com.galrario.features.countryOfResidence.CountryOfResidenceViewModel((app.signup.validation.SignUpConfigurationFetcher) c.signUpConfigurationFetcherProvider.get(), (app.serviceagreement4.ServiceAgreementRepository) c.serviceAgreementRepositoryProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 304: {
          com.galrario.features.doctorDetails.DoctorDetailsViewModel viewModel = new com.galrario.features.doctorDetails.DoctorDetailsViewModel((app.doctor.usecase.ToggleDoctorFavoriteUseCase) c.toggleDoctorFavoriteUseCaseProvider.get(), (sharing.consent.SubmitConsentUseCase) c.submitConsentUseCaseProvider.get(), (app.doctor.usecase.LoadDoctorDetailsUseCase) c.loadDoctorDetailsUseCaseProvider.get(), (demo.zalnorex.CancelZalnoRexTask) c.cancelZalnoRexTaskProvider.get(), (demo.zalnorex.DemoCancelZalnoRex) c.demoCancelZalnoRexProvider.get(), (demo.zalnorex.ToggleDoctorFavoriteTask) c.toggleDoctorFavoriteTaskProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 305: {
          com.galrario.features.findDoctor.FindADoctorViewModel viewModel = new com.galrario.features.findDoctor.FindADoctorViewModel((app.doctor.usecase.FindDoctorsUseCase) c.findDoctorsUseCaseProvider.get(), (app.doctor.usecase.ToggleDoctorFavoriteUseCase) c.toggleDoctorFavoriteUseCaseProvider.get(), (demo.zalnorex.ToggleDoctorFavoriteTask) c.toggleDoctorFavoriteTaskProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 306: {
          com.galrario.features.findDoctor.initialQuestion.InitialQuestionViewModel viewModel = new com.galrario.features.findDoctor.initialQuestion.InitialQuestionViewModel();
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 307: {
          com.galrario.features.fullscreenVideo.FullScreenViewModel viewModel = new com.galrario.features.fullscreenVideo.FullScreenViewModel();
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 308: {
          com.galrario.features.landing.LandingViewModel viewModel = new com.galrario.features.landing.LandingViewModel();
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 309: {
          com.galrario.features.multipleChoiceBottomSheet.MultipleChoiceBottomSheetViewModel viewModel = new com.galrario.features.multipleChoiceBottomSheet.MultipleChoiceBottomSheetViewModel();
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 310: {
          com.galrario.features.myDevices.devicedetails.shippingDetails.CyrorenShippingDetailsViewModel viewModel = new com.galrario.features.myDevices.devicedetails.shippingDetails.CyrorenShippingDetailsViewModel();
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 311: {
          com.galrario.features.myDevices.selectRemoteType.SelectRemoteTypeViewModel viewModel = new com.galrario.features.myDevices.selectRemoteType.SelectRemoteTypeViewModel((app.di3.UpdateActiveRemoteTypeAction) c.updateActiveRemoteTypeActionProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 312: {
          com.galrario.features.permissions.PermissionsViewModel viewModel = new com.galrario.features.permissions.PermissionsViewModel((app.account.coroutine.PermissionPromptHandler) c.permissionPromptHandlerProvider.get(), (app.article2.ArticleContentLocalSource) c.articleContentLocalSourceProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 313: {
          com.galrario.features.registration.RegistrationViewModel viewModel = new com.galrario.features.registration.RegistrationViewModel();
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 314: {
          com.galrario.features.serviceAgreement.ServiceAgreementViewModel viewModel = new com.galrario.features.serviceAgreement.ServiceAgreementViewModel((app.serviceagreement4.ServiceAgreementRepository) c.serviceAgreementRepositoryProvider.get(), (app.account.coroutine.CheckIfStateIsGuestUserAction) c.checkIfStateIsGuestUserActionProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 315: {
          // Each ResendLimiter argument comes from its own get() on the bare provider, so they are
          // two separate counters, each starting at zero.
          com.galrario.features.signInFlow.forgotPassword.ForgotPasswordViewModel viewModel = new com.galrario.features.signInFlow.forgotPassword.ForgotPasswordViewModel((app.auth.JsonApiHelper) c.jsonApiHelperProvider.get(), (app.auth.JsonApiGateway) c.jsonApiGatewayProvider.get(), (app.auth.JsonApiClient) c.jsonApiClientProvider.get(), (app.signup.validation.ResendLimiter) c.resendLimiterProvider.get(), (app.signup.validation.ResendLimiter) c.resendLimiterProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 316: {
          com.galrario.features.sleep.cyroren.sleep_details.SleepDetailsCyrorenViewModel viewModel = new com.galrario.features.sleep.cyroren.sleep_details.SleepDetailsCyrorenViewModel();
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 317: {
          com.galrario.features.sleep.peldeRo.PeldeRoViewModel viewModel = new com.galrario.features.sleep.peldeRo.PeldeRoViewModel((app.data.healthtracker.TrackerModeResolver) c.trackerModeResolverProvider.get(), (app.account.coroutine.LoadSelectedSourceForUserAction) c.loadSelectedSourceForUserActionProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 318: {
          com.galrario.features.sleep.updateAppSettings.UpdateAppSettingsViewModel viewModel = new com.galrario.features.sleep.updateAppSettings.UpdateAppSettingsViewModel((com.squareup.moshi.Moshi) c.clockHolder.get(), (device.DeviceBatteryStore) c.deviceBatteryStoreProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 319: {
          com.galrario.features.sleepGoal.SleepGoalViewModel viewModel = new com.galrario.features.sleepGoal.SleepGoalViewModel((app.inject.UserRepository) c.userRepositoryProvider.get(), (sections.SectionRepository) c.sectionRepositoryProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 320: {
          com.galrario.features.velteNia.VelteNiaViewModel viewModel = new com.galrario.features.velteNia.VelteNiaViewModel((sleep3.SleepSessionRepository) c.sleepSessionRepositoryProvider.get(), (app.sleep2.SleepSurveySyncer) c.sleepSurveySyncerProvider.get(), (app.di.switching.SleepSummaryCache) c.sleepSummaryCacheProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 321: {
          com.galrario.features.zalnoRex.ZalnoRexViewModel viewModel = new com.galrario.features.zalnoRex.ZalnoRexViewModel((app.zalnorex.usecase.UpdateZalnoRexUseCase) c.updateZalnoRexUseCaseProvider.get(), (sharing.consent.ConsentDependencies) c.consentDependenciesProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 500: {
          // Thirteen adapters, each built new here around the one CyrorenApi instance;
          // SelsaViaOrderAdapter is among them.
          app.di.switching.CyrorenRemoteSource instance = new app.di.switching.CyrorenRemoteSource(new app.di.switching.CyrorenSleepScoreAdapter((app.remote.CyrorenApi) c.cyrorenApiProvider.get()), new app.di.switching.SelsaViaJourneyAdapter((app.remote.CyrorenApi) c.cyrorenApiProvider.get()), new app.di.switching.CyrorenAccountAdapter((app.remote.CyrorenApi) c.cyrorenApiProvider.get()), new app.di.switching.CyrorenSleepEventsAdapter((app.remote.CyrorenApi) c.cyrorenApiProvider.get()), new app.di.switching.CyrorenSnoringAdapter((app.remote.CyrorenApi) c.cyrorenApiProvider.get()), new app.di.switching.CyrorenHeartRateAdapter((app.remote.CyrorenApi) c.cyrorenApiProvider.get()), new app.di.switching.SelsaViaStatusAdapter((app.remote.CyrorenApi) c.cyrorenApiProvider.get()), new app.di.switching.SelsaViaOrderAdapter((app.remote.CyrorenApi) c.cyrorenApiProvider.get()), new app.di.switching.CyrorenAccountStatusAdapter((app.remote.CyrorenApi) c.cyrorenApiProvider.get()), new app.di.switching.CyrorenUserAdapter((app.remote.CyrorenApi) c.cyrorenApiProvider.get()), new app.di.switching.CyrorenSleepConsistencyAdapter((app.remote.CyrorenApi) c.cyrorenApiProvider.get()), new app.di.switching.CyrorenUnlinkAdapter((app.remote.CyrorenApi) c.cyrorenApiProvider.get()), new app.di.switching.CyrorenDevicesAdapter((app.remote.CyrorenApi) c.cyrorenApiProvider.get()));
          return (T) instance;
        }
        case 501: {
          // Wraps the remote source, and many sleep and Cyroren actions take this holder rather
          // than the source.
          app.di.switching.CyrorenRemoteHolder instance = new app.di.switching.CyrorenRemoteHolder((app.di.switching.CyrorenRemoteSource) c.cyrorenRemoteSourceProvider.get());
          return (T) instance;
        }
        case 502: {
          app.sleep2.LoadCyrorenAccountAction instance = new app.sleep2.LoadCyrorenAccountAction((app.di.switching.CyrorenRemoteHolder) c.cyrorenRemoteHolderProvider.get());
          return (T) instance;
        }
        case 503: {
          app.account.coroutine.ApiSyncDependencies instance = new app.account.coroutine.ApiSyncDependencies((sync.queue.ApiSyncOperationScheduler) c.apiSyncOperationSchedulerProvider.get());
          return (T) instance;
        }
        case 504: {
          app.account.coroutine.LoadUserSelectionAction instance = new app.account.coroutine.LoadUserSelectionAction((app.inject.UserRepository) c.userRepositoryProvider.get(), (app.ui.LocaleHelper) c.localeHelperProvider.get());
          return (T) instance;
        }
        case 505: {
          app.sync2.ContentFreshnessChecker instance = new app.sync2.ContentFreshnessChecker((app.prefs.MiscPrefs) c.miscPrefsProvider.get());
          return (T) instance;
        }
        case 506: {
          app.zalnorex.usecase.ZalnoRexUseCaseHolder instance = new app.zalnorex.usecase.ZalnoRexUseCaseHolder((app.inject.ZalnoRexRepository) c.zalnoRexRepositoryProvider.get());
          return (T) instance;
        }
        case 507: {
          app.account.coroutine.DeviceCompatibilityChecker instance = new app.account.coroutine.DeviceCompatibilityChecker((app.remote.InspireRemoteSource) c.inspireRemoteSourceProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get());
          return (T) instance;
        }
        case 508: {
          app.push.DeviceTokenSender instance = new app.push.DeviceTokenSender((app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 509: {
          app.push.DeviceTokenRegistrar instance = new app.push.DeviceTokenRegistrar((app.push.DeviceTokenSender) c.deviceTokenSenderProvider.get());
          return (T) instance;
        }
        case 510: {
          dependencies.DownloadUserEventsAction instance = new dependencies.DownloadUserEventsAction((app.remote.InspireApi2) c.dispatcherProvider3.get(), (app.inject.UserEventLocalSource) c.userEventLocalSourceProvider.get());
          return (T) instance;
        }
        case 511: {
          app.sleep2.SleepDownloader instance = new app.sleep2.SleepDownloader((sleep3.SleepSessionRepository) c.sleepSessionRepositoryProvider.get(), (achievement2.AchievementRepository) c.achievementRepositoryProvider.get(), (app.account.coroutine.LoadUserSelectionAction) c.loadUserSelectionActionProvider.get());
          return (T) instance;
        }
        case 512: {
          device.battery.DeviceBatteryOptimizationMapper instance = new device.battery.DeviceBatteryOptimizationMapper((app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (com.squareup.moshi.Moshi) c.clockHolder.get());
          return (T) instance;
        }
        case 513: {
          device.DeviceSettings instance = new device.DeviceSettings((app.remote.BatteryOptimizationApi) c.batteryOptimizationApiProvider.get(), (device.battery.DeviceBatteryOptimizationMapper) c.deviceBatteryOptimizationMapperProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (com.squareup.moshi.Moshi) c.clockHolder.get());
          return (T) instance;
        }
        case 514: {
          // Sixteen dependencies; the UserActivitySyncWorker comes from a bare provider, so
          // FullDataSyncAction, modeScoped, owns one worker per mode.
          app.sync2.FullDataSyncAction instance = new app.sync2.FullDataSyncAction((app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (app.sections3.UpdateContentAction) c.updateContentActionProvider.get(), (app.account.coroutine.UserActivitySync) c.userActivitySyncProvider.get(), (app.sync2.ContentFreshnessChecker) c.contentFreshnessCheckerProvider.get(), (app.zalnorex.usecase.ZalnoRexUseCaseHolder) c.zalnoRexUseCaseHolderProvider.get(), (app.di.UserActivitySyncWorker) c.userActivitySyncWorkerProvider.get(), (app.account.coroutine.LoadUserSelectionAction) c.loadUserSelectionActionProvider.get(), (app.account.coroutine.DeviceCompatibilityChecker) c.deviceCompatibilityCheckerProvider.get(), (achievement2.AchievementRepository) c.achievementRepositoryProvider.get(), (app.account.coroutine.LoadUserJourneyAction) c.loadUserJourneyActionProvider.get(), (app.push.DeviceTokenRegistrar) c.deviceTokenRegistrarProvider.get(), (dependencies.DownloadUserEventsAction) c.downloadUserEventsActionProvider.get(), (app.sleep2.SleepDownloader) c.sleepDownloaderProvider.get(), (app.article2.ArticleSyncRepository) c.articleSyncRepositoryProvider.get(), (device.DeviceSettings) c.deviceSettingsProvider.get(), (app.account.coroutine.ApiSyncDependencies) c.apiSyncDependenciesProvider.get());
          return (T) instance;
        }
        case 515: {
          careTeam.JourneyDestinationMapper instance = new careTeam.JourneyDestinationMapper((app.account.coroutine.LoadUserJourneyAction) c.loadUserJourneyActionProvider.get());
          return (T) instance;
        }
        case 516: {
          // Reads the Cyroren remote holder, the mode's UserRepository, Moshi and MiscPrefs.
          app.sleep2.CyrorenMatStatusUseCase instance = new app.sleep2.CyrorenMatStatusUseCase((app.di.switching.CyrorenRemoteHolder) c.cyrorenRemoteHolderProvider.get(), (app.inject.UserRepository) c.userRepositoryProvider.get(), (com.squareup.moshi.Moshi) c.clockHolder.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get());
          return (T) instance;
        }
        case 517: {
          app.di.factory.UpdateCyrorenSleepUseCase instance = new app.di.factory.UpdateCyrorenSleepUseCase((sleep3.SleepSessionRepository) c.sleepSessionRepositoryProvider.get(), (app.di.switching.SleepSummaryCache) c.sleepSummaryCacheProvider.get());
          return (T) instance;
        }
        case 518: {
          app.changepassword.validation.Placeholder instance = new app.changepassword.validation.Placeholder();
          return (T) instance;
        }
        case 519: {
          app.mapper.ChangePasswordRequestMapper instance = new app.mapper.ChangePasswordRequestMapper();
          return (T) instance;
        }
        case 520: {
          app.changepassword.validation.ChangePasswordRemoteValidator instance = new app.changepassword.validation.ChangePasswordRemoteValidator((app.remote.InspireApi2) c.dispatcherProvider3.get(), (com.squareup.moshi.Moshi) c.clockHolder.get(), (app.mapper.ChangePasswordRequestMapper) c.changePasswordRequestMapperProvider.get());
          return (T) instance;
        }
        case 521: {
          // Combines the local placeholder validator with the remote validator over InspireApi2.
          app.changepassword.validation.ChangePasswordValidators instance = new app.changepassword.validation.ChangePasswordValidators((app.changepassword.validation.Placeholder) c.placeholderProvider.get(), (app.changepassword.validation.ChangePasswordRemoteValidator) c.changePasswordRemoteValidatorProvider.get());
          return (T) instance;
        }
        case 522: {
          app.account.coroutine.CreateEmptyUserAction instance = new app.account.coroutine.CreateEmptyUserAction();
          return (T) instance;
        }
        case 523: {
          app.account.coroutine.MeasurementFormatter instance = new app.account.coroutine.MeasurementFormatter((app.ui.StringResolver) c.stringResolverProvider.get());
          return (T) instance;
        }
        case 524: {
          app.account.coroutine.UpdateUserProfileFieldAction instance = new app.account.coroutine.UpdateUserProfileFieldAction();
          return (T) instance;
        }
        case 525: {
          app.account.coroutine.UserStateHandler instance = new app.account.coroutine.UserStateHandler((app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (app.serviceagreement4.ServiceAgreementRepository) c.serviceAgreementRepositoryProvider.get(), (app.account.coroutine.LoadUserAction) c.loadUserActionProvider.get());
          return (T) instance;
        }
        case 526: {
          login.DecideLoginBluetoothUnpairAction instance = new login.DecideLoginBluetoothUnpairAction((app.account.coroutine.LoadSelectedSourceForUserAction) c.loadSelectedSourceForUserActionProvider.get(), (app.ble.RemoteBleController) c.remoteBleControllerProvider.get(), (app.prefs.AuthPrefs) c.authPrefsProvider.get());
          return (T) instance;
        }
        case 527: {
          app.serviceagreement2.FetchServiceAgreementsUseCase instance = new app.serviceagreement2.FetchServiceAgreementsUseCase((app.serviceagreement4.ServiceAgreementRepository) c.serviceAgreementRepositoryProvider.get());
          return (T) instance;
        }
        case 528: {
          app.account.coroutine.UpdateUserUseCase instance = new app.account.coroutine.UpdateUserUseCase((app.inject.UserRepository) c.userRepositoryProvider.get(), (sync.queue.ApiSyncOperationScheduler) c.apiSyncOperationSchedulerProvider.get(), (app.ui.LocaleHelper) c.localeHelperProvider.get());
          return (T) instance;
        }
        case 529: {
          app.account.coroutine.UpdateUserJourneyAction instance = new app.account.coroutine.UpdateUserJourneyAction((app.inject.UserRepository) c.userRepositoryProvider.get(), (app.sections3.UpdateContentAction) c.updateContentActionProvider.get());
          return (T) instance;
        }
        case 530: {
          app.factory.AppInitializer instance = new app.factory.AppInitializer((app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (app.remote.InspireApi2) c.dispatcherProvider3.get(), (sync.queue.ApiSyncOperationScheduler) c.apiSyncOperationSchedulerProvider.get(), (app.sections3.UpdateContentAction) c.updateContentActionProvider.get(), (app.factory.GuestUserInitializer) c.guestUserInitializerProvider.get());
          return (T) instance;
        }
        case 531:
          return (T) c.galraRioDbProvider.get().personalBestDao();
        case 532:
          return (T) c.galraRioDbProvider.get().achievementDao();
        case 533:
          return (T) c.galraRioDbProvider.get().badgeDao();
        case 534:
          return (T) c.galraRioDbProvider.get().requirementProgressDao();
        case 535: {
          // Takes the four achievement DAOs and the AssetDao, all fetched for the current mode.
          achievement2.AchievementSyncer instance = new achievement2.AchievementSyncer((app.db.PersonalBestDao) c.personalBestDaoProvider.get(), (app.db.AchievementDao) c.achievementDaoProvider.get(), (app.db.AssetDao) c.assetDaoProvider.get(), (app.db.BadgeDao) c.badgeDaoProvider.get(), (app.db.RequirementProgressDao) c.requirementProgressDaoProvider.get());
          return (T) instance;
        }
        case 536: {
          achievement2.UpdateAchievementAction instance = new achievement2.UpdateAchievementAction((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 537: {
          achievement2.AchievementSeenTaskHolder instance = new achievement2.AchievementSeenTaskHolder((achievement2.UpdateAchievementAction) c.updateAchievementActionProvider.get());
          return (T) instance;
        }
        case 538: {
          achievement2.AchievementDataSource instance = new achievement2.AchievementDataSource((achievement2.AchievementSyncer) c.achievementSyncerProvider.get(), (achievement2.AchievementSeenTaskHolder) c.achievementSeenTaskHolderProvider.get());
          return (T) instance;
        }
        case 539: {
          achievement3.AchievementProgressUseCase instance = new achievement3.AchievementProgressUseCase((achievement2.AchievementDataSource) c.achievementDataSourceProvider.get(), (app.inject.UserRepository) c.userRepositoryProvider.get());
          return (T) instance;
        }
        case 540: {
          achievement3.GetAchievementDetailsUseCase instance = new achievement3.GetAchievementDetailsUseCase((achievement2.AchievementDataSource) c.achievementDataSourceProvider.get());
          return (T) instance;
        }
        case 541: {
          achievement3.RequirementProgressChecker instance = new achievement3.RequirementProgressChecker((achievement2.AchievementDataSource) c.achievementDataSourceProvider.get());
          return (T) instance;
        }
        case 542: {
          achievement3.GetIncompleteAchievementsUseCase instance = new achievement3.GetIncompleteAchievementsUseCase((achievement2.AchievementDataSource) c.achievementDataSourceProvider.get());
          return (T) instance;
        }
        case 543: {
          app.banner.BannerListUseCase instance = new app.banner.BannerListUseCase((banner.BannerRepository) c.appProvider.get());
          return (T) instance;
        }
        case 544: {
          app.banner.DeleteBannerUseCase instance = new app.banner.DeleteBannerUseCase((banner.BannerRepository) c.appProvider.get());
          return (T) instance;
        }
        case 545: {
          app.banner.ClearBannersUseCase instance = new app.banner.ClearBannersUseCase((banner.BannerRepository) c.appProvider.get());
          return (T) instance;
        }
        case 546: {
          careTeam.CareTeamLoader instance = new careTeam.CareTeamLoader((app.inject.ZalnoRexRepository) c.zalnoRexRepositoryProvider.get());
          return (T) instance;
        }
        case 547: {
          app.careteam2.CareTeamDetailsTask instance = new app.careteam2.CareTeamDetailsTask((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 548: {
          app.careteam2.CareTeamTask instance = new app.careteam2.CareTeamTask((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 549: {
          app.careteam2.CareTeamTasks instance = new app.careteam2.CareTeamTasks((app.careteam2.CareTeamDetailsTask) c.careTeamDetailsTaskProvider.get(), (app.careteam2.CareTeamTask) c.careTeamTaskProvider.get());
          return (T) instance;
        }
        case 550: {
          app.careteam2.CareTeamDetailsRepository instance = new app.careteam2.CareTeamDetailsRepository((app.careteam2.CareTeamTasks) c.careTeamTasksProvider.get());
          return (T) instance;
        }
        case 551: {
          app.careteam3.CareTeamDetailsFetcher instance = new app.careteam3.CareTeamDetailsFetcher((app.careteam2.CareTeamDetailsRepository) c.careTeamDetailsRepositoryProvider.get());
          return (T) instance;
        }
        case 552: {
          sharing.consent.ConsentRevokeAction instance = new sharing.consent.ConsentRevokeAction((app.inject.ZalnoRexRepository) c.zalnoRexRepositoryProvider.get());
          return (T) instance;
        }
        case 553: {
          app.clinician3.BleSessionState instance = new app.clinician3.BleSessionState((app.ble.RemoteBleController) c.remoteBleControllerProvider.get(), (app.ble.RemoteConnectionManager) c.remoteConnectionManagerProvider.get());
          return (T) instance;
        }
        case 554: {
          app.clinician3.ClinicianServices instance = new app.clinician3.ClinicianServices((app.remote.ClinicianApi) c.clinicianApiProvider.get(), (app.ui.NetworkConnectivityHelper) c.networkConnectivityHelperProvider.get());
          return (T) instance;
        }
        case 555: {
          app.clinician3.ClinicianSettingsProvider instance = new app.clinician3.ClinicianSettingsProvider((app.remote.ClinicianApi) c.clinicianApiProvider.get(), (app.ui.NetworkConnectivityHelper) c.networkConnectivityHelperProvider.get());
          return (T) instance;
        }
        case 556: {
          app.article2.ArticleSearchRepository instance = new app.article2.ArticleSearchRepository((app.article2.ArticleSyncRepository) c.articleSyncRepositoryProvider.get(), (app.db.KeywordDao) c.keywordDaoProvider.get());
          return (T) instance;
        }
        case 557: {
          app.sections3.SearchRepositoryHolder instance = new app.sections3.SearchRepositoryHolder((app.article2.ArticleSearchRepository) c.articleSearchRepositoryProvider.get());
          return (T) instance;
        }
        case 558: {
          app.sections3.UserActivitySorter instance = new app.sections3.UserActivitySorter((app.inject.UserActivityRepository) c.userActivityRepositoryProvider.get());
          return (T) instance;
        }
        case 559: {
          app.sections3.LoadArticleForSectionAction instance = new app.sections3.LoadArticleForSectionAction((app.article2.ArticleSyncRepository) c.articleSyncRepositoryProvider.get(), (app.sections3.UserActivitySorter) c.userActivitySorterProvider.get());
          return (T) instance;
        }
        case 560: {
          // SectionCleaner and SectionRecordCleaner share five dependencies; the record cleaner
          // also takes MiscPrefs.
          app.sections.SectionCleaner instance = new app.sections.SectionCleaner((app.account.coroutine.ClinicalTrialActiveChecker) c.clinicalTrialActiveCheckerProvider.get(), (sync.queue.ApiSyncOperationScheduler) c.apiSyncOperationSchedulerProvider.get(), (app.clinicaltrial.SurveyRepository) c.surveyRepositoryProvider.get(), (app.ble.RemoteBleController) c.remoteBleControllerProvider.get(), (app.account.coroutine.LoadUserSelectionAction) c.loadUserSelectionActionProvider.get());
          return (T) instance;
        }
        case 561: {
          app.sections3.LoadSectionsAction instance = new app.sections3.LoadSectionsAction((sections.SectionRepository) c.sectionRepositoryProvider.get(), (app.account.coroutine.LoadUserAction) c.loadUserActionProvider.get(), (app.sections3.LoadArticleForSectionAction) c.loadArticleForSectionActionProvider.get(), (app.account.coroutine.CheckIfStateIsGuestUserAction) c.checkIfStateIsGuestUserActionProvider.get(), (app.factory.LanguageResolver) c.languageResolverProvider.get(), (app.clinicaltrial.ClinicalTrialRepository) c.clinicalTrialRepositoryProvider.get(), (app.sections.SectionCleaner) c.sectionsSectionCleanerProvider.get());
          return (T) instance;
        }
        case 562: {
          app.sections3.SearchUseCase instance = new app.sections3.SearchUseCase((app.article2.ArticleSearchRepository) c.articleSearchRepositoryProvider.get());
          return (T) instance;
        }
        case 563: {
          app.sections3.LoadFaqArticlesAction instance = new app.sections3.LoadFaqArticlesAction((sections.SectionRepository) c.sectionRepositoryProvider.get(), (app.sections3.LoadArticleForSectionAction) c.loadArticleForSectionActionProvider.get());
          return (T) instance;
        }
        case 564: {
          app.sections.SectionRecordCleaner instance = new app.sections.SectionRecordCleaner((app.account.coroutine.ClinicalTrialActiveChecker) c.clinicalTrialActiveCheckerProvider.get(), (sync.queue.ApiSyncOperationScheduler) c.apiSyncOperationSchedulerProvider.get(), (app.clinicaltrial.SurveyRepository) c.surveyRepositoryProvider.get(), (app.ble.RemoteBleController) c.remoteBleControllerProvider.get(), (app.account.coroutine.LoadUserSelectionAction) c.loadUserSelectionActionProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get());
          return (T) instance;
        }
        case 565: {
          app.account.coroutine.ProfileCompletionPercentageAction instance = new app.account.coroutine.ProfileCompletionPercentageAction((app.account.coroutine.LoadSelectedSourceForUserAction) c.loadSelectedSourceForUserActionProvider.get());
          return (T) instance;
        }
        case 566: {
          // Nine dependencies, among them the record cleaner and the profile-completion action, so
          // loading sections builds both for the mode.
          app.sections3.SectionListLoader instance = new app.sections3.SectionListLoader((app.sections3.LoadArticleForSectionAction) c.loadArticleForSectionActionProvider.get(), (app.account.coroutine.CheckIfStateIsGuestUserAction) c.checkIfStateIsGuestUserActionProvider.get(), (app.factory.LanguageResolver) c.languageResolverProvider.get(), (app.sections.SectionRecordCleaner) c.sectionRecordCleanerProvider.get(), (app.account.coroutine.LoadUserAction) c.loadUserActionProvider.get(), (app.clinicaltrial.ClinicalTrialRepository) c.clinicalTrialRepositoryProvider.get(), (app.account.coroutine.ProfileCompletionPercentageAction) c.profileCompletionPercentageActionProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (com.squareup.moshi.Moshi) c.clockHolder.get());
          return (T) instance;
        }
        case 567: {
          app.sections3.SectionsMappingAction instance = new app.sections3.SectionsMappingAction((sections.SectionRepository) c.sectionRepositoryProvider.get(), (app.sections3.SectionListLoader) c.sectionListLoaderProvider.get());
          return (T) instance;
        }
        case 568: {
          app.section.usecase.LoadSectionGroupContentUseCase instance = new app.section.usecase.LoadSectionGroupContentUseCase((app.sections3.SectionsMappingAction) c.sectionsMappingActionProvider.get());
          return (T) instance;
        }
        case 569: {
          app.documentation2.DocumentationFetchAction instance = new app.documentation2.DocumentationFetchAction((app.serviceagreement4.ServiceAgreementRepository) c.serviceAgreementRepositoryProvider.get());
          return (T) instance;
        }
        case 570: {
          app.sleep2.UserJourneyHolder instance = new app.sleep2.UserJourneyHolder((app.account.coroutine.LoadUserJourneyAction) c.loadUserJourneyActionProvider.get());
          return (T) instance;
        }
        case 571: {
          app.di2.SectionAvailabilityChecker instance = new app.di2.SectionAvailabilityChecker((sections.SectionRepository) c.sectionRepositoryProvider.get(), (app.account.coroutine.LoadUserJourneyAction) c.loadUserJourneyActionProvider.get(), (app.sections.SectionCleaner) c.sectionsSectionCleanerProvider.get());
          return (T) instance;
        }
        case 572: {
          app.banner.HasBannersUseCase instance = new app.banner.HasBannersUseCase((banner.BannerRepository) c.appProvider.get());
          return (T) instance;
        }
        case 573: {
          app.sleep2.ResolveInspireRemoteStatusAction instance = new app.sleep2.ResolveInspireRemoteStatusAction((app.account.coroutine.LoadSelectedSourceForUserAction) c.loadSelectedSourceForUserActionProvider.get(), (app.ble.RemoteBleController) c.remoteBleControllerProvider.get(), (app.di3.UpdateActiveRemoteTypeAction) c.updateActiveRemoteTypeActionProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get());
          return (T) instance;
        }
        case 574: {
          app.sleep2.RequestCyrorenMatStatusAction instance = new app.sleep2.RequestCyrorenMatStatusAction((app.sleep2.CyrorenMatStatusUseCase) c.cyrorenMatStatusUseCaseProvider.get(), (app.account.coroutine.LoadSelectedSourceForUserAction) c.loadSelectedSourceForUserActionProvider.get());
          return (T) instance;
        }
        case 575: {
          app.di.factory.BatteryOptimizationReader instance = new app.di.factory.BatteryOptimizationReader((app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (com.squareup.moshi.Moshi) c.clockHolder.get());
          return (T) instance;
        }
        case 576: {
          app.di.factory.CyrorenUploadStateUseCase instance = new app.di.factory.CyrorenUploadStateUseCase((app.ble.RemoteBleController) c.remoteBleControllerProvider.get(), (app.di.factory.BatteryOptimizationReader) c.batteryOptimizationReaderProvider.get());
          return (T) instance;
        }
        case 577: {
          // Nine dependencies spanning the JsonFileStore, four sleep mappers, the
          // SleepSummaryCache, the mode's SleepSessionRepository and UserRepository, and the
          // upload-state use case.
          app.di.factory.LoadSleepSessionsUseCase instance = new app.di.factory.LoadSleepSessionsUseCase((app.storage.JsonFileStore) c.jsonFileStoreProvider.get(), (app.sleep.mapper.SleepDayUiMapper) c.sleepDayUiMapperProvider.get(), (app.sleep.mapper.SleepSessionMapper) c.sleepSessionMapperProvider.get(), (app.sleep.mapper.SleepRecordToEntityMapper) c.sleepRecordToEntityMapperProvider.get(), (app.sleep.mapper.SleepSessionRecordMapper) c.sleepSessionRecordMapperProvider.get(), (app.di.switching.SleepSummaryCache) c.sleepSummaryCacheProvider.get(), (sleep3.SleepSessionRepository) c.sleepSessionRepositoryProvider.get(), (app.inject.UserRepository) c.userRepositoryProvider.get(), (app.di.factory.CyrorenUploadStateUseCase) c.cyrorenUploadStateUseCaseProvider.get());
          return (T) instance;
        }
        case 578: {
          app.di3.SyncContentAction instance = new app.di3.SyncContentAction((app.survey.UpdateClinicalTrialsAction) c.updateClinicalTrialsActionProvider.get(), (sleep3.SleepSessionRepository) c.sleepSessionRepositoryProvider.get(), (app.sync.scheduling.SyncScheduler) c.baseProvider.get(), (app.account.coroutine.LoadSelectedSourceForUserAction) c.loadSelectedSourceForUserActionProvider.get());
          return (T) instance;
        }
        case 579: {
          app.di3.SetBluetoothRemoteAction instance = new app.di3.SetBluetoothRemoteAction((app.remote.InspireRemoteSource) c.inspireRemoteSourceProvider.get(), (app.sync.scheduling.SyncScheduler) c.baseProvider.get(), (app.account.coroutine.LoadUserSelectionAction) c.loadUserSelectionActionProvider.get(), (app.inject.UserRepository) c.userRepositoryProvider.get(), (sleep3.SleepSessionRepository) c.sleepSessionRepositoryProvider.get(), (app.survey.UpdateClinicalTrialsAction) c.updateClinicalTrialsActionProvider.get(), (app.di3.SyncContentAction) c.syncContentActionProvider.get());
          return (T) instance;
        }
        case 580: {
          app.account.coroutine.RefreshUserAction instance = new app.account.coroutine.RefreshUserAction((app.inject.UserRepository) c.userRepositoryProvider.get());
          return (T) instance;
        }
        case 581: {
          app.di3.RefreshTokenAction instance = new app.di3.RefreshTokenAction((app.ble.RemoteBleController) c.remoteBleControllerProvider.get(), (app.ble.RemoteConnectionManager) c.remoteConnectionManagerProvider.get(), (app.auth3.MsalAuthManager) c.msalAuthManagerProvider.get(), (app.sync.scheduling.SyncScheduler) c.baseProvider.get());
          return (T) instance;
        }
        case 582: {
          app.account.GetSignUpConfigurationTask instance = new app.account.GetSignUpConfigurationTask((app.remote.AccountApi) c.accountApiProvider.get());
          return (T) instance;
        }
        case 583: {
          app.account.ValidatePasswordTask instance = new app.account.ValidatePasswordTask((app.remote.AccountApi) c.accountApiProvider.get());
          return (T) instance;
        }
        case 584: {
          app.account.ValidateEmailTask instance = new app.account.ValidateEmailTask((app.remote.AccountApi) c.accountApiProvider.get());
          return (T) instance;
        }
        case 585: {
          app.account.SignUpTasks instance = new app.account.SignUpTasks((app.account.GetSignUpConfigurationTask) c.getSignUpConfigurationTaskProvider.get(), (app.account.ValidatePasswordTask) c.validatePasswordTaskProvider.get(), (app.account.ValidateEmailTask) c.validateEmailTaskProvider.get());
          return (T) instance;
        }
        case 586: {
          app.account.AccountConfigurationRepository instance = new app.account.AccountConfigurationRepository((app.account.SignUpTasks) c.signUpTasksProvider.get());
          return (T) instance;
        }
        case 587: {
          app.signup.ValidateSignUpEmailAction instance = new app.signup.ValidateSignUpEmailAction((app.account.AccountConfigurationRepository) c.accountConfigurationRepositoryProvider.get(), (com.squareup.moshi.Moshi) c.clockHolder.get());
          return (T) instance;
        }
        case 588: {
          app.signup.validation.ValidateSignUpPasswordsAction instance = new app.signup.validation.ValidateSignUpPasswordsAction((app.account.AccountConfigurationRepository) c.accountConfigurationRepositoryProvider.get(), (com.squareup.moshi.Moshi) c.clockHolder.get());
          return (T) instance;
        }
        case 589: {
          app.signup.validation.ValidateSignUpAction instance = new app.signup.validation.ValidateSignUpAction((app.signup.ValidateSignUpEmailAction) c.validateSignUpEmailActionProvider.get(), (app.signup.validation.ValidateSignUpPasswordsAction) c.validateSignUpPasswordsActionProvider.get());
          return (T) instance;
        }
        case 590: {
          app.serviceagreement2.SubmitServiceAgreementUseCase instance = new app.serviceagreement2.SubmitServiceAgreementUseCase((app.serviceagreement4.ServiceAgreementRepository) c.serviceAgreementRepositoryProvider.get());
          return (T) instance;
        }
        case 591: {
          app.serviceagreement2.HasServiceAgreementsUseCase instance = new app.serviceagreement2.HasServiceAgreementsUseCase((app.serviceagreement4.ServiceAgreementRepository) c.serviceAgreementRepositoryProvider.get());
          return (T) instance;
        }
        case 592: {
          app.signup.validation.ValidateServiceAgreementsLocalAction instance = new app.signup.validation.ValidateServiceAgreementsLocalAction((app.serviceagreement4.ServiceAgreementRepository) c.serviceAgreementRepositoryProvider.get());
          return (T) instance;
        }
        case 593: {
          app.signup.ApiServiceDependencies instance = new app.signup.ApiServiceDependencies((app.remote.AccountApi) c.accountApiProvider.get(), (com.squareup.moshi.Moshi) c.clockHolder.get());
          return (T) instance;
        }
        case 594: {
          app.signup.LocalEmailAction instance = new app.signup.LocalEmailAction();
          return (T) instance;
        }
        case 595: {
          app.signup.SignUpApiDependencies instance = new app.signup.SignUpApiDependencies((app.remote.AccountApi) c.accountApiProvider.get(), (com.squareup.moshi.Moshi) c.clockHolder.get());
          return (T) instance;
        }
        case 596: {
          app.signup.SignUpEmailActions instance = new app.signup.SignUpEmailActions((app.signup.LocalEmailAction) c.localEmailActionProvider.get(), (app.signup.SignUpApiDependencies) c.signUpApiDependenciesProvider.get());
          return (T) instance;
        }
        case 597: {
          phonevalidation.ValidateSignUpRemotePhoneNumberAction instance = new phonevalidation.ValidateSignUpRemotePhoneNumberAction((app.remote.AccountApi) c.accountApiProvider.get());
          return (T) instance;
        }
        case 598: {
          app.mapping.SignUpCodeValidator instance = new app.mapping.SignUpCodeValidator((app.remote.AccountApi) c.accountApiProvider.get(), (com.squareup.moshi.Moshi) c.clockHolder.get());
          return (T) instance;
        }
        case 599: {
          registration.CreateAccountAction instance = new registration.CreateAccountAction((app.remote.AccountApi) c.accountApiProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get());
          return (T) instance;
        }
        case 600: {
          app.di2.SectionGroupContentLoader instance = new app.di2.SectionGroupContentLoader((app.sections3.SectionsMappingAction) c.sectionsMappingActionProvider.get());
          return (T) instance;
        }
        case 601: {
          app.sections3.UserActivityRecorder instance = new app.sections3.UserActivityRecorder((app.inject.UserActivityRepository) c.userActivityRepositoryProvider.get());
          return (T) instance;
        }
        case 602: {
          app.auth.SwitchMapPlaceholder instance = new app.auth.SwitchMapPlaceholder();
          return (T) instance;
        }
        case 603: {
          app.mapper.ForgotPasswordRequestMapper instance = new app.mapper.ForgotPasswordRequestMapper();
          return (T) instance;
        }
        case 604: {
          app.auth.ResetPasswordRemoteAction instance = new app.auth.ResetPasswordRemoteAction((app.remote.AccountApi) c.accountApiProvider.get(), (com.squareup.moshi.Moshi) c.clockHolder.get(), (app.mapper.ForgotPasswordRequestMapper) c.forgotPasswordRequestMapperProvider.get());
          return (T) instance;
        }
        case 605: {
          app.auth.ValidateResetPasswordAction instance = new app.auth.ValidateResetPasswordAction((app.auth.SwitchMapPlaceholder) c.switchMapPlaceholderProvider.get(), (app.auth.ResetPasswordRemoteAction) c.resetPasswordRemoteActionProvider.get());
          return (T) instance;
        }
        case 606: {
          app.sleep2.ShouldDisplayUploadDataButtonAction instance = new app.sleep2.ShouldDisplayUploadDataButtonAction();
          return (T) instance;
        }
        case 607: {
          app.sleep2.LoadWeekSleepDataAction instance = new app.sleep2.LoadWeekSleepDataAction((sleep3.SleepSessionRepository) c.sleepSessionRepositoryProvider.get());
          return (T) instance;
        }
        case 608: {
          app.sleep.mapper.TherapySectionMapper instance = new app.sleep.mapper.TherapySectionMapper((app.ui.StringResolver) c.stringResolverProvider.get());
          return (T) instance;
        }
        case 609: {
          app.sleep.mapper.PausesSectionMapper instance = new app.sleep.mapper.PausesSectionMapper((app.ui.StringResolver) c.stringResolverProvider.get());
          return (T) instance;
        }
        case 610: {
          app.sleep.mapper.AmplitudeSectionMapper instance = new app.sleep.mapper.AmplitudeSectionMapper((app.ui.StringResolver) c.stringResolverProvider.get());
          return (T) instance;
        }
        case 611: {
          app.sleep.mapper.WhyIDontFeelRestedMapper instance = new app.sleep.mapper.WhyIDontFeelRestedMapper((app.ui.StringResolver) c.stringResolverProvider.get());
          return (T) instance;
        }
        case 612: {
          achievement3.TherapyProgressMapper instance = new achievement3.TherapyProgressMapper((achievement2.AchievementRepository) c.achievementRepositoryProvider.get());
          return (T) instance;
        }
        case 613: {
          achievement3.CreateFeelingSectionAction instance = new achievement3.CreateFeelingSectionAction();
          return (T) instance;
        }
        case 614: {
          app.sleep.mapper.SleepSectionsMapper instance = new app.sleep.mapper.SleepSectionsMapper((app.sleep.mapper.TherapySectionMapper) c.therapySectionMapperProvider.get(), (app.sleep.mapper.PausesSectionMapper) c.pausesSectionMapperProvider.get(), (app.sleep.mapper.AmplitudeSectionMapper) c.amplitudeSectionMapperProvider.get(), (app.sleep.mapper.WhyIDontFeelRestedMapper) c.whyIDontFeelRestedMapperProvider.get(), (achievement3.TherapyProgressMapper) c.therapyProgressMapperProvider.get(), (achievement3.CreateFeelingSectionAction) c.createFeelingSectionActionProvider.get());
          return (T) instance;
        }
        case 615: {
          app.sleep2.SleepWeekUseCases instance = new app.sleep2.SleepWeekUseCases((app.sleep2.LoadWeekSleepDataAction) c.loadWeekSleepDataActionProvider.get(), (app.sleep.mapper.SleepDayUiMapper) c.sleepDayUiMapperProvider.get(), (app.sleep.mapper.SleepSessionRecordMapper) c.sleepSessionRecordMapperProvider.get(), (app.sleep.mapper.SleepSectionsMapper) c.sleepSectionsMapperProvider.get(), (sleep3.SleepSessionRepository) c.sleepSessionRepositoryProvider.get());
          return (T) instance;
        }
        case 616: {
          app.sleep2.SleepDateResolver instance = new app.sleep2.SleepDateResolver((sleep3.SleepSessionRepository) c.sleepSessionRepositoryProvider.get(), (app.inject.UserRepository) c.userRepositoryProvider.get());
          return (T) instance;
        }
        case 617: {
          app.sleep2.GetSleepStartDate instance = new app.sleep2.GetSleepStartDate((sleep3.SleepSessionRepository) c.sleepSessionRepositoryProvider.get(), (app.inject.UserRepository) c.userRepositoryProvider.get(), (app.di.switching.CyrorenRemoteHolder) c.cyrorenRemoteHolderProvider.get(), (app.di.switching.SleepSummaryCache) c.sleepSummaryCacheProvider.get());
          return (T) instance;
        }
        case 618: {
          // Eight dependencies; SleepWeekUseCases brings in the sleep section mappers and the
          // achievement-based therapy mapper.
          app.di.factory.SleepSummaryLoader instance = new app.di.factory.SleepSummaryLoader((app.inject.UserRepository) c.userRepositoryProvider.get(), (sleep3.SleepSessionRepository) c.sleepSessionRepositoryProvider.get(), (app.sleep2.SleepWeekUseCases) c.sleepWeekUseCasesProvider.get(), (app.di.switching.SleepSummaryCache) c.sleepSummaryCacheProvider.get(), (app.di.factory.CyrorenUploadStateUseCase) c.cyrorenUploadStateUseCaseProvider.get(), (app.storage.JsonFileStore) c.jsonFileStoreProvider.get(), (app.sleep2.CyrorenMatStatusUseCase) c.cyrorenMatStatusUseCaseProvider.get(), (app.di.switching.CyrorenRemoteHolder) c.cyrorenRemoteHolderProvider.get());
          return (T) instance;
        }
        case 619: {
          app.sleep2.MiscPrefsHolder instance = new app.sleep2.MiscPrefsHolder((app.prefs.MiscPrefs) c.miscPrefsProvider.get());
          return (T) instance;
        }
        case 620: {
          app.achievements.BitmapSaver instance = new app.achievements.BitmapSaver((android.content.Context) c.applicationContextProvider.get());
          return (T) instance;
        }
        case 621: {
          app.sleep2.SleepSessionBuilderAction instance = new app.sleep2.SleepSessionBuilderAction((sleep3.SleepSessionRepository) c.sleepSessionRepositoryProvider.get(), (app.di.switching.SleepSummaryCache) c.sleepSummaryCacheProvider.get());
          return (T) instance;
        }
        case 622: {
          app.clinicaltrial.ClinicalTrialLocalSource instance = new app.clinicaltrial.ClinicalTrialLocalSource((app.db.ClinicalTrialDao) c.clinicalTrialDaoProvider.get());
          return (T) instance;
        }
        case 623: {
          app.clinicaltrial.ClinicalTrialSources instance = new app.clinicaltrial.ClinicalTrialSources((app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (app.clinicaltrial.ClinicalTrialLocalSource) c.clinicalTrialLocalSourceProvider.get(), (app.inject.FetchUserProfileTask) c.fetchUserProfileTaskProvider.get(), (app.survey.mapping.ClinicalTrialScheduleMapper) c.clinicalTrialScheduleMapperProvider.get());
          return (T) instance;
        }
        case 624: {
          app.section.usecase.LoadSectionGroupsUseCase instance = new app.section.usecase.LoadSectionGroupsUseCase((app.clinicaltrial.ClinicalTrialSources) c.clinicalTrialSourcesProvider.get());
          return (T) instance;
        }
        case 625: {
          app.sleep2.GetHeartRateDetails instance = new app.sleep2.GetHeartRateDetails((app.di.switching.CyrorenRemoteHolder) c.cyrorenRemoteHolderProvider.get());
          return (T) instance;
        }
        case 626: {
          app.sections3.RefreshSectionsAction instance = new app.sections3.RefreshSectionsAction((sections.SectionRepository) c.sectionRepositoryProvider.get());
          return (T) instance;
        }
        case 627: {
          app.sleep2.CyrorenJourneyAction instance = new app.sleep2.CyrorenJourneyAction((app.di.switching.CyrorenRemoteHolder) c.cyrorenRemoteHolderProvider.get(), (app.sections3.RefreshSectionsAction) c.sections3RefreshSectionsActionProvider.get(), (app.notifications.NotificationScheduler) c.notificationSchedulerProvider.get());
          return (T) instance;
        }
        case 628: {
          app.sleep2.LoadCyrorenDeviceAction instance = new app.sleep2.LoadCyrorenDeviceAction((app.di.switching.CyrorenRemoteHolder) c.cyrorenRemoteHolderProvider.get());
          return (T) instance;
        }
        case 629: {
          app.article2.AssetLocalSource instance = new app.article2.AssetLocalSource((app.db.AssetDao) c.assetDaoProvider.get(), (app.db.ArticleAssetDao) c.articleAssetDaoProvider.get(), (app.downloads.DownloadScheduler) c.downloadHandlerProvider.get());
          return (T) instance;
        }
        case 630: {
          app.article2.ArticleFetchTask instance = new app.article2.ArticleFetchTask((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 631: {
          article.GetAssetByIdHolder instance = new article.GetAssetByIdHolder((app.article2.ArticleFetchTask) c.articleFetchTaskProvider.get());
          return (T) instance;
        }
        case 632: {
          app.article2.AssetRepository instance = new app.article2.AssetRepository((app.article2.AssetLocalSource) c.assetLocalSourceProvider.get(), (article.GetAssetByIdHolder) c.getAssetByIdHolderProvider.get(), (app.downloads.DownloadScheduler) c.downloadHandlerProvider.get());
          return (T) instance;
        }
        case 633: {
          reference.ReferenceLocalSource instance = new reference.ReferenceLocalSource((app.db.OrderedReferencesDao) c.orderedReferencesDaoProvider.get());
          return (T) instance;
        }
        case 634: {
          reference.ReferenceRepository instance = new reference.ReferenceRepository((reference.ReferenceLocalSource) c.referenceLocalSourceProvider.get());
          return (T) instance;
        }
        case 635: {
          app.keyword.KeywordLocalSource instance = new app.keyword.KeywordLocalSource((app.db.KeywordDao) c.keywordDaoProvider.get());
          return (T) instance;
        }
        case 636: {
          app.keyword.KeywordRepository instance = new app.keyword.KeywordRepository((app.keyword.KeywordLocalSource) c.keywordLocalSourceProvider.get());
          return (T) instance;
        }
        case 637: {
          app.article2.ArticleDaoBundle instance = new app.article2.ArticleDaoBundle((app.db.ArticleDao) c.articleDaoProvider.get(), (app.db.OrderedReferencesDao) c.orderedReferencesDaoProvider.get(), (app.db.KeywordDao) c.keywordDaoProvider.get(), (app.db.ArticleAssetDao) c.articleAssetDaoProvider.get());
          return (T) instance;
        }
        case 638: {
          app.article2.ArticleByIdTask instance = new app.article2.ArticleByIdTask((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 639: {
          app.article2.ArticleRemoteSource instance = new app.article2.ArticleRemoteSource((app.article2.ArticleByIdTask) c.articleByIdTaskProvider.get());
          return (T) instance;
        }
        case 640: {
          // Builds AssetRepository, ReferenceRepository, KeywordRepository, ArticleDaoBundle and
          // ArticleRemoteSource for the mode if they are not built yet.
          app.article2.ArticleSaver instance = new app.article2.ArticleSaver((app.article2.AssetRepository) c.assetRepositoryProvider.get(), (reference.ReferenceRepository) c.referenceRepositoryProvider.get(), (app.keyword.KeywordRepository) c.keywordRepositoryProvider.get(), (app.article2.ArticleDaoBundle) c.articleDaoBundleProvider.get(), (app.article2.ArticleRemoteSource) c.articleRemoteSourceProvider.get());
          return (T) instance;
        }
        case 641: {
          app.sleep2.GetCyrorenMatOrderVideoAction instance = new app.sleep2.GetCyrorenMatOrderVideoAction((app.article2.AssetRepository) c.assetRepositoryProvider.get(), (app.article2.ArticleSaver) c.articleSaverProvider.get());
          return (T) instance;
        }
        case 642: {
          app.sleep2.ConnectCyrorenAction instance = new app.sleep2.ConnectCyrorenAction((app.di.switching.CyrorenRemoteHolder) c.cyrorenRemoteHolderProvider.get(), (app.account.coroutine.LoadSelectedSourceForUserAction) c.loadSelectedSourceForUserActionProvider.get());
          return (T) instance;
        }
        case 643: {
          app.sleep2.PollCyrorenMatStatusAction instance = new app.sleep2.PollCyrorenMatStatusAction((app.di.switching.CyrorenRemoteHolder) c.cyrorenRemoteHolderProvider.get(), (app.sleep2.CyrorenMatStatusUseCase) c.cyrorenMatStatusUseCaseProvider.get(), (app.notifications.NotificationScheduler) c.notificationSchedulerProvider.get());
          return (T) instance;
        }
        case 644: {
          app.sleep2.GetSleepConsistency instance = new app.sleep2.GetSleepConsistency((app.di.switching.CyrorenRemoteHolder) c.cyrorenRemoteHolderProvider.get(), (sleep3.SleepSessionRepository) c.sleepSessionRepositoryProvider.get(), (app.inject.UserRepository) c.userRepositoryProvider.get());
          return (T) instance;
        }
        case 645: {
          app.sleep2.SleepEventsUseCase instance = new app.sleep2.SleepEventsUseCase((sleep3.SleepSessionRepository) c.sleepSessionRepositoryProvider.get());
          return (T) instance;
        }
        case 646: {
          app.sleep2.GetSleepEvents instance = new app.sleep2.GetSleepEvents((app.di.switching.CyrorenRemoteHolder) c.cyrorenRemoteHolderProvider.get(), (app.sleep2.SleepEventsUseCase) c.sleepEventsUseCaseProvider.get());
          return (T) instance;
        }
        case 647: {
          app.sleep2.SnoringDetailsUseCase instance = new app.sleep2.SnoringDetailsUseCase((app.di.switching.CyrorenRemoteHolder) c.cyrorenRemoteHolderProvider.get());
          return (T) instance;
        }
        case 648: {
          app.sleep2.GetSnoringDetails instance = new app.sleep2.GetSnoringDetails((app.storage.JsonFileStore) c.jsonFileStoreProvider.get());
          return (T) instance;
        }
        case 649: {
          app.sleep2.GetSleepUtilization instance = new app.sleep2.GetSleepUtilization((sleep3.SleepSessionRepository) c.sleepSessionRepositoryProvider.get());
          return (T) instance;
        }
        case 650: {
          app.account.coroutine.ServiceAgreementPromptAction instance = new app.account.coroutine.ServiceAgreementPromptAction((app.serviceagreement2.ServiceAgreementListProvider) c.serviceAgreementListProviderProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (app.serviceagreement4.ServiceAgreementRepository) c.serviceAgreementRepositoryProvider.get());
          return (T) instance;
        }
        case 651: {
          achievement3.FileCleaner instance = new achievement3.FileCleaner((android.content.Context) c.applicationContextProvider.get());
          return (T) instance;
        }
        case 652: {
          // Eight dependencies; RefreshTokenOperation among them brings in the mode's
          // RemoteBleController.
          app.account.coroutine.UserJourneyDependencies instance = new app.account.coroutine.UserJourneyDependencies((app.di3.RefreshTokenOperation) c.refreshTokenOperationProvider.get(), (app.serviceagreement2.ServiceAgreementListProvider) c.serviceAgreementListProviderProvider.get(), (achievement3.FileCleaner) c.fileCleanerProvider.get(), (app.account.coroutine.CheckProfileCompleteAction) c.checkProfileCompleteActionProvider.get(), (app.push.DeviceTokenRegistrar) c.deviceTokenRegistrarProvider.get(), (app.account.coroutine.LoadUserJourneyAction) c.loadUserJourneyActionProvider.get(), (app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (app.serviceagreement4.ServiceAgreementRepository) c.serviceAgreementRepositoryProvider.get());
          return (T) instance;
        }
        case 653: {
          app.account.coroutine.SectionsUseCase instance = new app.account.coroutine.SectionsUseCase((sections.SectionRepository) c.sectionRepositoryProvider.get());
          return (T) instance;
        }
        case 654: {
          app.account.coroutine.UserStateUpdateDeps instance = new app.account.coroutine.UserStateUpdateDeps((app.prefs.MiscPrefs) c.miscPrefsProvider.get(), (app.account.coroutine.UserStateHandler) c.userStateHandlerProvider.get());
          return (T) instance;
        }
        case 655: {
          app.di7.SessionDependencies instance = new app.di7.SessionDependencies((app.auth3.MsalAuthManager) c.msalAuthManagerProvider.get(), (app.remote.AccountApi) c.accountApiProvider.get(), (app.ui.NetworkConnectivityHelper) c.networkConnectivityHelperProvider.get(), (app.sync.scheduling.SyncScheduler) c.baseProvider.get());
          return (T) instance;
        }
        case 656: {
          app.account.coroutine.UserExistenceCheck instance = new app.account.coroutine.UserExistenceCheck((app.inject.UserRepository) c.userRepositoryProvider.get());
          return (T) instance;
        }
        case 657: {
          app.clinicaltrial.SurveySubmitter instance = new app.clinicaltrial.SurveySubmitter((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 658: {
          app.clinicaltrial.PostSurveyResultTask instance = new app.clinicaltrial.PostSurveyResultTask((app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 659: {
          app.clinicaltrial.SurveyQuestionnaireRemoteSource instance = new app.clinicaltrial.SurveyQuestionnaireRemoteSource((app.clinicaltrial.SurveySubmitter) c.surveySubmitterProvider.get(), (app.clinicaltrial.PostSurveyResultTask) c.postSurveyResultTaskProvider.get());
          return (T) instance;
        }
        case 660: {
          app.clinicaltrial.SurveyQuestionnaireRepository instance = new app.clinicaltrial.SurveyQuestionnaireRepository((app.clinicaltrial.SurveyQuestionnaireRemoteSource) c.surveyQuestionnaireRemoteSourceProvider.get());
          return (T) instance;
        }
        case 661: {
          app.survey.SaveQuestionnaireResultsAction instance = new app.survey.SaveQuestionnaireResultsAction((app.clinicaltrial.SurveyQuestionnaireRepository) c.surveyQuestionnaireRepositoryProvider.get(), (app.survey.UpdateClinicalTrialsAction) c.updateClinicalTrialsActionProvider.get());
          return (T) instance;
        }
        case 662: {
          app.survey.UpdateSurveyConfigurationDataAction instance = new app.survey.UpdateSurveyConfigurationDataAction((app.article2.AssetRepository) c.assetRepositoryProvider.get(), (app.article2.ArticleSaver) c.articleSaverProvider.get());
          return (T) instance;
        }
        case 663: {
          app.survey.FetchSurveyConfigurationUseCase instance = new app.survey.FetchSurveyConfigurationUseCase((app.clinicaltrial.SurveyQuestionnaireRepository) c.surveyQuestionnaireRepositoryProvider.get(), (app.clinicaltrial.ClinicalTrialSources) c.clinicalTrialSourcesProvider.get(), (app.survey.UpdateSurveyConfigurationDataAction) c.updateSurveyConfigurationDataActionProvider.get(), (app.survey.UpdateClinicalTrialsAction) c.updateClinicalTrialsActionProvider.get());
          return (T) instance;
        }
        case 664: {
          app.survey.FetchSurveyConfigurationAction instance = new app.survey.FetchSurveyConfigurationAction((app.survey.FetchSurveyConfigurationUseCase) c.fetchSurveyConfigurationUseCaseProvider.get());
          return (T) instance;
        }
        case 665: {
          app.userevent.MarkUserEventAsInactiveAction instance = new app.userevent.MarkUserEventAsInactiveAction((app.inject.UserEventLocalSource) c.userEventLocalSourceProvider.get(), (app.remote.InspireApi2) c.dispatcherProvider3.get());
          return (T) instance;
        }
        case 666: {
          com.galrario.ble.cyroren.CyrorenWebViewViewModel viewModel = new com.galrario.ble.cyroren.CyrorenWebViewViewModel((app.sleep2.LoadCyrorenAccountAction) c.loadCyrorenAccountActionProvider.get(), (app.notifications.NotificationScheduler) c.notificationSchedulerProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 667: {
          com.galrario.features.account.AuthenticatedAccountViewModel viewModel = new com.galrario.features.account.AuthenticatedAccountViewModel((app.account.coroutine.ApiSyncDependencies) c.apiSyncDependenciesProvider.get(), (app.account.coroutine.LoadUserSelectionAction) c.loadUserSelectionActionProvider.get(), (app.sync2.FullDataSyncAction) c.fullDataSyncActionProvider.get(), (careTeam.JourneyDestinationMapper) c.journeyDestinationMapperProvider.get(), (app.sleep2.CyrorenMatStatusUseCase) c.cyrorenMatStatusUseCaseProvider.get(), (app.di.factory.UpdateCyrorenSleepUseCase) c.updateCyrorenSleepUseCaseProvider.get(), (app.di.switching.SleepSummaryCache) c.sleepSummaryCacheProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 668: {
          com.galrario.features.account.changePassword.ChangePasswordViewModel viewModel = new com.galrario.features.account.changePassword.ChangePasswordViewModel((app.changepassword.validation.ChangePasswordValidators) c.changePasswordValidatorsProvider.get(), (app.signup.validation.SignUpConfigurationFetcher) c.signUpConfigurationFetcherProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 669: {
          com.galrario.features.account.createAccount.CompleteAccountSetUpViewModel viewModel = new com.galrario.features.account.createAccount.CompleteAccountSetUpViewModel((app.account.coroutine.UserLoader) c.userLoaderProvider.get(), (app.account.coroutine.CreateEmptyUserAction) c.createEmptyUserActionProvider.get(), (app.account.coroutine.MeasurementFormatter) c.measurementFormatterProvider.get(), (app.account.coroutine.UpdateUserProfileFieldAction) c.updateUserProfileFieldActionProvider.get(), (app.account.coroutine.UserStateHandler) c.userStateHandlerProvider.get(), (login.DecideLoginBluetoothUnpairAction) c.decideLoginBluetoothUnpairActionProvider.get(), (app.account.coroutine.RefreshSectionsAction) c.refreshSectionsActionProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 670: {
          com.galrario.features.account.guest.GuestAccountViewModel viewModel = new com.galrario.features.account.guest.GuestAccountViewModel((app.ui.ScreenSizeChecker) c.screenSizeCheckerProvider.get(), (app.serviceagreement2.FetchServiceAgreementsUseCase) c.fetchServiceAgreementsUseCaseProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 671: {
          com.galrario.features.account.profile.editProfile.EditProfileViewModel viewModel = new com.galrario.features.account.profile.editProfile.EditProfileViewModel((app.account.coroutine.UpdateUserUseCase) c.updateUserUseCaseProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 672: {
          com.galrario.features.account.profile.preview.ProfileViewModel viewModel = new com.galrario.features.account.profile.preview.ProfileViewModel((app.account.coroutine.LoadSelectedSourceForUserAction) c.loadSelectedSourceForUserActionProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 673: {
          com.galrario.features.account.userJourney.UserJourneyViewModel viewModel = new com.galrario.features.account.userJourney.UserJourneyViewModel((app.account.coroutine.LoadUserAction) c.loadUserActionProvider.get(), (app.account.coroutine.UpdateUserJourneyAction) c.updateUserJourneyActionProvider.get(), (app.factory.AppInitializer) c.appInitializerProvider.get(), (app.account.coroutine.LoadUserJourneyAction) c.loadUserJourneyActionProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 674: {
          com.galrario.features.achievements.AchievementDashboardViewModel viewModel = new com.galrario.features.achievements.AchievementDashboardViewModel((achievement3.AchievementProgressUseCase) c.achievementProgressUseCaseProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 675: {
          com.galrario.features.achievements.details.AchievementViewModel viewModel = new com.galrario.features.achievements.details.AchievementViewModel((achievement3.GetAchievementDetailsUseCase) c.getAchievementDetailsUseCaseProvider.get(), (achievement3.RequirementProgressChecker) c.requirementProgressCheckerProvider.get(), (achievement3.GetIncompleteAchievementsUseCase) c.getIncompleteAchievementsUseCaseProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 676: {
          com.galrario.features.banners.BannersDialogViewModel viewModel = new com.galrario.features.banners.BannersDialogViewModel((app.banner.BannerListUseCase) c.bannerListUseCaseProvider.get(), (app.banner.DeleteBannerUseCase) c.deleteBannerUseCaseProvider.get(), (app.banner.ClearBannersUseCase) c.clearBannersUseCaseProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 677: {
          com.galrario.features.careTeam.CareTeamViewModel viewModel = new com.galrario.features.careTeam.CareTeamViewModel((sharing.consent.SubmitConsentUseCase) c.submitConsentUseCaseProvider.get(), (careTeam.CareTeamLoader) c.careTeamLoaderProvider.get(), (demo.zalnorex.DemoZalnoRex) c.demoZalnoRexProvider.get(), (careTeam.JourneyDestinationMapper) c.journeyDestinationMapperProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 678: {
          com.galrario.features.careTeamDetails.CareTeamDetailsViewModel viewModel = new com.galrario.features.careTeamDetails.CareTeamDetailsViewModel((app.careteam3.CareTeamDetailsFetcher) c.careTeamDetailsFetcherProvider.get(), (sharing.consent.ConsentRevokeAction) c.consentRevokeActionProvider.get(), (sharing.consent.SubmitConsentUseCase) c.submitConsentUseCaseProvider.get(), (demo.zalnorex.DemoZalnoRex) c.demoZalnoRexProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 679: {
          com.galrario.features.careTeamDetails.removeCareTeam.RemoveCareTeamViewModel viewModel = new com.galrario.features.careTeamDetails.removeCareTeam.RemoveCareTeamViewModel((sharing.consent.ConsentRemoteFetchAction) c.consentRemoteFetchActionProvider.get(), (demo.zalnorex.DemoZalnoRex) c.demoZalnoRexProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 680: {
          com.galrario.features.clinician.login.ClinicianLoginViewModel viewModel = new com.galrario.features.clinician.login.ClinicianLoginViewModel((app.clinician3.BleSessionState) c.bleSessionStateProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 681: {
          com.galrario.features.clinician.requirements.ClinicianRequirementsViewModel viewModel = new com.galrario.features.clinician.requirements.ClinicianRequirementsViewModel((app.clinician3.BleSessionState) c.bleSessionStateProvider.get(), (app.clinician3.ClinicianServices) c.clinicianServicesProvider.get(), (app.account.coroutine.DeviceCompatibilityChecker) c.deviceCompatibilityCheckerProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 682: {
          com.galrario.features.clinician.uploads.AssociateUploadDataViewModel viewModel = new com.galrario.features.clinician.uploads.AssociateUploadDataViewModel();
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 683: {
          com.galrario.features.clinician.uploads.createNewPatient.CreateNewPatientViewModel viewModel = new com.galrario.features.clinician.uploads.createNewPatient.CreateNewPatientViewModel((app.clinician3.ClinicianPracticeState) c.clinicianPracticeStateProvider.get(), (app.clinician3.ClinicianSettingsStore) c.clinicianSettingsStoreProvider.get(), (app.clinician3.BleSessionState) c.bleSessionStateProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 684: {
          com.galrario.features.clinician.uploads.selectPatient.SelectPatientViewModel viewModel = new com.galrario.features.clinician.uploads.selectPatient.SelectPatientViewModel((app.clinician3.ClinicianSettingsHolder) c.clinicianSettingsHolderProvider.get(), (app.clinician3.BleSessionState) c.bleSessionStateProvider.get(), (app.clinician3.ClinicianSettingsProvider) c.clinicianSettingsProviderProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 685: {
          // Takes demoGalraRioDbProvider directly, not the mode-picking provider, so this view
          // model always gets the demo database; applicationProvider's value is cast to
          // InspireApp.
          com.galrario.features.demo_landing.DemoLandingViewModel viewModel = new com.galrario.features.demo_landing.DemoLandingViewModel((com.galrario.data.local.DemoGalraRioDb) c.demoGalraRioDbProvider.get(), (app.article2.ArticleSyncRepository) c.articleSyncRepositoryProvider.get(), (sections.SectionRepository) c.sectionRepositoryProvider.get(), (app.clinicaltrial.SurveyRepository) c.surveyRepositoryProvider.get(), (app.clinicaltrial.ClinicalTrialRepository) c.clinicalTrialRepositoryProvider.get(), (achievement2.AchievementRepository) c.achievementRepositoryProvider.get(), (app.inject.UserRepository) c.userRepositoryProvider.get(), (com.galrario.InspireApp) c.applicationProvider.get(), (app.di.switching.SleepSummaryCache) c.sleepSummaryCacheProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 686: {
          com.galrario.features.diagnostic_logs.DiagnosticLogsViewModel viewModel = new com.galrario.features.diagnostic_logs.DiagnosticLogsViewModel((app.diagnostics.NorviViaUploader) c.norviViaUploaderProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 687: {
          com.galrario.features.dranoNor.MyDranoNorViewModel viewModel = new com.galrario.features.dranoNor.MyDranoNorViewModel((app.sections3.SearchRepositoryHolder) c.searchRepositoryHolderProvider.get(), (app.sections3.LoadSectionsAction) c.loadSectionsActionProvider.get(), (app.inject.UserActivityRepository) c.userActivityRepositoryProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 688: {
          com.galrario.features.faq.FaqViewModel viewModel = new com.galrario.features.faq.FaqViewModel((app.sections3.SearchUseCase) c.searchUseCaseProvider.get(), (app.sections3.LoadFaqArticlesAction) c.loadFaqArticlesActionProvider.get(), (app.inject.UserActivityRepository) c.userActivityRepositoryProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 689: {
          com.galrario.features.home.HomeViewModel viewModel = new com.galrario.features.home.HomeViewModel((app.section.usecase.LoadSectionGroupContentUseCase) c.loadSectionGroupContentUseCaseProvider.get(), (careTeam.JourneyDestinationMapper) c.journeyDestinationMapperProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 690: {
          com.galrario.features.inspireDocumentation.InspireDocumentationViewModel viewModel = new com.galrario.features.inspireDocumentation.InspireDocumentationViewModel((app.documentation2.DocumentationFetchAction) c.documentationFetchActionProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 691: {
          // Eleven dependencies, most modeScoped, resolved in the mode current when the view model
          // is created.
          com.galrario.features.main.MainViewModel viewModel = new com.galrario.features.main.MainViewModel((app.account.coroutine.CheckIfStateIsGuestUserAction) c.checkIfStateIsGuestUserActionProvider.get(), (app.account.coroutine.LoadUserJourneyDependencies) c.loadUserJourneyDependenciesProvider.get(), (app.articles.sync.ContentSyncer) c.contentSyncerProvider.get(), (sync.queue.ApiSyncOperationScheduler) c.apiSyncOperationSchedulerProvider.get(), (app.ui.LocaleHelper) c.localeHelperProvider.get(), (app.sleep2.UserJourneyHolder) c.userJourneyHolderProvider.get(), (app.di2.SectionAvailabilityChecker) c.sectionAvailabilityCheckerProvider.get(), (app.banner.HasBannersUseCase) c.hasBannersUseCaseProvider.get(), (app.account.coroutine.LoadUserJourneyAction) c.loadUserJourneyActionProvider.get(), (app.account.coroutine.ProfileCompletionPercentageAction) c.profileCompletionPercentageActionProvider.get(), (app.data.healthtracker.TrackerSyncChecker) c.trackerSyncCheckerProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 692: {
          com.galrario.features.myDevices.MyDevicesViewModel viewModel = new com.galrario.features.myDevices.MyDevicesViewModel((app.sleep2.ResolveInspireRemoteStatusAction) c.resolveInspireRemoteStatusActionProvider.get(), (app.sleep2.RequestCyrorenMatStatusAction) c.requestCyrorenMatStatusActionProvider.get(), (app.data.healthtracker.TrackerSyncChecker) c.trackerSyncCheckerProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 693: {
          com.galrario.features.myDevices.devicedetails.DeviceDetailsViewModel viewModel = new com.galrario.features.myDevices.devicedetails.DeviceDetailsViewModel((app.sleep2.CyrorenMatStatusUseCase) c.cyrorenMatStatusUseCaseProvider.get(), (app.di3.UpdateActiveRemoteTypeAction) c.updateActiveRemoteTypeActionProvider.get(), (app.di.factory.LoadSleepSessionsUseCase) c.loadSleepSessionsUseCaseProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 694: {
          com.galrario.features.rallaRex.clinician.ClinicianConnectionViewModel viewModel = new com.galrario.features.rallaRex.clinician.ClinicianConnectionViewModel((app.clinician3.IpgDataDecoder) c.ipgDataDecoderProvider.get(), (app.clinician3.ClinicianSettingsBinding) c.clinicianSettingsBindingProvider.get(), (app.clinician3.ClinicPracticeSettingsFetcher) c.clinicPracticeSettingsFetcherProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          // Two more dependencies are set through setters after member injection; the
          // ClinicPracticesFetcher is built new for each view model over the shared
          // PracticesRepository.
          viewModel.setClinicianSessionHandler((app.clinician3.BleSessionState) c.bleSessionStateProvider.get());
          viewModel.setGetClinicianPracticesAction(new app.clinician3.ClinicPracticesFetcher((app.clinician2.PracticesRepository) c.practicesRepositoryProvider.get()));
          return (T) viewModel;
        }
        case 695: {
          com.galrario.features.rallaRex.demoPatient.DemoRallaRexViewModel viewModel = new com.galrario.features.rallaRex.demoPatient.DemoRallaRexViewModel((app.article2.ArticleSyncRepository) c.articleSyncRepositoryProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 696: {
          com.galrario.features.rallaRex.patient.RallaRexViewModel viewModel = new com.galrario.features.rallaRex.patient.RallaRexViewModel((app.article2.ArticleSyncRepository) c.articleSyncRepositoryProvider.get(), (app.di3.SetBluetoothRemoteAction) c.setBluetoothRemoteActionProvider.get(), (app.article2.ArticleContentLocalSource) c.articleContentLocalSourceProvider.get(), (app.account.coroutine.RefreshUserAction) c.refreshUserActionProvider.get(), (app.di3.SyncContentAction) c.syncContentActionProvider.get(), (app.di3.RefreshTokenAction) c.refreshTokenActionProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 697: {
          com.galrario.features.registration.createAnAccount.CreateAnAccountViewModel viewModel = new com.galrario.features.registration.createAnAccount.CreateAnAccountViewModel((app.signup.validation.SignUpConfigurationFetcher) c.signUpConfigurationFetcherProvider.get(), (app.signup.validation.ValidateSignUpAction) c.validateSignUpActionProvider.get(), (app.serviceagreement2.SubmitServiceAgreementUseCase) c.submitServiceAgreementUseCaseProvider.get(), (app.serviceagreement2.HasServiceAgreementsUseCase) c.hasServiceAgreementsUseCaseProvider.get(), (app.signup.validation.ValidateServiceAgreementsLocalAction) c.validateServiceAgreementsLocalActionProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 698: {
          com.galrario.features.registration.emailVerification.EmailVerificationViewModel viewModel = new com.galrario.features.registration.emailVerification.EmailVerificationViewModel((app.signup.ApiServiceDependencies) c.apiServiceDependenciesProvider.get(), (app.signup.validation.ResendLimiter) c.resendLimiterProvider.get(), (app.signup.SignUpEmailActions) c.signUpEmailActionsProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 699: {
          com.galrario.features.registration.phoneAuthentication.PhoneAuthenticationViewModel viewModel = new com.galrario.features.registration.phoneAuthentication.PhoneAuthenticationViewModel((phonevalidation.ValidateSignUpRemotePhoneNumberAction) c.validateSignUpRemotePhoneNumberActionProvider.get(), (app.mapping.SignUpCodeValidator) c.signUpCodeValidatorProvider.get(), (app.signup.validation.ResendLimiter) c.resendLimiterProvider.get(), (registration.CreateAccountAction) c.createAccountActionProvider.get(), (login.DecideLoginBluetoothUnpairAction) c.decideLoginBluetoothUnpairActionProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 700: {
          com.galrario.features.resources.ResourcesViewModel viewModel = new com.galrario.features.resources.ResourcesViewModel((app.di2.SectionGroupContentLoader) c.sectionGroupContentLoaderProvider.get(), (app.sections3.SearchUseCase) c.searchUseCaseProvider.get(), (app.sections3.UserActivityRecorder) c.userActivityRecorderProvider.get(), (careTeam.JourneyDestinationMapper) c.journeyDestinationMapperProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 701: {
          com.galrario.features.signInFlow.SignInViewModel viewModel = new com.galrario.features.signInFlow.SignInViewModel((app.account.coroutine.UserLoader) c.userLoaderProvider.get(), (app.account.coroutine.CreateEmptyUserAction) c.createEmptyUserActionProvider.get(), (app.account.coroutine.MeasurementFormatter) c.measurementFormatterProvider.get(), (app.account.coroutine.UpdateUserProfileFieldAction) c.updateUserProfileFieldActionProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 702: {
          com.galrario.features.signInFlow.resetPassword.ResetPasswordViewModel viewModel = new com.galrario.features.signInFlow.resetPassword.ResetPasswordViewModel((app.signup.validation.SignUpConfigurationFetcher) c.signUpConfigurationFetcherProvider.get(), (app.auth.ValidateResetPasswordAction) c.validateResetPasswordActionProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 703: {
          com.galrario.features.signInFlow.signIn.SignInFragmentViewModel viewModel = new com.galrario.features.signInFlow.signIn.SignInFragmentViewModel((app.signup.validation.ResendLimiter) c.resendLimiterProvider.get(), (app.account.coroutine.UserStateHandler) c.userStateHandlerProvider.get(), (login.DecideLoginBluetoothUnpairAction) c.decideLoginBluetoothUnpairActionProvider.get(), (app.clinician3.BleSessionState) c.bleSessionStateProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 704: {
          com.galrario.features.sleep.SleepViewModel viewModel = new com.galrario.features.sleep.SleepViewModel((com.squareup.moshi.Moshi) c.clockHolder.get(), (app.sleep2.ShouldDisplayUploadDataButtonAction) c.shouldDisplayUploadDataButtonActionProvider.get(), (app.sleep2.SleepWeekUseCases) c.sleepWeekUseCasesProvider.get(), (sleep3.SleepSessionRepository) c.sleepSessionRepositoryProvider.get(), (app.sleep2.SleepDateResolver) c.sleepDateResolverProvider.get(), (app.sleep2.GetSleepStartDate) c.getSleepStartDateProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 705: {
          com.galrario.features.sleep.cyroren.CyrorenSleepViewModel viewModel = new com.galrario.features.sleep.cyroren.CyrorenSleepViewModel((app.di.factory.LoadSleepSessionsUseCase) c.loadSleepSessionsUseCaseProvider.get(), (app.di.factory.SleepSummaryLoader) c.sleepSummaryLoaderProvider.get(), (app.sleep2.MiscPrefsHolder) c.miscPrefsHolderProvider.get(), (app.sleep2.SleepDateResolver) c.sleepDateResolverProvider.get(), (app.achievements.BitmapSaver) c.bitmapSaverProvider.get(), (app.sleep2.GetSleepStartDate) c.getSleepStartDateProvider.get(), (app.sleep2.SleepSessionBuilderAction) c.sleepSessionBuilderActionProvider.get(), (app.sleep2.CyrorenMatStatusUseCase) c.cyrorenMatStatusUseCaseProvider.get(), (app.account.coroutine.LoadSelectedSourceForUserAction) c.loadSelectedSourceForUserActionProvider.get(), (app.section.usecase.LoadSectionGroupsUseCase) c.loadSectionGroupsUseCaseProvider.get(), (app.di.switching.SleepSummaryCache) c.sleepSummaryCacheProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 706: {
          com.galrario.features.sleep.cyroren.heartRate.HeartRateDetailsViewModel viewModel = new com.galrario.features.sleep.cyroren.heartRate.HeartRateDetailsViewModel((app.sleep2.GetHeartRateDetails) c.getHeartRateDetailsProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 707: {
          com.galrario.features.sleep.cyroren.selsaVia.step1.SytaRelViewModel viewModel = new com.galrario.features.sleep.cyroren.selsaVia.step1.SytaRelViewModel((app.sleep2.CyrorenJourneyAction) c.cyrorenJourneyActionProvider.get(), (app.sleep2.LoadCyrorenDeviceAction) c.loadCyrorenDeviceActionProvider.get(), (app.sleep2.GetCyrorenMatOrderVideoAction) c.getCyrorenMatOrderVideoActionProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 708: {
          com.galrario.features.sleep.cyroren.selsaVia.step2.SelsaViaStepTwoViewModel viewModel = new com.galrario.features.sleep.cyroren.selsaVia.step2.SelsaViaStepTwoViewModel((app.sleep2.CyrorenJourneyAction) c.cyrorenJourneyActionProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 709: {
          com.galrario.features.sleep.cyroren.selsaVia.step3.SelsaViaStepThreeViewModel viewModel = new com.galrario.features.sleep.cyroren.selsaVia.step3.SelsaViaStepThreeViewModel((app.sleep2.CyrorenJourneyAction) c.cyrorenJourneyActionProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 710: {
          com.galrario.features.sleep.cyroren.selsaVia.step4.SelsaViaStepFourViewModel viewModel = new com.galrario.features.sleep.cyroren.selsaVia.step4.SelsaViaStepFourViewModel((app.sleep2.CyrorenJourneyAction) c.cyrorenJourneyActionProvider.get(), (app.account.coroutine.LoadSelectedSourceForUserAction) c.loadSelectedSourceForUserActionProvider.get(), (app.sleep2.ConnectCyrorenAction) c.connectCyrorenActionProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 711: {
          com.galrario.features.sleep.cyroren.selsaVia.step5.SelsaViaStepFiveViewModel viewModel = new com.galrario.features.sleep.cyroren.selsaVia.step5.SelsaViaStepFiveViewModel((app.sleep2.CyrorenJourneyAction) c.cyrorenJourneyActionProvider.get(), (app.account.coroutine.LoadSelectedSourceForUserAction) c.loadSelectedSourceForUserActionProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 712: {
          com.galrario.features.sleep.cyroren.selsaVia.step6.SelsaViaStepSixViewModel viewModel = new com.galrario.features.sleep.cyroren.selsaVia.step6.SelsaViaStepSixViewModel((app.sleep2.CyrorenJourneyAction) c.cyrorenJourneyActionProvider.get(), (app.sleep2.PollCyrorenMatStatusAction) c.pollCyrorenMatStatusActionProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 713: {
          com.galrario.features.sleep.cyroren.sleepConsistency.SleepConsistencyViewModel viewModel = new com.galrario.features.sleep.cyroren.sleepConsistency.SleepConsistencyViewModel((app.sleep2.GetSleepConsistency) c.getSleepConsistencyProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 714: {
          com.galrario.features.sleep.cyroren.sleepSummary.SleepSummaryViewModel viewModel = new com.galrario.features.sleep.cyroren.sleepSummary.SleepSummaryViewModel((app.sleep2.GetSleepEvents) c.getSleepEventsProvider.get(), (app.di.factory.SleepSummaryLoader) c.sleepSummaryLoaderProvider.get(), (app.di.factory.LoadSleepSessionsUseCase) c.loadSleepSessionsUseCaseProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 715: {
          com.galrario.features.sleep.cyroren.snoring.SnoringDetailsViewModel viewModel = new com.galrario.features.sleep.cyroren.snoring.SnoringDetailsViewModel((app.sleep2.SnoringDetailsUseCase) c.snoringDetailsUseCaseProvider.get(), (app.sleep2.GetSnoringDetails) c.getSnoringDetailsProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 716: {
          com.galrario.features.sleep.history.SleepHistoryViewModel viewModel = new com.galrario.features.sleep.history.SleepHistoryViewModel((app.di.factory.SleepSummaryLoader) c.sleepSummaryLoaderProvider.get(), (app.sleep2.GetSleepStartDate) c.getSleepStartDateProvider.get(), (app.sleep2.SleepDateResolver) c.sleepDateResolverProvider.get(), (app.sleep2.GetSleepUtilization) c.getSleepUtilizationProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 717: {
          com.galrario.features.soltaVio.SoltaVioViewModel viewModel = new com.galrario.features.soltaVio.SoltaVioViewModel((app.bluetooth.ConnectionStateMonitor) c.connectionStateMonitorProvider.get(), (android.content.res.Resources) c.resourcesProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 718: {
          // Twelve dependencies; the first SplashViewModel created in a mode therefore builds most
          // of that mode's repositories.
          com.galrario.features.splash.SplashViewModel viewModel = new com.galrario.features.splash.SplashViewModel((app.account.coroutine.ServiceAgreementPromptAction) c.serviceAgreementPromptActionProvider.get(), (app.account.coroutine.UserJourneyDependencies) c.userJourneyDependenciesProvider.get(), (app.sync2.FullDataSyncAction) c.fullDataSyncActionProvider.get(), (app.account.coroutine.UserStateHandler) c.userStateHandlerProvider.get(), (app.serviceagreement4.ServiceAgreementRepository) c.serviceAgreementRepositoryProvider.get(), (app.account.coroutine.SectionsUseCase) c.sectionsUseCaseProvider.get(), (app.account.coroutine.UserStateUpdateDeps) c.userStateUpdateDepsProvider.get(), (app.di7.SessionDependencies) c.sessionDependenciesProvider.get(), (app.account.coroutine.LoadUserAction) c.loadUserActionProvider.get(), (app.account.coroutine.UserExistenceCheck) c.userExistenceCheckProvider.get(), (app.sleep2.CyrorenMatStatusUseCase) c.cyrorenMatStatusUseCaseProvider.get(), (app.norvivia.ProductionLogger2) c.exportProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 719: {
          com.galrario.features.surveyQuestionnaire.ESSSurveyViewModel viewModel = new com.galrario.features.surveyQuestionnaire.ESSSurveyViewModel((app.ui.ScreenSizeChecker) c.screenSizeCheckerProvider.get(), (app.survey.SaveQuestionnaireResultsAction) c.saveQuestionnaireResultsActionProvider.get(), (app.survey.FetchSurveyConfigurationAction) c.fetchSurveyConfigurationActionProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 720: {
          com.galrario.features.surveyQuestionnaire.VCISurveyViewModel viewModel = new com.galrario.features.surveyQuestionnaire.VCISurveyViewModel((app.ui.ScreenSizeChecker) c.screenSizeCheckerProvider.get(), (app.survey.SaveQuestionnaireResultsAction) c.saveQuestionnaireResultsActionProvider.get(), (app.survey.FetchSurveyConfigurationAction) c.fetchSurveyConfigurationActionProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 721: {
          com.galrario.features.userEvent.UserEventViewModel viewModel = new com.galrario.features.userEvent.UserEventViewModel((app.userevent.MarkUserEventAsInactiveAction) c.markUserEventAsInactiveActionProvider.get(), (app.inject.UserEventLocalSource) c.userEventLocalSourceProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          return (T) viewModel;
        }
        case 722: {
          com.galrario.features.rallaRex.demoClinician.DemoClinicianConnectionViewModel viewModel = new com.galrario.features.rallaRex.demoClinician.DemoClinicianConnectionViewModel((app.clinician3.ClinicianSettingsBinding) c.clinicianSettingsBindingProvider.get());
          app.di5.ViewModelMembersKt.injectViewModelMembers(c, viewModel);
          // As in the patient clinician case, the session handler and a new ClinicPracticesFetcher
          // are set after member injection.
          viewModel.setClinicianSessionHandler((app.clinician3.BleSessionState) c.bleSessionStateProvider.get());
          viewModel.setGetClinicianPracticesAction(new app.clinician3.ClinicPracticesFetcher((app.clinician2.PracticesRepository) c.practicesRepositoryProvider.get()));
          return (T) viewModel;
        }
        default:
          // An id with no case fails at the first get() with an AssertionError naming the id, not
          // when the provider is created.
          throw new AssertionError(id);
      }
    }
  }
}
