/*
 * Declares the icon, title, description and confirm button of an app settings update screen, plus
 * its view model, for a subclass that binds them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrario.features.sleep.updateAppSettings.UpdateAppSettingsViewModel;

public abstract class UpdateAppSettingsBinding extends ViewDataBinding {

  // views
  public final Button confirmButton;
  public final TextView descriptionText;
  public final ImageView icon;
  public final TextView titleText;

  // variables
  @Nullable public UpdateAppSettingsViewModel viewModel;

  public UpdateAppSettingsBinding(Object bindingComponent, View root, ImageView icon,
      Button confirmButton, TextView titleText, TextView descriptionText) {
    // Zero observable slots are reserved for this binding.
    super(bindingComponent, root, 0);
    this.icon = icon;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  public abstract void setViewModel(
      @Nullable UpdateAppSettingsViewModel updateAppSettingsViewModel);

}
