package app.di5;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.galrario.features.rallaRex.patient.RallaRexActivity;

import app.base.BaseActivity;
import app.binding.component.AnalyticsTracker;
import app.prefs.MiscPrefs;
import app.ui.AppUpdateController;
import app.ui.LocaleHelper;
import app.ui.NetworkConnectivityHelper;
import app.ui.ThemedContext;
import app.auth3.MsalAuthManager;

import dagger.android.AndroidInjector;

// RallaRexActivityInjector class is an injector for dependency injection into RallaRexActivity
public final class RallaRexActivityInjector implements AndroidInjector<RallaRexActivity> {
  /**
   * Dependencies are read from this component's providers on each inject call.
   */
  public final AppComponent component; // Reference to the AppComponent component for dependencies

  // Constructor to initialize the component
  public RallaRexActivityInjector(AppComponent component) {
    this.component = component;
  }

  // Injects dependencies into the RallaRexActivity instance
  @Override
  public final void inject(@NonNull RallaRexActivity instance) {
    // The upcast limits injection to the BaseActivity fields. Nothing declared only on
    // RallaRexActivity is filled.
    InjectionHelper((BaseActivity) instance); // Calls the helper method for injection
  }

  // Helper method to inject dependencies into the BaseActivity instance
  private void InjectionHelper(@NonNull BaseActivity baseActivity) {
    // Injects viewModelFactory from the component
    baseActivity.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get();

    // Injects dispatchingInjector from the component
    baseActivity.dispatchingInjector = this.component.dispatchingAndroidInjector();

    // Injects appHelper (NetworkConnectivityHelper) for handling network connectivity
    baseActivity.appHelper = (NetworkConnectivityHelper) this.component.networkConnectivityHelperProvider.get();

    // Injects appLogger (analytics tracker) from the component
    baseActivity.appLogger = (AnalyticsTracker) this.component.executorProvider.get();

    // Injects miscPrefs (preferences for miscellaneous settings)
    baseActivity.miscPrefs = (MiscPrefs) this.component.dispatcherProvider.get();

    // Fetches the themed context without storing it
    ThemedContext themedContext = (ThemedContext) this.component.themedContextProvider.get();

    // Injects localizationUtil (LocaleHelper) for handling localization
    baseActivity.localizationUtil = (LocaleHelper) this.component.clockProvider3.get();

    // Injects updateManager (AppUpdateController) for handling app updates
    baseActivity.updateManager = (AppUpdateController) this.component.appUpdateControllerProvider.get();

    // Injects authenticator (MsalAuthManager) for handling authentication
    baseActivity.authenticator = (MsalAuthManager) this.component.loggerProvider.get();
  }
}
