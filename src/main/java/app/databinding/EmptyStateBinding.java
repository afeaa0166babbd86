/*
 * Binding for a layout with no variables and no observables. invalidateAll sets a single dirty bit
 * and requests a rebind, executeBindings only clears that bit, and setVariable reports every
 * variable id as accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class EmptyStateBinding extends BaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    public EmptyStateBinding(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }

    static {
        // Id-to-slot table for the layout's views found by id, at slots 1 and 2.
        sViewsWithIds.put(R.id.empty_state_binding, 1);
        sViewsWithIds.put(R.id.bar2, 2);
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returning true for any id means no variable set on this binding is ever rejected.
        return true;
    }

    
}
