/*
 * Holds references to a row's views and an OrderHistoryTimelineUiItem model. The views are text
 * labels, leading and trailing icons, several dividers, two rows, an action row and a content
 * layout. A subclass must implement setModel and decide how the model reaches these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.orderhistory.model.OrderHistoryTimelineUiItem;

public abstract class ChecklistBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block rather than in its declaration, so it is not a compile-time
   * constant. Code that uses it reads the field at run time instead of having 0 inlined.
   */
  public static final int NONE;

  public final View actionDivider;

  public final View actionRow;

  public final View bottomDivider;

  public final LinearLayout contentLayout;

  public final TextView hintText;

  public final ImageView leadingIcon;

  public final TextView primaryLabel;

  public final View rowOne;

  public final View rowTwo;

  public final View sectionDivider;

  public final View sectionFooter;

  public final TextView secondaryLabel;

  public final TextView statusText;

  public final TextView subtitleText;

  public final View topDivider;

  public final ImageView trailingIcon;

  public final TextView titleText;

  /**
   * Holds the value given to setModel. It is null until a model is set.
   */
  public OrderHistoryTimelineUiItem mModel;

  static {
    NONE = 0;
  }

  /**
   * The parameters do not follow the field order; hintText and primaryLabel, for example, come
   * before leadingIcon. A caller must pass views in this exact sequence.
   */
  public ChecklistBinding(Object _bindingComponent, View _root,
      View actionDivider, View actionRow, TextView hintText, TextView primaryLabel,
      ImageView leadingIcon, ImageView trailingIcon, View bottomDivider, View rowOne,
      LinearLayout contentLayout, View rowTwo, View sectionDivider, TextView secondaryLabel,
      TextView statusText, View sectionFooter, View topDivider, TextView subtitleText,
      TextView titleText) {
    // Reserves six slots for observed objects in the base binding.
    super(_bindingComponent, _root, 6);
    this.actionDivider = actionDivider;
    this.actionRow = actionRow;
    this.bottomDivider = bottomDivider;
    this.contentLayout = contentLayout;
    this.hintText = hintText;
    this.leadingIcon = leadingIcon;
    this.primaryLabel = primaryLabel;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.sectionDivider = sectionDivider;
    this.sectionFooter = sectionFooter;
    this.secondaryLabel = secondaryLabel;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.topDivider = topDivider;
    this.trailingIcon = trailingIcon;
    this.titleText = titleText;
  }

  public abstract void setModel(OrderHistoryTimelineUiItem model);
}
