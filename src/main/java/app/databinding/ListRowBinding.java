/*
 * Binding for a list row layout with no variables and nothing to apply. invalidateAll sets a
 * pending bit and requests a rebind. executeBindings clears that bit, and the bit is all that
 * hasPendingBindings observes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListRowBinding extends RootConstraintBinding {
   /**
    * Pairs three view ids with binding indices 1 to 3.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long pendingFlags;

   public ListRowBinding(Object bindingComponent, View root, ConstraintLayout rootLayout) {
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
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observables are registered, so every field change is reported as not handled.
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.pendingFlags = 0L;
      }

   }

   static {
      viewIdMap.put(R.id.list_row_binding_2, 1);
      viewIdMap.put(R.id.input, 2);
      viewIdMap.put(R.id.list_row_binding, 3);
   }
}
