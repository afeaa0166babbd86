package app.module;

import app.account.AccountManager;
import app.articles.ArticleLocalSource;
import app.assets.AssetCache;
import app.assets.AssetRemoteApi;
import app.assets.AssetRemoteSource;
import app.article2.AssetRepository;
import app.auth.AuthStateProvider;
import app.ble.RemoteBleController;
import app.ble.RemoteConnectionManager;
import app.remote.ClinicianApi;
import app.clinicianaccess.ClinicianRepository;
import app.connection.ConnectionManager;
import app.consent.ConsentPrefsStore;
import app.content.ContentCleaner;
import app.content.ContentRepository;
import app.content.ContentSyncAction;
import app.core.AppExecutors;
import app.core.DispatcherProvider;
import app.data.RemoteTypeRepository;
import app.db.ArticleAssetDao;
import app.db.ArticleDao;
import app.db.AssetDao;
import app.db.KeywordDao;
import app.db.OrderedReferencesDao;
import app.device.DeviceConnectAction;
import app.device.DeviceDataAction;
import app.device.DeviceDisconnectAction;
import device.DeviceSettings;
import app.diagnostics.NorviViaUploader;
import app.download.DownloadFolder;
import app.download.DownloadHelper;
import app.download.DownloadRegistry;
import app.environment.BuildInfo;
import app.files.AssetFileMapper;
import app.files.FileMappers;
import app.logging.ProductionLogger;
import app.pairing.PairingAction;
import app.prefs.ClinicianPrefs;
import app.prefs.MiscPrefs;
import app.prefs.SettingsPrefs;
import app.remote.ConnectivityChecker;
import app.sleepdata.SleepDataRepository;
import app.sleeprepo.SleepSessionLocalSource;
import sleep3.SleepSessionRepository;
import app.survey.SurveyLocalSource;
import app.survey.SurveyRemoteSource;
import app.clinicaltrial.SurveyRepository;
import app.surveydata.SurveyConfigurationMapper;
import app.surveydata.SurveyMappers;
import app.sync.scheduling.SyncScheduler;
import app.therapy.TherapyJsonStore;
import app.therapy.TherapyRemoteAction;
import app.therapy.TherapySyncAction;
import app.therapy.TherapyUploadAction;
import app.upload.UploadApi;
import app.factory.GuestUserInitializer;

import android.app.DownloadManager;
import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Same id-switch pattern as the other factories but with four provider slots; the branch picked by
 * id determines the expected type of each slot.
 */
public final class ServiceModuleFactory implements Factory {
  // selects which dependency get() builds
  public final int id;

  public final Provider firstProvider;

  public final Provider secondProvider;

  public final Provider thirdProvider;

  public final Provider fourthProvider;

  /**
   * All four dependencies supplied by the caller; id must name a case whose argument order
   * matches.
   */
  public ServiceModuleFactory(Provider first, Provider second,
      Provider third, Provider fourth, int id) {
    this.id = id;
    this.firstProvider = first;
    this.secondProvider = second;
    this.thirdProvider = third;
    this.fourthProvider = fourth;
  }

  // variant 16 takes a fixed mapper as fourth dependency, the others as first
  public ServiceModuleFactory(Provider first, Provider second,
      Provider third, int id) {
    this.id = id;
    // Only id 16 keeps the caller's providers in place; every other id shifts them one slot right
    // and fixes the survey mapper first.
    switch (id) {
      case 16:
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        // AssetRepository takes its file mapper as the last argument.
        this.fourthProvider = FileMappers.assetFileMapperProvider;
        return;
      default:
        // This layout suits SurveyRepository (id 11), whose first argument is the survey
        // configuration mapper.
        this.firstProvider = SurveyMappers.surveyConfigurationMapperProvider;
        this.secondProvider = first;
        this.thirdProvider = second;
        this.fourthProvider = third;
        return;
    }
  }

