/*
 * Builds one of thirteen objects on demand for dependency injection, choosing which by an integer
 * id fixed at construction. Up to five providers are stored by position. get() calls them in order
 * from first to fifth, casts each result to the parameter type that the selected constructor
 * expects, and returns a new instance. Three convenience constructors fix the id and fill one or
 * two provider slots with preset mapper factories, so callers supply only the other dependencies.
 */
package app.factory;

import app.account.coroutine.ClinicalTrialActiveChecker;
import app.account.coroutine.IndexedProviderFactory;
import app.account.coroutine.LoadSelectedSourceForUserAction;
import app.account.coroutine.LoadUserSelectionAction;
import app.account.coroutine.ProviderFactory;

import app.asset.mapper.AssetMapperProviders;
import app.asset.mapper.AssetResponseMapper;
import app.asset.mapper.AssetToEntityMapper;

import app.survey.mapping.ClinicalTrialMapperProviders;
import app.survey.mapping.ClinicalTrialScheduleMapper;

import app.sleep.mapper.SleepDayUiMapper;
import app.sleep.mapper.SleepMapperProviders;
import app.sleep.mapper.SleepSectionsMapper;
import app.sleep.mapper.SleepSessionRecordMapper;

import app.sleep2.LoadWeekSleepDataAction;
import app.sleep2.SleepWeekUseCases;

import sleep3.SleepSessionRepository;

import app.article2.ArticleContentLocalSource;
import app.article2.ArticleDaoBundle;
import app.article2.ArticleRemoteSource;
import app.article2.ArticleSaver;
import app.article2.AssetRepository;

import app.auth3.MsalAuthManager;

import app.binding.component.AnalyticsTracker;

import app.clinicaltrial.ClinicalTrialRepository;
import app.clinicaltrial.SurveyRepository;

import app.di.UserActivitySyncWorker;

import app.di3.UpdateActiveRemoteTypeAction;

import doctors.DoctorsInTheAreaTask;
import doctors.DoctorsRemoteSource;
import doctors.DoctorDetailsTask;
import doctors.FavoriteDoctorTask;
import doctors.MyDoctorsTask;
import doctors.UnfavoriteDoctorTask;

import app.db.ArticleAssetDao;
import app.db.AssetDao;
import app.db.AchievementDao;
import app.db.BadgeDao;
import app.db.ClinicalTrialDao;
import app.db.PersonalBestDao;
import app.db.RequirementProgressDao;

import app.downloads.DownloadScheduler;

import app.ble.RemoteBleController;

import app.keyword.KeywordRepository;

import app.inject.UserRepository;
import app.inject.RemoveZalnoRexTask;
import app.inject.GetSingleZalnoRexTask;
import app.inject.UpdateZalnoRexTask;
import app.inject.ShareSleepDataTask;
import app.inject.GetSharingConsentsTask;
import app.inject.ZalnoRexRemoteSource;

import app.prefs.MiscPrefs;

import app.norvivia.ProductionLogger2;

import app.remote.AccountApi;
import app.remote.InspireApi2;
import app.remote.InspireRemoteSource;

import app.sections.SectionCleaner;

import app.sections3.RefreshSectionsAction;
import app.sections3.UpdateContentAction;

import app.sync.scheduling.SyncScheduler;

import app.sync2.GlobalEventTracker;

import app.ui.AppExecutors;
import app.ui.NetworkConnectivityHelper;
import app.ui.StringResolver;

import sync.queue.ApiSyncOperationScheduler;

import achievement2.AchievementSyncer;

import com.galrario.features.contentManagement.ForegroundStateHandler;

import R.AuthTokenInterceptor;

import reference.ReferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

// Switching factory: the id selects which binding is built from the five dependency providers.
public final class CompositeFactory implements Factory {
   /**
    * Selects the branch in get(). Values 0 to 11 each have their own case, and any other value
    * falls through to the default branch. It is set once by a constructor and never changes.
    */
   public final int id;
   /**
    * The five slots are read strictly by position: the selected case casts first to its
    * constructor's first argument type, second to its second, and so on. Swapping two providers
    * still compiles, but it fails at the cast when get() runs unless both slots expect the same
    * type.
    */
   public final Provider first;
   public final Provider second;
   public final Provider third;
   public final Provider fourth;
   public final Provider fifth;

