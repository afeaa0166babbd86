/*
 * Sets only the view-model factory on a BannersDialogFragment, taken from the AppComponent's
 * provider, when inject is called.
 */
package app.di5;

import androidx.lifecycle.ViewModelProvider;

import app.banners.BannersDialogFragment;

import dagger.android.AndroidInjector;

public final class ViewModelFactoryInjector implements AndroidInjector {

  public final AppComponent component;

  public ViewModelFactoryInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // Any other type throws ClassCastException at this cast.
    BannersDialogFragment fragment = (BannersDialogFragment) instance;
    fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
  }
}
