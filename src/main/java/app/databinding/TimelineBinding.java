/*
 * Binding for a layout with no variables and no observables. invalidateAll sets dirty bit 1 and
 * requests a rebind, executeBindings does no view work and only clears the bit, and setVariable
 * accepts every variable id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class TimelineBinding extends BaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    public TimelineBinding(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }

    static {
        // Id-to-slot table for views found by id, at slots 1 to 4.
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.bar2, 2);
        sViewsWithIds.put(R.id.search_form_binding_4, 3);
        sViewsWithIds.put(R.id.account_form_binding, 4);
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is what lets hasPendingBindings report false after a pass.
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
        boolean variableSet = true;
        return variableSet;
    }

 
}
