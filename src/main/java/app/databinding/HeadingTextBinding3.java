/*
 * Applies the Heading2 appearance to the label of a root layout binding. The only state is the
 * dirty bit set by invalidateAll. executeBindings clears that bit and restyles textLabel, while
 * variables and field changes are ignored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ConnectionViewBindings;
import app.ui.TextAppearance;

public final class HeadingTextBinding3 extends RootBinding {
   /**
    * Bit 1 means the style must be reapplied. It is guarded by this object's lock.
    */
   public long pendingFlags;

   public HeadingTextBinding3(Object bindingComponent, View root, ConstraintLayout rootLayout, TextView titleView) {
      super(bindingComponent, root, rootLayout, titleView);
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
      // Accepts any variable id and stores nothing.
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.pendingFlags;
         // The snapshot and the reset happen together under the lock, so an invalidation that
         // races with this pass is kept for the next one.
         this.pendingFlags = 0L;
      }

      if ((dirtyFlags & 1L) != 0L) {
         ConnectionViewBindings.applyTextAppearance(this.textLabel, TextAppearance.Heading2);
      }

   }
}
