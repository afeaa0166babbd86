/*
 * Gives a ResourcesFragment its view-model factory and a NetworkConnectivityHelper from the app
 * component. inject first casts the argument, so any other object type throws ClassCastException
 * before anything is set.
 */
package app.di5;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBindingFragment;
import app.resources.ResourcesFragment;
import app.ui.NetworkConnectivityHelper;

import dagger.android.AndroidInjector;

public final class ResultFragmentInjector implements AndroidInjector {
   public final AppComponent component;

   public ResultFragmentInjector(AppComponent component) {
      this.component = component;
   }

   @Override
   public final void inject(Object t) {
      BaseBindingFragment fragment = (ResourcesFragment) t;
      fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
      component.getDispatchingInjector();
      // The helper is supplied through the setter setAppNavigator instead of a direct field write.
      fragment.setAppNavigator((NetworkConnectivityHelper) component.networkConnectivityHelperProvider.get());
   }
}
