/*
 * Styles the label of a constraint-layout heading with the Heading3 text appearance and binds no
 * variables. invalidateAll raises dirty bit 0x1 and requests a rebind. executeBindings then takes
 * and clears the bits under the object lock and applies the appearance when that bit was set.
 * hasPendingBindings therefore reports true between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ConnectionViewBindings;
import app.ui.TextAppearance;

public final class Heading3Binding extends ConstraintHeadingBindingBase  {

    /**
     * Maps layout view ids to slot numbers 2 to 4 for views that have no field in this class.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.heading3_binding_2, 2);
        sViewsWithIds.put(R.id.heading3_binding, 3);
        sViewsWithIds.put(R.id.divider5, 4);
    }

    /**
     * Bit 0x1 is the only bit this class sets, from invalidateAll.
     */
    public long dirtyFlags;
    public Heading3Binding(Object _bindingComponent, View root, ConstraintLayout parent, TextView labelView) {
        super(_bindingComponent, root, parent, labelView);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a flag raised by another thread after the
        // snapshot is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ConnectionViewBindings.applyTextAppearance(this.label, TextAppearance.Heading3);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
