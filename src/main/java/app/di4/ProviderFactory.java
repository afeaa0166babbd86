package app.di4;

import app.account.coroutine.IndexedProviderFactory;

import app.achievement.mapping.BadgeEntityMapper;
import app.achievement.mapping.RequirementProgressEntityMapper;

import app.article2.ArticleByIdTask;
import app.article2.ArticleFetchTask;
import app.article2.ArticleRemoteSource;

import app.asset.mapper.RequestKeys;
import app.asset.mapper.AssetToEntityMapper;

import app.careteam2.CareTeamDetailsRepository;
import app.careteam2.CareTeamDetailsTask;
import app.careteam2.CareTeamTask;
import app.careteam2.CareTeamTasks;

import app.clinician2.PracticeSettingsTask;
import app.clinician2.PracticesTask;

import app.db.ApiSyncOperationDao;
import app.db.BannerDao;

import app.inject.UserRepository;

import app.mapper.ArticleModelMapper;
import app.mapper.ArticleRequestMapper;
import app.mapper.ComponentFactory;
import app.mapper.CountryMapper;
import app.mapper.DefaultModule;
import app.mapper.LocalizedArticleMapper;
import app.mapper.SignUpConfigMapper;
import app.mapper.UserActivityMapper;
import app.mapper.UserResponseMapper;

import app.prefs.AuthPrefs;

import app.remote.ClinicianApi;
import app.remote.InspireApi2;

import app.sleep.mapper.AmplitudeSectionMapper;
import app.sleep.mapper.PausesSectionMapper;
import app.sleep.mapper.SleepDayUiMapper;
import app.sleep.mapper.TherapySectionMapper;
import app.sleep.mapper.WhyIDontFeelRestedMapper;

import app.ui.LocaleHelper;
import app.ui.StringResolver;

import achievement2.AchievementSeenTaskHolder;
import achievement2.UpdateAchievementAction;

import article.ArticleDetailsRepository;
import article.ArticleLocalSource;
import article.GetAssetByIdHolder;

import auth.AuthPrefsHolder;

import banner.BannerDataSource;
import banner.BannerRepository;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import sync.queue.ApiSyncOperationScheduler;

/**
 * A single factory class serves many bindings. The value of kind picks which object get() builds
 * from the value of provider.
 */
public final class ProviderFactory implements Factory {
    public final int kind;
    public final Provider provider;

