/*
 * Styles a small button, a second-level heading label and a paragraph label of a shared layout.
 * There are no variables or observed fields, so each invalidateAll leads to a single styling pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ConnectionViewBindings;
import app.ui.TextAppearance;

public final class HeadingParagraphBinding extends StyledTextBaseBinding {
    /**
     * A single bit, 1, signals that styling is due.
     */
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon10, 4);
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
            // Cleared before styling, so a request that arrives in the meantime is not lost.
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1) != 0) {
            ConnectionViewBindings.applyTextAppearance(this.button, TextAppearance.ButtonSmall);
            ConnectionViewBindings.applyTextAppearance(this.firstLabel, TextAppearance.Heading2);
            ConnectionViewBindings.applyTextAppearance(this.secondLabel, TextAppearance.Paragraph);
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
        // Returns false for every slot and property, since nothing is registered for observation.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Accepts any id without storing the value.
        return true;
    }

    public HeadingParagraphBinding(Object bindingComponent, View view, Button button, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        // The views arrive ready from the caller; no mapping, tag clearing or invalidation happens
        // here.
        super(bindingComponent, view, button, constraintLayout, textView, textView2);
    }
}
