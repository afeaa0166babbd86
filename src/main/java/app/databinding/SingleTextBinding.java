/*
 * Binds one string variable into a single text view inside a constraint layout root. setVariable
 * with id 51 stores the string in boundValue and marks bit 1, and invalidateAll marks bit 2.
 * executeBindings clears the flags under the lock, applies the small paragraph style only on bit 2
 * and sets the text on either bit.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.ConnectionViewBindings;
import app.ui.TextAppearance;

public final class SingleTextBinding extends ObjectBindingBase {
   public long dirtyFlags = -1L;
   public final TextView textView;

   public SingleTextBinding(DataBindingComponent component, View view) {
      // mapBindings fills two slots: the root layout at 0 and the text view at 1.
      this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
   }

   private SingleTextBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.textView = (TextView)bindings[1];
      this.textView.setTag(null);
      this.setRootTag(view);
      // The view starts with bit 2 set, so the first pass both styles the view and writes the
      // text.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      String boundValue = (String)this.boundValue;
      // Example: after invalidateAll the flags are 2, and 3 & 2 is non-zero. The first pass
      // therefore writes boundValue even while it is still null.
      long valueDirty = 3L & dirtyFlags;
      if((dirtyFlags & 2L) != 0L) {
         ConnectionViewBindings.applyTextAppearance(this.textView, TextAppearance.ParagraphSmall);
      }
      if(valueDirty != 0L) {
         TextViewBindingAdapter.setText(this.textView, boundValue);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if(51 == variableId) {
         this.boundValue = (String)variable;
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         this.notifyPropertyChanged(51);
         super.requestRebind();
         handled = true;
      } else {
         // Returning false tells the caller that this id is not a variable of this layout.
         handled = false;
      }
      return handled;
   }
}
