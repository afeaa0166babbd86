/*
 * Abstract data-binding holder for an error layout; it keeps the title and message text views and
 * passes zero observable-field slots to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ErrorScreenBinding extends ViewDataBinding {
  public final TextView messageText;

  public final TextView titleText;

  public ErrorScreenBinding(Object _bindingComponent, View _root,
      TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
