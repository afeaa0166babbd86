/*
 * Gives an AccountFragment its view-model factory and a NetworkConnectivityHelper taken from the
 * app component. inject casts its argument to the fragment type, so a wrong object fails with
 * ClassCastException.
 */
package app.di5;

import androidx.lifecycle.ViewModelProvider;

import account.profile.AccountFragment;
import app.base.BaseBindingFragment;
import app.ui.NetworkConnectivityHelper;

import dagger.android.AndroidInjector;

public final class DetailFragmentInjector implements AndroidInjector {
   public final AppComponent component;

   public DetailFragmentInjector(AppComponent component) {
      this.component = component;
   }

   @Override
   public final void inject(Object t) {
      BaseBindingFragment fragment = (AccountFragment) t;
      fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
      component.getDispatchingInjector();
      // The helper is handed over through setAppNavigator instead of a field assignment.
      fragment.setAppNavigator((NetworkConnectivityHelper) component.networkConnectivityHelperProvider.get());
   }
}
