/*
 * Styles one heading TextView with the Heading1 appearance. invalidateAll sets bit 1 and requests
 * a rebind. executeBindings clears the bits and applies the style when bit 1 was set. There are no
 * variables or observables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.ConnectionViewBindings;
import app.ui.TextAppearance;

public final class HeadingOneBinding extends HeadingBindingBase {
   /**
    * Pairs one view id with binding index 2.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long pendingFlags;

   public HeadingOneBinding(Object bindingComponent, View root, TextView titleText) {
      super(bindingComponent, root, titleText);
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
      // Reports every id as accepted without storing anything, because this binding has no
      // variables.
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
         // The bits are cleared before the view is touched, so an invalidation during this pass
         // schedules another.
         this.pendingFlags = 0L;
      }

      if ((dirtyFlags & 1L) != 0L) {
         ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Heading1);
      }

   }

   static {
      viewIdMap.put(R.id.profile_settings_binding, 2);
   }
}
