/*
 * Holds the title, subtitle, root layout and EditText of a titled input layout, together with the
 * current TitledEditTextUiItem. Subclasses implement setItem to bind the item.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.functions.TitledEditTextUiItem;

public abstract class FieldScreenBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final TextView titleView;

  public final ConstraintLayout rootLayout;

  public final EditText inputField;

  public final TextView subtitleView;

  public TitledEditTextUiItem item;

  public FieldScreenBinding(Object _bindingComponent, View _root, TextView titleView,
      ConstraintLayout rootLayout, EditText inputField, TextView subtitleView) {
    // Reserves four observable slots, ids 0 to 3. ItemTitledEditTextBinding uses all four for the
    // item and three of its fields.
    super(_bindingComponent, _root, 4);
    this.titleView = titleView;
    this.rootLayout = rootLayout;
    this.inputField = inputField;
    this.subtitleView = subtitleView;
  }

  public abstract void setItem(TitledEditTextUiItem item);
}
