/*
 * Binds one sleep timeline item to a card: two icons from the item's state, a time, a state label
 * and description lines, with fixed text appearances and a click tracker on the container.
 * setVariable with id 73 stores and observes the item (bit 0x1), id 34 only marks bit 0x2, and
 * invalidateAll sets the setup bit 0x4. executeBindings reads the item when 0x1 or 0x4 is set, and
 * styles and tracks the card only on 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import app.binding.listeners.ItemClickCallback;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import com.lanletix.tooltipdialog.BR;
import app.R;
import app.binding.component.ClickTracker;
import app.binding.listeners.ClickListener;
import app.chart.FeatureFlags.Companion.ViewScope;
import sleep2.FieldPreviewData;
import sleep2.SleepState;
import sleep2.SleepTimelineUiItem;

public final class StatusCardBinding extends ProgressStatusBindingBase implements ItemClickCallback {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The barrier and guidelines get indexes 6 to 8; indexes 0 to 5 are the views cast in the
    // private constructor.
    sViewsWithIds.put(R.id.barrier2, 6);
    sViewsWithIds.put(R.id.guideline3, 7);
    sViewsWithIds.put(R.id.guideline4, 8);
  }

  public final ClickListener mCallback5;

  /**
   * All bits stay set until the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public StatusCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private StatusCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[2]
        , (TextView) bindings[5]
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        );
    ensureBindingComponentIsNotNull(ClickTracker.class);
    ((ConstraintLayout) this.container).setTag(null);
    this.icon.setTag(null);
    this.title.setTag(null);
    ((ImageView) this.detail).setTag(null);
    ((TextView) this.subtitle).setTag(null);
    ((TextView) this.extra).setTag(null);
    setRootTag(root);
    // Created before invalidateAll, so the setup pass can hand it to the analytics tracker.
    mCallback5 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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

  private boolean onChangeExtra(SleepTimelineUiItem Extra, int fieldId) {
    // Fires for slot 0, registered in setVariable; a whole-object change on the item sets the same
    // bit as binding a new item.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (34 == variableId) {
      // the value is only type-checked, not kept
      FieldPreviewData fieldPreview = (FieldPreviewData) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(34);
      super.requestRebind();
    }
    else if (73 == variableId) {
      SleepTimelineUiItem Extra = (SleepTimelineUiItem) variable;
      // Slot 0 observes the new item, so later whole-object changes reach onChangeExtra.
      updateRegistration(0, Extra);
      this.item = Extra;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(73);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeExtra((SleepTimelineUiItem) object, fieldId);
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A null item leaves every value below at null or 0, and those defaults still go to the views
    // when 0x5 is hit.
    SleepTimelineUiItem extra = (SleepTimelineUiItem) this.item;
    SleepState eventTypeAppSleepState = null;
    String timeAppSleepUiItem = null;
    int eventTypeIconResAppSleepState = 0;
    int extraIconResId1 = 0;
    List extraDescription = null;
    int eventTypeLabelResAppSleepState = 0;

    // 0x5 is item bit 0x1 or setup bit 0x4; flags of 0x2 alone, from variable 34, skip this block
    // and the view updates below.
    if ((dirtyFlags & 0x5L) != 0) {
        if (extra != null) {
          eventTypeAppSleepState = extra.getState();
          timeAppSleepUiItem = extra.getTime();
          // The icon and the detail view both end up with this same state's iconRes.
          extraIconResId1 = extra.getState().iconRes;
          extraDescription = extra.getDurations();
        }

        if (eventTypeAppSleepState != null) {
          eventTypeIconResAppSleepState = eventTypeAppSleepState.iconRes;
          eventTypeLabelResAppSleepState = eventTypeAppSleepState.labelRes;
        }
    }
    // Tracking and appearances are set only on the setup pass, so binding a new item does not
    // attach the tracker again.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mBindingComponent.getAnalyticsAdapter().track((ConstraintLayout) this.container, null, this.mCallback5);
      ConnectionViewBindings.applyTextAppearance(this.title, TextAppearance.ParagraphSmall);
      ConnectionViewBindings.applyTextAppearance((TextView) this.extra, TextAppearance.Heading3);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ConnectionViewBindings.setImageResourceIfValid(this.icon, extraIconResId1);
      // The title shows the durations list as description lines.
      ViewScope.INSTANCE.setDescriptionLines(this.title, extraDescription);
      ConnectionViewBindings.setImageResourceIfValid((ImageView) this.detail, eventTypeIconResAppSleepState);
      TextViewBindingAdapter.setText((TextView) this.subtitle, timeAppSleepUiItem);
      ConnectionViewBindings.setTextFromResource((TextView) this.extra, eventTypeLabelResAppSleepState);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
  }
}
