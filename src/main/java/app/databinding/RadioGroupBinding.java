/*
 * Abstract base that exposes the three radio buttons and the container layout of a three-option
 * choice. It passes zero local observable fields to ViewDataBinding because it tracks none.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  @NonNull
  public final RadioButton firstOption;
  @NonNull
  public final RadioButton secondOption;
  @NonNull
  public final RadioButton thirdOption;
  @NonNull
  public final ConstraintLayout container;

  static {
    // Set once here to 0 and fixed from then on.
    DEFAULT_VALUE = 0;
  }

  public RadioGroupBinding(Object _bindingComponent, View _root,
      RadioButton firstOption, RadioButton secondOption, RadioButton thirdOption,
      ConstraintLayout container) {
    super(_bindingComponent, _root, 0);
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.container = container;
  }
}
