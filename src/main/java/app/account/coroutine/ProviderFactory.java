/*
 * Builds repositories and loaders whose constructors each take eight dependencies, reading every
 * dependency from a stored Provider only when get() runs. The nine-argument constructor takes all
 * eight slots plus an explicit kind. The shorter constructors fix kind themselves and fill some
 * slots with static mapper or constant providers. get() switches on kind and casts each slot's
 * result to the constructor parameter type at that position. A slot holding the wrong type
 * therefore shows up only as a ClassCastException at get() time. Nothing is cached, so every get()
 * builds a new object.
 */
package app.account.coroutine;

import achievement2.AchievementRepository;
import app.achievement.mapping.AchievementEntityMapper;
import app.achievement.mapping.AchievementResponseMapper;
import app.achievement.mapping.Codes;
import app.achievement.mapping.LevelProgressResponseMapper;
import app.achievement.mapping.PersonalBestEntityMapper;
import app.achievement.mapping.RequirementProgressMapper;
import achievement3.FileCleaner;
import app.article2.ArticleContentLocalSource;
import app.db.ServiceAgreementDao;
import app.db.ZalnoRexDao;
import app.db.UserServiceAgreementDao;
import app.di3.RefreshTokenOperation;
import app.di.factory.SleepSummaryLoader;
import app.di.factory.CyrorenUploadStateUseCase;
import app.di.switching.SleepSummaryCache;
import app.di.switching.CyrorenRemoteHolder;
import app.di6.DatabaseDaoFactory;
import app.inject.ZalnoRexLocalSource;
import app.inject.ZalnoRexRemoteSource;
import app.inject.ZalnoRexRepository;
import app.inject.UserRepository;
import app.mapper.DefaultModule;
import app.mapper.ZalnoRexMapper;
import app.mapper.UserEntityMapper;
import app.mapper.UserModelMapper;
import app.mapper.UserServiceAgreementMapper;
import app.prefs.MiscPrefs;
import app.push.DeviceTokenRegistrar;
import app.remote.AccountApi;
import app.remote.InspireApi2;
import app.remote.InspireRemoteSource;
import app.serviceagreement2.ServiceAgreementListProvider;
import app.serviceagreement3.ServiceAgreementMapper;
import app.serviceagreement3.SharedConstants;
import app.serviceagreement4.ServiceAgreementRepository;
import app.sleep2.SleepWeekUseCases;
import app.sleep2.CyrorenMatStatusUseCase;
import app.sleep.mapper.SleepMapperProviders;
import app.sleep.mapper.SleepRecordToEntityMapper;
import app.sleep.mapper.SleepSessionMapper;
import app.sleep4.SleepPauseDao;
import app.sleep4.SleepSessionDao;
import app.sleep4.SleepSurveyDao;
import app.sleep4.SleepTherapyDao;
import app.storage.JsonFileStore;
import app.ble.RemoteBleController;
import app.norvivia.ProductionLogger2;
import app.sync2.GlobalEventTracker;
import app.sync2.UserEventSource;
import app.ui.AppExecutors;
import sleep3.SleepAndUtilizationTasks;
import sleep3.SleepSessionRepository;
import sync.queue.ApiSyncOperationScheduler;
import com.galrario.data.local.GalraRioDb;
import com.welvetor.remoteblesdkandroid.RemoteSdk;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * One factory class serves seven object types, chosen by kind: 0 UserJourneyDependencies, 1
 * SleepSummaryLoader, 2 AchievementRepository, 3 RemoteBleController, 4
 * ServiceAgreementRepository, 5 SleepSessionRepository, and any other value
 * ZalnoRexRepository. The eight provider slots are positional. Each slot's meaning depends
 * on kind, so a slot must match the constructor parameter in the same position for that kind.
 */
