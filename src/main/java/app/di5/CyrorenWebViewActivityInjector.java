/*
 * Fills the dependency fields of a web view activity from the component passed to the constructor.
 * inject casts the argument to that activity, so another type throws ClassCastException, and then
 * stores one provider result per field, with no null checks on what is stored.
 */
package app.di5;

import com.galrario.ble.cyroren.CyrorenWebViewActivity;

import dagger.android.AndroidInjector;

public final class CyrorenWebViewActivityInjector implements AndroidInjector {

    public final AppComponent component;

    public CyrorenWebViewActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        CyrorenWebViewActivity activity = (CyrorenWebViewActivity) instance;
        activity.viewModelFactory = component.viewModelFactoryProvider.get();
        activity.dispatchingInjector = component.getDispatchingInjector();
        activity.appHelper = component.networkConnectivityHelperProvider.get();
        activity.appLogger = component.executorProvider.get();
        activity.miscPrefs = component.dispatcherProvider.get();
        // Obtained but not stored
        component.themedContextProvider.get();
        activity.localizationUtil = component.clockProvider3.get();
        activity.updateManager = component.appUpdateControllerProvider.get();
        activity.authenticator = component.loggerProvider.get();
        // Unlike the other activity injectors here, this one also assigns a value from
        // exportProvider, as the final step.
        activity.productionLogger = component.exportProvider.get();
    }
}
