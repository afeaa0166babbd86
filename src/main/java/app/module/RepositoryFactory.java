/*
 * Builds one of five types from up to six provider slots. The id fixed at construction picks a
 * branch in get(), which reads the slots in order, casts each result to the matching parameter
 * type and calls that type's constructor. Slots a branch does not read are ignored. The
 * five-argument constructor takes five caller providers and fills the remaining slot from a fixed
 * source, shifting the others where needed.
 */
package app.module;

import achievement3.CreateFeelingSectionAction;
import achievement3.SharedConstants;
import achievement3.TherapyProgressMapper;
import app.account.coroutine.ClinicalTrialActiveChecker;
import app.account.coroutine.LoadUserSelectionAction;
import app.article2.ArticleContentLocalSource;
import app.article2.ArticleSyncRepository;
import app.binding.component.AnalyticsTracker;
import app.ble.RemoteBleController;
import app.clinicaltrial.SurveyRepository;
import app.db.UserDao;
import app.db.UserEventDao;
import app.di3.ActiveRemoteTypeUpdater;
import app.inject.UserEventLocalSource;
import app.mapper.UserEventEntityMapper;
import app.mapper.UserEventResponseMapper;
import app.mapper.UserRequestMapper;
import app.prefs.AuthPrefs;
import app.prefs.MiscPrefs;
import app.remote.InspireApi2;
import app.sections.SectionRecordCleaner;
import app.sleep.mapper.AmplitudeSectionMapper;
import app.sleep.mapper.PausesSectionMapper;
import app.sleep.mapper.SleepSectionsMapper;
import app.sleep.mapper.TherapySectionMapper;
import app.sleep.mapper.WhyIDontFeelRestedMapper;
import dependencies.ConnectionDependencies;
import sections.SectionRepository;
import sync.queue.ApiSyncOperationScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Six-slot variant of the id-switch factory; ids 0 to 3 have explicit cases and any other id
 * builds ConnectionDependencies.
 */
public final class RepositoryFactory implements Factory {
  // selects which dependency get() builds
  public final int id;

  public final Provider firstProvider;

  /**
   * With the five-argument constructor and any id but 2, this is a constructor reference that
   * creates a new UserEventEntityMapper on every get().
   */
  public final Provider secondProvider;

  public final Provider thirdProvider;

  public final Provider fourthProvider;

  public final Provider fifthProvider;

  /**
   * Holds SharedConstants.instance for id 2 under the five-argument constructor, and otherwise the
   * caller's last provider.
   */
  public final Provider sixthProvider;

  /**
   * Keeps call order, so the providers must follow the selected type's parameter order. Ids 1 to 3
   * and the default branch read all six slots; id 0 reads only the first three.
   */
  public RepositoryFactory(Provider first,
      Provider second, Provider third,
      Provider fourth, Provider fifth,
      Provider sixth, int id) {
    this.id = id;
    this.firstProvider = first;
    this.secondProvider = second;
    this.thirdProvider = third;
    this.fourthProvider = fourth;
    this.fifthProvider = fifth;
    this.sixthProvider = sixth;
  }

  // variant 2 takes a fixed mapper as sixth dependency, the others as second
  public RepositoryFactory(Provider first,
      Provider second, Provider third,
      Provider fourth, Provider fifth,
      int id) {
    this.id = id;
    // For every id but 2, each caller provider after the first moves one slot right, and the
    // caller's fifth ends up in the sixth slot.
    switch (id) {
      case 2:
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.fifthProvider = fifth;
        // SleepSectionsMapper takes the feeling section action as its last argument.
        this.sixthProvider = SharedConstants.instance;
        return;
      default:
        this.firstProvider = first;
        // UserEventLocalSource (id 0) needs the event mapper as its second argument.
        this.secondProvider = UserEventEntityMapper::new;
        this.thirdProvider = second;
        this.fourthProvider = third;
        this.fifthProvider = fourth;
        this.sixthProvider = fifth;
        return;
    }
  }

  @Override
  public final Object get() {
    switch (this.id) {
      case 0:
        return new UserEventLocalSource((UserEventDao) firstProvider.get(), (UserEventEntityMapper) secondProvider.get(), (UserEventResponseMapper) thirdProvider.get());
      case 1:
        // UserJourneySyncAction is not imported, so it resolves from this package.
        return new UserJourneySyncAction((UserDao) firstProvider.get(), (UserRequestMapper) secondProvider.get(), (InspireApi2) thirdProvider.get(), (SectionRepository) fourthProvider.get(), (ArticleSyncRepository) fifthProvider.get(), (ArticleContentLocalSource) sixthProvider.get());
      case 2:
        // Under the six-argument constructor the caller supplies the CreateFeelingSectionAction
        // provider itself.
        return new SleepSectionsMapper((TherapySectionMapper) firstProvider.get(), (PausesSectionMapper) secondProvider.get(), (AmplitudeSectionMapper) thirdProvider.get(), (WhyIDontFeelRestedMapper) fourthProvider.get(), (TherapyProgressMapper) fifthProvider.get(), (CreateFeelingSectionAction) sixthProvider.get());
      case 3:
        // Like the default branch, this reads RemoteBleController first and
        // LoadUserSelectionAction fifth. MiscPrefs comes sixth here but third there, so provider
        // lists for id 3 and for the default branch must be ordered differently.
        return new SectionRecordCleaner((ClinicalTrialActiveChecker) firstProvider.get(), (ApiSyncOperationScheduler) secondProvider.get(), (SurveyRepository) thirdProvider.get(), (RemoteBleController) fourthProvider.get(), (LoadUserSelectionAction) fifthProvider.get(), (MiscPrefs) sixthProvider.get());
      // Any id other than 0 to 3 builds ConnectionDependencies; with the five-argument constructor that
      // also shifts the providers by the event mapper.
      default:
        return new ConnectionDependencies((RemoteBleController) firstProvider.get(), (AuthPrefs) secondProvider.get(), (MiscPrefs) thirdProvider.get(), (ActiveRemoteTypeUpdater) fourthProvider.get(), (LoadUserSelectionAction) fifthProvider.get(), (AnalyticsTracker) sixthProvider.get());
    }
  }
}
