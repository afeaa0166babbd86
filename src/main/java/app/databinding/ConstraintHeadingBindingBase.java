/*
 * Keeps a heading label and the ConstraintLayout around it as final fields for a subclass binding;
 * there are no variables, and with a slot count of zero nothing is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * A heading label inside its constraint layout; no variables.
 */
public abstract class ConstraintHeadingBindingBase extends ViewDataBinding {
  public final ConstraintLayout container;
  public final TextView label;

  public ConstraintHeadingBindingBase(Object bindingComponent, View root, ConstraintLayout container, TextView label) {
    super(bindingComponent, root, 0);
    this.container = container;
    this.label = label;
  }
}
