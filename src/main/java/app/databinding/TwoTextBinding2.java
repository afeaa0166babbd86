/*
 * Holds the title and subtitle TextViews of a layout with no variables and no observed objects,
 * since 0 is passed to the base.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {
  public final TextView subtitleText;

  public final TextView titleText;

  public TwoTextBinding2(Object _bindingComponent, View _root,
      TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
