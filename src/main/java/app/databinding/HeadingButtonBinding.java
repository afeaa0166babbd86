/*
 * Styles a small button and two labels of a shared layout, with the first label as a third-level
 * heading and the second as a second-level heading. There are no variables or observed fields, so
 * the only work is one styling pass after each invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ConnectionViewBindings;
import app.ui.TextAppearance;

public final class HeadingButtonBinding extends StyledTextBaseBinding {
    /**
     * Only bit 1 is used; invalidateAll sets it and executeBindings clears it.
     */
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon9, 4);
        sViewsWithIds.put(R.id.stepView, 5);
        sViewsWithIds.put(R.id.barrier3, 6);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Styles are applied only when bit 1 was pending; a pass with clear flags changes no view.
        if ((dirtyFlags & 1) != 0) {
            ConnectionViewBindings.applyTextAppearance(this.button, TextAppearance.ButtonSmall);
            ConnectionViewBindings.applyTextAppearance(this.firstLabel, TextAppearance.Heading3);
            ConnectionViewBindings.applyTextAppearance(this.secondLabel, TextAppearance.Heading2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so no change is ever reported as handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Every variable id is accepted and its value ignored.
        return true;
    }

    public HeadingButtonBinding(Object bindingComponent, View view, Button button, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        // This constructor sets no dirty bit of its own; the views come straight from the caller.
        super(bindingComponent, view, button, constraintLayout, textView, textView2);
    }
}
