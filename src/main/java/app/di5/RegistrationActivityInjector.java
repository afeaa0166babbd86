/*
 * Fills the BaseActivity fields of a RegistrationActivity from the app component's providers. The
 * injector holds the component. inject casts the argument once and assigns one provider value to
 * each inherited field, in a fixed order.
 */
package app.di5;

import androidx.lifecycle.ViewModelProvider;

import app.auth3.MsalAuthManager;
import app.base.BaseActivity;
import app.binding.component.AnalyticsTracker;
import app.prefs.MiscPrefs;
import app.ui.AppUpdateController;
import app.ui.LocaleHelper;
import app.ui.NetworkConnectivityHelper;
import app.ui.ThemedContext;

import com.galrario.features.registration.RegistrationActivity;

import dagger.android.AndroidInjector;

public final class RegistrationActivityInjector implements AndroidInjector {
   public final AppComponent component;

   public RegistrationActivityInjector(AppComponent component) {
      this.component = component;
   }

   @Override
   public final void inject(Object t) {
      // The cast checks the runtime type once. Any other type throws ClassCastException before
      // assignment, and null fails on the next line.
      BaseActivity activity = (RegistrationActivity) t;
      activity.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
      // Filled from a component method, unlike the other fields, which come from provider fields.
      activity.dispatchingInjector = component.getDispatchingInjector();
      activity.appHelper = (NetworkConnectivityHelper) component.networkConnectivityHelperProvider.get();
      activity.appLogger = (AnalyticsTracker) component.analyticsTrackerProvider.get();
      activity.miscPrefs = (MiscPrefs) component.miscPrefsProvider.get();
      ThemedContext themedContext = (ThemedContext) component.themedContextProvider.get();
      activity.localizationUtil = (LocaleHelper) component.localeHelperProvider.get();
      activity.updateManager = (AppUpdateController) component.appUpdateControllerProvider.get();
      activity.authenticator = (MsalAuthManager) component.msalAuthManagerProvider.get();
   }
}
