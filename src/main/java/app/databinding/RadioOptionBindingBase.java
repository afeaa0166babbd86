package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of a radio option row: the radio button, its label, the bound item and the
 * presenter that receives row clicks.
 */
public abstract class RadioOptionBindingBase extends ViewDataBinding {
  public final RadioButton optionButton;

  public final TextView labelView;

  public Object item;

  public Object presenter;

  public RadioOptionBindingBase(Object _bindingComponent, View _root, RadioButton optionButton,
      TextView labelView) {
    // One local field: the item's isSelected flag.
    super(_bindingComponent, _root, 1);
    this.optionButton = optionButton;
    this.labelView = labelView;
  }
}
