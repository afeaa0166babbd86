/*
 * Concrete binding for a three-option radio layout that has no variables. Its binding pass writes
 * to no view and only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DiagnosticOptionsBinding extends RadioGroupBinding {
  /**
   * Maps layout view ids to their slots, 1 to 6, in the bindings array that is built when the
   * views are found in the inflated root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.list_row_binding_2, 1);
    sViewsWithIds.put(R.id.list_item_binding_4, 2);
    sViewsWithIds.put(R.id.list_item_binding_2, 3);
    sViewsWithIds.put(R.id.list_item_binding, 4);
    sViewsWithIds.put(R.id.list_item_binding_3, 5);
    sViewsWithIds.put(R.id.list_row_binding, 6);
  }

  public DiagnosticOptionsBinding(Object bindingComponent, View root, RadioButton firstOption,
      RadioButton secondOption, RadioButton thirdOption, ConstraintLayout container) {
    super(bindingComponent, root, firstOption, secondOption, thirdOption, container);
  }

  @Override
  public final void invalidateAll() {
    // Setting the single flag bit under the lock makes hasPendingBindings report true until the
    // next executeBindings clears it.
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
    // Returns true for any id and discards the value, because this binding has no variable to
    // store.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Clearing the flags under the same lock that invalidateAll uses keeps hasPendingBindings
    // consistent across threads.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
