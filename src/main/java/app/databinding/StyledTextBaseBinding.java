/*
 * Holds the four views of a styled text row layout, each passed into the constructor and kept in a
 * final field for the owner to fill directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the styled text rows: a button, their container and two labels; no variables.
 */
public abstract class StyledTextBaseBinding extends ViewDataBinding {
  public final Button button;
  public final ConstraintLayout container;
  public final TextView firstLabel;
  public final TextView secondLabel;

  public StyledTextBaseBinding(Object bindingComponent, View root, Button button, ConstraintLayout container,
      TextView firstLabel, TextView secondLabel) {
    // Zero local field slots, so nothing in this layout is observed and no change can mark it
    // dirty.
    super(bindingComponent, root, 0);
    this.button = button;
    this.container = container;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }
}
