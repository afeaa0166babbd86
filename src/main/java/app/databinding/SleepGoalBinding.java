/*
 * Declares the binding for the sleep goal editing screen. The constructor captures thirteen views,
 * including the goal input field, save and cancel buttons, progress bar and toolbar, and passes
 * two observable slots to ViewDataBinding. The view model and goal state are held in mViewModel
 * and mGoalState by setters that a concrete subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.sleepgoal.SleepGoalState;

import com.galrario.features.common.account.AccountFieldEditText;
import com.galrario.features.sleepGoal.SleepGoalViewModel;

public abstract class SleepGoalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final View divider;

  @NonNull
  public final AccountFieldEditText goalInput;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView footerView;

  public SleepGoalViewModel mViewModel;

  public SleepGoalState mGoalState;

  public SleepGoalBinding(Object _bindingComponent, View _root,
      ImageView iconView, ImageView closeIcon, TextView titleView, Button saveButton,
      Button cancelButton, View divider, AccountFieldEditText goalInput,
      ConstraintLayout rootLayout, ProgressBar progressBar, Toolbar toolbar, TextView headerView,
      TextView valueView, TextView footerView) {
    // Two local-field slots are reserved for observables the subclass registers with
    // updateRegistration.
    super(_bindingComponent, _root, 2);
    this.iconView = iconView;
    this.closeIcon = closeIcon;
    this.titleView = titleView;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.goalInput = goalInput;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.headerView = headerView;
    this.valueView = valueView;
    this.footerView = footerView;
  }

  /**
   * Both setters are abstract, so the concrete subclass decides whether each value is observed and
   * which dirty bits it sets.
   */
  public abstract void setViewModel(@Nullable SleepGoalViewModel viewModel);

  public abstract void setGoalState(@Nullable SleepGoalState goalState);
}
