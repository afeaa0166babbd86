/*
 * Builds one of twenty-five different objects, chosen by an integer index, each from the value of
 * a single shared Provider. The index is fixed when the factory is constructed, so every get()
 * call on an instance builds a new object of the same type, with nothing cached here. The provider
 * must return the type that the chosen case casts to, or the cast throws ClassCastException.
 */
package app.clinicaltrial;

import app.doctor.usecase.GetDoctorUseCase;
import app.doctor.usecase.LoadDoctorDetailsUseCase;

import app.inject.AccountStatusTask;
import app.inject.BearerAuthenticatedTask;
import app.inject.FetchRemoteSleepGoalTask;
import app.inject.FetchUserProfileTask;
import app.inject.FetchUserTask;
import app.inject.GetSharingConsentsTask;
import app.inject.GetSingleZalnoRexTask;
import app.inject.PatchUserJourneyTask;
import app.inject.RemoveZalnoRexTask;
import app.inject.ShareSleepDataTask;
import app.inject.UpdateActiveRemoteTypeTask;
import app.inject.UpdateZalnoRexTask;
import app.inject.UpdateUserTask;
import app.inject.UserEventLocalSource;

import app.prefs.MiscPrefs;

import app.remote.AccountApi;
import app.remote.DiagnosticLogsApi;
import app.remote.InspireApi2;

import app.sync2.ContentFreshnessChecker;
import app.sync2.UserEventListProvider;
import app.sync2.UserEventSource;

import dagger.internal.Factory;

import diagnostics.DiagnosticLogsTaskHolder;
import diagnostics.DiagnosticLogsUploader;
import diagnostics.RemoteSourceHolder;

import doctors.DoctorsRepository;

import javax.inject.Provider;

public final class ProviderSwitchFactory implements Factory<Object> {

    /**
     * Selects the product built in get(); it is final, so it never changes after construction.
     */
    public final int caseIndex;

    /**
     * The only dependency source for every case; it is raw-typed, so only the cast in get() checks
     * the type of its value.
     */
    public final Provider provider;

    /**
     * The provider comes first and the index second, the reverse of the order the fields are
     * declared in.
     */
    public ProviderSwitchFactory(Provider provider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (caseIndex) {
            case 0:
                return new SurveyFetcher((InspireApi2) provider.get());
            case 1:
                return new SurveySubmitter((InspireApi2) provider.get());
            case 2:
                return new PostSurveyResultTask((InspireApi2) provider.get());
            case 3:
                // Unlike its neighbours, this index needs a SurveyQuestionnaireRemoteSource rather
                // than an InspireApi2.
                return new SurveyQuestionnaireRepository((SurveyQuestionnaireRemoteSource) provider.get());
            case 4:
                // Example: with index 4 the provider must return a DoctorsRepository; an
                // InspireApi2 value would fail at this cast.
                return new GetDoctorUseCase((DoctorsRepository) provider.get());
            case 5:
                return new LoadDoctorDetailsUseCase((GetDoctorUseCase) provider.get());
            case 6:
                return new DiagnosticLogsTaskHolder((DiagnosticLogsUploader) provider.get());
            case 7:
                return new RemoteSourceHolder((DiagnosticLogsTaskHolder) provider.get());
            case 8:
                return new DiagnosticLogsUploader((DiagnosticLogsApi) provider.get());
            case 9:
                return new UserEventListProvider((UserEventLocalSource) provider.get());
            case 10:
                return new UserEventSource((UserEventLocalSource) provider.get());
            case 11:
                return new ContentFreshnessChecker((MiscPrefs) provider.get());
            case 12:
                return new AccountStatusTask((InspireApi2) provider.get());
            case 13:
                return new FetchRemoteSleepGoalTask((InspireApi2) provider.get());
            case 14:
                return new FetchUserTask((InspireApi2) provider.get());
            case 15:
                return new FetchUserProfileTask((InspireApi2) provider.get());
            case 16:
                return new GetSharingConsentsTask((InspireApi2) provider.get());
            case 17:
                return new GetSingleZalnoRexTask((InspireApi2) provider.get());
            case 18:
                return new PatchUserJourneyTask((InspireApi2) provider.get());
            case 19:
                return new RemoveZalnoRexTask((InspireApi2) provider.get());
            case 20:
                // Index 20 is the only case that takes an AccountApi.
                return new BearerAuthenticatedTask((AccountApi) provider.get());
            case 21:
                return new ShareSleepDataTask((InspireApi2) provider.get());
            case 22:
                return new UpdateActiveRemoteTypeTask((InspireApi2) provider.get());
            case 23:
                return new UpdateUserTask((InspireApi2) provider.get());
            // Any index not listed above, negative values included, falls through to
            // UpdateZalnoRexTask.
            default:

        }
        // Example: index 24 and index -1 both end here, and both need an InspireApi2 from the
        // provider.
        return new UpdateZalnoRexTask((InspireApi2) provider.get());
    }
}
