/*
 * Binds five plain variables, set through setVariable, to a setup-step card. They are a
 * RemoteSetupStep, a main text string, an instructions Boolean, and two objects stored in the
 * inherited itemData and footerView fields. None of them is observable, so views change only when
 * setVariable or invalidateAll sets bits. executeBindings takes and clears mDirtyFlags, then runs
 * each view update whose mask meets the snapshot, with 0x20 as the full-rebind bit.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel;

import app.clinician.connection.SetupWizardView;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import setup.RemoteSetupStep;

public final class ListItemConnectRemoteGroupSixBinding extends ItemCardBinding {
  /* flag mapping
      flag 0 (0x1L): connectionButton
      flag 1 (0x2L): mainText
      flag 2 (0x4L): instructions
      flag 3 (0x8L): itemData
      flag 4 (0x10L): footerView
      flag 5 (0x20L): null
    flag mapping end*/
  public long mDirtyFlags;
  public RemoteSetupStep mConnectionButton;
  public String mMainText;
  public Boolean mInstructions;

  public ListItemConnectRemoteGroupSixBinding(View root, Button button, ImageView firstImage,
      ImageView secondImage, TextView firstText, TextView secondText, TextView thirdText,
      ConstraintLayout layout, Object bindingComponent) {
    super(root, button, firstImage, secondImage, firstText, secondText, thirdText, layout,
        bindingComponent);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, because these variables are plain values and nothing is registered as
    // observable.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
      // Each known id stores its value, sets its bit, notifies listeners and asks for a rebind. A
      // value of the wrong type throws ClassCastException at the cast, before any state changes.
      if (41 == variableId) {
          this.mConnectionButton = (RemoteSetupStep) variable;
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          notifyPropertyChanged(41);
          super.requestRebind();
      }
      else if (57 == variableId) {
          this.mMainText = (String) variable;
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          notifyPropertyChanged(57);
          super.requestRebind();
      }
      else if (39 == variableId) {
          this.mInstructions = (Boolean) variable;
          synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          notifyPropertyChanged(39);
          super.requestRebind();
      }
      else if (12 == variableId) {
          this.itemData = (SetupWizardView) variable;
          synchronized(this) {
              mDirtyFlags |= 0x8L;
          }
          notifyPropertyChanged(12);
          super.requestRebind();
      }
      else {
          // Only id 53 is left. Any other id returns false and changes nothing.
          if (53 != variableId) {
              return false;
          }
          this.footerView = (BaseRallaRexViewModel) variable;
          synchronized(this) {
              mDirtyFlags |= 0x10L;
          }
          notifyPropertyChanged(53);
          super.requestRebind();
      }
    return true;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    // Each variable is read once, so this pass works from one consistent set of values.
    RemoteSetupStep connectionButton = mConnectionButton;
    String mainText = mMainText;
    Boolean instructions = mInstructions;
    SetupWizardView itemData = (SetupWizardView) this.itemData;
    BaseRallaRexViewModel footerView = (BaseRallaRexViewModel) this.footerView;

    // 0x22 is 0x20 + 0x2: the HTML text is reapplied on a full pass or when a new main text
    // arrives.
    if ((dirtyFlags & 0x22L) != 0) {
        ConnectionViewBindings.setHtmlText(this.titleView, mainText);
    }
    // The text appearances are fixed, so they are applied only on a full pass.
    if ((dirtyFlags & 0x20L) != 0) {
        ConnectionViewBindings.applyTextAppearance(this.titleView, TextAppearance.Heading2);
        ConnectionViewBindings.applyTextAppearance(this.actionButton, TextAppearance.ButtonSmall);
        ConnectionViewBindings.applyTextAppearance(this.subtitleView, TextAppearance.Paragraph);
        ConnectionViewBindings.applyTextAppearance(this.valueView, TextAppearance.Heading1);
    }
    // connectionButton drives both the step image and the progress image. divider is cast to
    // ImageView, so it must be one.
    if ((dirtyFlags & 0x21L) != 0) {
        ConnectionViewBindings.setConnectionStepImage(this.imageView, connectionButton);
        ConnectionViewBindings.setProgressImage((ImageView) this.divider, connectionButton);
    }
    // 0x3d is 0x20 + 0x10 + 0x8 + 0x4 + 0x1: every variable except mainText feeds the button, so a
    // change to any of them reruns setConnectionButton.
    if ((dirtyFlags & 0x3dL) != 0) {
        ConnectionViewBindings.setConnectionButton(this.actionButton, connectionButton, footerView, itemData, instructions);
    }
    // 0x25 is 0x20 + 0x4 + 0x1: valueView depends only on the step and the instructions flag.
    if ((dirtyFlags & 0x25L) != 0) {
        ConnectionViewBindings.setConnectionInstructions(this.valueView, connectionButton, instructions);
    }
  }
}
