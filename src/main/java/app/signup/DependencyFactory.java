/*
 * Builds one of thirty dependency objects on demand, chosen by an integer id fixed at
 * construction. Each call to get reads both providers and passes their results into the chosen
 * constructor, so every call yields a new object; the providers decide whether their own values
 * are reused. Some outputs feed others: id 6 builds the BatteryOptimizationReader that id 5
 * consumes, id 10 builds the AchievementDataSource used by id 14, and id 15 builds the
 * LoadArticleForSectionAction used by id 16.
 */
package app.signup;

import app.account.AccountConfigurationRepository;
import app.achievement.mapping.AchievementEntityMapper;
import app.achievement.mapping.LevelProgressEntityMapper;
import app.article2.ArticleSearchRepository;
import app.article2.ArticleSyncRepository;
import app.asset.mapper.AssetToEntityMapper;
import app.asset.mapper.RequestKeys;
import app.clinician2.PracticeSettingsTask;
import app.clinician2.PracticeTasks;
import app.clinician2.PracticesTask;
import app.clinician3.BleSessionState;
import app.clinician3.ClinicianPracticeState;
import app.clinician3.ClinicianServices;
import app.clinician3.ClinicianSettingsBinding;
import app.clinician3.ClinicianSettingsHolder;
import app.clinician3.ClinicianSettingsProvider;
import app.clinicaltrial.PostSurveyResultTask;
import app.clinicaltrial.SurveyQuestionnaireRemoteSource;
import app.clinicaltrial.SurveySubmitter;
import app.db.ArticleDao;
import app.db.KeywordDao;
import app.db.OrderedReferencesDao;
import app.di.factory.BatteryOptimizationReader;
import app.di.factory.UpdateCyrorenSleepUseCase;
import app.di.factory.CyrorenUploadStateUseCase;
import app.di.switching.SleepSummaryCache;
import app.di.switching.CyrorenMoshiAdapter;
import app.ble.RemoteBleController;
import app.ble.RemoteConnectionManager;
import app.inject.UserEventLocalSource;
import app.inject.UserRepository;
import app.mapping.ApiDependencies;
import app.mapping.SignUpCodeValidator;
import app.prefs.MiscPrefs;
import app.remote.AccountApi;
import app.remote.ClinicianApi;
import app.remote.InspireApi2;
import app.remote.InspireRemoteSource;
import app.remote.CyrorenApi;
import app.sections3.LoadArticleForSectionAction;
import app.sections3.LoadFaqArticlesAction;
import app.sections3.SectionListLoader;
import app.sections3.SectionsMappingAction;
import app.sections3.UserActivitySorter;
import app.sync2.AppVersionChecker;
import app.sync2.GlobalEventTracker;
import app.ui.NetworkConnectivityHelper;

import achievement2.AchievementDataSource;
import achievement2.AchievementSeenTaskHolder;
import achievement2.AchievementSyncer;
import achievement3.AchievementProgressUseCase;
import article.ArticleLocalSource;
import device.DeviceBatteryStore;
import device.battery.DeviceBatteryOptimizationMapper;
import dependencies.DownloadUserEventsAction;
import dependencies.UserEventDependencies;
import sections.SectionRepository;
import sleep3.SleepSessionRepository;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A Dagger Factory whose get builds a different type for each switchId; callers receive only
 * Object and must cast it to the type that matches the id.
 */
public final class DependencyFactory implements Factory {
    /**
     * Selects the branch in get. The values 0 to 29 each name a type, and any other value falls
     * through to the AppVersionChecker branch.
     */
    public final int switchId;
    /**
     * Supplies the first constructor argument for most ids; for id 9 it supplies the Moshi that
     * goes second.
     */
    public final Provider firstArg;
    /**
     * Supplies the other argument. Its type must match the cast in the chosen branch, or get
     * throws ClassCastException.
     */
    public final Provider secondArg;

    /**
     * The id comes last here. Both providers must yield the types that the id's branch casts to,
     * and nothing is checked until get runs.
     */
    public DependencyFactory(Provider firstProvider, Provider secondProvider, int switchId) {
        this.switchId = switchId;
        this.firstArg = firstProvider;
        this.secondArg = secondProvider;
    }

    /**
     * Fixes the id to 8. RequestKeys.retryRequest provides the AssetToEntityMapper and
     * secondProvider a LevelProgressEntityMapper.
     */
    public DependencyFactory(Provider secondProvider) {
        this.switchId = 8;
        // Every instance made by this constructor shares the same static provider for its first
        // argument.
        this.firstArg = RequestKeys.retryRequest;
        this.secondArg = secondProvider;
    }


