package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Two text views of a text block layout; no variables.
 */
public abstract class TextPairBinding2 extends ViewDataBinding {
  public final TextView firstText;
  public final TextView secondText;

  public TextPairBinding2(Object bindingComponent, View root, TextView firstText, TextView secondText) {
    super(bindingComponent, root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
