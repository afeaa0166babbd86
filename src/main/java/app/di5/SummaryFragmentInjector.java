/*
 * Gives a SelectPatientFragment its view-model factory and a NetworkConnectivityHelper taken from
 * the app component. inject casts its argument first, so any other object type throws
 * ClassCastException before anything is set.
 */
package app.di5;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBindingFragment;
import app.feature.models.SelectPatientFragment;
import app.ui.NetworkConnectivityHelper;

import dagger.android.AndroidInjector;

public final class SummaryFragmentInjector implements AndroidInjector {
   public final AppComponent component;

   public SummaryFragmentInjector(AppComponent component) {
      this.component = component;
   }

   @Override
   public final void inject(Object t) {
      BaseBindingFragment fragment = (SelectPatientFragment) t;
      fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
      component.getDispatchingInjector();
      // The helper goes in through setAppNavigator rather than a direct assignment to a field.
      fragment.setAppNavigator((NetworkConnectivityHelper) component.networkConnectivityHelperProvider.get());
   }
}
