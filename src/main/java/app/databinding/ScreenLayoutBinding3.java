/*
 * Binds a screen layout that has six id-mapped views and no variables. invalidateAll raises dirty
 * bit 0x1 and asks for a rebind. executeBindings only clears that bit and changes no view, so its
 * one visible effect is that hasPendingBindings returns false afterward.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ScreenLayoutBinding3 extends BaseBinding {

    /**
     * Keys are view ids and values are their slot numbers, 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.screen_layout_binding3_2, 1);
        sViewsWithIds.put(R.id.screen_layout_binding_8, 2);
        sViewsWithIds.put(R.id.screen_layout_binding3, 3);
        sViewsWithIds.put(R.id.divider5, 4);
        sViewsWithIds.put(R.id.screen_layout_binding, 5);
        sViewsWithIds.put(R.id.screen_layout_binding_2, 6);
    }

    public long dirtyFlags;

    /**
     * The local field count comes from the caller rather than being fixed here.
     */
    public ScreenLayoutBinding3(Object _bindingComponent, View root, int localFieldCount) {
        super(_bindingComponent, root, localFieldCount);

    }
    @Override
    public void executeBindings() {
        // Clearing under the lock pairs with hasPendingBindings, which reads the same field under
        // the same lock.
        synchronized (this) {
            this.dirtyFlags = 0;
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
