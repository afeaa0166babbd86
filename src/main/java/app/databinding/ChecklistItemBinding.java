/*
 * Declares the data-binding contract for a checklist row with two checkboxes and a title and
 * subtitle pair. A concrete subclass receives the four views through the constructor and must
 * implement setItem and setState, which hold the bound item and listener in mItem and mState.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.checkbox.CheckBoxListener;
import app.ui.checkbox.CheckBoxRadioButtonsUiItem;

public abstract class ChecklistItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VERSION = 0;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final CheckBox secondCheckBox;

  public CheckBoxRadioButtonsUiItem mItem;

  public CheckBoxListener mState;

  public ChecklistItemBinding(Object _bindingComponent, View _root,
      CheckBox firstCheckBox, TextView titleView, TextView subtitleView,
      CheckBox secondCheckBox) {
    // The 5 tells ViewDataBinding how many observable local-field slots to reserve for
    // updateRegistration calls made by the implementing subclass.
    super(_bindingComponent, _root, 5);
    this.firstCheckBox = firstCheckBox;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.secondCheckBox = secondCheckBox;
  }

  public abstract void setItem(@Nullable CheckBoxRadioButtonsUiItem item);

  public abstract void setState(@Nullable CheckBoxListener state);
}
