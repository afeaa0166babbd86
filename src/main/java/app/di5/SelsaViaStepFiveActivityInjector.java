/*
 * Fills the dependency fields of the step-five SelsaVia activity from one component. inject casts
 * its argument, so another type throws ClassCastException, and assigns each field directly from a
 * component provider in a fixed order, storing results without null checks.
 */
package app.di5;

import com.galrario.features.sleep.cyroren.selsaVia.step5.SelsaViaStepFiveActivity;

import dagger.android.AndroidInjector;

public final class SelsaViaStepFiveActivityInjector implements AndroidInjector {

    public final AppComponent component;

    public SelsaViaStepFiveActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        SelsaViaStepFiveActivity activity = (SelsaViaStepFiveActivity) instance;
        activity.viewModelFactory = component.viewModelFactoryProvider.get();
        // Taken from a component method rather than a provider field.
        activity.dispatchingInjector = component.getDispatchingInjector();
        activity.appHelper = component.networkConnectivityHelperProvider.get();
        activity.appLogger = component.executorProvider.get();
        activity.miscPrefs = component.dispatcherProvider.get();
        // Obtained but not stored
        component.themedContextProvider.get();
        activity.localizationUtil = component.clockProvider3.get();
        activity.updateManager = component.appUpdateControllerProvider.get();
        activity.authenticator = component.loggerProvider.get();
    }
}
