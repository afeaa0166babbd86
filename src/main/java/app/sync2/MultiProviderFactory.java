/*
 * Builds either a FullDataSyncAction or a UserRepository from sixteen providers, chosen by an
 * index the caller passes in. Index 0 yields the sync action, and any other value, negative ones
 * included, yields the repository. Both cases read the same sixteen slots by position but cast
 * them to different types, so an instance works only for the case its providers were assembled
 * for. Each get() call constructs a new object from fresh provider.get() calls.
 */
package app.sync2;

import app.account.coroutine.LoadUserSelectionAction;
import app.account.coroutine.DeviceCompatibilityChecker;
import app.account.coroutine.LoadUserJourneyAction;
import app.account.coroutine.ApiSyncDependencies;
import app.account.coroutine.UserActivitySync;

import app.article2.ArticleSyncRepository;

import app.auth3.MsalAuthManager;

import app.sections3.UpdateContentAction;

import app.db.UserDao;

import app.di.UserActivitySyncWorker;

import app.inject.AccountStatusTask;
import app.inject.UserLocalSource;
import app.inject.UserRemoteSource;
import app.inject.UserRepository;

import app.mapper.ArticleModelMapper;
import app.mapper.ArticleRequestMapper;
import app.mapper.LocalizedArticleMapper;
import app.mapper.UserResponseMapper;

import achievement2.AchievementRepository;

import auth.AuthPrefsHolder;

import app.prefs.AuthPrefs;
import app.prefs.MiscPrefs;

import app.push.DeviceTokenRegistrar;

import app.remote.AccountApi;
import app.remote.InspireApi2;

import app.zalnorex.usecase.ZalnoRexUseCaseHolder;

import app.sleep2.SleepDownloader;

import app.ui.NetworkConnectivityHelper;

import sync.queue.ApiSyncOperationScheduler;

import device.DeviceSettings;

import dependencies.DownloadUserEventsAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiProviderFactory implements Factory<Object> {

    /**
     * 0 selects FullDataSyncAction, and every other value falls through to the UserRepository
     * branch.
     */
    public final int caseIndex;

    /**
     * The meaning of a slot depends on caseIndex; for example, firstProvider yields MiscPrefs in
     * case 0 but UserDao otherwise, where MiscPrefs comes from tenthProvider instead.
     */
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public final Provider fourthProvider;

    public final Provider fifthProvider;

    public final Provider sixthProvider;

    public final Provider seventhProvider;

    public final Provider eighthProvider;

    public final Provider ninthProvider;

    public final Provider tenthProvider;

    public final Provider eleventhProvider;

    public final Provider twelfthProvider;

    public final Provider thirteenthProvider;

    public final Provider fourteenthProvider;

    public final Provider fifteenthProvider;

    public final Provider sixteenthProvider;

    /**
     * All sixteen providers are passed by position with the index last; both products take exactly
     * sixteen arguments, so no slot goes unused.
     */
    public MultiProviderFactory(Provider firstProvider,
                                Provider secondProvider,
                                Provider thirdProvider,
                                Provider fourthProvider,
                                Provider fifthProvider,
                                Provider sixthProvider,
                                Provider seventhProvider,
                                Provider eighthProvider,
                                Provider ninthProvider,
                                Provider tenthProvider,
                                Provider eleventhProvider,
                                Provider twelfthProvider,
                                Provider thirteenthProvider,
                                Provider fourteenthProvider,
                                Provider fifteenthProvider,
                                Provider sixteenthProvider,
                                int caseIndex) {
        // The index is stored as given; any int is accepted.
        this.caseIndex = caseIndex;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
        this.eleventhProvider = eleventhProvider;
        this.twelfthProvider = twelfthProvider;
        this.thirteenthProvider = thirteenthProvider;
        this.fourteenthProvider = fourteenthProvider;
        this.fifteenthProvider = fifteenthProvider;
        this.sixteenthProvider = sixteenthProvider;
    }

    @Override
    public Object get() {
        // Each branch calls get() once on each of the sixteen providers, in slot order, so any
        // side effects of those providers run in that order.
        switch (caseIndex) {
            case 0:
                // Example: with caseIndex 0, fourthProvider must return a ContentFreshnessChecker
                // and eleventhProvider a DeviceTokenRegistrar; a value of another type fails here
                // with ClassCastException.
                return new FullDataSyncAction(
                        (MiscPrefs) firstProvider.get(),
                        (UpdateContentAction) secondProvider.get(),
                        (UserActivitySync) thirdProvider.get(),
                        (ContentFreshnessChecker) fourthProvider.get(),
                        (ZalnoRexUseCaseHolder) fifthProvider.get(),
                        (UserActivitySyncWorker) sixthProvider.get(),
                        (LoadUserSelectionAction) seventhProvider.get(),
                        (DeviceCompatibilityChecker) eighthProvider.get(),
                        (AchievementRepository) ninthProvider.get(),
                        (LoadUserJourneyAction) tenthProvider.get(),
                        (DeviceTokenRegistrar) eleventhProvider.get(),
                        (DownloadUserEventsAction) twelfthProvider.get(),
                        (SleepDownloader) thirteenthProvider.get(),
                        (ArticleSyncRepository) fourteenthProvider.get(),
                        (DeviceSettings) fifteenthProvider.get(),
                        (ApiSyncDependencies) sixteenthProvider.get()
                );
            // Reached alike for caseIndex 1, 5 or -1, since no other case label exists.
            default:
                // The casts follow this constructor's parameter order; a slot whose value is not
                // an instance of its cast type throws ClassCastException.
                return new UserRepository(
                        (UserDao) firstProvider.get(),
                        (InspireApi2) secondProvider.get(),
                        (LocalizedArticleMapper) thirdProvider.get(),
                        (UserResponseMapper) fourthProvider.get(),
                        (ArticleRequestMapper) fifthProvider.get(),
                        (ArticleModelMapper) sixthProvider.get(),
                        (ApiSyncOperationScheduler) seventhProvider.get(),
                        (AuthPrefsHolder) eighthProvider.get(),
                        (NetworkConnectivityHelper) ninthProvider.get(),
                        (MiscPrefs) tenthProvider.get(),
                        (AccountStatusTask) eleventhProvider.get(),
                        (AccountApi) twelfthProvider.get(),
                        (AuthPrefs) thirteenthProvider.get(),
                        (UserRemoteSource) fourteenthProvider.get(),
                        (MsalAuthManager) fifteenthProvider.get(),
                        (UserLocalSource) sixteenthProvider.get()
                );
        }
    }
}
