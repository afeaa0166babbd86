/*
 * Exposes the views of a sleep dashboard layout (progress donuts, a dot progress bar, a badge, a
 * message view and three text labels) plus two bindable variables: a TooltipView and an observable
 * date item. A subclass finds the views in the inflated layout and passes them in, then implements
 * the two setters that feed the layout's expressions.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.futured.donut.DonutProgressView;

import com.galrario.uiComponents.badge.BadgeView;
import com.galrario.uiComponents.progress.InspireDotProgressBar;
import com.galrario.uiComponents.cyroren.message.MessageView;

import app.sleep.cyroren.CyrorenSleepDateUiItem;
import app.sleep.cyroren.TooltipView;

public abstract class DashboardBinding extends ViewDataBinding {
  @NonNull
  public final InspireDotProgressBar progressBar;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final DonutProgressView progressDonut;
  @NonNull
  public final MessageView messageView;
  @NonNull
  public final DonutProgressView secondaryDonut;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final BadgeView badgeView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView valueText;
  @Bindable
  public TooltipView mViewModel;

  /**
   * Wrapped in ObservableField so that changing the held item, and not only replacing this field,
   * can notify a binding that observes the holder.
   */
  @Bindable
  public ObservableField<CyrorenSleepDateUiItem> mStatus;

  public DashboardBinding(Object _bindingComponent, View _root,
      InspireDotProgressBar progressBar, ImageView icon, DonutProgressView progressDonut,
      MessageView messageView, DonutProgressView secondaryDonut, ConstraintLayout rootLayout,
      BadgeView badgeView, TextView titleText, TextView subtitleText, TextView valueText) {
    // Reserves 7 local observable field slots in ViewDataBinding for the concrete subclass to
    // track.
    super(_bindingComponent, _root, 7);
    this.progressBar = progressBar;
    this.icon = icon;
    this.progressDonut = progressDonut;
    this.messageView = messageView;
    this.secondaryDonut = secondaryDonut;
    this.rootLayout = rootLayout;
    this.badgeView = badgeView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public abstract void setViewModel(@Nullable TooltipView viewModel);

  /**
   * Takes the holder itself, so later set calls on that holder can reach the binding without this
   * setter being called again.
   */
  public abstract void setStatus(@Nullable ObservableField<CyrorenSleepDateUiItem> status);
}