    /**
     * Each branch reads firstArg before secondArg, so any provider side effects happen in that
     * order. For example, id 3 calls the AccountApi provider, then the Moshi provider, and returns
     * a new ApiDependencies.
     */
    @Override
    public final Object get() {
        switch (switchId) {
            // Ids 0 to 4 each pair an account-side input with Moshi; only id 0 takes
            // AccountConfigurationRepository instead of AccountApi.
            case 0:
                return new ValidateSignUpEmailAction(
                        (AccountConfigurationRepository) firstArg.get(),
                        (Moshi) secondArg.get()
                );
            case 1:
                return new SignUpApiDependencies(
                        (AccountApi) firstArg.get(),
                        (Moshi) secondArg.get()
                );
            case 2:
                return new ApiServiceDependencies(
                        (AccountApi) firstArg.get(),
                        (Moshi) secondArg.get()
                );
            case 3:
                return new ApiDependencies(
                        (AccountApi) firstArg.get(),
                        (Moshi) secondArg.get()
                );
            case 4:
                return new SignUpCodeValidator(
                        (AccountApi) firstArg.get(),
                        (Moshi) secondArg.get()
                );
            // Takes the BatteryOptimizationReader that id 6 builds, so a factory for id 5 needs a
            // second provider that yields that type.
            case 5:
                return new CyrorenUploadStateUseCase(
                        (RemoteBleController) firstArg.get(),
                        (BatteryOptimizationReader) secondArg.get()
                );
            case 6:
                return new BatteryOptimizationReader(
                        (MiscPrefs) firstArg.get(),
                        (Moshi) secondArg.get()
                );
            case 7:
                return new UpdateCyrorenSleepUseCase(
                        (SleepSessionRepository) firstArg.get(),
                        (SleepSummaryCache) secondArg.get()
                );
            // Reached by the one-provider constructor as well as by passing 8 explicitly.
            case 8:
                return new AchievementEntityMapper(
                        (AssetToEntityMapper) firstArg.get(),
                        (LevelProgressEntityMapper) secondArg.get()
                );
            // The only branch that swaps the order: firstArg must yield Moshi and secondArg
            // MiscPrefs, while the constructor takes prefs first. Reading moshi into a local keeps
            // firstArg read before secondArg.
            case 9: {
                Moshi moshi = (Moshi) firstArg.get();
                return new DeviceBatteryOptimizationMapper(
                        (MiscPrefs) secondArg.get(),
                        moshi
                );
            }
            case 10:
                return new AchievementDataSource(
                        (AchievementSyncer) firstArg.get(),
                        (AchievementSeenTaskHolder) secondArg.get()
                );
            // Ids 11 and 15 both read an ArticleSyncRepository first; 11 pairs it with KeywordDao
            // and 15 with UserActivitySorter.
            case 11:
                return new ArticleSearchRepository(
                        (ArticleSyncRepository) firstArg.get(),
                        (KeywordDao) secondArg.get()
                );
            case 12:
                return new ArticleLocalSource(
                        (ArticleDao) firstArg.get(),
                        (OrderedReferencesDao) secondArg.get()
                );
            case 13:
                return new PracticeTasks(
                        (PracticesTask) firstArg.get(),
                        (PracticeSettingsTask) secondArg.get()
                );
            case 14:
                return new AchievementProgressUseCase(
                        (AchievementDataSource) firstArg.get(),
                        (UserRepository) secondArg.get()
                );
            case 15:
                return new LoadArticleForSectionAction(
                        (ArticleSyncRepository) firstArg.get(),
                        (UserActivitySorter) secondArg.get()
                );
            case 16:
                return new LoadFaqArticlesAction(
                        (SectionRepository) firstArg.get(),
                        (LoadArticleForSectionAction) secondArg.get()
                );
            case 17:
                return new SectionsMappingAction(
                        (SectionRepository) firstArg.get(),
                        (SectionListLoader) secondArg.get()
                );
            // Ids 18 and 19 take identical input types, InspireApi2 then UserEventLocalSource, and
            // differ only in the class built.
            case 18:
                return new DownloadUserEventsAction(
                        (InspireApi2) firstArg.get(),
                        (UserEventLocalSource) secondArg.get()
                );
            case 19:
                return new UserEventDependencies(
                        (InspireApi2) firstArg.get(),
                        (UserEventLocalSource) secondArg.get()
                );
            // Ids 20 and 22 to 25 take the same ClinicianApi and NetworkConnectivityHelper inputs,
            // so one provider pair can serve several factories that differ only in id.
            case 20:
                return new ClinicianServices(
                        (ClinicianApi) firstArg.get(),
                        (NetworkConnectivityHelper) secondArg.get()
                );
            // Id 21 is the odd one in this run, taking a BLE controller and a connection manager
            // instead.
            case 21:
                return new BleSessionState(
                        (RemoteBleController) firstArg.get(),
                        (RemoteConnectionManager) secondArg.get()
                );
            case 22:
                return new ClinicianPracticeState(
                        (ClinicianApi) firstArg.get(),
                        (NetworkConnectivityHelper) secondArg.get()
                );
            case 23:
                return new ClinicianSettingsHolder(
                        (ClinicianApi) firstArg.get(),
                        (NetworkConnectivityHelper) secondArg.get()
                );
            case 24:
                return new ClinicianSettingsBinding(
                        (ClinicianApi) firstArg.get(),
                        (NetworkConnectivityHelper) secondArg.get()
                );
            case 25:
                return new ClinicianSettingsProvider(
                        (ClinicianApi) firstArg.get(),
                        (NetworkConnectivityHelper) secondArg.get()
                );
            // Id 26 takes MiscPrefs then Moshi, the reverse of id 9's provider order, though both
            // build from the same two types.
            case 26:
                return new DeviceBatteryStore(
                        (MiscPrefs) firstArg.get(),
                        (Moshi) secondArg.get()
                );
            case 27:
                return new CyrorenMoshiAdapter(
                        (CyrorenApi) firstArg.get(),
                        (Moshi) secondArg.get()
                );
            case 28:
                return new SurveyQuestionnaireRemoteSource(
                        (SurveySubmitter) firstArg.get(),
                        (PostSurveyResultTask) secondArg.get()
                );
            // Default shares this branch, so an id outside 0 to 29 builds AppVersionChecker
            // instead of failing.
            case 29:
            default:
                return new AppVersionChecker(
                        (GlobalEventTracker) firstArg.get(),
                        (InspireRemoteSource) secondArg.get()
                );
        }
    }
}