  @Override
  public final Object get() {
    // Casts happen at get() time, so a mismatched id and provider order surfaces as
    // ClassCastException on first use.
    switch (this.id) {
      case 0:
        // SessionInitializer is resolved from this package, unlike most of the built types.
        return new SessionInitializer((DispatcherProvider) this.firstProvider.get(), (MiscPrefs) this.secondProvider.get(), (AccountManager) this.thirdProvider.get(), (GuestUserInitializer) this.fourthProvider.get());
      case 1:
        return new TherapySyncAction((SleepDataRepository) this.firstProvider.get(), (SyncScheduler) this.secondProvider.get(), (SleepSessionRepository) this.thirdProvider.get(), (SleepSessionLocalSource) this.fourthProvider.get());
      case 2:
        return new TherapyRemoteAction((RemoteTypeRepository) this.firstProvider.get(), (RemoteBleController) this.secondProvider.get(), (DeviceSettings) this.thirdProvider.get(), (DispatcherProvider) this.fourthProvider.get());
      case 3:
        return new TherapyJsonStore((SleepSessionRepository) this.firstProvider.get(), (SyncScheduler) this.secondProvider.get(), (Moshi) this.thirdProvider.get(), (DispatcherProvider) this.fourthProvider.get());
      case 4:
        return new TherapyUploadAction((SleepDataRepository) this.firstProvider.get(), (SyncScheduler) this.secondProvider.get(), (ProductionLogger) this.thirdProvider.get(), (SleepSessionLocalSource) this.fourthProvider.get());
      case 5:
        return new DownloadHelper((DownloadManager) this.firstProvider.get(), (Context) this.secondProvider.get(), (DownloadRegistry) this.thirdProvider.get(), (DispatcherProvider) this.fourthProvider.get());
      case 6:
        return new ContentSyncAction((AssetRemoteSource) this.firstProvider.get(), (AssetRepository) this.secondProvider.get(), (ContentCleaner) this.thirdProvider.get(), (ContentRepository) this.fourthProvider.get());
      case 7:
        return new DeviceConnectAction((RemoteBleController) this.firstProvider.get(), (RemoteConnectionManager) this.secondProvider.get(), (ConnectionManager) this.thirdProvider.get(), (AuthStateProvider) this.fourthProvider.get());
      case 8:
        return new DeviceDisconnectAction((RemoteBleController) this.firstProvider.get(), (RemoteConnectionManager) this.secondProvider.get(), (ConnectionManager) this.thirdProvider.get(), (AuthStateProvider) this.fourthProvider.get());
      case 9:
        return new DeviceDataAction((ContentRepository) this.firstProvider.get(), (SleepDataRepository) this.secondProvider.get(), (AuthStateProvider) this.thirdProvider.get(), (RemoteTypeRepository) this.fourthProvider.get());
      case 10:
        return new ConsentPrefsStore((SettingsPrefs) this.firstProvider.get(), (BuildInfo) this.secondProvider.get(), (AppExecutors) this.thirdProvider.get(), (Moshi) this.fourthProvider.get());
      case 11:
        return new SurveyRepository((SurveyConfigurationMapper) this.firstProvider.get(), (SurveyLocalSource) this.secondProvider.get(), (SurveyRemoteSource) this.thirdProvider.get(), (ArticleDao) this.fourthProvider.get());
      case 12:
        return new ArticleLocalSource((KeywordDao) this.firstProvider.get(), (OrderedReferencesDao) this.secondProvider.get(), (ArticleAssetDao) this.thirdProvider.get(), (AssetDao) this.fourthProvider.get());
      case 13:
        return new PairingAction((ConnectionManager) this.firstProvider.get(), (SettingsPrefs) this.secondProvider.get(), (ConnectivityChecker) this.thirdProvider.get(), (AuthStateProvider) this.fourthProvider.get());
      case 14:
        return new ClinicianRepository((ClinicianPrefs) this.firstProvider.get(), (ClinicianApi) this.secondProvider.get(), (DispatcherProvider) this.thirdProvider.get(), (Moshi) this.fourthProvider.get());
      case 15:
        return new NorviViaUploader((UploadApi) this.firstProvider.get(), (DispatcherProvider) this.secondProvider.get(), (Moshi) this.thirdProvider.get(), (DownloadFolder) this.fourthProvider.get());
      // Every id above 15, including 16 from the fixed-mapper constructor, builds AssetRepository.
      default:
        return new AssetRepository((DispatcherProvider) this.firstProvider.get(), (AssetCache) this.secondProvider.get(), (AssetRemoteApi) this.thirdProvider.get(), (AssetFileMapper) this.fourthProvider.get());
    }
  }
}
