/*
 * Supplies an UpdateAppSettingsActivity with its dependencies from the AppComponent held in a
 * final field. On every inject call the providers are read in a fixed order, and each result is
 * cast and written to the matching BaseActivity field. A provider that throws or yields the wrong
 * type stops injection partway, leaving the fields before it set and the rest unchanged.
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
import com.galrario.features.sleep.updateAppSettings.UpdateAppSettingsActivity;

import dagger.android.AndroidInjector;

public final class UpdateAppSettingsActivityInjector implements AndroidInjector {
    public final AppComponent component;

    public UpdateAppSettingsActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // A wrong argument type fails this cast with ClassCastException before any provider is
        // touched.
        BaseActivity updateAppSettingsActivity = (UpdateAppSettingsActivity) instance;
        updateAppSettingsActivity.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get();
        updateAppSettingsActivity.dispatchingInjector = this.component.getDispatchingInjector();
        updateAppSettingsActivity.appHelper = (NetworkConnectivityHelper) this.component.analyticsProvider.get();
        updateAppSettingsActivity.appLogger = (AnalyticsTracker) this.component.executorProvider.get();
        updateAppSettingsActivity.miscPrefs = (MiscPrefs) this.component.dispatcherProvider.get();
        // Resolved but not injected.
        ThemedContext themedContext = (ThemedContext) this.component.themedContextProvider.get();
        LocaleHelper localeHelper = (LocaleHelper) this.component.clockProvider3.get();
        updateAppSettingsActivity.localizationUtil = localeHelper;
        AppUpdateController appUpdateController = (AppUpdateController) this.component.appUpdateControllerProvider.get();
        updateAppSettingsActivity.updateManager = appUpdateController;
        MsalAuthManager msalAuthManager = (MsalAuthManager) this.component.loggerProvider.get();
        // The authenticator is written last, so it is set only when every earlier step has
        // succeeded.
        updateAppSettingsActivity.authenticator = msalAuthManager;
    }
}
