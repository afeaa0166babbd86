/*
 * Binding for a plain container with no variables: viewIdMap maps one container id to index 1, and
 * executeBindings only clears the dirty flags, so rebinding never touches a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleContainerBinding extends BaseBinding {
    public long mDirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
    viewIdMap.put(R.id.container, 1);
    }
    /**
     * Unlike the other bindings with no variables, this one lets the caller choose localFieldCount
     * and passes it through unchanged.
     */
    public SimpleContainerBinding(Object contentView, View root, int localFieldCount) {
        super(contentView, root, localFieldCount);
    }
    @Override
    public final void executeBindings() {
        long jDirtyFlags;
        synchronized (this) {
            jDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
        }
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
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as accepted while storing nothing.
        return true;
    }
}
