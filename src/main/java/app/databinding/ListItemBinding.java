/*
 * Binding for a list item layout with no variables, no observables and no view updates.
 * invalidateAll marks it dirty and requests a rebind, and executeBindings only clears that mark.
 * hasPendingBindings is therefore true only between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListItemBinding extends RootConstraintBinding {
   /**
    * Static table that pairs five view ids with binding indices 1 through 5.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long pendingFlags;

   public ListItemBinding(Object bindingComponent, View root, ConstraintLayout rootLayout) {
      super(bindingComponent, root, rootLayout);
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.pendingFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.pendingFlags != 0L;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Returns true for every id, although no variable is stored.
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // There is nothing to apply; clearing the flag is what ends the pending state.
         this.pendingFlags = 0L;
      }

   }

   static {
      viewIdMap.put(R.id.list_row_binding_2, 1);
      viewIdMap.put(R.id.list_item_binding_4, 2);
      viewIdMap.put(R.id.list_item_binding_2, 3);
      viewIdMap.put(R.id.list_item_binding, 4);
      viewIdMap.put(R.id.list_item_binding_3, 5);
   }
}
