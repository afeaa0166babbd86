/*
 * Base binding for the notifications screen. It keeps the nine views passed to the constructor in
 * final fields. It also holds two nullable variables, the settings state and the view model. The
 * subclass implements their abstract setters and is the one that writes them and reacts. Holders
 * can set state or view model through this type without knowing the concrete class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.notifications.ui.NotificationsUiItem;

import com.galrario.features.account.notifications.NotificationsViewModel;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Notifications screen binding: its toolbar, the notifications switch and its texts, bound to the
 * settings state and the view model. NotificationsSettingsBinding is the implementation.
 */
public abstract class UserJourneyActivityInjector extends ViewDataBinding {
  public final ConstraintLayout container;

  public final SwitchMaterial notificationsSwitch;

  public final Toolbar toolbar;

  public final TextView descriptionText;

  public final TextView footerText;

  public final TextView headingText;

  public final TextView linkText;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Nullable like the setter's parameter; it stays null until a state is set, so readers must
   * handle its absence.
   */
  @Nullable
  public NotificationsUiItem settingsState;

  /**
   * Also nullable and unset at first; the base class stores it but never calls into it.
   */
  @Nullable
  public NotificationsViewModel viewModel;

  /**
   * Each view argument goes unchecked into its final field, so the order of same-typed TextView
   * arguments decides which field gets which view.
   */
  public UserJourneyActivityInjector(Object _bindingComponent, View _root, ConstraintLayout container,
      SwitchMaterial notificationsSwitch, Toolbar toolbar, TextView descriptionText,
      TextView footerText, TextView headingText, TextView linkText, TextView subtitleText,
      TextView titleText) {
    // Two local fields: the settings state (0) and its switch field (1) are observed.
    super(_bindingComponent, _root, 2);
    this.container = container;
    this.notificationsSwitch = notificationsSwitch;
    this.toolbar = toolbar;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.headingText = headingText;
    this.linkText = linkText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * The subclass applies the new state; passing null is allowed by the annotation.
   */
  public abstract void setSettingsState(@Nullable NotificationsUiItem settingsState);

  /**
   * Paired with setSettingsState; the subclass decides how the view model is used.
   */
  public abstract void setViewModel(@Nullable NotificationsViewModel viewModel);
}
