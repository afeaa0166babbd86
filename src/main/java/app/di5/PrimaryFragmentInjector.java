/*
 * Fills the dependencies of an email verification fragment: viewModelFactory is written directly,
 * while the navigator value is passed through setAppNavigator.
 */
package app.di5;

import app.signin.EmailVerificationFragment;

import dagger.android.AndroidInjector;

public final class PrimaryFragmentInjector implements AndroidInjector {

    public final AppComponent component;

    public PrimaryFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        // The cast throws ClassCastException if any other object is passed.
        EmailVerificationFragment fragment = (EmailVerificationFragment) instance;
        fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        // Obtained but not stored
        component.getDispatchingInjector();
        fragment.setAppNavigator(component.networkConnectivityHelperProvider.get());
    }

}
