/*
 * Fills the dependency fields of an ESS survey activity from one component. inject casts its
 * argument, throwing ClassCastException on any other type, then writes each field directly from a
 * component provider in the order shown.
 */
package app.di5;

import com.galrario.features.surveyQuestionnaire.ESSSurveyActivity;

import dagger.android.AndroidInjector;

public final class EssSurveyActivityInjector implements AndroidInjector {

    public final AppComponent component;

    public EssSurveyActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        ESSSurveyActivity activity = (ESSSurveyActivity) instance;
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
    }
}
