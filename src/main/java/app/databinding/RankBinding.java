/*
 * Declares the views of a rank badge (an image, a title and the root layout) plus six variables
 * that a subclass binds through the abstract setters. The variables are boxed and start as null,
 * so an implementation has to decide what a missing size, style or flag means.
 */
package app.databinding;

import android.view.View;
import app.ui.TextAppearance;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.achievement.ui.TierUiItem;

public abstract class RankBinding extends ViewDataBinding {
  public final ImageView badgeImage;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public TierUiItem mBadge;

  public Integer mSize;

  public TextAppearance mTextStyle;

  public Boolean mHighlighted;

  public Boolean mShowBadge;

  public Boolean mShowLabel;

  /**
   * Here the root comes first and the binding component last, unlike the other bindings in this
   * package, so callers must follow this order.
   */
  public RankBinding(View _root, ImageView badgeImage, TextView titleText,
      ConstraintLayout rootLayout, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.badgeImage = badgeImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  public abstract void setTextStyle(TextAppearance textStyle);

  public abstract void setBadge(TierUiItem badge);

  public abstract void setShowLabel(Boolean showLabel);

  public abstract void setSize(Integer size);

  public abstract void setShowBadge(Boolean showBadge);

  public abstract void setHighlighted(Boolean highlighted);
}
