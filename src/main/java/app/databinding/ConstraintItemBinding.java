/*
 * Binding for a constraint-layout item that has no variables; viewIdMap lists one id at index 1,
 * and executeBindings just takes and clears mDirtyFlags without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintItemBinding extends RootConstraintBinding {
    public long mDirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
    viewIdMap.put(R.id.constraint_item_binding, 1);
    }
    public ConstraintItemBinding(Object contentView, View root, ConstraintLayout rootLayout) {
        super(contentView, root, rootLayout);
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
        // This can be true only between invalidateAll and the next executeBindings, since nothing
        // else sets a bit.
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
        // Any variable id is accepted and dropped, so no variable can request a rebind here.
        return true;
    }
}
