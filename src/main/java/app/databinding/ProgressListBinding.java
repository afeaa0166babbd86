/*
 * Holds the views of a list screen with a title, four labels, an icon, a footer and a recycler
 * view. Two constructors accept two different sets of views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class ProgressListBinding extends ViewDataBinding {

  // views
  public final Object footerButton;
  public final ImageView icon;
  public final TextView labelFour;
  public final TextView labelOne;
  public final TextView labelThree;
  public final TextView labelTwo;
  public final EpoxyRecyclerView recyclerView;
  public final TextView titleText;

  // variables
  public Object stateModel;

  public ProgressListBinding(Object bindingComponent, View root, EpoxyRecyclerView recyclerView,
      ImageView icon, RankBinding footerButton,
      LinearProgressIndicator progressIndicator, TextView labelFour, TextView labelOne,
      TextView labelTwo, TextView labelThree, TextView titleText
  ) {
    // Reserves two observable slots, where the second constructor reserves three.
    super(bindingComponent, root, 2);
    this.recyclerView = recyclerView;
    this.icon = icon;
    this.footerButton = footerButton;
    this.progressIndicator = progressIndicator;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.titleText = titleText;
  }

  /**
   * Assigned only by the first constructor; after the second it stays null.
   */
  public Object progressIndicator;
  /**
   * Takes a Button footer and no progress indicator. The parameters come in a different order from
   * the first constructor, so callers must match arguments by type.
   */
  public ProgressListBinding(Object bindingComponent, View root, TextView labelFour, Button footerButton, ImageView icon, EpoxyRecyclerView recyclerView, TextView labelOne, TextView labelTwo, TextView labelThree, TextView titleText) {
    super(bindingComponent, root, 3);
    this.labelFour = labelFour;
    this.footerButton = footerButton;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.titleText = titleText;
  }

}
