/*
 * Binds a single text row. The root LinearLayout and one TextView are mapped from the layout, and
 * the text comes from the value of a section object set as variable 47. Setting it marks bit 0x1
 * and invalidateAll marks 0x2; executeBindings styles the text only on 0x2 but rewrites it on
 * either bit.
 */
package app.databinding;

import android.view.View;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import sleep.SleepSectionUiData;

public final class ItemTitleBinding extends ObjectBindingBase {

    public long mDirtyFlags = -1L;
    public final TextView mboundView1;

    public ItemTitleBinding(DataBindingComponent bindingComponent, View root) {
        // No observable field slots are reserved, so the section object is stored but not
        // observed, and its later internal changes do not trigger a rebind on their own.
        super(bindingComponent, root, 0);
        // Two slots: index 0 is the root layout and index 1 is the text view; no id table is
        // passed, so only these tagged views are mapped.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // The tags are cleared after mapping, since they were only needed to find the views.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (47 == variableId) {
            boundValue = (SleepSectionUiData) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(47);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SleepSectionUiData boundValue = (SleepSectionUiData) this.boundValue;
        String boundValueValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null section the text stays null, and that null is still written to the view
            // below.
            if (boundValue != null) {
                // read boundValue.value
                boundValueValue = boundValue.getValue();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ConnectionViewBindings.applyTextAppearance(this.mboundView1, TextAppearance.Paragraph);
        }
        // Example: setVariable(47, ...) leaves the flags at 0x1. Since 0x1 & 0x3 is nonzero the
        // text updates, while 0x1 & 0x2 is zero, so the styling is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, boundValueValue);
        }
    }
}
