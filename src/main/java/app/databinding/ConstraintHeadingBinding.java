/*
 * Concrete binding for a constraint layout with one label; on a full rebind it applies the
 * Heading3 text appearance to that label. invalidateAll sets bit 0x1 and requests a rebind.
 * executeBindings then clears the flags under a lock and styles the label only if that bit was
 * set. It observes nothing and keeps no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;

public final class ConstraintHeadingBinding extends app.databinding.ConstraintTextBinding {

    /**
     * Maps ids of views that have no binding expression to slot indices 2 through 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon7, 2);
        sViewsWithIds.put(R.id.scrollView2, 3);
        sViewsWithIds.put(R.id.recyclerView3, 4);
        sViewsWithIds.put(R.id.divider2, 5);
    }
    public long mDirtyFlags;

    public ConstraintHeadingBinding(Object bindingComponent, View root,
            ConstraintLayout rootLayout, TextView label) {
        super(bindingComponent, root, rootLayout, label);
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0L) {
            ConnectionViewBindings.applyTextAppearance(this.label, TextAppearance.Heading3);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever marks this binding dirty.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
