/*
 * Binds one survey choice to a check box. setVariable stores either the item or the interaction
 * state and sets a dirty bit, and onFieldChange marks the item dirty when the item reports a
 * change. executeBindings takes a snapshot of the bits, clears them, then styles and binds the
 * check box. Bit 1 is the item, bit 2 the state and bit 4 a full invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import app.callbacks2.CheckboxInteraction;
import app.ui.binding.ConnectionViewBindings;
import app.ui.binding.SurveyViewBindings;
import app.ui.item.SurveyChoiceUiItem;
import app.ui.TextAppearance;

public final class CheckBoxItemBinding extends CheckBoxBinding {
   /**
    * Dirty bits waiting for executeBindings. Every access holds this object's lock.
    */
   public long pendingFlags;

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Only bit 4 is set, but both blocks in executeBindings test masks that contain 4, so the
         // style and the check box are both rebound.
         this.pendingFlags = 4L;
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
      boolean variableSet = true;
      if (47 == variableId) {
         SurveyChoiceUiItem item = (SurveyChoiceUiItem)variable;
         // Registers the item in observable slot 0 so that its change notifications arrive in
         // onFieldChange.
         this.updateRegistration(0, item);
         this.item = item;
         synchronized(this) {
            this.pendingFlags |= 1L;
         }

         this.notifyPropertyChanged(47);
         super.requestRebind();
      } else if (34 == variableId) {
         this.state = (CheckboxInteraction)variable;
         synchronized(this) {
            this.pendingFlags |= 2L;
         }

         this.notifyPropertyChanged(34);
         super.requestRebind();
      } else {
         // Ids other than 47 and 34 leave the binding untouched and return false.
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only slot 0, the item, is registered. Only field id 0 from it marks the item dirty, and
      // every other notification is ignored.
      if (localFieldId != 0) {
         return false;
      }

      if (fieldId == 0) {
         synchronized(this) {
            this.pendingFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Reading and clearing under the lock means that a change arriving while views are being
         // updated sets fresh bits for the next pass instead of being lost.
         dirtyFlags = this.pendingFlags;
         this.pendingFlags = 0L;
      }

      SurveyChoiceUiItem item = this.item;
      CheckboxInteraction state = this.state;
      if ((dirtyFlags & 4L) != 0L) {
         ConnectionViewBindings.applyTextAppearance(this.checkBox, TextAppearance.ParagraphBoldEss);
      }

      // Mask 7 covers all three bits. After a state change alone (flags 2), the check box is
      // rebound with the current item and state, while the style block above is skipped because 2
      // & 4 is 0.
      if ((dirtyFlags & 7L) != 0L) {
         SurveyViewBindings.bindCheckBox(this.checkBox, item, state);
      }

   }

   public CheckBoxItemBinding(Object _bindingComponent, View _root, CheckBox _t) {
      super(_bindingComponent, _root, _t);
   }
}
