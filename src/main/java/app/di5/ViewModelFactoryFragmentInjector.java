/*
 * Injects a SignInFragment with the shared view-model factory and, through setAppNavigator, the
 * helper from analyticsProvider, then requests an AppExecutors and an SmsRetrieverStarter from
 * their providers.
 */
package app.di5;

import androidx.lifecycle.ViewModelProvider;

import app.mfa.dialogs.SignInFragment;
import app.ui.NetworkConnectivityHelper;
import app.ui.AppExecutors;
import app.di7.SmsRetrieverStarter;

import dagger.android.AndroidInjector;

public final class ViewModelFactoryFragmentInjector implements AndroidInjector {

  public final AppComponent component;

  public ViewModelFactoryFragmentInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // Any other type throws ClassCastException before the fragment is touched.
    SignInFragment fragment = (SignInFragment) instance;
    fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
    component.getDispatchingInjector();
    // The helper is handed over through a setter, not a public field.
    fragment.setAppNavigator((NetworkConnectivityHelper) component.analyticsProvider.get());
    // Resolved but not stored.
    AppExecutors executors = (AppExecutors) component.appExecutorsProvider.get();
    SmsRetrieverStarter smsRetrieverStarter = (SmsRetrieverStarter) component.smsRetrieverStarterProvider.get();
  }
}
