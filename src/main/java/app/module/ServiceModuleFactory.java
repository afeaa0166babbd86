/*
 * Builds any of seventeen component types from four provider slots. The id fixed at construction
 * picks a branch of get(), which calls the slot providers in order, casts each result to the
 * matching constructor parameter and returns a new instance. Every branch reads four slots except
 * the default AssetRepository branch, which reads three. The four-argument constructor keeps the
 * caller's order. The three-argument one either leaves the fourth slot null for id 16 or shifts
 * the caller's providers right, behind a fixed mapper factory. Type mismatches surface only as a
 * ClassCastException when get() runs.
 */
package app.module;

import app.account.coroutine.LoadSelectedSourceForUserAction;
import app.article2.ArticleDaoBundle;
import app.article2.AssetLocalSource;
import app.article2.AssetRepository;
import app.auth3.MsalAuthManager;
import app.ble.RemoteBleController;
import app.ble.RemoteConnectionManager;
import app.clinicaltrial.ClinicalTrialSources;
import app.clinicaltrial.SurveyQuestionnaireRepository;
import app.db.ArticleAssetDao;
import app.db.ArticleDao;
import app.db.KeywordDao;
import app.db.OrderedReferencesDao;
import app.di.switching.CyrorenRemoteHolder;
import app.di.switching.SleepSummaryCache;
import app.di3.RefreshTokenAction;
import app.di3.RefreshTokenOperation;
import app.di3.SyncContentAction;
import app.di3.UpdateActiveRemoteTypeAction;
import app.di7.SessionDependencies;
import device.DeviceSettings;
import device.battery.DeviceBatteryOptimizationMapper;
import app.diagnostics.NorviViaUploader;
import app.downloads.AssetFileProvider;
import app.downloads.AssetStorage;
import app.downloads.DownloadScheduler;
import app.inject.UserRepository;
import app.prefs.AuthPrefs;
import app.prefs.MiscPrefs;
import app.remote.AccountApi;
import app.remote.BatteryOptimizationApi;
import app.remote.InspireApi2;
import app.sections3.UpdateContentAction;
import app.serviceagreement4.ServiceAgreementRepository;
import app.signup.validation.SignUpDependencies;
import app.sleep2.CyrorenMatStatusUseCase;
import app.sleep2.GetSleepStartDate;
import app.sleep2.ResolveInspireRemoteStatusAction;
import app.sleep2.SleepSurveySyncer;
import sleep3.SleepSessionRepository;
import app.achievement.mapping.BadgeEntityMapper;
import app.achievement.mapping.LevelProgressEntityMapper;
import app.achievement.mapping.RequirementProgressEntityMapper;
import app.asset.mapper.AssetToEntityMapper;
import app.db.AssetDao;
import app.survey.FetchSurveyConfigurationUseCase;
import app.survey.UpdateClinicalTrialsAction;
import app.survey.UpdateSurveyConfigurationDataAction;
import app.sync.scheduling.SyncScheduler;
import app.ui.NetworkConnectivityHelper;
import app.factory.GuestUserInitializer;
import article.GetAssetByIdHolder;
import diagnostics.RemoteSourceHolder;
import sync.queue.ApiSyncOperationScheduler;

