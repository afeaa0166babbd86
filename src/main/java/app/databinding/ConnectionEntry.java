/*
 * Stores the three views of its layout in final fields for a subclass binding; with zero
 * observable slots it tracks no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of ContentScreenBinding: its three views, no variables.
 */
public abstract class ConnectionEntry extends ViewDataBinding {
  public final LinearLayout bottomTabs;

  public final LinearLayout container;

  public final TextView leftButton;

  public ConnectionEntry(Object _bindingComponent, View _root, LinearLayout bottomTabs,
      LinearLayout container, TextView leftButton) {
    // Zero slots: nothing here is observed.
    super(_bindingComponent, _root, 0);
    this.bottomTabs = bottomTabs;
    this.container = container;
    this.leftButton = leftButton;
  }
}
