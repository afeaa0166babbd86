/*
 * Builds one of four dependency objects on each get(), chosen by an int fixed at construction.
 * Three constructors fill the same nine Provider slots: one takes all nine plus the kind, one
 * fixes kind 2 and supplies slots 3 and 4 from PollingKeys, and one fixes kind 0 and supplies
 * slots 2 to 4 from SleepMapperProviders. get() then pulls from every slot in order, casts each
 * result by position and passes the results to the chosen constructor.
 */
package app.di.factory;

import app.account.coroutine.CheckIfStateIsGuestUserAction;
import app.factory.LanguageResolver;
import app.account.coroutine.LoadUserJourneyAction;
import app.account.coroutine.IndexedProviderFactory;
import app.sections.SectionRecordCleaner;
import app.clinicaltrial.ClinicalTrialRepository;
import app.db.SectionCleaner;
import app.db.SectionDao;
import app.di.switching.SleepSummaryCache;
import app.inject.BearerAuthenticatedTask;
import app.inject.FetchRemoteSleepGoalTask;
import app.inject.FetchUserProfileTask;
import app.inject.FetchUserTask;
import app.inject.PatchUserJourneyTask;
import app.inject.UpdateActiveRemoteTypeTask;
import app.inject.UpdateUserTask;
import app.inject.UserRemoteSource;
import app.inject.UserRepository;
import app.polling.PollingKeys;
import app.polling.SectionModelMapper;
import app.polling.SectionResponseMapper;
import app.prefs.MiscPrefs;
import app.account.coroutine.ProfileCompletionPercentageAction;
import app.remote.InspireApi2;
import sections.SectionRepository;
import sections.VisibleSectionsFilter;
import app.signup.DependencyFactory;
import app.sections3.LoadArticleForSectionAction;
import app.sections3.SectionListLoader;
import app.sleep.mapper.SleepDayUiMapper;
import app.sleep.mapper.SleepMapperProviders;
import app.sleep.mapper.SleepRecordToEntityMapper;
import app.sleep.mapper.SleepSessionMapper;
import app.sleep.mapper.SleepSessionRecordMapper;
import sleep3.SleepSessionRepository;
import app.storage.JsonFileStore;
import app.ui.LocaleHelper;
import app.account.coroutine.LoadUserAction;
import com.galrario.data.local.GalraRioDb;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * One Dagger factory class standing in for four, chosen by kind: 0 builds
 * LoadSleepSessionsUseCase, 1 SectionListLoader, 2 SectionRepository, anything else
 * UserRemoteSource.
 */
public final class ServiceFactory implements Factory {
    // selects which object get() builds
    public final int kind;
    /**
     * Slots are read by position in get(); the type each slot must produce depends on kind, not on
     * which constructor parameter filled it.
     */
    public final Provider provider0;
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;

    /**
     * The caller's id becomes kind. For id 1, get() reads slot 0 as LoadArticleForSectionAction,
     * slot 7 as MiscPrefs and slot 8 as Moshi. For any id outside 0 to 2, it reads slot 0 as
     * BearerAuthenticatedTask through slot 8 as UpdateActiveRemoteTypeTask, so providers must be
     * passed in the order that matches the id used.
     */
    public ServiceFactory(Provider factory1, Provider languageResolverProvider, Provider clinicalTrialRepositoryProvider, Provider loadUserActionProvider, Provider sectionRecordCleanerProvider, Provider profileCompletionPercentageActionProvider, Provider checkIfStateIsGuestUserActionProvider, Provider loadArticleForSectionActionProvider, Provider moshiProvider, int id) {
        this.kind = id;
        this.provider0 = factory1;
        this.provider1 = languageResolverProvider;
        this.provider2 = clinicalTrialRepositoryProvider;
        this.provider3 = loadUserActionProvider;
        this.provider4 = sectionRecordCleanerProvider;
        this.provider5 = profileCompletionPercentageActionProvider;
        this.provider6 = checkIfStateIsGuestUserActionProvider;
        this.provider7 = loadArticleForSectionActionProvider;
        this.provider8 = moshiProvider;
    }

