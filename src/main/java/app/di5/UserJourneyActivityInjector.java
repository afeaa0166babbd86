/*
 * Wires a UserJourneyActivity to the AppComponent given at construction. inject casts the
 * argument, then reads eight providers and one component method in order. Seven of the provider
 * results and the method's result are cast and assigned to BaseActivity fields. Nothing is cached,
 * so repeated calls re-read every provider and overwrite the fields.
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
import com.galrario.features.account.userJourney.UserJourneyActivity;

import dagger.android.AndroidInjector;

public final class UserJourneyActivityInjector implements AndroidInjector {
    public final AppComponent component;

    public UserJourneyActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // The BaseActivity-typed local limits writes to fields visible on BaseActivity. Any other
        // argument type throws ClassCastException here.
        BaseActivity userJourneyActivity = (UserJourneyActivity) instance;
        userJourneyActivity.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get();
        userJourneyActivity.dispatchingInjector = this.component.getDispatchingInjector();
        userJourneyActivity.appHelper = (NetworkConnectivityHelper) this.component.analyticsProvider.get();
        userJourneyActivity.appLogger = (AnalyticsTracker) this.component.executorProvider.get();
        userJourneyActivity.miscPrefs = (MiscPrefs) this.component.dispatcherProvider.get();
        // Resolved but not injected.
        ThemedContext themedContext = (ThemedContext) this.component.themedContextProvider.get();
        LocaleHelper localeHelper = (LocaleHelper) this.component.clockProvider3.get();
        userJourneyActivity.localizationUtil = localeHelper;
        AppUpdateController appUpdateController = (AppUpdateController) this.component.appUpdateControllerProvider.get();
        userJourneyActivity.updateManager = appUpdateController;
        MsalAuthManager msalAuthManager = (MsalAuthManager) this.component.loggerProvider.get();
        // This line runs only if every earlier provider and cast succeeded; otherwise the
        // authenticator keeps its previous value.
        userJourneyActivity.authenticator = msalAuthManager;
    }
}
