/*
 * Fills the dependency fields of an AchievementActivity from providers held by the app component.
 * An instance is built around the component, and then inject is called with the activity. inject
 * reads each provider in turn and writes the result into the matching activity field. It also
 * builds a share helper from the application context.
 */
package app.di5;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.achievements.BitmapSaver;
import app.auth3.MsalAuthManager;
import app.binding.component.AnalyticsTracker;
import app.prefs.MiscPrefs;
import app.ui.LocaleHelper;
import app.ui.AppUpdateController;
import app.ui.NetworkConnectivityHelper;
import app.ui.ThemedContext;

import com.galrario.features.achievements.details.AchievementActivity;

import dagger.android.AndroidInjector;

public final class AchievementActivityInjector implements AndroidInjector {
   /**
    * Every field value comes from this component, and it is fixed for the life of the injector.
    */
   public final app.di5.AppComponent component;

   public AchievementActivityInjector(app.di5.AppComponent component) {
      this.component = component;
   }

   /**
    * Each statement casts t again. An object of another type therefore throws ClassCastException
    * on the first line, before any field is set, and a null t fails there with
    * NullPointerException. Unlike the other activity injectors, shareUtil is not taken from a
    * provider. It is built with new BitmapSaver on every call, so each injected activity gets its
    * own instance.
    */
   @Override
   public final void inject(Object t) {
      ((AchievementActivity) t).viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
      ((AchievementActivity) t).dispatchingInjector = component.getDispatchingInjector();
      ((AchievementActivity) t).appHelper = (NetworkConnectivityHelper) component.networkConnectivityHelperProvider.get();
      ((AchievementActivity) t).appLogger = (AnalyticsTracker) component.analyticsTrackerProvider.get();
      ((AchievementActivity) t).miscPrefs = (MiscPrefs) component.miscPrefsProvider.get();
      ThemedContext themedContext = (ThemedContext) component.themedContextProvider.get();
      ((AchievementActivity) t).localizationUtil = (LocaleHelper) component.localeHelperProvider.get();
      ((AchievementActivity) t).updateManager = (AppUpdateController) component.appUpdateControllerProvider.get();
      ((AchievementActivity) t).authenticator = (MsalAuthManager) component.msalAuthManagerProvider.get();
      ((AchievementActivity) t).shareUtil = new BitmapSaver((Context) component.applicationContextProvider.get());
   }
}
