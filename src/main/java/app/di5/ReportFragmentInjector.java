/*
 * Gives a ResetPasswordFragment its view-model factory and a NetworkConnectivityHelper from the
 * app component. inject first casts its argument, so passing any other object type throws
 * ClassCastException.
 */
package app.di5;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBindingFragment;
import app.resetpassword.ResetPasswordFragment;
import app.ui.NetworkConnectivityHelper;

import dagger.android.AndroidInjector;

public final class ReportFragmentInjector implements AndroidInjector {
   public final AppComponent component;

   public ReportFragmentInjector(AppComponent component) {
      this.component = component;
   }

   @Override
   public final void inject(Object t) {
      BaseBindingFragment fragment = (ResetPasswordFragment) t;
      fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
      component.getDispatchingInjector();
      // The helper is supplied through setAppNavigator rather than by assigning a field directly.
      fragment.setAppNavigator((NetworkConnectivityHelper) component.networkConnectivityHelperProvider.get());
   }
}
