/*
 * Keeps a single dirty bit for a layout whose binding has no expressions. invalidateAll sets the
 * bit and requests a rebind, executeBindings only clears it, and hasPendingBindings reports
 * whether it is set.
 */
package app.databinding;

import android.view.View;

import com.galrario.features.common.ClipboardActionEditText;

public final class ClipboardEditTextBinding2 extends ClipboardEditTextBinding {
  /**
   * The bit is read and written only inside synchronized (this), so the check and the clear see a
   * consistent value across threads.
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

  public ClipboardEditTextBinding2(Object bindingComponent, View root,
      ClipboardActionEditText editText) {
    super(bindingComponent, root, editText);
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
