/*
 * A single factory class covers 29 numbered kinds plus a default. The kind chosen at construction
 * decides which object get() builds, and the held provider supplies that object's one dependency.
 * get() asks the provider on every call and returns a new instance each time, so any sharing of
 * the dependency depends on the provider. The two constructors differ only in where the provider
 * comes from: it is either passed in or picked from two fixed sources by kind.
 */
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

public final class ProviderFactory implements Factory {
    /**
     * Fixed for the object's lifetime. It must match what the provider yields, because get() casts
     * the provider's result to the type that this kind expects and a mismatch ends in a
     * ClassCastException.
     */
    public final int kind;
    /**
     * Supplies the single constructor argument and is called again on each get().
     */
    public final Provider provider;

    /**
     * Stores the provider as given, and nothing checks that it fits the kind.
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
        // Each branch returns right after assigning, which keeps the final field set exactly once
        // on every path.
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
        Provider provider = this.provider;
        switch (this.kind) {
            case 0:
                // The provider is expected to yield a Map, which is passed raw.
                return new ViewModelFactory((Map) provider.get());
            case 1:
                return new BadgeEntityMapper((AssetToEntityMapper) provider.get());
            case 2:
                // Some kinds feed others. Kind 1 produces the BadgeEntityMapper needed here, just
                // as 15 feeds 14, 18 feeds 17, 19 feeds 21 and 23 feeds 24.
                return new RequirementProgressEntityMapper((BadgeEntityMapper) provider.get());
            case 3:
                // Kinds 3 to 7 all depend on a StringResolver and differ only in the mapper they
                // build.
                return new SleepDayUiMapper((StringResolver) provider.get());
            case 4:
                return new AmplitudeSectionMapper((StringResolver) provider.get());
            case 5:
                return new PausesSectionMapper((StringResolver) provider.get());
            case 6:
                return new TherapySectionMapper((StringResolver) provider.get());
            case 7:
                return new WhyIDontFeelRestedMapper((StringResolver) provider.get());
            case 8:
                return new SignUpConfigMapper((CountryMapper) provider.get());
            case 9:
                return new UserActivityMapper((UserRepository) provider.get());
            case 10:
                // Kinds 10 to 13 share the LocaleHelper dependency.
                return new LocalizedArticleMapper((LocaleHelper) provider.get());
            case 11:
                return new ArticleModelMapper((LocaleHelper) provider.get());
            case 12:
                return new ArticleRequestMapper((LocaleHelper) provider.get());
            case 13:
                return new UserResponseMapper((LocaleHelper) provider.get());
            case 14:
                return new AchievementSeenTaskHolder((UpdateAchievementAction) provider.get());
            case 15:
                return new UpdateAchievementAction((InspireApi2) provider.get());
            case 16:
                // Needs the DAO itself, unlike the API-backed kinds around it.
                return new ApiSyncOperationScheduler((ApiSyncOperationDao) provider.get());
            case 17:
                return new ArticleRemoteSource((ArticleByIdTask) provider.get());
            case 18:
                return new ArticleByIdTask((InspireApi2) provider.get());
            case 19:
                return new ArticleFetchTask((InspireApi2) provider.get());
            case 20:
                return new ArticleDetailsRepository((ArticleLocalSource) provider.get());
            case 21:
                return new GetAssetByIdHolder((ArticleFetchTask) provider.get());
            case 22:
                return new AuthPrefsHolder((AuthPrefs) provider.get());
            case 23:
                return new BannerDataSource((BannerDao) provider.get());
            case 24:
                return new BannerRepository((BannerDataSource) provider.get());
            case 25:
                return new CareTeamDetailsTask((InspireApi2) provider.get());
            case 26:
                return new CareTeamDetailsRepository((CareTeamTasks) provider.get());
            case 27:
                return new CareTeamTask((InspireApi2) provider.get());
            case 28:
                // Kinds 28 and the default both take a ClinicianApi.
                return new PracticeSettingsTask((ClinicianApi) provider.get());
            // Reached for 29 and for any value outside 0 to 28, including negatives, so an
            // unexpected kind still builds a PracticesTask.
            default:
                return new PracticesTask((ClinicianApi) provider.get());
        }
    }
}
