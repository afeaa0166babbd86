/*
 * Assigns a SplashActivity's dependencies from the AppComponent supplied at construction. inject
 * casts its argument, then for each of eight fields fetches a value from the component, casts it
 * and stores it. No value is cached in the injector, so each call reflects the providers' current
 * results.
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
import com.galrario.features.splash.SplashActivity;

import dagger.android.AndroidInjector;

public final class SplashActivityInjector implements AndroidInjector {
    public final AppComponent component;

    public SplashActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // Field writes go through this BaseActivity-typed local, so only fields visible on
        // BaseActivity can be set here. The cast fails with ClassCastException for other argument
        // types.
        BaseActivity splashActivity = (SplashActivity) instance;
        splashActivity.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get();
        splashActivity.dispatchingInjector = this.component.getDispatchingInjector();
        splashActivity.appHelper = (NetworkConnectivityHelper) this.component.analyticsProvider.get();
        splashActivity.appLogger = (AnalyticsTracker) this.component.executorProvider.get();
        splashActivity.miscPrefs = (MiscPrefs) this.component.dispatcherProvider.get();
        // Resolved but not injected.
        ThemedContext themedContext = (ThemedContext) this.component.themedContextProvider.get();
        LocaleHelper localeHelper = (LocaleHelper) this.component.clockProvider3.get();
        // If a later provider or cast fails, the localization utility and the fields before it
        // remain assigned.
        splashActivity.localizationUtil = localeHelper;
        AppUpdateController appUpdateController = (AppUpdateController) this.component.appUpdateControllerProvider.get();
        splashActivity.updateManager = appUpdateController;
        MsalAuthManager msalAuthManager = (MsalAuthManager) this.component.loggerProvider.get();
        splashActivity.authenticator = msalAuthManager;
    }
}
