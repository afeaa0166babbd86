/*
 * Binds a check box through SurveyViewBindings.bindCheckBox from a SurveyChoiceUiItem (variable
 * 47) and a CheckboxInteraction (variable 34). Dirty bit 0x1 marks an item change, either a new
 * item or a change event from the observed one; 0x2 marks a new state object and 0x4 a full
 * invalidate.
 */
package app.databinding;

import android.view.View;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.widget.CheckBox;

import app.callbacks2.CheckboxInteraction;
import app.ui.item.SurveyChoiceUiItem;

public final class CheckBoxRowBinding extends CheckBoxBinding {

  public long mDirtyFlags;

  public CheckBoxRowBinding(Object contentView, View root, CheckBox rootLayout) {
    super(contentView, root, rootLayout);
  }

  @Override
  public final void executeBindings() {
    long jDirtyFlags;
    synchronized (this) {
      jDirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    SurveyChoiceUiItem itemValue = this.item;
    CheckboxInteraction stateValue = this.state;
    // Only 0x4, set by invalidateAll, reapplies the paragraph-bold style; setting variables alone
    // leaves the style as it is.
    if ((4 & jDirtyFlags) != 0) {
      ConnectionViewBindings.applyTextAppearance(this.checkBox, TextAppearance.ParagraphBold);
    }
    // Mask 7 covers all three bits, so the check box is rebound after any change; with nothing
    // set, bindCheckBox receives two nulls.
    if ((7 & jDirtyFlags) != 0) {
      app.ui.binding.SurveyViewBindings.bindCheckBox(this.checkBox, itemValue, stateValue);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeItem((SurveyChoiceUiItem) object, fieldId);
      default:
        return false;
    }
  }

  private boolean onChangeItem(SurveyChoiceUiItem item, int fieldId) {
    // Only field id 0, the whole-object change, marks the item dirty; a change to a single
    // property returns false and triggers no rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (47 == variableId) {
      SurveyChoiceUiItem item = (SurveyChoiceUiItem) variable;
      // Registers the new item in slot 0 before storing it, so its later change events reach
      // onChangeItem and events from a replaced item no longer do.
      updateRegistration(0, item);
      this.item = item;
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(47);
      super.requestRebind();
    }
    else if (34 == variableId) {
      this.state = (CheckboxInteraction) variable;
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(34);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
