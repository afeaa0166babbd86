package app.module;

import achievement3.CreateFeelingSectionAction;
import achievement3.SharedConstants;
import achievement3.TherapyProgressMapper;
import app.article2.ArticleContentLocalSource;
import app.articles.ArticleRepository;
import app.article2.AssetLocalSource;
import app.ble.RemoteBleController;
import app.core.AppExecutors;
import app.core.DispatcherProvider;
import app.data.ActiveRemoteStore;
import app.di3.ActiveRemoteTypeUpdater;
import app.data.RemoteTypeStore;
import app.data.UserDataRepository;
import app.db.UserEventDao;
import app.device.DeviceRegistration;
import app.history.HistoryRepository;
import app.module.UserJourneySyncAction;
import app.logging.ProductionLogger;
import app.mapping.Mappers;
import app.mapper.UserEventEntityMapper;
import app.prefs.MiscPrefs;
import app.remotesetup.RemoteSetupAction;
import app.remotestatus.RemoteStatusSetup;
import app.sleep.mapper.AmplitudeSectionMapper;
import app.sleep.mapper.PausesSectionMapper;
import app.sleep.mapper.SleepSectionsMapper;
import app.sleep.mapper.TherapySectionMapper;
import app.sleep.mapper.WhyIDontFeelRestedMapper;
import app.sync.SyncStateStore;
import app.time.TimeProvider;
import app.tracking.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Six-slot variant of the id-switch factory; ids 0 to 3 have explicit cases and any other id
 * builds RemoteSetupAction.
 */
public final class RepositoryFactory implements Factory {
  // selects which dependency get() builds
  public final int id;

  public final Provider firstProvider;

  public final Provider secondProvider;

  public final Provider thirdProvider;

  public final Provider fourthProvider;

  public final Provider fifthProvider;

  public final Provider sixthProvider;

  /**
   * Caller supplies all six dependencies in the constructor order of the chosen type.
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
    // Id 2 keeps the caller order and fixes the sixth slot; any other id inserts the event mapper
    // second and shifts the rest right.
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
        // UserEventRepository (id 0) needs the event mapper as its second argument.
        this.secondProvider = Mappers.userEventEntityMapperProvider;
        this.thirdProvider = second;
        this.fourthProvider = third;
        this.fifthProvider = fourth;
        this.sixthProvider = fifth;
        return;
    }
  }

  @Override
  public final Object get() {
    // A provider in the wrong slot fails with a ClassCastException at this call, not at
    // construction.
    switch (this.id) {
      case 0:
        return new UserEventRepository((UserEventDao) firstProvider.get(), (UserEventEntityMapper) secondProvider.get(), (MiscPrefs) thirdProvider.get(), (TimeProvider) fourthProvider.get(), (ArticleContentLocalSource) fifthProvider.get(), (ArticleRepository) sixthProvider.get());
      case 1:
        return new UserJourneySyncAction((ArticleContentLocalSource) firstProvider.get(), (TimeProvider) secondProvider.get(), (HistoryRepository) thirdProvider.get(), (ActiveRemoteTypeUpdater) fourthProvider.get(), (UserDataRepository) fifthProvider.get(), (SyncStateStore) sixthProvider.get());
      case 2:
        return new SleepSectionsMapper((TherapySectionMapper) firstProvider.get(), (PausesSectionMapper) secondProvider.get(), (AmplitudeSectionMapper) thirdProvider.get(), (WhyIDontFeelRestedMapper) fourthProvider.get(), (TherapyProgressMapper) fifthProvider.get(), (CreateFeelingSectionAction) sixthProvider.get());
      case 3:
        return new RemoteStatusSetup((ActiveRemoteStore) firstProvider.get(), (ProductionLogger) secondProvider.get(), (AssetLocalSource) thirdProvider.get(), (RemoteBleController) fourthProvider.get(), (RemoteTypeStore) fifthProvider.get(), (DispatcherProvider) sixthProvider.get());
      // Any id other than 0 to 3 builds RemoteSetupAction; with the five-argument constructor that
      // also shifts the providers by the event mapper.
      default:
        return new RemoteSetupAction((RemoteBleController) firstProvider.get(), (AppExecutors) secondProvider.get(), (DispatcherProvider) thirdProvider.get(), (DeviceRegistration) fourthProvider.get(), (RemoteTypeStore) fifthProvider.get(), (AnalyticsTracker) sixthProvider.get());
    }
  }
}
