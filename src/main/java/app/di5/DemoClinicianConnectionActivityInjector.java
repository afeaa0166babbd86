/*
 * Copies dependencies from the shared AppComponent into the injected fields of a
 * DemoClinicianConnectionActivity. The component reference is fixed at construction. Each inject
 * call fetches every value again from the component's providers and writes it straight into the
 * activity, so whether instances are shared depends on how those providers are built. Each
 * provider result is cast to the field's type, so a provider that yields another type fails with
 * ClassCastException during injection.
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
import com.galrario.features.rallaRex.demoClinician.DemoClinicianConnectionActivity;

import dagger.android.AndroidInjector;

public final class DemoClinicianConnectionActivityInjector implements AndroidInjector {
    public final AppComponent component;

    public DemoClinicianConnectionActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // Any instance other than a DemoClinicianConnectionActivity throws ClassCastException
        // here, before any provider is read or any field is written.
        BaseActivity demoClinicianConnectionActivity = (DemoClinicianConnectionActivity) instance;
        demoClinicianConnectionActivity.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get();
        demoClinicianConnectionActivity.dispatchingInjector = this.component.getDispatchingInjector();
        demoClinicianConnectionActivity.appHelper = (NetworkConnectivityHelper) this.component.analyticsProvider.get();
        demoClinicianConnectionActivity.appLogger = (AnalyticsTracker) this.component.executorProvider.get();
        demoClinicianConnectionActivity.miscPrefs = (MiscPrefs) this.component.dispatcherProvider.get();
        // Resolved but not injected.
        ThemedContext themedContext = (ThemedContext) this.component.themedContextProvider.get();
        LocaleHelper localeHelper = (LocaleHelper) this.component.clockProvider3.get();
        demoClinicianConnectionActivity.localizationUtil = localeHelper;
        AppUpdateController appUpdateController = (AppUpdateController) this.component.appUpdateControllerProvider.get();
        demoClinicianConnectionActivity.updateManager = appUpdateController;
        MsalAuthManager msalAuthManager = (MsalAuthManager) this.component.loggerProvider.get();
        demoClinicianConnectionActivity.authenticator = msalAuthManager;
    }
}
