/*
 * Binding with no bound variables or expressions for a screen layout. sViewsWithIds maps seven
 * view ids (loading group, navigation bar views, container, recycler view, drawer and nav host) to
 * indexes 1 through 7. The dirty flag set by invalidateAll is cleared by executeBindings without
 * touching any view, and setVariable reports every id as set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.R;

public final class ScreenBinding extends BaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_group, 1);
        sViewsWithIds.put(R.id.navigation_bar_background, 2);
        sViewsWithIds.put(R.id.navigation_bar_color_view, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.drawer_layout, 6);
        sViewsWithIds.put(R.id.nav_host, 7);
    }

    public long mDirtyFlags;

    public ScreenBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single 0x1 bit only makes hasPendingBindings report true until the next
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Nothing is registered as an observable, so no change is reported as handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
