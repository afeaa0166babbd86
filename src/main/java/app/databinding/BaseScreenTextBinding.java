/*
 * Keeps typed references to the views of the initial question text screen; each is handed to the
 * constructor once and stored in a final field. There are no variables and no observed fields, so
 * the class holds no state besides the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the initial question text screen; the layout has no variables.
 */
public abstract class BaseScreenTextBinding extends ViewDataBinding {
  public final RadioButton bodyRadio;
  /**
   * Typed as a plain Button, so only Button and TextView methods are reachable through this field.
   */
  public final Button buttonOne;
  public final RadioButton primaryRadio;
  public final Toolbar toolbar;
  public final TextView paragraphOneText;
  public final TextView titleOneText;
  public final TextView subtitleOneText;
  public final TextView titleTwoText;
  public final TextView subtitleThreeText;

  public BaseScreenTextBinding(Object bindingComponent, View root, RadioButton bodyRadio, Button buttonOne,
      RadioButton primaryRadio, Toolbar toolbar, TextView paragraphOneText, TextView titleOneText,
      TextView subtitleOneText, TextView titleTwoText, TextView subtitleThreeText) {
    // Zero observable slots, matching a layout with no variables to watch.
    super(bindingComponent, root, 0);
    this.bodyRadio = bodyRadio;
    this.buttonOne = buttonOne;
    this.primaryRadio = primaryRadio;
    this.toolbar = toolbar;
    this.paragraphOneText = paragraphOneText;
    this.titleOneText = titleOneText;
    this.subtitleOneText = subtitleOneText;
    this.titleTwoText = titleTwoText;
    this.subtitleThreeText = subtitleThreeText;
  }
}
