package app.di5;

import androidx.annotation.NonNull;

import com.galrario.data.remote.messaging.MessagingService;
import com.galrario.features.base.UrlDispatcherActivity;
import com.squareup.moshi.Moshi;

import app.norvivia.ProductionLogger2;
import app.remote.InspireApi2;
import app.push.DeviceTokenSender;
import app.sync.scheduling.SyncScheduler;
import app.ui.AppExecutors;
import device.DeviceBatteryStore;
import app.prefs.MiscPrefs;
import app.ui.DeepLinkHandler;
import app.ui.NetworkConnectivityHelper;
import app.sleep2.UpdateLocalNotificationStateAction;
import app.sleep2.LocalNotificationSyncer;

import dagger.android.AndroidInjector;

// MessagingServiceInjector class is an injector for MessagingService (injectorId 0) or UrlDispatcherActivity (any other id)
public final class MessagingServiceInjector implements AndroidInjector {
  /**
   * 0 means MessagingService, and every other value means UrlDispatcherActivity.
   */
  public final int injectorId; // Selects which type of instance is injected
  /**
   * Dependencies are read from this component's providers on each inject call.
   */
  public final AppComponent component; // Reference to the AppComponent component for dependencies

  // Constructor to initialize the component and injectorId
  public MessagingServiceInjector(AppComponent component, int injectorId) {
    // Fixed at construction. AndroidInjectorFactory always passes 0 here.
    this.injectorId = injectorId;
    this.component = component;
  }

  // Injects dependencies into the instance selected by injectorId
  @Override
  public final void inject(Object instance) {
    // The raw Object is cast to the type picked by injectorId. A mismatched instance throws
    // ClassCastException before any field is set.
    switch (injectorId) {
      case 0:
        this.InjectionHelper((MessagingService) instance); // Calls the helper method for injection
        return;
      default:
        this.InjectionHelper((UrlDispatcherActivity) instance); // Calls the helper method for injection
        return;
    }
  }

  // Helper method to inject dependencies into the MessagingService instance
  private void InjectionHelper(@NonNull MessagingService messagingService) {
    // Injects productionLogger (ProductionLogger2) for logging events in production
    messagingService.productionLogger = (ProductionLogger2) this.component.exportProvider.get();

    // Injects sendAction (DeviceTokenSender) to send device tokens via API and preferences
    InspireApi2 inspireApi = (InspireApi2) this.component.dispatcherProvider3.get();
    // Reads the same provider that later supplies DeviceBatteryStore and
    // messagingService.miscPrefs. Whether the three reads give one shared object depends on how
    // that provider is scoped.
    MiscPrefs tokenPrefs = (MiscPrefs) this.component.dispatcherProvider.get();
    // Argument order is prefs first, then API.
    messagingService.sendAction = new DeviceTokenSender(tokenPrefs, inspireApi);

    // Injects workHandler (SyncScheduler) for scheduling background tasks
    messagingService.workHandler = (SyncScheduler) this.component.baseProvider.get();

    // Fetches the app executors without storing them
    AppExecutors appExecutors = (AppExecutors) this.component.analyticsProvider2.get();

    // Injects updateDeviceStatusAction (DeviceBatteryStore) to update the device status based on the token
    messagingService.updateDeviceStatusAction = new DeviceBatteryStore(
        (MiscPrefs) this.component.dispatcherProvider.get(),
        (Moshi) this.component.clockHolder.get()
    );

    // Injects workerSettings (LocalNotificationSyncer) for managing notification settings
    messagingService.workerSettings = new LocalNotificationSyncer(
        new UpdateLocalNotificationStateAction(this.component.createPairing()),
        this.component.getDatabase(),
        this.component.createPairing(),
        (NetworkConnectivityHelper) this.component.networkConnectivityHelperProvider.get()
    );

    // Injects miscPrefs (miscellaneous preferences)
    messagingService.miscPrefs = (MiscPrefs) this.component.dispatcherProvider.get();
  }

  // Helper method to inject dependencies into the UrlDispatcherActivity instance
  private void InjectionHelper(@NonNull UrlDispatcherActivity activity) {
    // Injects dispatchingInjector from the component
    activity.dispatchingInjector = this.component.dispatchingAndroidInjector();

    // Injects deepLinkHandler from the component
    activity.deepLinkHandler = (DeepLinkHandler) this.component.deepLinkHandlerProvider.get();
  }
}
