/*
 * Gives the button and its two text views fixed text appearances when invalidated, with no
 * variables or observed fields. invalidateAll raises the single dirty bit and requests a rebind,
 * and hasPendingBindings reads that bit. executeBindings atomically takes and resets the bit, then
 * styles the views only if it was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;

public final class ActionButtonSecondaryBinding extends ButtonBindingBase {
  /**
   * Holds a single mapping, from the layout id to bound-view index 4.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  public long dirtyFlags;

  // view id -> index of the bound view
  static {
    VIEW_ID_MAP.put(R.id.action_button_secondary_binding, 4);
  }

  public ActionButtonSecondaryBinding(Object _bindingComponent, View _root, Button button,
      ConstraintLayout container, TextView bodyText, TextView headingText) {
    super(_bindingComponent, _root, button, container, bodyText, headingText);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x1 is the whole flag set here, so assigning it is the same as marking everything dirty.
      dirtyFlags = 0x1L;
    }
    requestRebind();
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable field is registered.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Reports success for any variable id without keeping the value, since no binding expression
    // uses a variable.
    return true;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Swapping the flags to zero inside the lock keeps a concurrent invalidateAll from being lost
    // between the read and the clear.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Styling runs only if bit 0x1 was taken, for example once after invalidateAll, and is skipped
    // on later passes until the next invalidation.
    if ((dirtyFlags & 0x1L) != 0) {
      ConnectionViewBindings.applyTextAppearance(this.actionButton, TextAppearance.ButtonSmall);
      ConnectionViewBindings.applyTextAppearance(this.primaryText, TextAppearance.Paragraph);
      ConnectionViewBindings.applyTextAppearance(this.secondaryText, TextAppearance.Heading2);
    }
  }
}
