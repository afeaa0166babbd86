/*
 * Supplies a PhoneAuthenticationFragment with its view-model factory, network helper, executors
 * and SMS retriever starter, all drawn from the app component's providers. It follows the same
 * pattern as the other fragment injectors and adds two fragment-specific fields.
 */
package app.di5;

import androidx.lifecycle.ViewModelProvider;

import app.di7.SmsRetrieverStarter;
import app.phone.PhoneAuthenticationFragment;
import app.ui.AppExecutors;
import app.ui.NetworkConnectivityHelper;

import dagger.android.AndroidInjector;

public final class SettingsFragmentInjector implements AndroidInjector {
   public final app.di5.AppComponent component;

   public SettingsFragmentInjector(app.di5.AppComponent component) {
      this.component = component;
   }

   /**
    * Each statement casts t again, so a wrong type throws ClassCastException on the first line
    * before anything is set. The helper is passed through setAppNavigator, while executors and
    * screenRouter are plain field assignments.
    */
   @Override
   public final void inject(Object t) {
      ((PhoneAuthenticationFragment) t).viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
      component.getDispatchingInjector();
      ((PhoneAuthenticationFragment) t).setAppNavigator((NetworkConnectivityHelper) component.networkConnectivityHelperProvider.get());
      ((PhoneAuthenticationFragment) t).executors = (AppExecutors) component.appExecutorsProvider.get();
      ((PhoneAuthenticationFragment) t).screenRouter = (SmsRetrieverStarter) component.smsRetrieverStarterProvider.get();
   }
}
