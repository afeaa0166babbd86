/*
 * Fills a CreateAnAccountFragment with the shared view-model factory and passes it the helper from
 * analyticsProvider through setAppNavigator.
 */
package app.di5;

import androidx.lifecycle.ViewModelProvider;

import app.createaccount.CreateAnAccountFragment;
import app.ui.NetworkConnectivityHelper;

import dagger.android.AndroidInjector;

public final class QuestionnaireFragmentInjector implements AndroidInjector {

  public final AppComponent component;

  public QuestionnaireFragmentInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // Only a CreateAnAccountFragment gets past this cast; any other type throws
    // ClassCastException.
    CreateAnAccountFragment fragment = (CreateAnAccountFragment) instance;
    fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
    component.getDispatchingInjector();
    fragment.setAppNavigator((NetworkConnectivityHelper) component.analyticsProvider.get());
  }
}
