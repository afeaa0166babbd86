package app.di5;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBindingFragment;
import app.list2.HomeFragment;
import app.ui.NetworkConnectivityHelper;

import dagger.android.AndroidInjector;

// BaseFragmentInjector class is an injector for dependency injection into HomeFragment
public final class BaseFragmentInjector implements AndroidInjector<HomeFragment> {
  /**
   * Dependencies are read from this component's providers on each inject call.
   */
  public final AppComponent component; // Reference to the AppComponent component for dependencies

  // Constructor to initialize the component
  public BaseFragmentInjector(AppComponent component) {
    this.component = component;
  }

  // Injects dependencies into the HomeFragment instance
  @Override
  public final void inject(@NonNull HomeFragment instance) {
    // Same field set as BaseActivityInjector: viewModelFactory and appNavigator, through
    // BaseBindingFragment.
    InjectionHelper((BaseBindingFragment) instance); // Calls the helper method for injection
  }

  // Helper method to inject dependencies into the BaseBindingFragment instance
  private void InjectionHelper(@NonNull BaseBindingFragment baseFragment) {
    // Injects viewModelFactory from the component
    baseFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get();

    // Requests the dispatching injector without storing it
    component.dispatchingAndroidInjector();

    // Injects appNavigator (NetworkConnectivityHelper) from the component
    baseFragment.setAppNavigator((NetworkConnectivityHelper) this.component.networkConnectivityHelperProvider.get());
  }
}
