/*
 * Keeps one dirty bit for a ConstraintLayout-rooted binding with no expressions. invalidateAll
 * sets the bit, hasPendingBindings reports it, and executeBindings clears it without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintLayoutBindingImpl extends RootConstraintBinding  {

  /**
   * Maps three view ids to the binding-array indices 1, 2 and 3. No expressions read these views
   * in this class.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.childContent, 1);
    sViewsWithIds.put(R.id.childOverlay, 2);
    sViewsWithIds.put(R.id.ivBackground, 3);
  }

  public ConstraintLayoutBindingImpl(Object bindingComponent, View root, ConstraintLayout layout) {
    super(bindingComponent, root, layout);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This value replaces any earlier flags rather than adding to them. Any non-zero value
        // makes hasPendingBindings true.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags;
}
