/*
 * Binds a CyrorenSleepDateUiItem to three image views and two donut charts. setVariable with id 41
 * stores the item, watches it on listener slot 0 and marks bit 0x1. executeBindings reads the
 * item's state-info field, watches that field on slot 1, and pushes icon resources and chart data
 * to the views. A change reported on either slot sets its bit and schedules a pass, and bit masks
 * limit each pass to the views those bits affect.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.futured.donut.DonutProgressView;
import app.sleep.cyroren.TooltipView;
import app.sleep.cyroren.CyrorenSleepDateUiItem;
import app.ui.binding.ViewBindingsKt;

public final class DonutProgressBinding extends ContactListBinding {
  /**
   * Bits: 0x1 item, 0x2 its state-info field, 0x8 full rebind (set by invalidateAll). They are
   * read and reset under this object's monitor.
   */
  public long mDirtyFlags;

  public DonutProgressBinding(Object bindingComponent, View root, ImageView imageView1,
      ImageView imageView2, ImageView imageView3, DonutProgressView donutView1,
      DonutProgressView donutView2) {
    super(bindingComponent, root, imageView1, imageView2, imageView3, donutView1, donutView2);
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
      mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 for the item and 1 for its
    // state-info field.
    switch (localFieldId) {
      case 0: {
        return onChangeModel((CyrorenSleepDateUiItem) object, fieldId);
      }
      case 1: {
        return onChangeModelStateInfo((ObservableField<Integer>) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeModel(CyrorenSleepDateUiItem Model, int fieldId) {
    // field id 0 stands for a change of all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelStateInfo(
      ObservableField<Integer> ModelStateInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (34 == variableId) {
      // only type-checked, nothing in this layout binds it
      TooltipView tooltip = (TooltipView) variable;
    }
    else {
      if (41 != variableId) {
        return false;
      }
      CyrorenSleepDateUiItem model = (CyrorenSleepDateUiItem) variable;
      // Moves the slot 0 listener onto the new item, so later property changes of the item reach
      // onChangeModel.
      updateRegistration(0, model);
      this.model = model;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(41);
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
    CyrorenSleepDateUiItem model = (CyrorenSleepDateUiItem) this.model;
    // 0xb covers the item (0x1), its state field (0x2) and a full rebind (0x8). For example, a
    // state-field change alone gives 0x2, which re-reads only the state icon.
    long stateFlags = dirtyFlags & 0xbL;
    int modelSourceRank = 0;
    int modelIconDrawable = 0;
    int modelStateInfoValue = 0;

    if (stateFlags != 0) {
        // Rank and icon are read only when the item itself changed or everything is invalid. With
        // a null item they stay 0.
        if ((dirtyFlags & 0x9L) != 0 && model != null) {
            modelSourceRank = model.getSourceRank();
            modelIconDrawable = model.getIconDrawable();
        }
        ObservableField<Integer> modelStateInfo;
        if (model != null) {
            modelStateInfo = (ObservableField) model.getStateInfo();
        } else {
            modelStateInfo = null;
        }
        // Re-points slot 1 to the current item's state field, or clears it when there is no item,
        // so a replaced item stops reporting its old state.
        updateRegistration(1, modelStateInfo);
        // A missing field or a null value unboxes to 0.
        modelStateInfoValue = ViewDataBinding.safeUnbox(modelStateInfo != null ? modelStateInfo.get() : null);
    }
    if (stateFlags != 0) {
        ViewBindingsKt.bindImageResource((ImageView) this.primaryView, modelStateInfoValue);
    }
    // Uses the same 0x9 mask as the reads above, so these views are set only when fresh rank and
    // icon values were read.
    if ((dirtyFlags & 0x9L) != 0) {
        ViewBindingsKt.bindImageResource((ImageView) this.titleView, modelSourceRank);
        ViewBindingsKt.bindImageResource((ImageView) this.secondaryView, modelIconDrawable);
        ViewBindingsKt.bindDonutWithMargins((DonutProgressView) this.subtitleView, model);
        ViewBindingsKt.bindDonutChart((DonutProgressView) this.footerView, model);
    }
  }
}
