/*
 * Abstract holder for a constraint layout root and one text label, with no observable field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootBinding extends ViewDataBinding {
  public RootBinding(Object _bindingComponent,View _root, ConstraintLayout rootLayout , TextView textLabel)  {
    super(_bindingComponent,_root,0);
    this.rootLayout = rootLayout;
    this.textLabel = textLabel;
  }
  
  
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final android.widget.TextView textLabel;
  
  /**
   * Fixed at 0 by the static block and not read in this class.
   */
  public static final int DEFAULT_ID;

  static {
    DEFAULT_ID = 0;
  }
}