    /**
     * The caller must pass a provider whose get() returns the type that the chosen kind casts to.
     * A mismatch fails with ClassCastException only when get() is called.
     */
    public ProviderFactory(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    /**
     * This constructor takes no dependency. Kind 8 uses DefaultModule.PROVIDER, and every other
     * kind uses RequestKeys.retryRequest.
     */
    public ProviderFactory(int kind) {
        this.kind = kind;
        // Only kind 8 has a matching case in get() here. It expects a CountryMapper from
        // DefaultModule.PROVIDER.
        switch (kind) {
            case 8:
                {
                    ComponentFactory componentFactory = DefaultModule.PROVIDER;
                    this.provider = componentFactory;
                    return;
                }
            default:
                {
                    IndexedProviderFactory indexedProviderFactory = RequestKeys.retryRequest;
                    this.provider = indexedProviderFactory;
                    return;
                }
        }
    }

    @Override
    public final Object get() {
        // The field is read into a local once, so every branch uses the same provider.
        Provider provider = this.provider;
        // Kind numbers are stable keys shared with the code that registers these factories.
        // Renumbering a case changes what a registered binding produces.
        switch (this.kind) {
            // Kind 0 expects the provider to yield a Map.
            case 0:
                Map mEventsBridge = (Map) provider.get();
                return new ViewModelFactory(mEventsBridge);
            case 1:
                AssetToEntityMapper mMapper = (AssetToEntityMapper) provider.get();
                return new BadgeEntityMapper(mMapper);
            case 2:
                BadgeEntityMapper mBadgeMapper = (BadgeEntityMapper) provider.get();
                return new RequirementProgressEntityMapper(mBadgeMapper);
            // Kinds 3 to 7 all take a StringResolver and differ only in which sleep mapper they
            // build.
            case 3:
                StringResolver resolver = (StringResolver) provider.get();
                return new SleepDayUiMapper(resolver);
            case 4:
                StringResolver stringResolver = (StringResolver) provider.get();
                return new AmplitudeSectionMapper(stringResolver);
            case 5:
                StringResolver resolver2 = (StringResolver) provider.get();
                return new PausesSectionMapper(resolver2);
            case 6:
                StringResolver resolver3 = (StringResolver) provider.get();
                return new TherapySectionMapper(resolver3);
            case 7:
                StringResolver stringResolver2 = (StringResolver) provider.get();
                return new WhyIDontFeelRestedMapper(stringResolver2);
            // Kind 8 is the one paired with DefaultModule.PROVIDER by the single-argument
            // constructor.
            case 8:
                CountryMapper countryMapper = (CountryMapper) provider.get();
                return new SignUpConfigMapper(countryMapper);
            case 9:
                UserRepository repository = (UserRepository) provider.get();
                return new UserActivityMapper(repository);
            case 10:
                LocaleHelper localeHelper = (LocaleHelper) provider.get();
                return new LocalizedArticleMapper(localeHelper);
            case 11:
                LocaleHelper localeHelper2 = (LocaleHelper) provider.get();
                return new ArticleModelMapper(localeHelper2);
            // Kinds 10 to 13 all take a LocaleHelper.
            case 12:
                LocaleHelper localeHelper3 = (LocaleHelper) provider.get();
                return new ArticleRequestMapper(localeHelper3);
            case 13:
                LocaleHelper localeHelper4 = (LocaleHelper) provider.get();
                return new UserResponseMapper(localeHelper4);
            case 14:
                UpdateAchievementAction updateAchievementAction = (UpdateAchievementAction) provider.get();
                return new AchievementSeenTaskHolder(updateAchievementAction);
            // Kinds 15, 18, 19, 25 and 27 all take InspireApi2. They differ only in which task or
            // action they wrap.
            case 15:
                InspireApi2 mApi = (InspireApi2) provider.get();
                return new UpdateAchievementAction(mApi);
            case 16:
                ApiSyncOperationDao mDao = (ApiSyncOperationDao) provider.get();
                return new ApiSyncOperationScheduler(mDao);
            // Kind 16 builds the sync scheduler over the API sync operation DAO.
            case 17:
                ArticleByIdTask getAssetById = (ArticleByIdTask) provider.get();
                return new ArticleRemoteSource(getAssetById);
            case 18:
                InspireApi2 api = (InspireApi2) provider.get();
                return new ArticleByIdTask(api);
            case 19:
                InspireApi2 api2 = (InspireApi2) provider.get();
                return new ArticleFetchTask(api2);
            case 20:
                ArticleLocalSource getBannersLocalSource = (ArticleLocalSource) provider.get();
                return new ArticleDetailsRepository(getBannersLocalSource);
            case 21:
                ArticleFetchTask getAssetFeed = (ArticleFetchTask) provider.get();
                return new GetAssetByIdHolder(getAssetFeed);
            // Kind 20 passes an ArticleLocalSource into the details repository.
            case 22:
                AuthPrefs authPrefs = (AuthPrefs) provider.get();
                return new AuthPrefsHolder(authPrefs);
            // Kind 23 builds the banner data source from a BannerDao. Kind 24 then builds the
            // repository from that data source.
            case 23:
                BannerDao mBannerDao = (BannerDao) provider.get();
                return new BannerDataSource(mBannerDao);
            case 24:
                BannerDataSource mLocalSource = (BannerDataSource) provider.get();
                return new BannerRepository(mLocalSource);
            case 25:
                InspireApi2 api3 = (InspireApi2) provider.get();
                return new CareTeamDetailsTask(api3);
            case 26:
                CareTeamTasks mCareTeamTasks = (CareTeamTasks) provider.get();
                return new CareTeamDetailsRepository(mCareTeamTasks);
            case 27:
                InspireApi2 api4 = (InspireApi2) provider.get();
                return new CareTeamTask(api4);
            // Kind 28 and the default branch take a ClinicianApi.
            case 28:
                ClinicianApi api5 = (ClinicianApi) provider.get();
                return new PracticeSettingsTask(api5);
            // Any kind without its own case lands here, including kinds above 29. The cast then
            // fails if the provider is not a ClinicianApi.
            default:
                ClinicianApi api6 = (ClinicianApi) provider.get();
                return new PracticesTask(api6);
        }
    }
}
