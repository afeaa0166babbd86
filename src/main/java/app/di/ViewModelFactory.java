/*
 * Dagger factory that assembles a new UserActivitySyncWorker on each get() call. It holds fourteen
 * providers: the first three supply the worker's constructor arguments, and the other eleven are
 * read afterwards and written straight into the worker's public fields. Because those fields are
 * assigned only after construction, none of the injected sync actions or executors is set while
 * the worker's constructor runs. Every provider result is cast to a concrete type, so a provider
 * bound to the wrong type shows up as a ClassCastException when get() runs.
 */
package app.di;

import app.account.coroutine.UserActivitySync;
import app.db.UserActivityDao;
import app.di2.ServiceFactory;
import app.di4.ProviderFactory;
import app.di6.DatabaseDaoFactory;
import app.factory.ProviderSwitchFactory;
import app.module.ActiveRemoteConnectionSyncAction;
import app.module.ContentLocaleSyncAction;
import app.module.GuestUserJourneySyncAction;
import app.module.ReminderTimeSyncAction;
import app.module.RepositoryFactory;
import app.module.ServiceAgreementSyncAction;
import app.module.ServiceModuleFactory;
import app.module.ZalnoRexSyncAction;
import app.module.SleepSurveySyncAction;
import app.module.SurveyResultsSyncAction;
import app.module.UserJourneySyncAction;
import app.module.UserSyncAction;
import sync.queue.ApiSyncOperationScheduler;
import app.ui.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory {
    /**
     * This provider and the next two are read in this order to build the worker's constructor
     * arguments; all the others are read only after the worker exists.
     */
    public final Provider userActivitySyncProvider;
    public final Provider channelDaoProvider;
    public final Provider apiSyncOperationSchedulerProvider;
    public final Provider userSyncActionProvider;
    public final Provider userJourneySyncActionProvider;
    public final Provider serviceAgreementSyncActionProvider;
    public final Provider guestUserJourneySyncActionProvider;
    public final Provider zalnoRexSyncActionProvider;
    public final Provider surveyResultsSyncActionProvider;
    public final Provider contentLocaleSyncActionProvider;
    public final Provider sleepSurveySyncActionProvider;
    public final Provider reminderTimeSyncActionProvider;
    public final Provider activeRemoteConnectionSyncActionProvider;
    public final Provider appExecutorsProvider;

    /**
     * Arguments are matched by position, one per field in declaration order. The concrete factory
     * types are kept as plain Providers, so swapping two arguments of the same type, such as the
     * three ServiceFactory values, still compiles but wires the wrong binding.
     */
    public ViewModelFactory(ServiceFactory serviceFactory, DatabaseDaoFactory databaseDaoFactory, ProviderFactory providerFactory, ServiceFactory serviceFactory2, RepositoryFactory repositoryFactory, ProviderSwitchFactory providerSwitchFactory, ServiceModuleFactory serviceModuleFactory, app.factory.ProviderFactory providerFactory2, ServiceFactory serviceFactory3, ProviderSwitchFactory providerSwitchFactory2, app.factory.ProviderFactory providerFactory3, ProviderSwitchFactory providerSwitchFactory3, ProviderSwitchFactory providerSwitchFactory4, Provider appExecutorsProvider) {
        userActivitySyncProvider = serviceFactory;
        channelDaoProvider = databaseDaoFactory;
        apiSyncOperationSchedulerProvider = providerFactory;
        userSyncActionProvider = serviceFactory2;
        userJourneySyncActionProvider = repositoryFactory;
        serviceAgreementSyncActionProvider = providerSwitchFactory;
        guestUserJourneySyncActionProvider = serviceModuleFactory;
        zalnoRexSyncActionProvider = providerFactory2;
        surveyResultsSyncActionProvider = serviceFactory3;
        contentLocaleSyncActionProvider = providerSwitchFactory2;
        sleepSurveySyncActionProvider = providerFactory3;
        reminderTimeSyncActionProvider = providerSwitchFactory3;
        activeRemoteConnectionSyncActionProvider = providerSwitchFactory4;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates these arguments left to right, so the activity sync, the DAO and the
        // scheduler are obtained in that order before the worker is created.
        UserActivitySyncWorker worker = new UserActivitySyncWorker((UserActivitySync) userActivitySyncProvider.get(), (UserActivityDao) channelDaoProvider.get(), (ApiSyncOperationScheduler) apiSyncOperationSchedulerProvider.get());
        // From here each provider is queried once per get() call and its result assigned directly,
        // so these assignments rely only on the constructor having returned.
        worker.syncUpdateUser = (UserSyncAction) userSyncActionProvider.get();
        worker.syncUpdateUserJourney = (UserJourneySyncAction) userJourneySyncActionProvider.get();
        worker.syncUpdateTermsAgreement = (ServiceAgreementSyncAction) serviceAgreementSyncActionProvider.get();
        worker.syncUpdateGuestUserJourney = (GuestUserJourneySyncAction) guestUserJourneySyncActionProvider.get();
        worker.syncUpdateZalnoRex = (ZalnoRexSyncAction) zalnoRexSyncActionProvider.get();
        worker.syncSurveyResults = (SurveyResultsSyncAction) surveyResultsSyncActionProvider.get();
        worker.syncUpdateLocaleContent = (ContentLocaleSyncAction) contentLocaleSyncActionProvider.get();
        worker.syncUpdateSleepSurveys = (SleepSurveySyncAction) sleepSurveySyncActionProvider.get();
        // Field and provider names diverge here: syncUpdateSleepGoal receives the
        // ReminderTimeSyncAction, and syncSendActiveRemoteType below receives the
        // ActiveRemoteConnectionSyncAction, so match entries by provider rather than by field
        // name.
        worker.syncUpdateSleepGoal = (ReminderTimeSyncAction) reminderTimeSyncActionProvider.get();
        worker.syncSendActiveRemoteType = (ActiveRemoteConnectionSyncAction) activeRemoteConnectionSyncActionProvider.get();
        worker.executors = (AppExecutors) appExecutorsProvider.get();
        // Returned as Object through the raw Factory interface, so the caller has to cast it back
        // to the worker type.
        return worker;
    }
}
