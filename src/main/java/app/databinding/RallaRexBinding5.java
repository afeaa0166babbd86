/*
 * Fills a setup-step row from six bound variables: a step model, an enabled flag, a control model,
 * two strings and a view model. Each setVariable call stores its value and ORs one bit into
 * dirtyFlags. executeBindings takes and clears those bits under the lock and reruns only the view
 * updates whose mask overlaps them. Bit 0x40, set by invalidateAll, is in every mask, so a full
 * invalidation redoes every update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel;

import app.ui.binding.ConnectionViewBindings;
import app.clinician.connection.SetupWizardView;
import setup.RemoteSetupStep;
import app.ui.TextAppearance;

public final class RallaRexBinding5 extends PatientListBinding {
   /**
    * Maps the bar2 view id to binding slot 7.
    */
   public static final SparseIntArray viewsWithIds = new SparseIntArray();
   /**
    * The bits are 1 rowModel, 2 enabledFlag, 4 controlModel, 8 backupValueTwo, 0x10 backupValue,
    * 0x20 viewModel and 0x40 full rebind. Reads and writes are guarded by this object's lock.
    */
   public long dirtyFlags;

   static {
      viewsWithIds.put(R.id.bar2, 7);
   }

   public RallaRexBinding5(Object component, View root, ImageView imageView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, ConstraintLayout layout, TextView textView5) {
      super(component, root, imageView, textView1, textView2, textView3, textView4, layout, textView5);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Reading and clearing in one locked step means a setVariable call made during this pass
         // sets fresh bits for the next pass and is not lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      RemoteSetupStep rowModel = this.rowModel;
      Boolean enabledFlag = this.enabledFlag;
      SetupWizardView controlModel = this.controlModel;
      String backupValueTwo = (String)this.backupValueTwo;
      String backupValue = (String)this.backupValue;
      BaseRallaRexViewModel viewModel = this.viewModel;
      // The 0x67 mask covers rowModel, enabledFlag, controlModel, viewModel and the full-rebind
      // bit, which are the inputs of both action updates.
      long actionDirty = 0x67L & dirtyFlags;
      // safeUnbox turns a null enabledFlag into false. The button state call below still receives
      // the raw, possibly null, Boolean.
      boolean enabled = actionDirty != 0L ? ViewDataBinding.safeUnbox(enabledFlag) : false;
      long backupValueTwoDirty = 0x48L & dirtyFlags;
      // The string is formatted only when backupValueTwo or a full rebind is pending; otherwise it
      // stays null and is not applied.
      String backupValueTwoString = backupValueTwoDirty != 0L ? ((TextView)this.listView).getResources().getString(R.string.ralla_rex_binding5, backupValueTwo) : null;
      long backupValueDirty = 0x50L & dirtyFlags;
      // Example: setting only backupValue gives flags 0x10. 0x50 & 0x10 is non-zero, while 0x67,
      // 0x48, 0x41, 0x43 and 0x40 all mask it to zero, so only the title label is rewritten.
      String backupValueString = backupValueDirty != 0L ? this.titleLabel.getResources().getString(R.string.label_text_binding_value, backupValue) : null;
      if((0x41L & dirtyFlags) != 0L) {
         ConnectionViewBindings.setConnectionStepImage(this.iconStart, rowModel);
      }
      // The text styles are constants, so they are applied only on a full rebind.
      if((0x40L & dirtyFlags) != 0L) {
         ConnectionViewBindings.applyTextAppearance(this.labelFirst, TextAppearance.Link);
         ConnectionViewBindings.applyTextAppearance(this.labelSecond, TextAppearance.Paragraph);
         ConnectionViewBindings.applyTextAppearance((TextView)this.divider, TextAppearance.Heading1);
      }
      if(actionDirty != 0L) {
         ConnectionViewBindings.setSecondaryButtonState(this.labelFirst, rowModel, viewModel, controlModel, enabledFlag);
         ConnectionViewBindings.setConnectionDescription(this.labelSecond, rowModel, viewModel, enabled);
      }
      if(backupValueDirty != 0L) {
         ConnectionViewBindings.setHtmlText(this.titleLabel, backupValueString);
      }
      // The instructions depend only on rowModel and enabledFlag, so the 0x43 mask leaves out
      // controlModel and viewModel.
      if((dirtyFlags & 0x43L) != 0L) {
         ConnectionViewBindings.setConnectionInstructions((TextView)this.divider, rowModel, enabledFlag);
      }
      if(backupValueTwoDirty != 0L) {
         TextViewBindingAdapter.setText((TextView)this.listView, backupValueTwoString);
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
         // This assigns rather than ORs, so any pending variable bits are replaced by 0x40, which
         // every mask already includes.
         this.dirtyFlags = 64L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Each known id stores the value, sets its own bit, notifies the same id and requests a
      // rebind. A value of the wrong type throws ClassCastException at the cast.
      if(41 == variableId) {
         this.rowModel = (RemoteSetupStep)variable;
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         this.notifyPropertyChanged(41);
         super.requestRebind();
      } else if(39 == variableId) {
         this.enabledFlag = (Boolean)variable;
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }
         this.notifyPropertyChanged(39);
         super.requestRebind();
      } else if(12 == variableId) {
         this.controlModel = (SetupWizardView)variable;
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }
         this.notifyPropertyChanged(12);
         super.requestRebind();
      } else if(54 == variableId) {
         this.backupValueTwo = (String)variable;
         synchronized(this) {
            this.dirtyFlags |= 8L;
         }
         this.notifyPropertyChanged(54);
         super.requestRebind();
      } else if(57 == variableId) {
         this.backupValue = (String)variable;
         synchronized(this) {
            this.dirtyFlags |= 0x10L;
         }
         this.notifyPropertyChanged(57);
         super.requestRebind();
      } else {
         if(53 != variableId) {
            return false;
         }
         this.viewModel = (BaseRallaRexViewModel)variable;
         synchronized(this) {
            this.dirtyFlags |= 0x20L;
         }
         this.notifyPropertyChanged(53);
         super.requestRebind();
      }
      return true;
   }
}
