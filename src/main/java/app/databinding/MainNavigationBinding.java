/*
 * Holds the main navigation screen's views together with the bindings of its included sub-layouts,
 * such as the dashboard, header, footer and sidebar, so screen code can reach nested views through
 * one object. Three bindable variables carry the user tooltip view, the navigation state and the
 * settings state. The concrete subclass implements their setters, while this class provides plain
 * getters. A subclass passes every view and nested binding through the constructor, and each one
 * is stored in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.peldero.PeldeRoUiItem;
import app.veltenia.ui.VelteNiaUiItem;
import app.sleep.cyroren.TooltipView;

public abstract class MainNavigationBinding extends ViewDataBinding {
  /**
   * Holds a nested binding object, not a view, and its own views are reached through that
   * binding's fields.
   */
  @NonNull
  public final ItemListBinding2 toolbar;
  @NonNull
  public final BottomNavigationView bottomNavigation;
  @NonNull
  public final ImageButton menuButton;
  @NonNull
  public final ImageButton searchButton;
  @NonNull
  public final ImageButton addButton;
  @NonNull
  public final RecyclerListBinding tabBar;
  /**
   * For example, dashboard.titleText reaches the dashboard's own title view, which is separate
   * from this class's titleText.
   */
  @NonNull
  public final DashboardBinding dashboard;
  @NonNull
  public final ButtonCardBinding header;
  @NonNull
  public final FormBindingBase footer;
  @NonNull
  public final ScrollView scrollContainer;
  @NonNull
  public final ProgressSummaryBinding content;
  @NonNull
  public final SleepGoalBinding sidebar;
  @NonNull
  public final DetailBindingBase toolbarContent;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ActionButtonsBinding fab;
  /**
   * The three bindable fields start out null, and the getters below return them as they are.
   */
  @Bindable
  public TooltipView mUser;

  @Bindable
  public PeldeRoUiItem mNavigationState;

  @Bindable
  public VelteNiaUiItem mSettingsState;

  public MainNavigationBinding(Object _bindingComponent, View _root,
      ItemListBinding2 toolbar, BottomNavigationView bottomNavigation, ImageButton menuButton,
      ImageButton searchButton, ImageButton addButton, RecyclerListBinding tabBar,
      DashboardBinding dashboard, ButtonCardBinding header, FormBindingBase footer,
      ScrollView scrollContainer, ProgressSummaryBinding content, SleepGoalBinding sidebar,
      DetailBindingBase toolbarContent, ConstraintLayout rootLayout, TextView titleText,
      ActionButtonsBinding fab) {
    // Reserves 24 local observable field slots in ViewDataBinding for the concrete subclass.
    super(_bindingComponent, _root, 24);
    this.toolbar = toolbar;
    this.bottomNavigation = bottomNavigation;
    this.menuButton = menuButton;
    this.searchButton = searchButton;
    this.addButton = addButton;
    this.tabBar = tabBar;
    this.dashboard = dashboard;
    this.header = header;
    this.footer = footer;
    this.scrollContainer = scrollContainer;
    this.content = content;
    this.sidebar = sidebar;
    this.toolbarContent = toolbarContent;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.fab = fab;
  }

  public abstract void setUser(@Nullable TooltipView user);

  /**
   * Returns whatever was last stored in mUser, which is null before any assignment.
   */
  @Nullable
  public TooltipView getUser() {
    return mUser;
  }

  @Nullable
  public PeldeRoUiItem getNavigationState() {
    return mNavigationState;
  }

  @Nullable
  public VelteNiaUiItem getSettingsState() {
    return mSettingsState;
  }

  public abstract void setNavigationState(@Nullable PeldeRoUiItem navigationState);

  public abstract void setSettingsState(@Nullable VelteNiaUiItem settingsState);
}
