/*
 * Binds a clinician practice option to a radio button and a label, and forwards taps on the row to
 * a presenter. The public constructor maps the layout's views into an array. The private
 * constructor takes the root, the label and the button from that array, then calls invalidateAll
 * for a first full bind. setVariable stores the item (bit 2) or the presenter (bit 4), and the
 * item's selected observable sets bit 1 through onFieldChange. executeBindings applies only the
 * parts whose bits are set. onItemClick reads the item and presenter at tap time, so a presenter
 * change needs no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import account.profile.CallbackListener;
import app.binding.component.ClickTracker;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.clinician.connection.ClinicianPracticeUiItem;
import app.clinician.connection.SetupWizardView;
import app.ui.binding.ConnectionViewBindings;
import app.ui.TextAppearance;

public final class RadioOptionBinding2 extends RadioOptionBindingBase implements ItemClickCallback {
   /**
    * Maps the divider2 view id to slot 3 of the array built by mapBindings. Slots 0 to 2 hold the
    * root, the label and the button.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public final ClickListener clickListener;
   public final CallbackListener checkedListener;
   public final ConstraintLayout rootLayout;
   public long pendingFlags;

   public RadioOptionBinding2(DataBindingComponent bindingComponent, View root) {
      // Four slots are requested: root, label, button and divider.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)null, viewIdMap));
   }

   private RadioOptionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super((Object)bindingComponent, root, (RadioButton)bindings[2], (TextView)bindings[1]);
      // Passed to CompoundButtonBindingAdapter.setListeners as the attribute-change listener, with
      // no plain checked listener, on a full invalidation.
      this.checkedListener = new CallbackListener(this, 9);
      // All bits stay set until invalidateAll at the end of the constructor replaces them with bit
      // 8.
      this.pendingFlags = -1L;
      // executeBindings calls mBindingComponent.getAnalyticsAdapter(), so a binding component that
      // provides ClickTracker is required here.
      this.ensureBindingComponentIsNotNull(ClickTracker.class);
      this.optionButton.setTag((Object)null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.labelView.setTag((Object)null);
      this.setRootTag(root);
      // Given to the analytics adapter together with the root layout, so taps on the row reach
      // onItemClick.
      this.clickListener = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.pendingFlags = 8L;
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
         this.item = (ClinicianPracticeUiItem)variable;
         synchronized(this) {
            this.pendingFlags |= 2L;
         }

         this.notifyPropertyChanged(47);
         super.requestRebind();
      } else {
         // Ids other than 47 and 34 return false and change nothing.
         if (34 != variableId) {
            variableSet = false;
            return variableSet;
         }

         this.presenter = (SetupWizardView)variable;
         synchronized(this) {
            this.pendingFlags |= 4L;
         }

         this.notifyPropertyChanged(34);
         super.requestRebind();
      }

      return variableSet;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only slot 0, the item's selected observable, is ever registered. Only field id 0 from it
      // sets bit 1.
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
         dirtyFlags = this.pendingFlags;
         this.pendingFlags = 0L;
      }

      ClinicianPracticeUiItem item = (ClinicianPracticeUiItem)this.item;
      boolean itemIsSelectedGet = false;
      String itemExtendedName;
      // Mask 11 is bits 8, 2 and 1, so a full invalidation, a new item or a selection change
      // re-reads the selected state. The name is read only under mask 10. A selection change alone
      // (flags 1) therefore leaves the name null and the label untouched.
      if ((dirtyFlags & 11L) != 0L) {
         itemExtendedName = (dirtyFlags & 10L) != 0L && item != null ? item.getExtendedName() : null;
         ObservableBoolean itemIsSelected;
         if (item != null) {
            itemIsSelected = item.isSelected();
         } else {
            itemIsSelected = null;
         }

         // Re-registers slot 0 on the current item's selected observable and replaces any earlier
         // one, so only the bound item's selection marks this binding dirty.
         this.updateRegistration(0, itemIsSelected);
         if (itemIsSelected != null) {
            itemIsSelectedGet = itemIsSelected.get();
         }
      } else {
         itemExtendedName = null;
      }

      if ((dirtyFlags & 11L) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.optionButton, itemIsSelectedGet);
      }

      // The listeners, analytics tracking and label style depend on no variable and run only on a
      // full invalidation.
      if ((dirtyFlags & 8L) != 0L) {
         CompoundButtonBindingAdapter.setListeners(this.optionButton, null, this.checkedListener);
         this.mBindingComponent.getAnalyticsAdapter().track(this.rootLayout, (String)null, this.clickListener);
         ConnectionViewBindings.applyTextAppearance(this.labelView, TextAppearance.Heading3);
      }

      if ((dirtyFlags & 10L) != 0L) {
         // With a null item, the label text is set to null.
         TextViewBindingAdapter.setText(this.labelView, itemExtendedName);
      }

   }

   @Override
   public final void onItemClick(int position, View view) {
      // Position and view are ignored; the handler uses the fields as they are at tap time.
      ClinicianPracticeUiItem item = (ClinicianPracticeUiItem)this.item;
      SetupWizardView presenter = (SetupWizardView)this.presenter;
      // A tap with no presenter set does nothing. The item is passed as it is, even when it is
      // null.
      if (presenter != null) {
         presenter.showStep(item);
      }

   }

   static {
      viewIdMap.put(R.id.divider2, 3);
   }
}