    /**
     * The seven parameters fill slots 0 to 2 and 5 to 8 in order; kind is fixed at 2, so get() on
     * this instance always builds a SectionRepository.
     */
    public ServiceFactory(Provider sectionDaoProvider, Provider sectionCleanerProvider, Provider remoteApiProvider, Provider loadUserJourneyActionProvider, Provider miscPrefsProvider, Provider databaseProvider, Provider portfolioFilterProvider) {
        this.kind = 2;
        // Slots 3 and 4 come from static PollingKeys values rather than parameters; get() casts
        // what they return to SectionModelMapper and SectionResponseMapper.
        IndexedProviderFactory modelMapper = PollingKeys.firstKey;
        IndexedProviderFactory responseMapper = PollingKeys.secondKey;
        this.provider0 = sectionDaoProvider;
        this.provider1 = sectionCleanerProvider;
        this.provider2 = remoteApiProvider;
        this.provider3 = modelMapper;
        this.provider4 = responseMapper;
        this.provider5 = loadUserJourneyActionProvider;
        this.provider6 = miscPrefsProvider;
        this.provider7 = databaseProvider;
        this.provider8 = portfolioFilterProvider;
    }

    public ServiceFactory(Provider jsonFileStoreProvider, Provider sleepDayMapperProvider, Provider cacheProvider, Provider sleepSessionRepositoryProvider, Provider userRepositoryProvider, Provider uploadStateUseCaseProvider) {
        this.kind = 0;
        // Slots 2 to 4 take three static IndexedProviderFactory values from SleepMapperProviders;
        // the six parameters fill slots 0, 1 and 5 to 8, and kind is fixed at 0.
        IndexedProviderFactory recordToEntityMapper = SleepMapperProviders.sleepRecordToEntityMapperFactory;
        IndexedProviderFactory sessionMapper = SleepMapperProviders.sleepSessionMapperFactory;
        IndexedProviderFactory sessionRecordMapper = SleepMapperProviders.SLEEP_SESSION_RECORD_MAPPER;
        this.provider0 = jsonFileStoreProvider;
        this.provider1 = sleepDayMapperProvider;
        this.provider2 = recordToEntityMapper;
        this.provider3 = sessionMapper;
        this.provider4 = sessionRecordMapper;
        this.provider5 = cacheProvider;
        this.provider6 = sleepSessionRepositoryProvider;
        this.provider7 = userRepositoryProvider;
        this.provider8 = uploadStateUseCaseProvider;
    }

