/*
 * Fills the dependencies of a forgot-password fragment from the component. Three fields are
 * written directly, the navigator goes through setAppNavigator, and values come from
 * appExecutorsProvider and smsRetrieverStarterProvider as well.
 */
package app.di5;

import app.signin.dialogs.ForgotPasswordFragment;

import dagger.android.AndroidInjector;

public final class DialogFragmentInjector implements AndroidInjector {

    public final AppComponent component;

    public DialogFragmentInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        // The cast throws ClassCastException if a different object is passed.
        ForgotPasswordFragment fragment = (ForgotPasswordFragment) instance;
        fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        // Obtained but not stored
        component.getDispatchingInjector();
        fragment.setAppNavigator(component.networkConnectivityHelperProvider.get());
        fragment.executors = component.appExecutorsProvider.get();
        fragment.viewModelFactory2 = component.smsRetrieverStarterProvider.get();
    }

}
