/*
 * Declares the views of a shared achievement image card, including an included rank layout bound
 * through its own RankBinding, plus the achievement item variable that a subclass sets.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.achievements.AchievementItem;

public abstract class SharedImageBinding extends ViewDataBinding {
  public final ImageView badgeImage;

  public final ConstraintLayout rootLayout;

  public final RankBinding rankBinding;

  public final TextView titleText;

  public final TextView subtitleText;

  public AchievementItem mRankModel;

  public SharedImageBinding(Object _bindingComponent, View _root,
      ImageView badgeImage, ConstraintLayout rootLayout, RankBinding rankBinding,
      TextView titleText, TextView subtitleText) {
    // Two observable slots: SharedImageBindingImpl uses slot 0 for the achievement item and routes
    // slot 1 to the included rank binding.
    super(_bindingComponent, _root, 2);
    this.badgeImage = badgeImage;
    this.rootLayout = rootLayout;
    this.rankBinding = rankBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setRankModel(AchievementItem rankModel);
}