public final class ProviderFactory implements Factory<Object> {
    /**
     * Selects the branch of get(). It is fixed per instance, either given by the caller or set by
     * a dedicated constructor.
     */
    public final int kind;
    public final Provider firstProvider;
    public final Provider eighthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider fourthProvider;
    public final Provider seventhProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    /**
     * General form. The caller chooses kind and supplies all eight slots in constructor-parameter
     * order. Kinds 0, 1 and 3 have no dedicated constructor, so they can only be built through
     * this one.
     */
    public ProviderFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, int kind) {
        this.kind = kind;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
        this.seventhProvider = provider7;
        this.eighthProvider = provider8;
    }

    /**
     * Fixes kind 6, the ZalnoRexRepository branch of get(). Slots two to four are taken from
     * DefaultModule mapper factories, so only the DAO and the last four dependencies are passed
     * in.
     */
    public ProviderFactory(Provider provider, Provider provider5, Provider provider6, Provider provider7, Provider provider8) {
        this.kind = 6;
        this.firstProvider = provider;
        this.secondProvider = DefaultModule.userEntityMapperFactory;
        this.thirdProvider = DefaultModule.zalnoRexMapperFactory;
        this.fourthProvider = DefaultModule.userModelMapperFactory;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
        this.seventhProvider = provider7;
        this.eighthProvider = provider8;
    }

    /**
     * Fixes kind 5, SleepSessionRepository. Slots one and seven come from SleepMapperProviders.
     * Slots three to six take DatabaseDaoFactory instances, which get() casts in order to the
     * session, therapy, pause and survey DAO types. Swapping two of those arguments would compile
     * but fail when cast.
     */
    public ProviderFactory(Provider provider2, DatabaseDaoFactory provider3, DatabaseDaoFactory provider4, DatabaseDaoFactory provider5, DatabaseDaoFactory provider6, Provider provider8) {
        this.kind = 5;
        this.firstProvider = SleepMapperProviders.sleepSessionMapperFactory;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
        this.seventhProvider = SleepMapperProviders.sleepRecordToEntityMapperFactory;
        this.eighthProvider = provider8;
    }

    /**
     * Fixes kind 2, AchievementRepository. Slots four to seven are filled from Codes in the order
     * tenCode, twelveCode, elevenCode, thirteenCode. get() casts those slots to
     * AchievementResponseMapper, PersonalBestEntityMapper, LevelProgressResponseMapper and
     * RequirementProgressMapper, so this order must match that parameter order.
     */
    public ProviderFactory(Provider provider, Provider provider2, Provider provider3, Provider provider8) {
        this.kind = 2;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = Codes.tenCode;
        this.fifthProvider = Codes.twelveCode;
        this.sixthProvider = Codes.elevenCode;
        this.seventhProvider = Codes.thirteenCode;
        this.eighthProvider = provider8;
    }

    /**
     * Fixes kind 4, ServiceAgreementRepository. Slot four is SharedConstants.instance, which get()
     * casts to ServiceAgreementMapper. Slot five is the DefaultModule user-service-agreement
     * mapper factory. Slots one to three and six to eight come from the caller.
     */
    public ProviderFactory(Provider provider, Provider provider2, Provider provider3, Provider provider6, Provider provider7, Provider provider8) {
        this.kind = 4;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = SharedConstants.instance;
        this.fifthProvider = DefaultModule.userServiceAgreementMapperFactory;
        this.sixthProvider = provider6;
        this.seventhProvider = provider7;
        this.eighthProvider = provider8;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Apart from slot one of kind 3, every slot's get() is called while the argument list is
        // built, left to right from slot one to slot eight. All of those dependencies are
        // therefore obtained before the target constructor runs.
        switch (this.kind) {
            case 0:
                return new UserJourneyDependencies((RefreshTokenOperation) this.firstProvider.get(), (ServiceAgreementListProvider) this.secondProvider.get(), (FileCleaner) this.thirdProvider.get(), (CheckProfileCompleteAction) this.fourthProvider.get(), (DeviceTokenRegistrar) this.fifthProvider.get(), (LoadUserJourneyAction) this.sixthProvider.get(), (MiscPrefs) this.seventhProvider.get(), (ServiceAgreementRepository) this.eighthProvider.get());
            case 1:
                return new SleepSummaryLoader((UserRepository) this.firstProvider.get(), (SleepSessionRepository) this.secondProvider.get(), (SleepWeekUseCases) this.thirdProvider.get(), (SleepSummaryCache) this.fourthProvider.get(), (CyrorenUploadStateUseCase) this.fifthProvider.get(), (JsonFileStore) this.sixthProvider.get(), (CyrorenMatStatusUseCase) this.seventhProvider.get(), (CyrorenRemoteHolder) this.eighthProvider.get());
            case 2:
                return new AchievementRepository((InspireApi2) this.firstProvider.get(), (GalraRioDb) this.secondProvider.get(), (ArticleContentLocalSource) this.thirdProvider.get(), (AchievementResponseMapper) this.fourthProvider.get(), (PersonalBestEntityMapper) this.fifthProvider.get(), (LevelProgressResponseMapper) this.sixthProvider.get(), (RequirementProgressMapper) this.seventhProvider.get(), (AchievementEntityMapper) this.eighthProvider.get());
            case 3:
                // Slot one is wrapped with DoubleCheck.lazy instead of being resolved.
                // RemoteBleController receives a Lazy that asks firstProvider only on its first
                // get() and returns that same object afterwards. Creating this dependency is thus
                // put off until the controller first uses it.
                return new RemoteBleController(DoubleCheck.lazy(this.firstProvider), (RemoteSdk) this.secondProvider.get(), (GlobalEventTracker) this.thirdProvider.get(), (MiscPrefs) this.fourthProvider.get(), (SleepSessionRepository) this.fifthProvider.get(), (AppExecutors) this.sixthProvider.get(), (ProductionLogger2) this.seventhProvider.get(), (UserEventSource) this.eighthProvider.get());
            case 4:
                return new ServiceAgreementRepository((ServiceAgreementDao) this.firstProvider.get(), (UserServiceAgreementDao) this.secondProvider.get(), (InspireApi2) this.thirdProvider.get(), (ServiceAgreementMapper) this.fourthProvider.get(), (UserServiceAgreementMapper) this.fifthProvider.get(), (MiscPrefs) this.sixthProvider.get(), (ApiSyncOperationScheduler) this.seventhProvider.get(), (AccountApi) this.eighthProvider.get());
            case 5:
                return new SleepSessionRepository((SleepSessionMapper) this.firstProvider.get(), (InspireRemoteSource) this.secondProvider.get(), (SleepSessionDao) this.thirdProvider.get(), (SleepTherapyDao) this.fourthProvider.get(), (SleepPauseDao) this.fifthProvider.get(), (SleepSurveyDao) this.sixthProvider.get(), (SleepRecordToEntityMapper) this.seventhProvider.get(), (SleepAndUtilizationTasks) this.eighthProvider.get());
            // Any kind outside 0 to 5, including 6 as set by the five-argument constructor, falls
            // through to ZalnoRexRepository.
            default:
                return new ZalnoRexRepository((ZalnoRexDao) this.firstProvider.get(), (UserEntityMapper) this.secondProvider.get(), (ZalnoRexMapper) this.thirdProvider.get(), (UserModelMapper) this.fourthProvider.get(), (ApiSyncOperationScheduler) this.fifthProvider.get(), (InspireApi2) this.sixthProvider.get(), (ZalnoRexLocalSource) this.seventhProvider.get(), (ZalnoRexRemoteSource) this.eighthProvider.get());
        }
    }
}
