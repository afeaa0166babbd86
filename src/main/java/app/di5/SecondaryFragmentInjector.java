/*
 * Fills the dependencies of a Cyroren sleep fragment: viewModelFactory is written directly and the
 * navigator value goes through setAppNavigator.
 */
package app.di5;

import app.sleep.cyroren.CyrorenSleepFragment;

import dagger.android.AndroidInjector;

public final class SecondaryFragmentInjector implements AndroidInjector {

    public final AppComponent component;

    public SecondaryFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        // Passing a different type here throws ClassCastException.
        CyrorenSleepFragment fragment = (CyrorenSleepFragment) instance;
        fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        // Obtained but not stored
        component.getDispatchingInjector();
        fragment.setAppNavigator(component.networkConnectivityHelperProvider.get());
    }

}
