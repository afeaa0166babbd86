package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of LabelPairBinding: two labels and the two strings bound to them.
 */
public abstract class FooterMessageBinding extends ViewDataBinding {
  public final TextView firstLabel;

  public final TextView secondLabel;

  public String primaryText;

  public String secondaryText;

  public FooterMessageBinding(Object _bindingComponent, View _root, TextView firstLabel,
      TextView secondLabel) {
    super(_bindingComponent, _root, 0);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }
}
