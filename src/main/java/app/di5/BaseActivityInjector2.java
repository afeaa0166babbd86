/*
 * Injects a CreateNewPatientFragment from the shared AppComponent. It sets the fragment's view
 * model factory and passes a NetworkConnectivityHelper to setAppNavigator. Each inject call
 * fetches these values from the component's providers again.
 */
package app.di5;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBindingFragment;
import app.createpatient.CreateNewPatientFragment;
import app.ui.NetworkConnectivityHelper;

import dagger.android.AndroidInjector;

public final class BaseActivityInjector2 implements AndroidInjector {
    public final AppComponent component;

    public BaseActivityInjector2(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // Any other instance type throws ClassCastException here, before anything on the fragment
        // is set.
        BaseBindingFragment createNewPatientFragment = (CreateNewPatientFragment) instance;
        createNewPatientFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get();
        this.component.getDispatchingInjector();
        NetworkConnectivityHelper networkConnectivityHelper = (NetworkConnectivityHelper) this.component.analyticsProvider.get();
        createNewPatientFragment.setAppNavigator(networkConnectivityHelper);
    }
}
