/*
 * Binds one badge card from a SingleLineUiItem (variable 73, kept in actionView): its badge, its
 * type's minimum score as the label text, and an icon and click state that follow isEnabled.
 * Clicks go to the ScreenListener set as variable 34. setVariable and onFieldChange only set bits
 * in mDirtyFlags and request a rebind; executeBindings later takes those bits and updates only the
 * views whose inputs changed. The item's badge ObservableField is watched through local field slot
 * 0, so a change in it redraws only the badge.
 */
package app.databinding;

import android.view.View;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.chart.data.ScreenListener;
import app.chart.data.SingleLineUiItem;
import app.chart.data.SleepQualityBadgeType;
import app.rating.BadgeUiItem;

import com.galrario.uiComponents.badge.BadgeView;

public final class BadgeItemBinding extends CardBaseBinding implements ItemClickCallback {

    /**
     * Bits: 0x1 means the watched badge field changed, 0x2 a new payload, 0x4 a new item in
     * actionView, and 0x8 a full invalidate.
     */
    public long mDirtyFlags;
    public final CardView mboundView1;
    // listeners
    public final ClickListener callback1;

    public BadgeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // bindings[0] is the card root, [1] the label, [2] the badge and [3] the icon
    private BadgeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (BadgeView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        // Starts with every bit set; invalidateAll then narrows it to 0x8, which still matches
        // every mask in executeBindings.
        this.mDirtyFlags = -1L;
        ((BadgeView) this.container).setTag(null);
        ((ImageView) this.iconView).setTag(null);
        this.mboundView1 = (CardView) bindings[0];
        // Tags on each mapped view are cleared once mapBindings has used them to find the views.
        this.mboundView1.setTag(null);
        ((TextView) this.labelView).setTag(null);
        setRootTag(root);
        // listeners
        this.callback1 = new ClickListener(this, 1);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 0x8 alone reruns every branch and so covers any
            // earlier pending bits.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBadgeViewUiItem((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBadgeViewUiItem(ObservableField badgeViewUiItem, int fieldId) {
        // Only field id 0, the whole-value change an ObservableField reports on set, marks the
        // badge dirty.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            this.payload = (ScreenListener) variable;
            synchronized(this) {
                // Bit 0x2 matches no mask in executeBindings, because the payload is read only
                // when a click arrives.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        }
        else if (73 == variableId) {
            this.actionView = (SingleLineUiItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during binding sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;

        };
        SingleLineUiItem uiItem = (SingleLineUiItem) this.actionView;
        BadgeUiItem badgeViewUiItemValue = null;
        boolean uiItemIsEnabled = false;
        int uiItemBadgeTypeMinScore;

        // Mask 0xd stands for a badge field change, a new item or a full invalidate; a
        // payload-only change skips all view work.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                SleepQualityBadgeType uiItemBadgeType;
                if (uiItem != null) {
                    uiItemIsEnabled = uiItem.isEnabled();
                    uiItemBadgeType = uiItem.getType();
                } else {
                    uiItemBadgeType = null;
                    uiItemIsEnabled = false;
                }
                // A null item or a null type gives 0; for example, a type whose getMinValue
                // returns 70 makes the label read "70".
                uiItemBadgeTypeMinScore = uiItemBadgeType != null ? uiItemBadgeType.getMinValue() : 0;
            } else {
                uiItemIsEnabled = false;
                uiItemBadgeTypeMinScore = 0;
            }

            ObservableField uiItemBadgeViewUiItem = uiItem != null ? uiItem.getBadgeViewUiItem() : null;

            // Re-registers slot 0 on the current item's badge field, so replacing the item stops
            // updates from the old field; a null field just empties the slot.
            updateRegistration(0, uiItemBadgeViewUiItem);

            if (uiItemBadgeViewUiItem != null) {
                badgeViewUiItemValue = (BadgeUiItem) uiItemBadgeViewUiItem.get();
            }
        } else {
            uiItemBadgeTypeMinScore = 0;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ((BadgeView) this.container).setUiItem(badgeViewUiItemValue);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            ConnectionViewBindings.setVisibleOrInvisible((ImageView) this.iconView, uiItemIsEnabled);
            // Clickability follows isEnabled, so a null or disabled item leaves the card not
            // clickable.
            ViewBindingAdapter.setOnClick(this.mboundView1, this.callback1, uiItemIsEnabled);
            ((TextView) this.labelView).setText(String.valueOf(uiItemBadgeTypeMinScore));
        }
        // Only a full invalidate applies the heading style, since no variable change sets 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            ConnectionViewBindings.applyTextAppearance((TextView) this.labelView, TextAppearance.Heading3Normal);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        SingleLineUiItem uiItem = (SingleLineUiItem) this.actionView;
        ScreenListener payload = (ScreenListener) this.payload;
        // Uses the item and payload held at click time; with no payload the click does nothing.
        if (payload != null) {
            payload.attachListener(uiItem);
        }
    }

}
