/*
 * Fills the BaseActivity fields of a ServiceAgreementActivity from the app component's providers.
 * The injector holds only the component. inject casts its argument once and copies one provider
 * value into each inherited field, in a fixed order.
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

import com.galrario.features.serviceAgreement.ServiceAgreementActivity;

import dagger.android.AndroidInjector;

public final class ServiceAgreementActivityInjector implements AndroidInjector {
   public final AppComponent component;

   public ServiceAgreementActivityInjector(AppComponent component) {
      this.component = component;
   }

   @Override
   public final void inject(Object t) {
      // A single cast checks the runtime type. A mismatched object throws ClassCastException
      // before any field is written, and null fails at the first assignment.
      BaseActivity activity = (ServiceAgreementActivity) t;
      activity.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
      // This value comes from a component method rather than one of the component's provider
      // fields.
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
