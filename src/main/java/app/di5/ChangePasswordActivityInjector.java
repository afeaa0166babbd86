/*
 * Wires a ChangePasswordActivity by assigning its public dependency fields from providers on the
 * shared AppComponent when inject is called. The injector only reads the component and never
 * replaces it, so one injector can serve repeated inject calls, and each call runs get() again on
 * every provider.
 */
package app.di5;

import androidx.lifecycle.ViewModelProvider;

import app.ui.NetworkConnectivityHelper;
import app.binding.component.AnalyticsTracker;
import app.prefs.MiscPrefs;
import app.ui.ThemedContext;
import app.ui.LocaleHelper;
import app.ui.AppUpdateController;
import app.auth3.MsalAuthManager;

import com.galrario.features.account.changePassword.ChangePasswordActivity;

import dagger.android.AndroidInjector;

public final class ChangePasswordActivityInjector implements AndroidInjector {

  public final AppComponent component;

  public ChangePasswordActivityInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // The cast is the only type check: any other object throws ClassCastException before a field
    // is assigned.
    ChangePasswordActivity activity = (ChangePasswordActivity) instance;
    activity.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
    activity.dispatchingInjector = component.getDispatchingInjector();
    activity.appHelper = (NetworkConnectivityHelper) component.analyticsProvider.get();
    activity.appLogger = (AnalyticsTracker) component.analyticsTrackerProvider.get();
    activity.miscPrefs = (MiscPrefs) component.dispatcherProvider.get();
    // Resolved but not stored.
    ThemedContext themedContext = (ThemedContext) component.themedContextProvider.get();
    activity.localizationUtil = (LocaleHelper) component.clockProvider3.get();
    activity.updateManager = (AppUpdateController) component.appUpdateControllerProvider.get();
    // This is the last assignment, so it is not reached if any earlier step throws.
    activity.authenticator = (MsalAuthManager) component.loggerProvider.get();
  }
}
