/*
 * Shows an Integer count in its label. setVariable with id 52 stores the count and sets bit 1,
 * invalidateAll sets bit 2, and executeBindings updates the label when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class IntTextBinding extends CounterTextBinding
{
  public long dirtyFlags;

  public IntTextBinding(@NonNull Object paramObject, @NonNull View paramView, TextView paramTextView)
  {
    super(paramObject, paramView, paramTextView);
  }

  @Override
  public final void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      l1 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Integer localInteger = this.mCount;
    // Mask 0x3 covers both bits. For example, setVariable(52, 5) sets bit 1, so this pass passes 5
    // to setText; a null count unboxes to 0.
    long l2 = l1 & 0x3;
    int i;
    if (l2 != 0L)
      i = safeUnbox(localInteger);
    else
      i = 0;
    if (l2 != 0L)
      this.label.setText(i);
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // No observable fields exist, so nothing reports a change.
    return false;
  }

  @Override
  public final boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    if (52 == paramInt)
    {
      this.mCount = (Integer)paramObject;
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
      }
      notifyPropertyChanged(52);
      super.requestRebind();
      return bool;
    }
    // Any id other than 52 is not a variable of this binding.
    bool = false;
    return bool;
  }
}
