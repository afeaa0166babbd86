/*
 * Declares the views of a card with an icon, a title and a subtitle, plus a DetailItem variable. A
 * concrete subclass implements setModel and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.doctor.DetailItem;

public abstract class ContentCardBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView iconView;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Public, so the implementing subclass can store the model and read it when it binds.
   */
  public DetailItem mModel;

  public ContentCardBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageView iconView, TextView titleText, TextView subtitleText) {
    // Tells the ViewDataBinding base to track 6 local observable fields.
    super(_bindingComponent, _root, 6);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setModel(DetailItem model);
}
