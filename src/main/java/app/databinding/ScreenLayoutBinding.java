package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Layout binding with no bound expressions. Its views come only from the id map.
 */
public final class ScreenLayoutBinding extends BaseBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long pendingFlags;

   public ScreenLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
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
      // Accepts every variable id without storing anything.
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      // Only clears the flags; this layout has nothing to bind.
      synchronized(this) {
         this.pendingFlags = 0L;
      }

   }

   static {
      // Maps view ids to binding slot indexes 1 through 9. Slot 0 is left for the root.
      viewIdMap.put(2131363146, 1);
      viewIdMap.put(2131363328, 2);
      viewIdMap.put(2131363145, 3);
      viewIdMap.put(2131363165, 4);
      viewIdMap.put(2131362533, 5);
      viewIdMap.put(2131362535, 6);
      viewIdMap.put(2131363318, 7);
      viewIdMap.put(2131361946, 8);
      viewIdMap.put(2131362007, 9);
   }
}
