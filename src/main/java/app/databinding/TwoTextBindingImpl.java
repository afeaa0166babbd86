/*
 * Applies fixed text appearances to a title and a subtitle view. Nothing is observed and no
 * variable is stored, so invalidateAll setting bit 0x1 is what makes the next executeBindings
 * apply the styles.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.view.View;
import android.widget.TextView;

public final class TwoTextBindingImpl extends TwoTextBinding2  {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Gives one view id the binding-array index 3. No expression here reads that view.
    sViewsWithIds.put(R.id.two_text_binding_impl, 3);
  }

  public TwoTextBindingImpl(Object bindingComponent, View root, TextView subtitleText, TextView titleText) {
    super(bindingComponent, root, subtitleText, titleText);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags in one locked step, so an invalidate that arrives during the
      // pass leaves its bit set for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x1L) != 0) {
      ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Heading3);
      ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Heading1);
    }
  }
  // dirty flag
  public long mDirtyFlags;
}