    @Override
    public final Object get() {
        // Each call fetches from all nine providers in slot order before constructing, and always
        // creates a new instance with new. A provider returning the wrong type fails here with
        // ClassCastException after the earlier providers have already been called, while a null
        // result passes through because casting null succeeds.
        switch (this.kind) {
            case 0: {
                JsonFileStore jsonFileStore = (JsonFileStore) this.provider0.get();
                SleepDayUiMapper sleepDayUiMapper = (SleepDayUiMapper) this.provider1.get();
                SleepRecordToEntityMapper sleepRecordToEntityMapper = (SleepRecordToEntityMapper) this.provider2.get();
                SleepSessionMapper sleepSessionMapper = (SleepSessionMapper) this.provider3.get();
                SleepSessionRecordMapper sleepSessionRecordMapper = (SleepSessionRecordMapper) this.provider4.get();
                SleepSummaryCache sleepSummaryCache = (SleepSummaryCache) this.provider5.get();
                SleepSessionRepository sleepSessionRepository = (SleepSessionRepository) this.provider6.get();
                UserRepository userRepository = (UserRepository) this.provider7.get();
                CyrorenUploadStateUseCase uploadStateUseCase = (CyrorenUploadStateUseCase) this.provider8.get();
                // Argument order differs from slot order here: slot 3 (SleepSessionMapper) is
                // passed before slot 2 (SleepRecordToEntityMapper).
                return new LoadSleepSessionsUseCase(jsonFileStore, sleepDayUiMapper, sleepSessionMapper, sleepRecordToEntityMapper, sleepSessionRecordMapper, sleepSummaryCache, sleepSessionRepository, userRepository, uploadStateUseCase);
            }
            case 1: {
                LoadArticleForSectionAction loadArticleForSectionAction = (LoadArticleForSectionAction) this.provider0.get();
                LanguageResolver languageResolver = (LanguageResolver) this.provider1.get();
                ClinicalTrialRepository clinicalTrialRepository = (ClinicalTrialRepository) this.provider2.get();
                LoadUserAction loadUserAction = (LoadUserAction) this.provider3.get();
                SectionRecordCleaner sectionRecordCleaner = (SectionRecordCleaner) this.provider4.get();
                ProfileCompletionPercentageAction profileCompletionPercentageAction = (ProfileCompletionPercentageAction) this.provider5.get();
                CheckIfStateIsGuestUserAction checkIfStateIsGuestUserAction = (CheckIfStateIsGuestUserAction) this.provider6.get();
                MiscPrefs miscPrefs = (MiscPrefs) this.provider7.get();
                Moshi moshi = (Moshi) this.provider8.get();
                // Slot values are reordered for this constructor, e.g. slot 6
                // (CheckIfStateIsGuestUserAction) goes second and slot 1 (LanguageResolver) third.
                return new SectionListLoader(loadArticleForSectionAction, checkIfStateIsGuestUserAction, languageResolver, sectionRecordCleaner, loadUserAction, clinicalTrialRepository, profileCompletionPercentageAction, miscPrefs, moshi);
            }
            case 2: {
                SectionDao sectionDao = (SectionDao) this.provider0.get();
                SectionCleaner sectionCleaner = (SectionCleaner) this.provider1.get();
                InspireApi2 remoteApi = (InspireApi2) this.provider2.get();
                SectionModelMapper sectionModelMapper = (SectionModelMapper) this.provider3.get();
                SectionResponseMapper sectionResponseMapper = (SectionResponseMapper) this.provider4.get();
                LoadUserJourneyAction loadUserJourneyAction = (LoadUserJourneyAction) this.provider5.get();
                MiscPrefs miscPrefs = (MiscPrefs) this.provider6.get();
                GalraRioDb db = (GalraRioDb) this.provider7.get();
                VisibleSectionsFilter visibleSectionsFilter = (VisibleSectionsFilter) this.provider8.get();
                // Here the arguments follow slot order 0 to 8 unchanged.
                return new SectionRepository(sectionDao, sectionCleaner, remoteApi, sectionModelMapper, sectionResponseMapper, loadUserJourneyAction, miscPrefs, db, visibleSectionsFilter);
            }
            // Every kind other than 0, 1 and 2, including negative values, lands here, and the
            // slots are again passed in order 0 to 8.
            default: {
                BearerAuthenticatedTask bearerAuthenticatedTask = (BearerAuthenticatedTask) this.provider0.get();
                FetchUserTask fetchUserTask = (FetchUserTask) this.provider1.get();
                FetchRemoteSleepGoalTask fetchRemoteSleepGoalTask = (FetchRemoteSleepGoalTask) this.provider2.get();
                UpdateUserTask updateUserTask = (UpdateUserTask) this.provider3.get();
                PatchUserJourneyTask patchUserJourneyTask = (PatchUserJourneyTask) this.provider4.get();
                // MiscPrefs sits in slot 5 here, while kind 1 reads it from slot 7 and kind 2 from
                // slot 6, so the MiscPrefs provider must be placed in a different slot for each
                // kind.
                MiscPrefs miscPrefs = (MiscPrefs) this.provider5.get();
                LocaleHelper localeHelper = (LocaleHelper) this.provider6.get();
                FetchUserProfileTask fetchUserProfileTask = (FetchUserProfileTask) this.provider7.get();
                UpdateActiveRemoteTypeTask updateActiveRemoteTypeTask = (UpdateActiveRemoteTypeTask) this.provider8.get();
                return new UserRemoteSource(bearerAuthenticatedTask, fetchUserTask, fetchRemoteSleepGoalTask, updateUserTask, patchUserJourneyTask, miscPrefs, localeHelper, fetchUserProfileTask, updateActiveRemoteTypeTask);
            }
        }
    }
}
