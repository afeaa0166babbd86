/*
 * Binds a card that shows a payload text and an action text, inheriting its views and the payload
 * and actionView holders from CardBaseBinding. setVariable stores either value, sets its dirty bit
 * (0x1 payload, 0x2 action text) and requests a rebind. executeBindings then updates only the
 * views whose bits are set, while bit 0x4, set by invalidateAll, also reapplies the fixed text
 * appearances. The payload is an observable field held in slot 0, so changes to its value mark 0x1
 * as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.ConnectionViewBindings;
import app.ui.TextAppearance;

public final class SimpleTextBinding extends CardBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider5, 3);
    }

    /**
     * Starts at zero, so hasPendingBindings reports false until invalidateAll or a setter sets a
     * bit.
     */
    public long mDirtyFlags;

    public SimpleTextBinding(Object bindingComponent, View root, LinearLayout container, TextView iconView, TextView labelView) {
        super(bindingComponent, root, container, iconView, labelView);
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
            mDirtyFlags = 0x4;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemPayload((ObservableField<String>) object, fieldId);
        }
        return false;
    }


    private boolean onChangeItemPayload
            (ObservableField<String> ItemPayload, int fieldId) {
        // Only fieldId 0 marks the payload dirty; any other id is ignored and reported as
        // unhandled.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        switch (variableId) {

            case 13: {
                ObservableField<String> ItemPayload = (ObservableField<String>) variable;
                // Re-registering slot 0 makes the binding stop observing the previous payload
                // field and start observing this one.
                updateRegistration(0, ItemPayload);

                this.payload = ItemPayload;
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(13);
                super.requestRebind();
                variableSet = true;
                break;
            }
            case 72: {
                // A non-String value fails the cast with ClassCastException before any flag is
                // set.
                this.actionView = (String) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(72);
                super.requestRebind();
                variableSet = true;
                break;
            }
        }
        return variableSet;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> itemPayload = (ObservableField<String>) this.payload;
        String itemActionText = (String) this.actionView;
        String androidxDatabindingViewDataBindingSafeUnboxItemPayload = null;

        if ((dirtyFlags & 0x5) != 0) {
            if (itemPayload != null) {
                androidxDatabindingViewDataBindingSafeUnboxItemPayload = itemPayload.get();
            }
        }
        // Text appearances are applied only on a full invalidation, not on each payload or action
        // change.
        if ((dirtyFlags & 0x4) != 0) {

            ConnectionViewBindings.applyTextAppearance((TextView) this.labelView, TextAppearance.ParagraphBold);
            ConnectionViewBindings.applyTextAppearance((TextView) this.iconView, TextAppearance.ParagraphSmall);
        }
        if ((dirtyFlags & 0x5) != 0) {

            ConnectionViewBindings.bindPlaceholderText((TextView) this.labelView, itemPayload);
        }
        // Example: setVariable(72, "Edit") leaves only 0x2 set, so only iconView's text becomes
        // "Edit" and labelView is left as it was.
        if ((dirtyFlags & 0x6) != 0) {

            TextViewBindingAdapter.setText((TextView) this.iconView, itemActionText);
        }
    }
}
