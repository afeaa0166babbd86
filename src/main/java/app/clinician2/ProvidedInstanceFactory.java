/*
 * One Dagger factory class that can produce any of thirty different objects, each built from a
 * single dependency. The constructor fixes which object through caseIndex. Every get() call reads
 * the provider once, casts its value to the type that case's constructor takes, and returns a new
 * instance. Nothing is cached, so repeated calls yield fresh objects. The provider must supply a
 * value of the type the chosen case expects, or the cast in get() throws a ClassCastException.
 */
package app.clinician2;

import android.content.Context;

import app.account.AccountConfigurationRepository;
import app.account.GetSignUpConfigurationTask;
import app.account.SignUpTasks;
import app.account.ValidateEmailTask;
import app.account.ValidatePasswordTask;
import app.banner.BannerListUseCase;
import app.banner.ClearBannersUseCase;
import app.banner.DeleteBannerUseCase;
import app.db.KeywordDao;
import app.db.ServiceAgreementDao;
import app.di7.SmsRetrieverStarter;
import app.inject.UserActivityRepository;
import app.keyword.KeywordLocalSource;
import app.keyword.KeywordRepository;
import app.remote.AccountApi;
import app.remote.InspireApi2;
import app.sections3.RefreshSectionsAction;
import app.sections3.SearchRepositoryHolder;
import app.sections3.SearchUseCase;
import app.sections3.UserActivityRecorder;
import app.sections3.UserActivitySorter;
import app.agreement2.AgreementHolder;
import app.agreement2.DocumentationHolder;

import achievement2.AchievementDataSource;
import achievement2.AchievementRepository;

import achievement3.AchievementRepositoryHolder;
import achievement3.FileCleaner;
import achievement3.GetAchievementDetailsUseCase;
import achievement3.GetIncompleteAchievementsUseCase;
import achievement3.RequirementProgressChecker;
import achievement3.TherapyProgressMapper;

import app.article2.ArticleSearchRepository;

import banner.BannerRepository;

import dagger.internal.Factory;

import doctors.DoctorDetailsTask;
import doctors.DoctorsInTheAreaTask;
import doctors.DoctorsRemoteSource;
import doctors.DoctorsRepository;
import doctors.FavoriteDoctorTask;
import doctors.MyDoctorsTask;
import doctors.UnfavoriteDoctorTask;

import javax.inject.Provider;

import sections.SectionRepository;

// Builds the instance selected by caseIndex from the single provided dependency.
public final class ProvidedInstanceFactory implements Factory {
    /**
     * Supplies the sole constructor argument; it is read inside get() on each call, never during
     * construction.
     */
    public final Provider provider;
    /**
     * Picks the branch in get() and never changes after construction; 0 through 28 select explicit
     * cases, and every other value, including negatives, reaches the default.
     */
    public final int caseIndex;

    public ProvidedInstanceFactory(Provider provider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Each branch hands the provider's value straight to one constructor, so the provider must
        // match that branch's cast; for example, cases 6 and 24 both expect a Context, while cases
        // 11, 12, 14, 15 and 16 all expect an InspireApi2.
        switch (caseIndex) {
            case 0: return new PracticesRepository((PracticeTasks) provider.get());
            case 1: return new AccountConfigurationRepository((SignUpTasks) provider.get());
            case 2: return new GetSignUpConfigurationTask((AccountApi) provider.get());
            case 3: return new ValidateEmailTask((AccountApi) provider.get());
            case 4: return new ValidatePasswordTask((AccountApi) provider.get());
            case 5: return new TherapyProgressMapper((AchievementRepository) provider.get());
            case 6: return new FileCleaner((Context) provider.get());
            case 7: return new GetIncompleteAchievementsUseCase((AchievementDataSource) provider.get());
            case 8: return new AchievementRepositoryHolder((AchievementRepository) provider.get());
            case 9: return new GetAchievementDetailsUseCase((AchievementDataSource) provider.get());
            case 10: return new RequirementProgressChecker((AchievementDataSource) provider.get());
            case 11: return new DoctorsInTheAreaTask((InspireApi2) provider.get());
            case 12: return new MyDoctorsTask((InspireApi2) provider.get());
            case 13: return new DoctorsRepository((DoctorsRemoteSource) provider.get());
            case 14: return new FavoriteDoctorTask((InspireApi2) provider.get());
            case 15: return new DoctorDetailsTask((InspireApi2) provider.get());
            case 16: return new UnfavoriteDoctorTask((InspireApi2) provider.get());
            case 17: return new RefreshSectionsAction((SectionRepository) provider.get());
            case 18: return new UserActivityRecorder((UserActivityRepository) provider.get());
            case 19: return new SearchUseCase((ArticleSearchRepository) provider.get());
            case 20: return new SearchRepositoryHolder((ArticleSearchRepository) provider.get());
            case 21: return new UserActivitySorter((UserActivityRepository) provider.get());
            case 22: return new AgreementHolder((ServiceAgreementDao) provider.get());
            // Takes the AgreementHolder type that case 22 produces, so these two cases chain when
            // one factory's output feeds the other factory's provider.
            case 23: return new DocumentationHolder((AgreementHolder) provider.get());
            case 24: return new SmsRetrieverStarter((Context) provider.get());
            case 25: return new KeywordLocalSource((KeywordDao) provider.get());
            // Consumes the KeywordLocalSource that case 25 builds, chaining the two cases the same
            // way as 22 and 23.
            case 26: return new KeywordRepository((KeywordLocalSource) provider.get());
            case 27: return new ClearBannersUseCase((BannerRepository) provider.get());
            case 28: return new DeleteBannerUseCase((BannerRepository) provider.get());
            // Any caseIndex outside 0 to 28, such as 29 or -1, builds a BannerListUseCase here
            // instead of throwing, so the provider must then supply a BannerRepository.
            default: return new BannerListUseCase((BannerRepository) provider.get()); // all other cases
        }
    }
}
