/*
 * Abstract binding base for a layout with four buttons and two variables, a ChoiceListener and a
 * FlagState (held in mSecondListener), which subclasses store and bind through the abstract
 * setters. One observable field is tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.demo.landing.ChoiceListener;
import app.demo.landing.FlagState;

public abstract class FourButtonsBinding extends ViewDataBinding
{

  public ChoiceListener mFirstListener;

  public FlagState mSecondListener;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  /**
   * Buttons are assigned in argument order, first to fourth.
   */
  public FourButtonsBinding(Object paramObject, View paramView, Button paramButton1, Button paramButton2, Button paramButton3, Button paramButton4)
  {
    super(paramObject, paramView, 1);
    this.firstButton = paramButton1;
    this.secondButton = paramButton2;
    this.thirdButton = paramButton3;
    this.fourthButton = paramButton4;
  }

  public abstract void setFirstListener(@Nullable ChoiceListener paramChoiceListener);

  public abstract void setSecondListener(@Nullable FlagState paramFlagState);
}
