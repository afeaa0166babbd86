/*
 * Drives a connection-setup card. Five variables (a setup step, a flag, a wizard view, a text and
 * a view model) are set through setVariable, and each one sets its own dirty bit, notifies a
 * property change and asks for a rebind. executeBindings copies and clears the bits, then passes
 * the current values to ConnectionViewBindings helpers that set the button, secondary link,
 * descriptions, step images, instructions and an HTML text. No observable fields are watched, so
 * only setVariable and invalidateAll cause rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel;

import app.clinician.connection.SetupWizardView;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import setup.RemoteSetupStep;

public final class RallaRexBinding6 extends ItemCardBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Bits: 0x1 step (id 41), 0x2 flag (39), 0x4 wizard view (12), 0x8 text (57), 0x10 view model
   * (53), 0x20 full rebind.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.ralla_rex_binding6, 8);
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
      mDirtyFlags = 32;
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
      // The step is kept in the inherited field progressBar and read back from it in
      // executeBindings.
      this.progressBar = (RemoteSetupStep) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(41);
      super.requestRebind();
    }
    else if (39 == variableId) {
      this.extraData = (Boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(39);
      super.requestRebind();
    }
    else if (12 == variableId) {
      this.valueData = (SetupWizardView) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(12);
      super.requestRebind();
    }
    else if (57 == variableId) {
      this.itemData = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(57);
      super.requestRebind();
    }
    else {
      // Any other id returns false and leaves flags and fields unchanged.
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
      mDirtyFlags = 0;
    }
    RemoteSetupStep progressBar = (RemoteSetupStep) this.progressBar;
    Boolean extraData = (Boolean) this.extraData;
    SetupWizardView valueData = (SetupWizardView) this.valueData;
    String itemData = (String) this.itemData;
    BaseRallaRexViewModel footerView = (BaseRallaRexViewModel) this.footerView;

    // 0x37 covers every input except the text (0x8), since none of these helpers is passed the
    // text. For example, changing only the text gives 0x8 and skips them.
    long stateFlags = dirtyFlags & 0x37L;
    boolean andRecord0 = false;
    if (stateFlags != 0) {
        // A null flag counts as false for the description helpers, while the other helpers receive
        // the Boolean itself, null included.
        if (extraData != null) {
            andRecord0 = extraData.booleanValue();
        }
    }
    // 0x28 covers the text or a full rebind. The text is placed into a string resource format and
    // then set as HTML on valueView below.
    long itemDataFlags = dirtyFlags & 0x28L;
    String itemText = itemDataFlags != 0 ? this.valueView.getResources().getString(R.string.label_text_binding_value, itemData) : null;
    // 0x20 is only set by invalidateAll, so the static appearances are applied once per full rebind
    if ((dirtyFlags & 0x20L) != 0) {
        ConnectionViewBindings.applyTextAppearance(this.actionButton, TextAppearance.ButtonNormal);
        ConnectionViewBindings.applyTextAppearance(this.titleView, TextAppearance.Link);
        ConnectionViewBindings.applyTextAppearance(this.subtitleView, TextAppearance.Paragraph);
        ConnectionViewBindings.applyTextAppearance(this.valueView, TextAppearance.Paragraph);
        ConnectionViewBindings.applyTextAppearance((TextView) this.divider, TextAppearance.Heading1);
    }
    if (stateFlags != 0) {
        ConnectionViewBindings.setConnectionButton(this.actionButton, progressBar, footerView, valueData, extraData);
        ConnectionViewBindings.setSecondaryButtonState(this.titleView, progressBar, footerView, valueData, extraData);
        ConnectionViewBindings.setConnectionDescription(this.subtitleView, progressBar, footerView, andRecord0);
        // valueView is written by this description helper and also by setHtmlText below. On passes
        // where both masks are set, the HTML call runs last.
        ConnectionViewBindings.setConnectionDescription(this.valueView, progressBar, footerView, andRecord0);
    }
    // 0x21: the step images depend only on the step.
    if ((dirtyFlags & 0x21L) != 0) {
        ConnectionViewBindings.setConnectionStepImage(this.imageView, progressBar);
        ConnectionViewBindings.setProgressImage((ImageView) this.rootLayout, progressBar);
    }
    if (itemDataFlags != 0) {
        ConnectionViewBindings.setHtmlText(this.valueView, itemText);
    }
    // 0x23: the instructions use the step and the flag.
    if ((dirtyFlags & 0x23L) != 0) {
        ConnectionViewBindings.setConnectionInstructions((TextView) this.divider, progressBar, extraData);
    }
  }

  public RallaRexBinding6(Object bindingComponent, View root, Button actionButton,
      ImageView icon, ImageView logo, TextView titleView, TextView subtitleView,
      TextView valueView, TextView headerView) {
    super(bindingComponent, root, actionButton, icon, logo, titleView, subtitleView, valueView, headerView);
  }
}
