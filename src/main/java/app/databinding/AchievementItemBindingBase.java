package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.achievement.ui.AchievementDashboardCardUiData;

import com.galrario.features.achievements.AchievementDashboardViewModel;

/**
 * Base for the achievement card layout: the card icon and the title under it. The subclass binds
 * the card data and keeps the view model for the click.
 */
public abstract class AchievementItemBindingBase extends ViewDataBinding {
  public final ImageView achievementIcon;

  public final TextView secondaryTitle;

  public AchievementDashboardCardUiData achievement;

  public AchievementDashboardViewModel viewModel;

  public AchievementItemBindingBase(Object _bindingComponent, View _root, ImageView achievementIcon,
      TextView secondaryTitle) {
    // No observable slots: the card data is a plain value set through setVariable.
    super(_bindingComponent, _root, 0);
    this.achievementIcon = achievementIcon;
    this.secondaryTitle = secondaryTitle;
  }
}
