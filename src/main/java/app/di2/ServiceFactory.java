/*
 * Builds any of thirty component types from stored providers. The id fixed at construction picks a
 * branch of get(), which asks up to three providers for values, casts each one to the
 * constructor's parameter type in slot order and returns a new instance. The constructors only
 * store the id and the providers; two of them also place fixed mapper providers into chosen slots,
 * so callers pass fewer providers. The providers are raw, so an id paired with providers in the
 * wrong order fails only when get() runs, with a ClassCastException from a cast. get() may be
 * called repeatedly, and each call invokes the providers it needs again.
 */
package app.di2;

import app.account.AccountStore;
import app.achievements.AchievementLocalSource;
import app.achievements.AchievementMapper;
import app.achievements.AchievementRemoteSource;
import achievement2.AchievementRepository;
import app.serviceagreement4.ServiceAgreementRepository;
import app.articlefiles.ArticleFileCleaner;
import app.articlefiles.ArticleFileStore;
import app.articles.ArticleDownloader;
import app.articles.ArticleRepository;
import app.articles.ArticleSyncAction;
import app.article2.AssetLocalSource;
import app.assets.AssetPaths;
import app.config.ConfigurationStore;
import app.connection.ConnectionManager;
import app.consent.ConsentRepository;
import app.content.ContentRepository;
import app.ui.AppExecutors;
import app.core.DispatcherProvider;
import app.coroutines.CoroutineScopeProvider;
import app.di3.ActiveRemoteTypeUpdater;
import app.data.EventRecorder;
import app.data.RemoteTypeReader;
import app.data.RemoteTypeStore;
import app.data.SelectionRepository;
import app.data.SyncQueueAction;
import app.data.UploadAction;
import app.data.UserDataCleaner;
import app.data.UserDataRepository;
import app.data.UserDataSource;
import app.db.ArticleDao;
import app.db.AssetDao;
import app.db.UserDao;
import app.db.UserEventDao;
import app.db.UserStateDao;
import app.device.DeviceRegistration;
import app.download.DownloadHelper;
import app.environment.BuildInfo;
import app.events.EventDispatcher;
import app.feedback.FeedbackSender;
import app.history.HistoryRepository;
import app.logging.ProductionLogger;
import app.mapping.ConfigurationMapper;
import app.mapping.ConsentMapper;
import app.mapping.Mappers;
import app.mapping.SettingsMapper;
import app.mapper.DefaultModule;
import app.mapper.UserEventEntityMapper;
import app.mapper.UserRequestMapper;
import app.mapper.UserResponseMapper;
import app.module.ArticleLoader;
import app.inject.UserEventLocalSource;
import app.mapper.UserEventResponseMapper;
import app.remote.AccountApi;
import app.notifications.NotificationHelper;
import app.notifications.NotificationScheduler;
import app.remote.InspireApi2;
import app.prefs.AgreementPrefs;
import app.prefs.AuthPrefs;
import app.prefs.MiscPrefs;
import app.prefs.SettingsPrefs;
import app.remote.ConnectivityChecker;
import app.remote.FeedbackApi;
import app.remote.InspireApi;
import app.remote.RemoteClient;
import app.remote.RemoteErrorHandler;
import app.remotestatus.RemoteStatusMonitor;
import app.settings.SettingsRepository;
import app.signup.SignUpAction;
import app.signup.SignUpConfigurationTask;
import app.sleepdata.SleepDataRepository;
import sleep3.SleepSessionRepository;
import app.sync.scheduling.SyncScheduler;
import app.sync.SyncStateStore;
import app.module.UserSyncAction;
import app.sync.UserUpdateAction;
import app.therapy.TherapyDataLoader;
import app.therapy.TherapyExportAction;
import app.therapy.TherapyHistoryAction;
import app.therapy.TherapyJsonStore;
import app.therapy.TherapySummaryAction;
import app.time.TimeProvider;
import app.binding.component.AnalyticsTracker;
import app.user.UserContentAction;
import app.user.UserProfileSource;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory {
  // selects which dependency get() builds
  public final int id;

  /**
   * Supplies the first constructor argument for every branch. Its result is cast only inside
   * get(), so the type it yields is not checked when the factory is built.
   */
  public final Provider firstProvider;

  /**
   * Under the three-argument constructor this holds the caller's provider only for ids 16 and 18;
   * any other id gets the fixed event mapper factory. The single-argument constructor fixes it to
   * the request mapper factory.
   */
  public final Provider secondProvider;

  /**
   * Read by every branch except id 1, whose branch uses only the first slot.
   */
  public final Provider thirdProvider;

  /**
   * Keeps the caller's order, so the providers must match the parameter order of the type that id
   * selects; for id 12 that is a UserDataSource, a DispatcherProvider and an AccountStore
   * provider.
   */
  public ServiceFactory(Provider first, Provider second, Provider third,
      int id) {
    this.id = id;
    this.firstProvider = first;
    this.secondProvider = second;
    this.thirdProvider = third;
  }

  /**
   * Fixes id 29, which no case matches, so get() takes the default branch and builds
   * UserUpdateAction. The caller's provider must yield the UserStateDao, while the request and
   * response mappers come from module-wide factories.
   */
  public ServiceFactory(Provider first) {
    this.id = 29;
    this.firstProvider = first;
    this.secondProvider = DefaultModule.userRequestMapperFactory;
    this.thirdProvider = Mappers.userResponseMapperProvider;
  }

  // variants 16 and 18 take a fixed mapper as third dependency, the others as second
  public ServiceFactory(Provider first, Provider second, int id) {
    this.id = id;
    // The default branch puts the fixed event mapper second, so an id such as 3 (UserEventLocalSource)
    // receives the caller's second provider as its third argument.
    switch (id) {
      // ConfigurationStore takes MiscPrefs and Moshi from the caller's two providers; its mapper
      // comes from the fixed provider.
      case 16:
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = Mappers.configurationMapperProvider;
        return;
      // Same layout as id 16, with the settings mapper as the fixed third dependency.
      case 18:
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = Mappers.settingsMapperProvider;
        return;
      default:
        this.firstProvider = first;
        this.secondProvider = DefaultModule.userEventEntityMapperFactory;
        this.thirdProvider = second;
        return;
    }
  }

  @Override
  public final Object get() {
    // The cases below cover 0 to 28. Any other value, such as 29 from the single-argument
    // constructor, 40 or -1, builds UserUpdateAction.
    switch (this.id) {
      case 0:
        // RemoteStatusAction is not imported, so it is resolved from this package.
        return new RemoteStatusAction((TimeProvider) this.firstProvider.get(), (UserDataRepository) this.secondProvider.get(), (RemoteStatusMonitor) this.thirdProvider.get());
      case 1: {
        // NotificationScheduler takes only a Context.
        return new NotificationScheduler((Context) this.firstProvider.get());
      }
      case 2:
        return new ArticleLoader((AssetLocalSource) this.firstProvider.get(), (MiscPrefs) this.secondProvider.get(), (ContentRepository) this.thirdProvider.get());
      case 3:
        // Also reachable through the four-argument constructor, where the caller must supply the
        // event mapper in the second slot.
        return new UserEventLocalSource((UserEventDao) this.firstProvider.get(), (UserEventEntityMapper) this.secondProvider.get(), (UserEventResponseMapper) this.thirdProvider.get());
      case 4:
        return new FeedbackSender((SyncStateStore) this.firstProvider.get(), (FeedbackApi) this.secondProvider.get(), (RemoteErrorHandler) this.thirdProvider.get());
      case 5:
        // Ids 5, 7 and 8 all read a SleepSessionRepository from the first slot.
        return new TherapyDataLoader((SleepSessionRepository) this.firstProvider.get(), (TherapyJsonStore) this.secondProvider.get(), (NotificationHelper) this.thirdProvider.get());
      case 6:
        return new TherapyHistoryAction((SleepDataRepository) this.firstProvider.get(), (HistoryRepository) this.secondProvider.get(), (RemoteTypeStore) this.thirdProvider.get());
      case 7:
        return new TherapySummaryAction((SleepSessionRepository) this.firstProvider.get(), (SleepDataRepository) this.secondProvider.get(), (SyncScheduler) this.thirdProvider.get());
      case 8:
        return new TherapyExportAction((SleepSessionRepository) this.firstProvider.get(), (UserProfileSource) this.secondProvider.get(), (NotificationHelper) this.thirdProvider.get());
      case 9:
        // ContentRepository, built here, is the type that id 2 casts its third slot to.
        return new ContentRepository((AssetPaths) this.firstProvider.get(), (NotificationHelper) this.secondProvider.get(), (TimeProvider) this.thirdProvider.get());
      case 10:
        return new EventRecorder((EventDispatcher) this.firstProvider.get(), (DispatcherProvider) this.secondProvider.get(), (BuildInfo) this.thirdProvider.get());
      case 11:
        return new SyncQueueAction((SyncScheduler) this.firstProvider.get(), (ActiveRemoteTypeUpdater) this.secondProvider.get(), (RemoteTypeReader) this.thirdProvider.get());
      case 12:
        // UserDataRepository, built here, is the type that ids 0 and 26 cast their second slot to.
        return new UserDataRepository((UserDataSource) this.firstProvider.get(), (DispatcherProvider) this.secondProvider.get(), (AccountStore) this.thirdProvider.get());
      case 13:
        return new SelectionRepository((AuthPrefs) this.firstProvider.get(), (UserDao) this.secondProvider.get(), (DispatcherProvider) this.thirdProvider.get());
      case 14:
        return new UploadAction((SyncScheduler) this.firstProvider.get(), (ProductionLogger) this.secondProvider.get(), (InspireApi) this.thirdProvider.get());
      case 15:
        return new UserDataCleaner((DispatcherProvider) this.firstProvider.get(), (BuildInfo) this.secondProvider.get(), (UserDataSource) this.thirdProvider.get());
      case 16:
        // Through the four-argument constructor the caller must supply the ConfigurationMapper
        // provider itself.
        return new ConfigurationStore((MiscPrefs) this.firstProvider.get(), (Moshi) this.secondProvider.get(), (ConfigurationMapper) this.thirdProvider.get());
      case 17:
        return new DeviceRegistration((AuthPrefs) this.firstProvider.get(), (ProductionLogger) this.secondProvider.get(), (AnalyticsTracker) this.thirdProvider.get());
      case 18:
        return new SettingsRepository((SettingsPrefs) this.firstProvider.get(), (Moshi) this.secondProvider.get(), (SettingsMapper) this.thirdProvider.get());
      case 19:
        return new ConsentRepository((SettingsPrefs) this.firstProvider.get(), (ConsentMapper) this.secondProvider.get(), (ConnectivityChecker) this.thirdProvider.get());
      case 20:
        return new ArticleDownloader((ArticleDao) this.firstProvider.get(), (AssetDao) this.secondProvider.get(), (DownloadHelper) this.thirdProvider.get());
      case 21:
        // The first slot is cast to ArticleDownloader, the type id 20 builds, so another instance
        // of this factory with id 20 can fill it.
        return new ArticleSyncAction((ArticleDownloader) this.firstProvider.get(), (ArticleFileStore) this.secondProvider.get(), (DownloadHelper) this.thirdProvider.get());
      case 22:
        return new AchievementRepository((AchievementLocalSource) this.firstProvider.get(), (AchievementRemoteSource) this.secondProvider.get(), (AchievementMapper) this.thirdProvider.get());
      case 23:
        return new ConnectionManager((Context) this.firstProvider.get(), (CoroutineScopeProvider) this.secondProvider.get(), (AppExecutors) this.thirdProvider.get());
      case 24:
        return new UserContentAction((ArticleRepository) this.firstProvider.get(), (TimeProvider) this.secondProvider.get(), (ArticleFileCleaner) this.thirdProvider.get());
      case 25:
        return new ServiceAgreementRepository((AgreementPrefs) this.firstProvider.get(), (ConnectivityChecker) this.secondProvider.get(), (Moshi) this.thirdProvider.get());
      case 26:
        return new SignUpAction((AccountApi) this.firstProvider.get(), (UserDataRepository) this.secondProvider.get(), (DispatcherProvider) this.thirdProvider.get());
      case 27:
        return new SignUpConfigurationTask((AccountApi) this.firstProvider.get(), (DispatcherProvider) this.secondProvider.get(), (Moshi) this.thirdProvider.get());
      case 28:
        // Takes the request mapper second, like the default branch. Only the four-argument
        // constructor can put it there for id 28, because the three-argument one fixes the event
        // mapper in that slot.
        return new UserSyncAction((UserDao) this.firstProvider.get(), (UserRequestMapper) this.secondProvider.get(), (InspireApi2) this.thirdProvider.get());
      default:
        return new UserUpdateAction((UserStateDao) this.firstProvider.get(), (UserRequestMapper) this.secondProvider.get(), (UserResponseMapper) this.thirdProvider.get());
    }
  }
}
