/*
 * Abstract binding that holds one TextView label and the Integer count variable that
 * IntTextBinding renders into it. It tracks no observable fields (count 0).
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CounterTextBinding extends ViewDataBinding
{

  @NonNull
  public final TextView label;

  public Integer mCount;

  public CounterTextBinding(@NonNull Object paramObject, @NonNull View paramView, TextView paramTextView)
  {
    super(paramObject, paramView, 0);
    this.label = paramTextView;
  }
}
