/*
 * Binds four detail text views that get only static content. On a full rebind each gets the small
 * paragraph text appearance, and the fourth also gets an hour string formatted with 0. setVariable
 * accepts a SleepHistoryState (id 47) and an IntervalSource (id 34) but only casts them. A change
 * reported on slot 0 only marks the binding as pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.sleep.history.IntervalSource;
import app.sleep.history.SleepHistoryState;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;

public final class TextOnlyBinding extends ViewDataBinding {
  public final TextView detailText1;
  public final TextView detailText2;
  public final TextView detailText3;
  public final TextView detailText4;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Bit 0x4 comes from invalidateAll and drives the only work in executeBindings; bit 0x1 comes
   * from onChangeViewModel.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.text_only_binding_2, 5);
    sViewsWithIds.put(R.id.text_only_binding_3, 6);
    sViewsWithIds.put(R.id.text_only_binding, 7);
    sViewsWithIds.put(R.id.text_only_binding_4, 8);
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
      // 4 is 0x4, the bit tested in executeBindings; without invalidateAll, executeBindings writes
      // nothing to the views.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        // Slot 0 is the only case; any other slot reports no change.
        return onChangeViewModel((SleepHistoryState) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeViewModel(SleepHistoryState ViewModel, int fieldId) {
    // field id 0 stands for a change of all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // the variables are only type-checked, nothing in this layout binds them
    if (47 == variableId) {
      SleepHistoryState viewModel = (SleepHistoryState) variable;
    }
    else if (34 == variableId) {
      IntervalSource source = (IntervalSource) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
        ConnectionViewBindings.applyTextAppearance(this.detailText1, TextAppearance.ParagraphSmall);
        ConnectionViewBindings.applyTextAppearance(this.detailText2, TextAppearance.ParagraphSmall);
        ConnectionViewBindings.applyTextAppearance(this.detailText3, TextAppearance.ParagraphSmall);
        ConnectionViewBindings.applyTextAppearance(this.detailText4, TextAppearance.ParagraphSmall);
        TextView repeatsText = this.detailText4;
        // The format receives the constant 0, so this text depends on no variable.
        TextViewBindingAdapter.setText(repeatsText, repeatsText.getResources().getString(R.string.health_summary_binding_hour_format, 0));
    }
  }

  public TextOnlyBinding(Object bindingComponent, View root, TextView detailText1,
      TextView detailText2, TextView detailText3, TextView detailText4) {
    // Passes 0 listener slots to the base class and keeps the four text views in final fields.
    super(bindingComponent, root, 0);
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
  }
}
