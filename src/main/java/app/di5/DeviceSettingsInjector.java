package app.di5;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.listener.MultipleChoiceBottomSheet;

import dagger.android.AndroidInjector;

// DeviceSettingsInjector class is an injector for dependency injection into MultipleChoiceBottomSheet
public final class DeviceSettingsInjector implements AndroidInjector<MultipleChoiceBottomSheet> {
  /**
   * Dependencies are read from this component's providers on each inject call.
   */
  public final AppComponent component; // Reference to the AppComponent component for dependencies

  // Constructor to initialize the component
  public DeviceSettingsInjector(AppComponent component) {
    this.component = component;
  }

  // Injects dependencies into the MultipleChoiceBottomSheet instance
  @Override
  public final void inject(@NonNull MultipleChoiceBottomSheet instance) {
    // Only viewModelFactory is set on the bottom sheet. It gets no dispatching injector or
    // helpers.
    InjectionHelper(instance); // Calls the helper method for injection
  }

  // Helper method to inject dependencies into the MultipleChoiceBottomSheet instance
  private void InjectionHelper(@NonNull MultipleChoiceBottomSheet bottomSheet) {
    // Injects viewModelFactory from the component
    bottomSheet.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get();
  }
}
