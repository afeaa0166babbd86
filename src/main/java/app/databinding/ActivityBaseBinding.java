package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_base: the content frame every screen inflates into, the demo-mode bar
 * with its button, and the included inline error.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
  public final ConstraintLayout content;

  public final ConstraintLayout demoModeIndicator;

  public final TextView titleText;

  public final TextView demoModeButton;

  public final ConstraintLayout container;

  public final ActionButtonBindingBase inlineError;

  public ActivityBaseBinding(Object _bindingComponent, View _root, ConstraintLayout content,
      ConstraintLayout demoModeIndicator, TextView titleText, TextView demoModeButton,
      ConstraintLayout container, ActionButtonBindingBase inlineError) {
    // One observable slot, used for the included inline error.
    super(_bindingComponent, _root, 1);
    this.content = content;
    this.demoModeIndicator = demoModeIndicator;
    this.titleText = titleText;
    this.demoModeButton = demoModeButton;
    this.container = container;
    this.inlineError = inlineError;
  }
}
