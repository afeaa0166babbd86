/*
 * A screen binding that maps nine layout ids to view indexes but binds no expressions. Its dirty
 * flag only records that an invalidation is pending: invalidateAll sets it and requests a rebind,
 * and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ContentScreenBinding extends ConnectionEntry {
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  public long dirtyFlags;

  // view id -> index of the bound view
  static {
    // Indexes 1 to 9 are each used once, with one index per layout id.
    VIEW_ID_MAP.put(R.id.list_row_binding_2, 1);
    VIEW_ID_MAP.put(R.id.text_list_binding, 2);
    VIEW_ID_MAP.put(R.id.content_screen_binding_3, 3);
    VIEW_ID_MAP.put(R.id.content_screen_binding_6, 4);
    VIEW_ID_MAP.put(R.id.content_screen_binding_5, 5);
    VIEW_ID_MAP.put(R.id.content_screen_binding_2, 6);
    VIEW_ID_MAP.put(R.id.content_screen_binding, 7);
    VIEW_ID_MAP.put(R.id.content_screen_binding_4, 8);
    VIEW_ID_MAP.put(R.id.list_row_binding, 9);
  }

  public ContentScreenBinding(Object _bindingComponent, View _root, LinearLayout bottomTabs,
      LinearLayout header, TextView leftButton) {
    super(_bindingComponent, _root, bottomTabs, header, leftButton);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Setting 0x1 here is what makes hasPendingBindings return true until the next
      // executeBindings.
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
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Every variable id is reported as set, yet nothing is stored or bound.
    return true;
  }

  @Override
  public final void executeBindings() {
    // There is nothing to apply, so the only effect is clearing the flag, which makes
    // hasPendingBindings false again.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
