/*
 * Binding for a screen layout with no variables, no observables and no view updates. invalidateAll
 * raises one pending bit and requests a rebind, and executeBindings clears that bit. setVariable
 * and onFieldChange return fixed results.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ScreenLayoutBinding extends BaseBinding {
   /**
    * Static table that pairs nine view ids with binding indices 1 through 9.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long pendingFlags;

   public ScreenLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
      // The caller chooses the slot count, and onFieldChange answers false for every slot.
      super(bindingComponent, root, localFieldCount);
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
      // Every id is reported as set, but nothing is stored.
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Clearing the bit is the whole pass, and hasPendingBindings turns false afterwards.
         this.pendingFlags = 0L;
      }

   }

   static {
      viewIdMap.put(R.id.screen_layout_binding_6, 1);
      viewIdMap.put(R.id.screen_layout_binding_8, 2);
      viewIdMap.put(R.id.screen_layout_binding_5, 3);
      viewIdMap.put(R.id.screen_layout_binding_7, 4);
      viewIdMap.put(R.id.screen_layout_binding_3, 5);
      viewIdMap.put(R.id.screen_layout_binding_4, 6);
      viewIdMap.put(R.id.divider5, 7);
      viewIdMap.put(R.id.screen_layout_binding, 8);
      viewIdMap.put(R.id.screen_layout_binding_2, 9);
   }
}
