/*
 * Declares the views and the two variables of an action card layout. The binding logic is left to
 * a subclass that implements the two setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.message.ui.MessageUiItem;
import app.message.ui.ViewCallback;

import com.galrario.uiComponents.buttons.primary.smallNoIcon.ButtonPrimarySmallNoIcon;

public abstract class ActionCardBinding extends ViewDataBinding {

  public static final int DEFAULT_ID = 0;

  // views
  public final ConstraintLayout container;
  public final ButtonPrimarySmallNoIcon actionButton;
  public final TextView labelText;
  public final TextView titleText;
  public final TextView valueText;

  // variables
  public @Nullable MessageUiItem primaryModel;
  public @Nullable ViewCallback secondaryModel;

  public ActionCardBinding(Object bindingComponent, View root, TextView titleText,
      ButtonPrimarySmallNoIcon actionButton, TextView valueText, TextView labelText,
      ConstraintLayout container) {
    // Reserves six observable slots that a subclass can fill through updateRegistration.
    super(bindingComponent, root, 6);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.valueText = valueText;
    this.labelText = labelText;
    this.container = container;
  }

  public abstract void setSecondaryModel(@Nullable ViewCallback viewCallback);

  public abstract void setPrimaryModel(@Nullable MessageUiItem messageUiItem);

}
