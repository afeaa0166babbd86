/*
 * Holds the check box, title text and constraint layout root of a checkbox row and passes them to
 * the data binding base with no observed local fields. It keeps no bound variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CheckboxRowBinding extends ViewDataBinding {
   public static final int LAYOUT_ID = 0;
   public final AppCompatCheckBox checkBox;
   public final ConstraintLayout rootLayout;
   public final TextView titleText;

   public CheckboxRowBinding(Object component, View root, AppCompatCheckBox checkBox, ConstraintLayout rootLayout, TextView titleText) {
      super(component, root, 0);
      this.checkBox = checkBox;
      this.rootLayout = rootLayout;
      this.titleText = titleText;
   }
}
