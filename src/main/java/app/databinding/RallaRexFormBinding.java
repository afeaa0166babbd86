/*
 * Binds four connection-setup inputs on a card form: a step, a flag, a wizard view and a view
 * model, each of which sets a dirty bit in setVariable and requests a rebind. executeBindings
 * hands them to ConnectionViewBindings helpers for the action button, description, secondary link,
 * step images and instructions, narrowing the work by bit masks. The invalidateAll bit also
 * re-applies the text appearances. Nothing observable is registered, so rebinds come only from
 * setVariable and invalidateAll.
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

public final class RallaRexFormBinding extends ImageCardBinding {
  /**
   * Bits: 0x1 step (id 41), 0x2 flag (39), 0x4 wizard view (12), 0x8 view model (53), 0x10 full
   * rebind; 0x1f is all of them.
   */
  public long mDirtyFlags;

  public RallaRexFormBinding(View centerView, Button actionView,
      ImageView rightIcon, ImageView leftIcon, TextView titleText,
      TextView subtitleText, TextView detailText,
      ConstraintLayout container, Object bindingComponent) {
    // Arguments go to ImageCardBinding in the same order, with the binding component last.
    super(centerView, actionView, rightIcon, leftIcon, titleText, subtitleText, detailText, container, bindingComponent);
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
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (41 == variableId) {
      this.item = (RemoteSetupStep) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(41);
      super.requestRebind();
    }
    else if (39 == variableId) {
      // The flag is stored in the inherited field centerView and read back as a Boolean in
      // executeBindings.
      this.centerView = (Boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(39);
      super.requestRebind();
    }
    else if (12 == variableId) {
      this.valueView = (SetupWizardView) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(12);
      super.requestRebind();
    }
    else {
      // Any other id, including 57, returns false and changes nothing.
      if (53 != variableId) {
        return false;
      }
      this.model = (BaseRallaRexViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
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
      mDirtyFlags = 0;
    }
    RemoteSetupStep progressBar = (RemoteSetupStep) this.item;
    Boolean extraData = (Boolean) this.centerView;
    SetupWizardView valueData = (SetupWizardView) this.valueView;
    BaseRallaRexViewModel footerView = (BaseRallaRexViewModel) this.model;

    boolean andRecord0 = false;
    // A null flag becomes false for setConnectionDescription; the other helpers get the Boolean as
    // is.
    if ((dirtyFlags & 0x1fL) != 0) {
        if (extraData != null) {
            andRecord0 = extraData.booleanValue();
        }
    }
    // 0x10 is only set by invalidateAll, so the static appearances are applied once per full rebind
    if ((dirtyFlags & 0x10L) != 0) {
        ConnectionViewBindings.applyTextAppearance((Button) this.actionView, TextAppearance.ButtonNormal);
        ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Paragraph);
        ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Heading1);
        ConnectionViewBindings.applyTextAppearance(this.detailText, TextAppearance.Link);
    }
    // 0x1f means any change re-runs all three helpers, including setConnectionDescription when
    // only the wizard view changed.
    if ((dirtyFlags & 0x1fL) != 0) {
        ConnectionViewBindings.setConnectionButton((Button) this.actionView, progressBar, footerView, valueData, extraData);
        ConnectionViewBindings.setConnectionDescription(this.titleText, progressBar, footerView, andRecord0);
        ConnectionViewBindings.setSecondaryButtonState(this.detailText, progressBar, footerView, valueData, extraData);
    }
    // 0x11: the step images depend only on the step.
    if ((dirtyFlags & 0x11L) != 0) {
        ConnectionViewBindings.setConnectionStepImage(this.leftIcon, progressBar);
        ConnectionViewBindings.setProgressImage(this.rightIcon, progressBar);
    }
    // 0x13: the instructions use the step and the flag.
    if ((dirtyFlags & 0x13L) != 0) {
        ConnectionViewBindings.setConnectionInstructions(this.subtitleText, progressBar, extraData);
    }
  }
}
