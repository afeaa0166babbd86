/*
 * Concrete binding with no variables. After each invalidateAll, its next binding pass applies
 * fixed text appearances to a button and two labels. setVariable accepts any variable and ignores
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class StyledTextBinding extends StyledTextBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Bit 0x1 is the only flag: invalidateAll sets it and executeBindings consumes it.
   */
  public long mDirtyFlags;

  static {
    // Lists only the icon view, at slot 4 of the bindings array.
    sViewsWithIds.put(R.id.icon6, 4);
  }

  public StyledTextBinding(Object bindingComponent, View root, Button button,
      ConstraintLayout container, TextView condensedText, TextView headingText) {
    super(bindingComponent, root, button, container, condensedText, headingText);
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
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and then clearing the flags under the lock means an invalidateAll that arrives
    // during a pass is kept for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Only a full invalidation sets this bit, so the text appearances are applied again only after
    // invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
        app.ui.binding.ConnectionViewBindings.applyTextAppearance(this.button, app.ui.TextAppearance.ButtonSmall);
        app.ui.binding.ConnectionViewBindings.applyTextAppearance(this.firstLabel, app.ui.TextAppearance.Paragraph);
        app.ui.binding.ConnectionViewBindings.applyTextAppearance(this.secondLabel, app.ui.TextAppearance.Heading2);
    }
  }
}