import android.app.DownloadManager;
import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModuleFactory implements Factory {
  // selects which dependency get() builds
  public final int id;

  /**
   * Under the three-argument constructor with any id but 16, this is a constructor reference that
   * yields a new AssetToEntityMapper on each get().
   */
  public final Provider firstProvider;

  /**
   * Holds the caller's first provider when the three-argument constructor shifts the layout.
   */
  public final Provider secondProvider;

  public final Provider thirdProvider;

  /**
   * May be null after the three-argument constructor with id 16; that id reaches only the default
   * branch, which leaves this slot unread.
   */
  public final Provider fourthProvider;

  /**
   * Stores the providers as given. Id 16 passed here also builds AssetRepository, which reads only
   * the first three.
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
    // and fixes the asset entity mapper first.
    switch (id) {
      case 16:
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        // AssetRepository takes three arguments; the fourth slot stays unused.
        this.fourthProvider = null;
        return;
      default:
        // This layout suits LevelProgressEntityMapper (id 11), whose first argument is the asset
        // entity mapper.
        this.firstProvider = AssetToEntityMapper::new;
        this.secondProvider = first;
        this.thirdProvider = second;
        this.fourthProvider = third;
        return;
    }
  }

  @Override
  public final Object get() {
    // Ids 0 to 15 have cases; any other value, 16 included, builds AssetRepository.
    switch (this.id) {
      case 0:
        // GuestUserJourneySyncAction is resolved from this package, unlike most of the built types.
        return new GuestUserJourneySyncAction((MiscPrefs) this.firstProvider.get(), (InspireApi2) this.secondProvider.get(), (GuestUserInitializer) this.thirdProvider.get(), (UpdateContentAction) this.fourthProvider.get());
      case 1:
        return new SleepSurveySyncer((SleepSessionRepository) this.firstProvider.get(), (UserRepository) this.secondProvider.get(), (ApiSyncOperationScheduler) this.thirdProvider.get(), (SleepSummaryCache) this.fourthProvider.get());
      case 2:
        return new ResolveInspireRemoteStatusAction((LoadSelectedSourceForUserAction) this.firstProvider.get(), (RemoteBleController) this.secondProvider.get(), (UpdateActiveRemoteTypeAction) this.thirdProvider.get(), (MiscPrefs) this.fourthProvider.get());
      case 3:
        // CyrorenRemoteHolder is read first here and third in id 4, so the two ids need
        // differently ordered provider lists.
        return new CyrorenMatStatusUseCase((CyrorenRemoteHolder) this.firstProvider.get(), (UserRepository) this.secondProvider.get(), (Moshi) this.thirdProvider.get(), (MiscPrefs) this.fourthProvider.get());
      case 4:
        return new GetSleepStartDate((SleepSessionRepository) this.firstProvider.get(), (UserRepository) this.secondProvider.get(), (CyrorenRemoteHolder) this.thirdProvider.get(), (SleepSummaryCache) this.fourthProvider.get());
      case 5:
        // DownloadScheduler, built here, is the type the default branch casts its third slot to.
        return new DownloadScheduler((DownloadManager) this.firstProvider.get(), (Context) this.secondProvider.get(), (AssetFileProvider) this.thirdProvider.get(), (MiscPrefs) this.fourthProvider.get());
      case 6:
        return new FetchSurveyConfigurationUseCase((SurveyQuestionnaireRepository) this.firstProvider.get(), (ClinicalTrialSources) this.secondProvider.get(), (UpdateSurveyConfigurationDataAction) this.thirdProvider.get(), (UpdateClinicalTrialsAction) this.fourthProvider.get());
      case 7:
        // Ids 7 and 8 take the same four parameter types in the same order, so one provider set
        // fits either id.
        return new RefreshTokenAction((RemoteBleController) this.firstProvider.get(), (RemoteConnectionManager) this.secondProvider.get(), (MsalAuthManager) this.thirdProvider.get(), (SyncScheduler) this.fourthProvider.get());
      case 8:
        return new RefreshTokenOperation((RemoteBleController) this.firstProvider.get(), (RemoteConnectionManager) this.secondProvider.get(), (MsalAuthManager) this.thirdProvider.get(), (SyncScheduler) this.fourthProvider.get());
      case 9:
        // Takes SleepSessionRepository second, unlike ids 1 and 4, which read it first.
        return new SyncContentAction((UpdateClinicalTrialsAction) this.firstProvider.get(), (SleepSessionRepository) this.secondProvider.get(), (SyncScheduler) this.thirdProvider.get(), (LoadSelectedSourceForUserAction) this.fourthProvider.get());
      case 10:
        return new SignUpDependencies((AccountApi) this.firstProvider.get(), (ServiceAgreementRepository) this.secondProvider.get(), (AuthPrefs) this.thirdProvider.get(), (Moshi) this.fourthProvider.get());
      case 11:
        // Of all branches, only this one declares AssetToEntityMapper as its first parameter type,
        // matching the shifted three-argument layout. Under the four-argument constructor the
        // caller must supply that mapper.
        return new LevelProgressEntityMapper((AssetToEntityMapper) this.firstProvider.get(), (BadgeEntityMapper) this.secondProvider.get(), (RequirementProgressEntityMapper) this.thirdProvider.get(), (AssetDao) this.fourthProvider.get());
      case 12:
        return new ArticleDaoBundle((ArticleDao) this.firstProvider.get(), (OrderedReferencesDao) this.secondProvider.get(), (KeywordDao) this.thirdProvider.get(), (ArticleAssetDao) this.fourthProvider.get());
      case 13:
        // Takes MsalAuthManager first, while ids 7 and 8 take it third; SyncScheduler is fourth in
        // all three.
        return new SessionDependencies((MsalAuthManager) this.firstProvider.get(), (AccountApi) this.secondProvider.get(), (NetworkConnectivityHelper) this.thirdProvider.get(), (SyncScheduler) this.fourthProvider.get());
      case 14:
        return new DeviceSettings((BatteryOptimizationApi) this.firstProvider.get(), (DeviceBatteryOptimizationMapper) this.secondProvider.get(), (MiscPrefs) this.thirdProvider.get(), (Moshi) this.fourthProvider.get());
      case 15:
        // Takes MiscPrefs second and Moshi third, while id 14 takes them third and fourth.
        return new NorviViaUploader((RemoteSourceHolder) this.firstProvider.get(), (MiscPrefs) this.secondProvider.get(), (Moshi) this.thirdProvider.get(), (AssetStorage) this.fourthProvider.get());
      default:
        return new AssetRepository((AssetLocalSource) this.firstProvider.get(), (GetAssetByIdHolder) this.secondProvider.get(), (DownloadScheduler) this.thirdProvider.get());
    }
  }
}
