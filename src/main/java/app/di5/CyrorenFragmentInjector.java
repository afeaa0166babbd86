/*
 * Gives a SleepFragment its view-model factory and, through setAppNavigator, the helper from
 * analyticsProvider when inject is called with that fragment.
 */
package app.di5;

import androidx.lifecycle.ViewModelProvider;

import app.ui.NetworkConnectivityHelper;
import sleep.SleepFragment;

import dagger.android.AndroidInjector;

public final class CyrorenFragmentInjector implements AndroidInjector {

  public final AppComponent component;

  public CyrorenFragmentInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    SleepFragment fragment = (SleepFragment) instance;
    fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
    component.getDispatchingInjector();
    // The helper is passed through a setter, unlike the activity injectors, which assign public
    // fields directly.
    fragment.setAppNavigator((NetworkConnectivityHelper) component.analyticsProvider.get());
  }
}
