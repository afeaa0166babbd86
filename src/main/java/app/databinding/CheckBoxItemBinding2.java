/*
 * Binds a checkbox row layout that binds no data. setVariable accepts ids 34 and 29 but only casts
 * the values, so executeBindings does nothing except clear the dirty flags. hasPendingBindings
 * reports true from invalidateAll until the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.createaccount.AccountViewModel;
import account.input.AccountField;

public final class CheckBoxItemBinding2 extends CheckboxRowBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Pending-rebind bits, guarded by this object's monitor. Only invalidateAll sets them, to 4, and
   * executeBindings resets them to 0.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.check_box_item_binding2, 1);
    sViewsWithIds.put(R.id.check_box_item_binding2_2, 2);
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
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // the variables are only type-checked, nothing in this layout binds them
    if (34 == variableId) {
      // A value of the wrong type still fails here with ClassCastException, while null passes the
      // cast.
      AccountViewModel viewModel = (AccountViewModel) variable;
    }
    else if (29 == variableId) {
      AccountField data = (AccountField) variable;
    }
    else {
      // Any other id yields false and leaves the binding untouched.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  public CheckBoxItemBinding2(Object bindingComponent, View root, AppCompatCheckBox checkBoxView,
      ConstraintLayout checkView, TextView titleView) {
    super(bindingComponent, root, checkBoxView, checkView, titleView);
  }
}
