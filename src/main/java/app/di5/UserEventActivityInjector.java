/*
 * Injects a UserEventActivity by pulling values from the shared AppComponent's providers and
 * storing them in fields the activity inherits from BaseActivity. The component is fixed at
 * construction and can serve any number of inject calls, each of which queries every provider
 * again. All provider results are cast to the destination type, so a mismatched binding throws
 * ClassCastException inside inject.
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
import com.galrario.features.userEvent.UserEventActivity;

import dagger.android.AndroidInjector;

public final class UserEventActivityInjector implements AndroidInjector {
    public final AppComponent component;

    public UserEventActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // Passing anything other than a UserEventActivity throws ClassCastException here, before
        // any field changes.
        BaseActivity userEventActivity = (UserEventActivity) instance;
        userEventActivity.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get();
        // Unlike the other values, the dispatching injector comes from a component method rather
        // than a provider field.
        userEventActivity.dispatchingInjector = this.component.getDispatchingInjector();
        userEventActivity.appHelper = (NetworkConnectivityHelper) this.component.analyticsProvider.get();
        userEventActivity.appLogger = (AnalyticsTracker) this.component.executorProvider.get();
        userEventActivity.miscPrefs = (MiscPrefs) this.component.dispatcherProvider.get();
        // Resolved but not injected.
        ThemedContext themedContext = (ThemedContext) this.component.themedContextProvider.get();
        LocaleHelper localeHelper = (LocaleHelper) this.component.clockProvider3.get();
        userEventActivity.localizationUtil = localeHelper;
        AppUpdateController appUpdateController = (AppUpdateController) this.component.appUpdateControllerProvider.get();
        userEventActivity.updateManager = appUpdateController;
        MsalAuthManager msalAuthManager = (MsalAuthManager) this.component.loggerProvider.get();
        userEventActivity.authenticator = msalAuthManager;
    }
}
