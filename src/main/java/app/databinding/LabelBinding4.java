/*
 * Gives a label binding four constructors that differ in which views they store and in the
 * observable field count passed to the base.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding4 extends ViewDataBinding {
  public final View anchorView;

  public LabelBinding4(Object _bindingComponent, View _root, View anchorView) {
    super(_bindingComponent, _root, 0);
    this.anchorView = anchorView;
  }

  public LabelBinding4(Object _bindingComponent, View _root, View anchorView,
      TextView firstLabel) {
    super(_bindingComponent, _root, 0);
    this.anchorView = anchorView;
    this.firstLabel = firstLabel;
  }

  /**
   * This is the only constructor that passes 1 observable field instead of 0.
   */
  public LabelBinding4(Object _bindingComponent, View _root, TextView anchorView) {
    super(_bindingComponent, _root, 1);
    this.anchorView = anchorView;
  }

  public LabelBinding4(Object _bindingComponent, View _root, TextView anchorView,
      TextView firstLabel, TextView secondLabel) {
    super(_bindingComponent, _root, 0);
    this.anchorView = anchorView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  /**
   * Typed as Object and assigned only by the second and fourth constructors, so it is null after
   * the other two.
   */
  public Object firstLabel;

  public Object secondLabel;
}
