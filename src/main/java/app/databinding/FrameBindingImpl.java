/*
 * Binding for a layout with no variables or expressions. executeBindings only clears the pending
 * flag, and every setVariable call returns true without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class FrameBindingImpl extends BaseBinding
{
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, so hasPendingBindings reports false until invalidateAll sets bit 0x1.
     */
    public long mDirtyFlags;
    
    static {
        sViewsWithIds.put(R.id.registration_container, 1);
    }
    
    public FrameBindingImpl(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }
}
