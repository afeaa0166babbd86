/*
 * Fills a DeviceDetailsActivity's inherited BaseActivity fields from providers held by the
 * AppComponent passed to the constructor. Each inject call runs every provider's get again and
 * assigns the results directly. The injector keeps no state beyond the component reference. A
 * provider value of the wrong type fails its cast with ClassCastException.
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
import com.galrario.features.myDevices.devicedetails.DeviceDetailsActivity;

import dagger.android.AndroidInjector;

public final class DeviceDetailsActivityInjector implements AndroidInjector {
    public final AppComponent component;

    public DeviceDetailsActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // Casting first means a wrong argument type is rejected before any provider is called or
        // any field is written.
        BaseActivity deviceDetailsActivity = (DeviceDetailsActivity) instance;
        deviceDetailsActivity.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get();
        // The dispatching injector is the only value here taken from a component method rather
        // than a provider field.
        deviceDetailsActivity.dispatchingInjector = this.component.getDispatchingInjector();
        deviceDetailsActivity.appHelper = (NetworkConnectivityHelper) this.component.analyticsProvider.get();
        deviceDetailsActivity.appLogger = (AnalyticsTracker) this.component.executorProvider.get();
        deviceDetailsActivity.miscPrefs = (MiscPrefs) this.component.dispatcherProvider.get();
        // Resolved but not injected.
        ThemedContext themedContext = (ThemedContext) this.component.themedContextProvider.get();
        LocaleHelper localeHelper = (LocaleHelper) this.component.clockProvider3.get();
        deviceDetailsActivity.localizationUtil = localeHelper;
        AppUpdateController appUpdateController = (AppUpdateController) this.component.appUpdateControllerProvider.get();
        deviceDetailsActivity.updateManager = appUpdateController;
        MsalAuthManager msalAuthManager = (MsalAuthManager) this.component.loggerProvider.get();
        deviceDetailsActivity.authenticator = msalAuthManager;
    }
}
