/*
 * Base binding that holds a single title TextView and reserves no observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeadingBindingBase extends ViewDataBinding {
   public final TextView titleText;

   public HeadingBindingBase(Object _bindingComponent, View _root, TextView titleText) {
      super(_bindingComponent, _root, 0);
      this.titleText = titleText;
   }
}
