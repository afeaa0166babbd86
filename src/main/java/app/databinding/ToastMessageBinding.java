/*
 * Finishes RootBinding for the toast layout with nothing to bind. The single dirty bit only
 * records that invalidateAll ran, and executeBindings just clears it. The label text must be set
 * on the view directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the custom toast message layout: a root and one message label, with no variables.
 */
public final class ToastMessageBinding extends RootBinding {
   public long dirtyFlags;

   public ToastMessageBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, TextView textLabel) {
      super(bindingComponent, root, rootLayout, textLabel);
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 1 is the only flag used; once executeBindings clears it, hasPendingBindings reports
         // false.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Returns true for every id, but the value is neither stored nor applied.
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is observed, so a field change never dirties this binding.
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }
}
