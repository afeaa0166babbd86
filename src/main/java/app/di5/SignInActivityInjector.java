/*
 * Wires a SignInActivity by setting its public dependency fields from providers on the
 * AppComponent given at construction, in the order listed, each time inject is called. A provider
 * failure stops the sequence and leaves the earlier fields assigned.
 */
package app.di5;

import androidx.lifecycle.ViewModelProvider;

import app.ui.ThemedContext;
import app.ui.NetworkConnectivityHelper;
import app.binding.component.AnalyticsTracker;
import app.prefs.MiscPrefs;
import app.ui.LocaleHelper;
import app.ui.AppUpdateController;
import app.auth3.MsalAuthManager;

import com.galrario.features.signInFlow.SignInActivity;

import dagger.android.AndroidInjector;

public final class SignInActivityInjector implements AndroidInjector {

  public final AppComponent component;

  public SignInActivityInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // Any argument that is not a SignInActivity throws ClassCastException here, before any field
    // is set.
    SignInActivity activity = (SignInActivity) instance;
    activity.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
    // Read through a component method instead of a provider's get().
    activity.dispatchingInjector = component.getDispatchingInjector();
    activity.appHelper = (NetworkConnectivityHelper) component.analyticsProvider.get();
    activity.appLogger = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    activity.miscPrefs = (MiscPrefs) component.dispatcherProvider.get();
    // Resolved but not stored.
    ThemedContext themedContext = (ThemedContext) component.themedContextProvider.get();
    activity.localizationUtil = (LocaleHelper) component.clockProvider3.get();
    activity.updateManager = (AppUpdateController) component.appUpdateControllerProvider.get();
    activity.authenticator = (MsalAuthManager) component.loggerProvider.get();
  }
}
