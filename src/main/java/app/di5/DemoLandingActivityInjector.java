/*
 * Wires a DemoLandingActivity to the shared AppComponent by fetching each dependency from a
 * component provider and writing it into the activity's fields. The component is given once at
 * construction and kept. inject may be called repeatedly and fetches from the providers again
 * every time. Assignments run top to bottom, so if a provider throws, the fields before it stay
 * set and the rest stay unset.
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
import com.galrario.features.demo_landing.DemoLandingActivity;

import dagger.android.AndroidInjector;

public final class DemoLandingActivityInjector implements AndroidInjector {
    public final AppComponent component;

    public DemoLandingActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // Held as BaseActivity, so the assignments below reach fields declared on BaseActivity or
        // its supertypes. An argument that is not a DemoLandingActivity throws ClassCastException
        // here.
        BaseActivity demoLandingActivity = (DemoLandingActivity) instance;
        demoLandingActivity.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get();
        demoLandingActivity.dispatchingInjector = this.component.getDispatchingInjector();
        demoLandingActivity.appHelper = (NetworkConnectivityHelper) this.component.analyticsProvider.get();
        demoLandingActivity.appLogger = (AnalyticsTracker) this.component.executorProvider.get();
        demoLandingActivity.miscPrefs = (MiscPrefs) this.component.dispatcherProvider.get();
        // Resolved but not injected.
        ThemedContext themedContext = (ThemedContext) this.component.themedContextProvider.get();
        LocaleHelper localeHelper = (LocaleHelper) this.component.clockProvider3.get();
        demoLandingActivity.localizationUtil = localeHelper;
        AppUpdateController appUpdateController = (AppUpdateController) this.component.appUpdateControllerProvider.get();
        demoLandingActivity.updateManager = appUpdateController;
        MsalAuthManager msalAuthManager = (MsalAuthManager) this.component.loggerProvider.get();
        demoLandingActivity.authenticator = msalAuthManager;
    }
}
