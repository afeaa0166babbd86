/*
 * Builds one of thirty single-dependency objects for dependency injection, chosen by an integer id
 * fixed at construction. get() calls the one stored provider once, casts the result to the
 * argument type of the chosen constructor, and returns a new instance on every call.
 */
package app.factory;

import app.module.ContentLocaleSyncAction;
import app.module.ReminderTimeSyncAction;
import app.module.ActiveRemoteConnectionSyncAction;
import app.module.ServiceAgreementSyncAction;

import app.sleep2.LoadWeekSleepDataAction;
import app.sleep2.UserJourneyHolder;
import app.sleep2.GetSleepUtilization;
import app.sleep2.GetSnoringDetails;
import app.sleep2.GetHeartRateDetails;
import app.sleep2.SnoringDetailsUseCase;
import app.sleep2.SleepEventsUseCase;
import app.sleep2.LoadCyrorenAccountAction;
import app.sleep2.LoadCyrorenDeviceAction;
import app.sleep2.MiscPrefsHolder;

import app.account.coroutine.LoadUserJourneyAction;

import app.di.switching.CyrorenRemoteHolder;

import app.inject.ZalnoRexRepository;
import app.inject.UserRepository;

import app.prefs.AuthPrefs;
import app.prefs.MiscPrefs;

import app.sync.scheduling.SyncScheduler;

import app.section.usecase.LoadSectionGroupsUseCase;
import app.section.usecase.LoadSectionGroupContentUseCase;

import app.sections3.SectionsMappingAction;

import app.clinicaltrial.ClinicalTrialSources;

import app.di2.SectionGroupContentLoader;

import app.di3.ActiveRemoteTypeUpdater;


import app.documentation2.DocumentationFetchAction;

import app.serviceagreement2.HasServiceAgreementsUseCase;
import app.serviceagreement2.SubmitServiceAgreementUseCase;
import app.serviceagreement2.FetchServiceAgreementsUseCase;

import app.serviceagreement4.ServiceAgreementRepository;

import app.remote.InspireApi2;

import app.articles.sync.ContentSyncer;

import app.downloads.AssetFileProvider;

import app.storage.JsonFileStore;

import app.survey.FetchSurveyConfigurationUseCase;
import app.survey.FetchSurveyConfigurationAction;

import app.db.ZalnoRexDao;

import sharing.consent.ZalnoRexLookup;
import sharing.consent.ConsentRevokeAction;
import sharing.consent.ConsentRemoteFetchAction;
import sharing.consent.SubmitConsentUseCase;

import sleep3.SleepSessionRepository;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

// Switching factory: the id selects which binding is built from the single dependency provider.
public final class ProviderSwitchFactory implements Factory {
   /**
    * Cases cover 0 to 28. Every other value, including negatives and 29, reaches the default
    * branch and builds FetchSurveyConfigurationAction.
    */
   public final int id;
   /**
    * The sole dependency. Its required type depends on the id: id 1 needs a WorkManager and id 17
    * a SharedPreferences, for example. A mismatch shows up as a ClassCastException only when get()
    * runs.
    */
   public final Provider provider;

   /**
    * Arguments come in the order provider, then id. Nothing here checks the pairing, so callers
    * must pair each id with a provider of the matching type.
    */
   public ProviderSwitchFactory(Provider provider, int id) {
      this.id = id;
      this.provider = provider;
   }

   @Override
   public final Object get() {
      // The provider is called inside the selected branch and never before it, so each get() makes
      // exactly one provider call and one construction.
      switch(this.id) {
      case 0:
         return new LanguageResolver((MiscPrefs)this.provider.get());
      case 1:
         return new SyncScheduler((WorkManager)this.provider.get());
      case 2:
         return new LoadSectionGroupsUseCase((ClinicalTrialSources)this.provider.get());
      case 3:
         return new LoadSectionGroupContentUseCase((SectionsMappingAction)this.provider.get());
      // Ids 4, 6, 7 and 8 all take a ServiceAgreementRepository, ids 3 and 5 both take
      // SectionsMappingAction, and ids 14 to 16 take ZalnoRexRepository. Passing the wrong id from
      // such a group therefore builds a different type without any cast failure.
      case 4:
         return new DocumentationFetchAction((ServiceAgreementRepository)this.provider.get());
      case 5:
         return new SectionGroupContentLoader((SectionsMappingAction)this.provider.get());
      case 6:
         return new HasServiceAgreementsUseCase((ServiceAgreementRepository)this.provider.get());
      case 7:
         return new SubmitServiceAgreementUseCase((ServiceAgreementRepository)this.provider.get());
      case 8:
         return new FetchServiceAgreementsUseCase((ServiceAgreementRepository)this.provider.get());
      case 9:
         return new ActiveRemoteConnectionSyncAction((ActiveRemoteTypeUpdater)this.provider.get());
      case 10:
         return new ServiceAgreementSyncAction((InspireApi2)this.provider.get());
      case 11:
         return new ContentLocaleSyncAction((ContentSyncer)this.provider.get());
      case 12:
         return new ReminderTimeSyncAction((UserRepository)this.provider.get());
      case 13:
         return new ZalnoRexLookup((ZalnoRexDao)this.provider.get());
      case 14:
         return new ConsentRevokeAction((ZalnoRexRepository)this.provider.get());
      case 15:
         return new ConsentRemoteFetchAction((ZalnoRexRepository)this.provider.get());
      case 16:
         return new SubmitConsentUseCase((ZalnoRexRepository)this.provider.get());
      case 17:
         return new AuthPrefs((SharedPreferences)this.provider.get());
      case 18:
         return new UserJourneyHolder((LoadUserJourneyAction)this.provider.get());
      case 19:
         return new GetSleepUtilization((SleepSessionRepository)this.provider.get());
      case 20:
         return new GetSnoringDetails((JsonFileStore)this.provider.get());
      // Ids 21, 22, 24 and 25 share CyrorenRemoteHolder, and ids 19, 23 and 26 share
      // SleepSessionRepository, so within these groups the id alone decides which object is built.
      case 21:
         return new GetHeartRateDetails((CyrorenRemoteHolder)this.provider.get());
      case 22:
         return new SnoringDetailsUseCase((CyrorenRemoteHolder)this.provider.get());
      case 23:
         return new SleepEventsUseCase((SleepSessionRepository)this.provider.get());
      case 24:
         return new LoadCyrorenAccountAction((CyrorenRemoteHolder)this.provider.get());
      case 25:
         return new LoadCyrorenDeviceAction((CyrorenRemoteHolder)this.provider.get());
      case 26:
         return new LoadWeekSleepDataAction((SleepSessionRepository)this.provider.get());
      case 27:
         return new MiscPrefsHolder((MiscPrefs)this.provider.get());
      case 28:
         return new AssetFileProvider((Context)this.provider.get());
      // Also reached by any id above 28 or below 0. With a provider of another type, the cast
      // throws ClassCastException here.
      default:
         return new FetchSurveyConfigurationAction((FetchSurveyConfigurationUseCase)this.provider.get());
      }
   }
}
