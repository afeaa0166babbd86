/*
 * Fills the BaseActivity fields of an ArticleDetailsActivity from the app component's providers.
 * The injector is constructed with the component. inject then casts its argument once and copies
 * one provider value into each inherited field, in a fixed order.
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

import com.galrario.features.articleDetails.ArticleDetailsActivity;

import dagger.android.AndroidInjector;

public final class ArticleDetailsActivityInjector implements AndroidInjector {
   public final AppComponent component;

   public ArticleDetailsActivityInjector(AppComponent component) {
      this.component = component;
   }

   @Override
   public final void inject(Object t) {
      // The single cast checks the runtime type. Another type throws ClassCastException before any
      // field is written, and null fails on the next line.
      BaseActivity activity = (ArticleDetailsActivity) t;
      activity.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
      // Unlike the other fields, this one is filled from a component method rather than from a
      // provider field.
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
