/*
 * Binds a clickable timeline row: an icon, a time label and a state label inside a constraint
 * container. The public constructor maps seven views from the root, hands four to the base, clears
 * their tags and calls invalidateAll, so the first pass runs with bit 0x4 set. Setting variable 73
 * stores the item, registers it as observed field 0 and marks bit 0x1; a property change on that
 * item comes back through onFieldChange and marks the same bit. executeBindings reads the time and
 * state from the item, resolves icon and label resources from the state, and writes them into the
 * views. Click tracking and label styling run only on full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.component.ClickTracker;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import sleep2.FieldPreviewData;
import sleep2.SleepState;
import sleep2.SleepTimelineUiItem;

public final class FieldSummaryBinding extends CardBaseBinding implements ItemClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit reads as pending until the constructor's invalidateAll narrows it
     * to 0x4.
     */
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback7;

    static {
        sViewsWithIds.put(R.id.guideline2, 4);
        sViewsWithIds.put(R.id.divider3, 5);
        sViewsWithIds.put(R.id.imageView, 6);
    }

    public FieldSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots are mapped; sViewsWithIds places the three id-only views at indexes 4 to 6,
        // and the constructor below reads the views at indexes 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FieldSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[2],
                (TextView) bindings[1], (TextView) bindings[3]);
        // Requires a non-null binding component, because executeBindings calls its analytics
        // adapter.
        ensureBindingComponentIsNotNull(ClickTracker.class);
        ((ConstraintLayout) this.container).setTag(null);
        ((ImageView) this.iconView).setTag(null);
        ((TextView) this.labelView).setTag(null);
        ((TextView) this.actionView).setTag(null);
        setRootTag(root);
        // Created once, so every full rebind passes the same listener to click tracking.
        mCallback7 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (34 == variableId) {
            // Marks bit 0x2 and notifies, but no mask in executeBindings includes 0x2, so this
            // alone leads to a pass that changes no view.
            FieldPreviewData viewModel = (FieldPreviewData) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        }
        else if (73 == variableId) {
            SleepTimelineUiItem item = (SleepTimelineUiItem) variable;
            // Registers the item as local field 0 so its property changes reach onFieldChange;
            // setting a new item replaces the earlier registration.
            updateRegistration(0, item);
            this.payload = item;
            synchronized (this) {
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
                return onChangeItem((SleepTimelineUiItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(SleepTimelineUiItem item, int fieldId) {
        // Only field id 0, the whole-object change, marks the item dirty; returning true tells the
        // framework to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SleepTimelineUiItem item = (SleepTimelineUiItem) this.payload;
        String itemTime = null;
        SleepState itemEventType = null;
        int eventTypeIconRes = 0;
        int eventTypeLabelRes = 0;

        // Mask 0x5 covers both item changes and full invalidation, so the first pass also reads
        // the item. With a null item or a null state, the icon and label resources stay 0 and the
        // time stays null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.time
                itemTime = item.getTime();
                // read item.eventType
                itemEventType = item.getState();
            }

            if (itemEventType != null) {
                // read item.eventType.iconRes
                eventTypeIconRes = itemEventType.iconRes;
                // read item.eventType.labelRes
                eventTypeLabelRes = itemEventType.labelRes;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Tracking is attached only on full invalidation, since neither the container nor the
            // callback changes with the item.
            this.mBindingComponent.getAnalyticsAdapter().track((ConstraintLayout) this.container, null, mCallback7);
            ConnectionViewBindings.applyTextAppearance((TextView) this.actionView, TextAppearance.Heading3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // When the state is missing, a resource id of 0 reaches setImageResourceIfValid and
            // setTextFromResource, and those helpers decide how 0 is handled.
            ConnectionViewBindings.setImageResourceIfValid((ImageView) this.iconView, eventTypeIconRes);
            TextViewBindingAdapter.setText((TextView) this.labelView, itemTime);
            ConnectionViewBindings.setTextFromResource((TextView) this.actionView, eventTypeLabelRes);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
    }
}
