/*
 * Abstract binding holding a title view and a subtitle view; subclasses bind a ServiceContract
 * state into them through setState and register no observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.contract.ServiceContract;

public abstract class TwoTextBinding extends ViewDataBinding {
  public ServiceContract state;

  public final TextView titleView;

  public final TextView subtitleView;

  public TwoTextBinding(Object _bindingComponent, View _root,
      TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setState(ServiceContract state);
}
