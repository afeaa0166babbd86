/*
 * Applies a fixed set of text styles to the button and the two text views inherited from
 * ButtonBindingBase; it has no variables and no observed fields. One dirty bit drives it:
 * invalidateAll sets the bit and requests a rebind, hasPendingBindings reports it, and
 * executeBindings takes and clears it under the lock, then restyles the three views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;

public final class ActionButtonBinding extends ButtonBindingBase {
  /**
   * One entry, mapping the layout id to bound-view index 4.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  public long dirtyFlags;

  // view id -> index of the bound view
  static {
    VIEW_ID_MAP.put(R.id.action_button_secondary_binding, 4);
  }

  public ActionButtonBinding(Object _bindingComponent, View _root, Button button,
      ConstraintLayout container, TextView bodyText, TextView headingText) {
    super(_bindingComponent, _root, button, container, bodyText, headingText);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // This is a plain assignment, not an OR, because 0x1 is the only bit this binding uses.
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
    // There are no observable fields, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Every id is accepted and nothing is stored, because executeBindings reads no variables.
    return true;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the same lock that invalidateAll uses, so an
    // invalidation arriving after the copy stays pending for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // After invalidateAll the flags are 0x1, and 0x1 & 0x1 is non-zero, so all three styles are
    // applied; a second pass with nothing pending changes nothing.
    if ((dirtyFlags & 0x1L) != 0) {
      ConnectionViewBindings.applyTextAppearance(this.actionButton, TextAppearance.ButtonSmall);
      ConnectionViewBindings.applyTextAppearance(this.primaryText, TextAppearance.Paragraph);
      ConnectionViewBindings.applyTextAppearance(this.secondaryText, TextAppearance.Heading2);
    }
  }
}
