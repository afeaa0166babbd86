/*
 * Concrete binding with no expressions. invalidateAll sets bit 0x1 and requests a rebind.
 * executeBindings only clears the flags under a lock and updates no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

public final class TaggedViewBinding extends LayoutBindingBase {

    /**
     * Maps ids of views with no binding expression to slot indices 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.action_button_secondary_binding, 1);
        sViewsWithIds.put(R.id.messageText2, 2);
        sViewsWithIds.put(R.id.tagged_view_binding, 3);
    }
    public long mDirtyFlags;

    public TaggedViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    @Override
    public final void executeBindings() {
        // Clearing is all a pass does, so hasPendingBindings turns false after the first rebind.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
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
        // No observed fields, so nothing but invalidateAll marks this binding dirty.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
