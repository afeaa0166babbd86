/*
 * Holds a button, a constraint layout and two text views found in a layout, and leaves all binding
 * logic to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBindingBase extends ViewDataBinding {
  public final Button actionButton;

  public final ConstraintLayout container;

  public final TextView primaryText;

  public final TextView secondaryText;

  public ButtonBindingBase(Object _bindingComponent, View _root, Button actionButton,
      ConstraintLayout container, TextView primaryText, TextView secondaryText) {
    // Reserves zero observable slots, so no slot ids are available for updateRegistration.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.container = container;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

}
