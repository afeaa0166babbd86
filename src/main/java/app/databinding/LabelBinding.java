/*
 * Binds a container and one label with no variables; a single dirty bit, set by invalidateAll,
 * triggers one pass that gives the label a heading style.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


public final class LabelBinding extends ConstraintTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Two further layout ids map to bindings slots 2 and 3.
        sViewsWithIds.put(R.id.label_binding, 2);
        sViewsWithIds.put(R.id.label_binding_2, 3);
    }

    public LabelBinding(Object bindingComponent, View root, ConstraintLayout container, TextView label) {
        super(bindingComponent, root, container, label);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Accepts any id without storing or marking anything, so setting a variable never
        // schedules a rebind.
        return true;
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
            // Clearing inside the lock before styling makes hasPendingBindings return false once
            // the pass has started.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            ConnectionViewBindings.applyTextAppearance(this.label, TextAppearance.Heading2);
        }
    }
}
