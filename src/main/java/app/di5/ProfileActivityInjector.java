/*
 * Fills the BaseActivity fields of a ProfileActivity from the app component's providers. The
 * injector stores the component. inject casts its argument once and then writes one provider value
 * into each inherited field, in a fixed order.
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

import com.galrario.features.account.profile.preview.ProfileActivity;

import dagger.android.AndroidInjector;

public final class ProfileActivityInjector implements AndroidInjector {
   public final app.di5.AppComponent component;

   public ProfileActivityInjector(app.di5.AppComponent component) {
      this.component = component;
   }

   @Override
   public final void inject(Object t) {
      // The cast checks the runtime type once. Another type throws ClassCastException before any
      // field is set, and null fails on the following line.
      BaseActivity activity = (ProfileActivity) t;
      activity.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
      // This value comes from a component method, not from one of the component's provider fields.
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
