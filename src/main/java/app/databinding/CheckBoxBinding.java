/*
 * Abstract binding for a single check box, with slots for the survey choice item and the checkbox
 * interaction state that a subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import app.callbacks2.CheckboxInteraction;
import app.ui.item.SurveyChoiceUiItem;

public abstract class CheckBoxBinding extends ViewDataBinding {
  public SurveyChoiceUiItem item;
  public CheckboxInteraction state;
  public final CheckBox checkBox;

  public CheckBoxBinding(Object _bindingComponent, View _root,
      CheckBox checkBox) {
    // One local field slot lets a subclass observe the item.
    super(_bindingComponent, _root, 1);
    this.checkBox = checkBox;
  }
}
