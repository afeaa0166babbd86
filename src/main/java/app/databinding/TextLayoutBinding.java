/*
 * Declares a layout of one text view inside a ConstraintLayout, with a String variable that a
 * subclass binds to the text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView textView;

  /**
   * Public, so the subclass can keep the value from setText.
   */
  public String mText;

  public TextLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextView textView) {
    // No observable fields are tracked, so 0 is passed.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  public abstract void setText(String text);
}
