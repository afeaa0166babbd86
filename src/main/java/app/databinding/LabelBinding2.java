/*
 * Base binding that holds one label view and the text variable that subclasses bind into it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding2 extends ViewDataBinding {
  public String text;

  public final TextView labelView;

  public LabelBinding2(Object _bindingComponent, View _root,
      TextView labelView) {
    // Zero local observable slots, because the text is a plain String.
    super(_bindingComponent, _root, 0);
    this.labelView = labelView;
  }

}
