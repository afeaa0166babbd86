/*
 * Abstract data-binding base for a card layout. It holds final references to the card, its
 * container, an icon and a label, plus the HeaderUiItem variable that a subclass stores and binds
 * through setUiItem. The super count of 1 lets one observable field be tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chart.data.HeaderUiItem;

public abstract class CardImageBinding extends ViewDataBinding
{
  public static final int NO_FLAG = 0;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  public HeaderUiItem mUiItem;

  /**
   * The icon comes first, then the card, the container and the label, so callers must order the
   * arguments by type.
   */
  public CardImageBinding(Object paramObject, View paramView, ImageView paramImageView, CardView paramCardView, ConstraintLayout paramConstraintLayout, TextView paramTextView)
  {
    super(paramObject, paramView, 1);
    this.icon = paramImageView;
    this.card = paramCardView;
    this.container = paramConstraintLayout;
    this.label = paramTextView;
  }

  public abstract void setUiItem(@Nullable HeaderUiItem paramHeaderUiItem);
}