   /**
    * General form: the caller passes all five providers plus the id, ordered to match the
    * parameters of the case that id selects. For example, id 9 expects the in-the-area,
    * my-doctors, details, favorite and unfavorite task providers in that order.
    */
   public CompositeFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, int id) {
      this.id = id;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   /**
    * Fixes id 11 and puts the preset clinical-trial schedule mapper factory into slot two. The
    * four caller providers, for the DAO, active checker, prefs and remote source, therefore go
    * into slots one, three, four and five.
    */
   public CompositeFactory(Provider first, Provider third, Provider fourth, Provider fifth) {
      this.id = 11;
      IndexedProviderFactory scheduleMapper = ClinicalTrialMapperProviders.CLINICAL_TRIAL_SCHEDULE_MAPPER;
      this.first = first;
      this.second = scheduleMapper;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   /**
    * Fixes id 8 and fills slots three and four with the preset asset-to-entity and asset-response
    * mapper factories. The caller supplies the article-asset DAO, asset DAO and download scheduler
    * providers for slots one, two and five.
    */
   public CompositeFactory(Provider first, Provider second, Provider fifth) {
      this.id = 8;
      IndexedProviderFactory entityMapper = AssetMapperProviders.ASSET_TO_ENTITY_MAPPER;
      IndexedProviderFactory responseMapper = AssetMapperProviders.ASSET_RESPONSE_MAPPER;
      this.first = first;
      this.second = second;
      this.third = entityMapper;
      this.fourth = responseMapper;
      this.fifth = fifth;
   }

   /**
    * Fixes id 1 and puts the preset sleep session record mapper factory into slot three, so the
    * caller's parameters map to slots one, two, four and five. The id 11 constructor also takes
    * four arguments, so overload resolution decides between them: a fifth argument whose static
    * type is ProviderFactory selects this constructor as the more specific one, while an argument
    * typed only as Provider selects id 11.
    */
   public CompositeFactory(Provider first, Provider second, Provider fourth, ProviderFactory fifth) {
      this.id = 1;
      IndexedProviderFactory recordMapper = SleepMapperProviders.SLEEP_SESSION_RECORD_MAPPER;
      this.first = first;
      this.second = second;
      this.third = recordMapper;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   @Override
   public final Object get() {
      // Each call reads the id again and builds a fresh object of the selected type. The providers
      // are invoked from first to fifth before the constructor runs, so any work they do happens
      // in that order. A provider that returns null passes null straight into the constructor,
      // because casting null always succeeds.
      switch(this.id) {
      case 0: {
         MiscPrefs miscPrefs = (MiscPrefs)this.first.get();
         InspireApi2 api = (InspireApi2)this.second.get();
         ApiSyncOperationScheduler scheduler = (ApiSyncOperationScheduler)this.third.get();
         UpdateContentAction updateContent = (UpdateContentAction)this.fourth.get();
         GuestUserInitializer deleteStatement = (GuestUserInitializer)this.fifth.get();
         return new AppInitializer(miscPrefs, api, scheduler, updateContent, deleteStatement);
      }
      case 1: {
         // Reached through the ProviderFactory constructor, where slot three already holds the
         // record mapper factory. The caller's providers must yield the week loader, the day UI
         // mapper, the sections mapper and the session repository.
         LoadWeekSleepDataAction loadWeek = (LoadWeekSleepDataAction)this.first.get();
         SleepDayUiMapper dayMapper = (SleepDayUiMapper)this.second.get();
         SleepSessionRecordMapper recordMapper = (SleepSessionRecordMapper)this.third.get();
         SleepSectionsMapper sectionsMapper = (SleepSectionsMapper)this.fourth.get();
         SleepSessionRepository sessionRepository = (SleepSessionRepository)this.fifth.get();
         return new SleepWeekUseCases(loadWeek, dayMapper, recordMapper, sectionsMapper, sessionRepository);
      }
      case 2: {
         UserRepository userRepository = (UserRepository)this.first.get();
         ApiSyncOperationScheduler scheduler = (ApiSyncOperationScheduler)this.second.get();
         LoadSelectedSourceForUserAction loadSource = (LoadSelectedSourceForUserAction)this.third.get();
         RefreshSectionsAction hasSections = (RefreshSectionsAction)this.fourth.get();
         AnalyticsTracker tracker = (AnalyticsTracker)this.fifth.get();
         return new UpdateActiveRemoteTypeAction(userRepository, scheduler, loadSource, hasSections, tracker);
      }
      case 3: {
         InspireApi2 api = (InspireApi2)this.first.get();
         NetworkConnectivityHelper connectivity = (NetworkConnectivityHelper)this.second.get();
         MiscPrefs miscPrefs = (MiscPrefs)this.third.get();
         ClinicalTrialDao trialDao = (ClinicalTrialDao)this.fourth.get();
         AccountApi accountApi = (AccountApi)this.fifth.get();
         return new InspireRemoteSource(api, connectivity, miscPrefs, trialDao, accountApi);
      }
      case 4: {
         // Slots two and four are both cast to MiscPrefs, so swapping those two providers goes
         // unnoticed at the cast. Each one is called separately, and AuthTokenInterceptor gets two
         // arguments of the same type.
         GlobalEventTracker eventTracker = (GlobalEventTracker)this.first.get();
         MiscPrefs miscPrefs = (MiscPrefs)this.second.get();
         MsalAuthManager authManager = (MsalAuthManager)this.third.get();
         MiscPrefs otherPrefs = (MiscPrefs)this.fourth.get();
         SyncScheduler syncScheduler = (SyncScheduler)this.fifth.get();
         return new AuthTokenInterceptor(eventTracker, miscPrefs, authManager, otherPrefs, syncScheduler);
      }
      case 5: {
         ClinicalTrialActiveChecker activeChecker = (ClinicalTrialActiveChecker)this.first.get();
         ApiSyncOperationScheduler scheduler = (ApiSyncOperationScheduler)this.second.get();
         SurveyRepository surveyRepository = (SurveyRepository)this.third.get();
         RemoteBleController bleController = (RemoteBleController)this.fourth.get();
         LoadUserSelectionAction loadSelection = (LoadUserSelectionAction)this.fifth.get();
         return new SectionCleaner(activeChecker, scheduler, surveyRepository, bleController, loadSelection);
      }
      case 6: {
         PersonalBestDao personalBestDao = (PersonalBestDao)this.first.get();
         AchievementDao achievementDao = (AchievementDao)this.second.get();
         AssetDao assetDao = (AssetDao)this.third.get();
         BadgeDao badgeDao = (BadgeDao)this.fourth.get();
         RequirementProgressDao progressDao = (RequirementProgressDao)this.fifth.get();
         return new AchievementSyncer(personalBestDao, achievementDao, assetDao, badgeDao, progressDao);
      }
      case 7: {
         AssetRepository assetRepository = (AssetRepository)this.first.get();
         ReferenceRepository referenceRepository = (ReferenceRepository)this.second.get();
         KeywordRepository keywordRepository = (KeywordRepository)this.third.get();
         ArticleDaoBundle daoBundle = (ArticleDaoBundle)this.fourth.get();
         ArticleRemoteSource remoteSource = (ArticleRemoteSource)this.fifth.get();
         return new ArticleSaver(assetRepository, referenceRepository, keywordRepository, daoBundle, remoteSource);
      }
      case 8: {
         // Matches the three-provider constructor: slots three and four hold the preset asset
         // mappers, and only slots one, two and five come from the caller.
         ArticleAssetDao articleAssetDao = (ArticleAssetDao)this.first.get();
         AssetDao assetDao = (AssetDao)this.second.get();
         AssetToEntityMapper entityMapper = (AssetToEntityMapper)this.third.get();
         AssetResponseMapper responseMapper = (AssetResponseMapper)this.fourth.get();
         DownloadScheduler downloadScheduler = (DownloadScheduler)this.fifth.get();
         return new ArticleContentLocalSource(articleAssetDao, assetDao, entityMapper, responseMapper, downloadScheduler);
      }
      case 9: {
         DoctorsInTheAreaTask inTheArea = (DoctorsInTheAreaTask)this.first.get();
         MyDoctorsTask myDoctors = (MyDoctorsTask)this.second.get();
         DoctorDetailsTask details = (DoctorDetailsTask)this.third.get();
         FavoriteDoctorTask favorite = (FavoriteDoctorTask)this.fourth.get();
         UnfavoriteDoctorTask unfavorite = (UnfavoriteDoctorTask)this.fifth.get();
         return new DoctorsRemoteSource(inTheArea, myDoctors, details, favorite, unfavorite);
      }
      case 10: {
         AppExecutors executors = (AppExecutors)this.first.get();
         MiscPrefs miscPrefs = (MiscPrefs)this.second.get();
         UserActivitySyncWorker activitySync = (UserActivitySyncWorker)this.third.get();
         ProductionLogger2 logger = (ProductionLogger2)this.fourth.get();
         StringResolver stringResolver = (StringResolver)this.fifth.get();
         return new ForegroundStateHandler(executors, miscPrefs, activitySync, logger, stringResolver);
      }
      case 11: {
         // Matches the four-provider constructor, which put the schedule mapper in slot two. The
         // fifth slot must yield an InspireRemoteSource, the same type that case 3 builds.
         ClinicalTrialDao trialDao = (ClinicalTrialDao)this.first.get();
         ClinicalTrialScheduleMapper scheduleMapper = (ClinicalTrialScheduleMapper)this.second.get();
         ClinicalTrialActiveChecker activeChecker = (ClinicalTrialActiveChecker)this.third.get();
         MiscPrefs miscPrefs = (MiscPrefs)this.fourth.get();
         InspireRemoteSource remoteSource = (InspireRemoteSource)this.fifth.get();
         return new ClinicalTrialRepository(trialDao, scheduleMapper, activeChecker, miscPrefs, remoteSource);
      }
      // Covers id 12 and every id without a case. An unexpected id builds
      // ZalnoRexRemoteSource, and any mismatched providers fail as ClassCastException.
      default: {
         RemoveZalnoRexTask removeTask = (RemoveZalnoRexTask)this.first.get();
         GetSingleZalnoRexTask getSingleTask = (GetSingleZalnoRexTask)this.second.get();
         UpdateZalnoRexTask updateTask = (UpdateZalnoRexTask)this.third.get();
         ShareSleepDataTask shareTask = (ShareSleepDataTask)this.fourth.get();
         GetSharingConsentsTask getAllTask = (GetSharingConsentsTask)this.fifth.get();
         return new ZalnoRexRemoteSource(removeTask, getSingleTask, updateTask, shareTask, getAllTask);
      }
      }
   }
}
