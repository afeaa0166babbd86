/*
 * Fills a SnoringDetailsActivity with values drawn from the shared AppComponent's providers. The
 * constructor only stores the component, and all the work happens in inject, which reads each
 * provider, casts the result to the target field's type and assigns it. Because providers are
 * queried on every call, injecting the same activity twice overwrites each field with whatever the
 * providers return the second time.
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
import com.galrario.features.sleep.cyroren.snoring.SnoringDetailsActivity;

import dagger.android.AndroidInjector;

public final class SnoringDetailsActivityInjector implements AndroidInjector {
    public final AppComponent component;

    public SnoringDetailsActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException for any argument that is not a SnoringDetailsActivity, leaving
        // that argument untouched.
        BaseActivity snoringDetailsActivity = (SnoringDetailsActivity) instance;
        snoringDetailsActivity.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get();
        snoringDetailsActivity.dispatchingInjector = this.component.getDispatchingInjector();
        snoringDetailsActivity.appHelper = (NetworkConnectivityHelper) this.component.analyticsProvider.get();
        snoringDetailsActivity.appLogger = (AnalyticsTracker) this.component.executorProvider.get();
        snoringDetailsActivity.miscPrefs = (MiscPrefs) this.component.dispatcherProvider.get();
        // Resolved but not injected.
        ThemedContext themedContext = (ThemedContext) this.component.themedContextProvider.get();
        // If this provider or a later one throws, the fields assigned above stay set.
        LocaleHelper localeHelper = (LocaleHelper) this.component.clockProvider3.get();
        snoringDetailsActivity.localizationUtil = localeHelper;
        AppUpdateController appUpdateController = (AppUpdateController) this.component.appUpdateControllerProvider.get();
        snoringDetailsActivity.updateManager = appUpdateController;
        MsalAuthManager msalAuthManager = (MsalAuthManager) this.component.loggerProvider.get();
        snoringDetailsActivity.authenticator = msalAuthManager;
    }
}
