/*
 * Applies the paragraph text appearance to the inherited titleText; it has no variables and
 * observes no fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;

public final class ParagraphTextBinding extends HeadingBindingBase
{
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  public long dirtyFlags;

  static
  {
    // Maps the icon3 view id to slot index 2.
    viewIndexMap.put(R.id.icon3, 2);
  }

  public ParagraphTextBinding(@NonNull Object paramObject, @NonNull View paramView, TextView paramTextView)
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
    // Only invalidateAll sets bit 1. dirtyFlags starts at 0 and the constructor does not
    // invalidate, so the appearance is applied only after invalidateAll has run and a rebind
    // executes.
    long l2 = l1 & 0x1;
    if (l2 != 0L)
      ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Paragraph);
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
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Nothing is observed, so no change marks the binding dirty.
    return false;
  }

  @Override
  public final boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    return true;
  }
}
