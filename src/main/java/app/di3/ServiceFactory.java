/*
 * Dagger factory that builds one of three objects from seven injected providers, chosen by the
 * kind code fixed at construction. Kind 0 yields a SetBluetoothRemoteAction, kind 1 a
 * LoadSectionsAction, and every other value a UserActivityRepository. Each get call pulls a value
 * from all seven providers, casts each to the type its slot holds for that kind, and passes them
 * in provider order to a new instance. Providers must therefore be supplied in the argument order
 * the target constructor expects.
 */
package app.di3;

import app.account.coroutine.CheckIfStateIsGuestUserAction;
import app.account.coroutine.LoadUserAction;
import app.account.coroutine.LoadUserSelectionAction;
import app.clinicaltrial.ClinicalTrialRepository;
import app.db.UserActivityDao;
import app.factory.LanguageResolver;
import app.inject.UserActivityLocalSource;
import app.inject.UserActivityRepository;
import app.inject.UserRepository;
import app.mapper.UserActivityMapper;
import app.prefs.MiscPrefs;
import app.remote.InspireRemoteSource;
import app.sections.SectionCleaner;
import sections.SectionRepository;
import app.sections3.LoadArticleForSectionAction;
import app.sections3.LoadSectionsAction;
import sleep3.SleepSessionRepository;
import app.survey.UpdateClinicalTrialsAction;
import app.sync.scheduling.SyncScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory {
  /**
   * A slot holds a different type for each kind, but the same provider position always feeds the
   * same constructor argument position.
   */
  public final Provider firstProvider;
  public final Provider secondProvider;
  public final Provider thirdProvider;
  public final Provider fifthProvider;
  public final Provider fourthProvider;
  public final Provider sixthProvider;
  public final Provider seventhProvider;

  /**
   * Selects the product: 0 and 1 are explicit cases, and any other int, including negatives, falls
   * to the UserActivityRepository branch.
   */
  public final int kind;

  /**
   * Arguments are stored by name, so fourth and fifth land in their matching fields even though
   * the fields are declared in a different order.
   */
  public ServiceFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider,
                        Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, Provider seventhProvider, int kind) {
    this.kind = kind;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
  }

  @Override
  public final Object get() {
    // A provider whose value does not match the slot's type for this kind makes its cast throw
    // ClassCastException here, not when the factory is wired.
    switch (kind){
      case 0: {
        InspireRemoteSource remote = (InspireRemoteSource) firstProvider.get();
        SyncScheduler syncScheduler = (SyncScheduler) secondProvider.get();
        LoadUserSelectionAction action = (LoadUserSelectionAction) thirdProvider.get();
        UserRepository user = (UserRepository) fourthProvider.get();
        SleepSessionRepository sleep = (SleepSessionRepository) fifthProvider.get();
        UpdateClinicalTrialsAction updateClinicalTrialsAction = (UpdateClinicalTrialsAction) sixthProvider.get();
        SyncContentAction syncContentAction = (SyncContentAction) seventhProvider.get();
        // Builds a fresh instance on every call; this factory caches nothing between calls.
        return new SetBluetoothRemoteAction(remote, syncScheduler, action, user, sleep, updateClinicalTrialsAction, syncContentAction);
      }
      case 1: {
        SectionRepository sectionRepository = (SectionRepository) firstProvider.get();
        LoadUserAction loadUserAction = (LoadUserAction) secondProvider.get();
        LoadArticleForSectionAction loadArticleForSectionAction = (LoadArticleForSectionAction) thirdProvider.get();
        CheckIfStateIsGuestUserAction checkIfStateIsGuestUserAction = (CheckIfStateIsGuestUserAction) fourthProvider.get();
        LanguageResolver languageResolver = (LanguageResolver) fifthProvider.get();
        ClinicalTrialRepository clinicalTrialRepository = (ClinicalTrialRepository) sixthProvider.get();
        SectionCleaner sectionCleaner = (SectionCleaner) seventhProvider.get();
        return new LoadSectionsAction(sectionRepository, loadUserAction, loadArticleForSectionAction, checkIfStateIsGuestUserAction, languageResolver, clinicalTrialRepository, sectionCleaner);
      }
      // Kinds other than 0 and 1 end here; for example, kind 2 and kind -1 both build a
      // UserActivityRepository.
      default: {
        UserActivityDao userActivityDao = (UserActivityDao) firstProvider.get();
        UserRepository userRepository = (UserRepository) secondProvider.get();
        InspireRemoteSource remoteSource = (InspireRemoteSource) thirdProvider.get();
        UserActivityMapper userActivityMapper = (UserActivityMapper) fourthProvider.get();
        CheckIfStateIsGuestUserAction checkIfStateIsGuestUserAction = (CheckIfStateIsGuestUserAction) fifthProvider.get();
        MiscPrefs miscPrefs = (MiscPrefs) sixthProvider.get();
        UserActivityLocalSource userActivityLocalSource = (UserActivityLocalSource) seventhProvider.get();
        return new UserActivityRepository(userActivityDao, userRepository, remoteSource, userActivityMapper, checkIfStateIsGuestUserAction, miscPrefs, userActivityLocalSource);
      }
    }

  }
}
