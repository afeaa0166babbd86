package app.di5;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBindingFragment;
import app.guest.ui.GuestAccountScreen;
import app.ui.NetworkConnectivityHelper;

import dagger.android.AndroidInjector;

// BaseActivityInjector class is an injector for dependency injection into GuestAccountScreen
public final class BaseActivityInjector implements AndroidInjector<GuestAccountScreen> {
  /**
   * Dependencies are read from this component's providers on each inject call.
   */
  public final AppComponent component; // Reference to the AppComponent component for dependencies

  // Constructor to initialize the component
  public BaseActivityInjector(AppComponent component) {
    this.component = component;
  }

  // Injects dependencies into the GuestAccountScreen instance
  @Override
  public final void inject(@NonNull GuestAccountScreen instance) {
    // The upcast decides which fields are filled. Only the BaseBindingFragment fields
    // viewModelFactory and appNavigator are set here.
    InjectionHelper((BaseBindingFragment) instance); // Calls the helper method for injection
  }

  // Helper method to inject dependencies into the BaseBindingFragment instance
  private void InjectionHelper(@NonNull BaseBindingFragment baseActivity) {
    // Injects viewModelFactory from the component
    baseActivity.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get();

    // Requests the dispatching injector without storing it
    component.dispatchingAndroidInjector();

    // Injects appNavigator (NetworkConnectivityHelper) from the component
    baseActivity.setAppNavigator((NetworkConnectivityHelper) this.component.networkConnectivityHelperProvider.get());
  }
}
