/*
 * Tracks one dirty bit for a binding with nothing to bind. invalidateAll sets the bit and requests
 * a rebind, and executeBindings clears it again without updating any view.
 */
package app.databinding;

import android.view.View;

public final class EmptyLayoutBinding extends BaseBinding {
  /**
   * Guarded by this object's lock in every method, so a concurrent invalidate and execute cannot
   * interleave their reads and writes of the flag.
   */
  public long dirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  public EmptyLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object value) {
    return true;
  }
}
