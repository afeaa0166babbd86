/*
 * Binding with nothing to bind: invalidateAll records a dirty bit and requests a rebind, and the
 * rebind only clears that bit, so hasPendingBindings is true only between the two.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class DrawerItemsBinding extends BaseBinding
{
    /**
     * Static table filled once at class load, pairing seven view ids with the values 1 to 7.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    
    static {
        (viewIds = new SparseIntArray()).put(R.id.scroll_container, 1);
        DrawerItemsBinding.viewIds.put(R.id.top_container, 2);
        DrawerItemsBinding.viewIds.put(R.id.logo, 3);
        DrawerItemsBinding.viewIds.put(R.id.control_bar, 4);
        DrawerItemsBinding.viewIds.put(R.id.redmine_items_container, 5);
        DrawerItemsBinding.viewIds.put(R.id.bar_divider, 6);
        DrawerItemsBinding.viewIds.put(R.id.support_settings_container, 7);
    }
    
    public DrawerItemsBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
    
    @Override
    public final void executeBindings() {
        // The pass only resets the flags and touches no view, so the rebind requested by
        // invalidateAll just returns the binding to a clean state.
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Always false, because no field is observed, so no outside change makes this binding
        // dirty.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        return true;
    }
}
