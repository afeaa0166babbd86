/*
 * Base binding for a loading screen that holds a root layout, a content layout, a button row and a
 * progress bar, with no variables or observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingLayoutBindingBase extends ViewDataBinding {
   /**
    * Static constant that the static block below fixes at 0.
    */
   public static final int defaultValue;
   public final RelativeLayout rootLayout;
   public final ConstraintLayout contentLayout;
   public final LinearLayoutCompat buttonLayout;
   public final ProgressBar progressBar;

   static {
      defaultValue = 0;
   }

   public LoadingLayoutBindingBase(Object _bindingComponent, View _root, RelativeLayout rootLayout, ConstraintLayout contentView, LinearLayoutCompat buttonLayout, ProgressBar progressBar) {
      super(_bindingComponent, _root, 0);
      this.rootLayout = rootLayout;
      // The constructor's contentView argument is exposed as contentLayout.
      this.contentLayout = contentView;
      this.buttonLayout = buttonLayout;
      this.progressBar = progressBar;
   }
}
