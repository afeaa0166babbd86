/*
 * Binds a layout that has no variables and no expressions: setVariable accepts any id without
 * storing it, no observer is ever registered, and executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ScreenLayoutBinding2 extends RootConstraintBinding {

    /**
     * Eleven views with ids are mapped to array indices 1 through 11, while the constructor
     * receives the root ConstraintLayout directly.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.screen_layout_binding2, 1);
        sViewsWithIds.put(R.id.progress_binding_3, 2);
        sViewsWithIds.put(R.id.bar4, 3);
        sViewsWithIds.put(R.id.progress_binding, 4);
        sViewsWithIds.put(R.id.screen_layout_binding2_7, 5);
        sViewsWithIds.put(R.id.screen_layout_binding2_4, 6);
        sViewsWithIds.put(R.id.progress_binding_2, 7);
        sViewsWithIds.put(R.id.screen_layout_binding2_2, 8);
        sViewsWithIds.put(R.id.screen_layout_binding2_5, 9);
        sViewsWithIds.put(R.id.screen_layout_binding2_3, 10);
        sViewsWithIds.put(R.id.screen_layout_binding2_6, 11);
    }
    /**
     * Starts at zero, so hasPendingBindings is false until invalidateAll sets bit 0x1.
     */
    public long mDirtyFlags;

    public ScreenLayoutBinding2(Object bindingComponent, View root, ConstraintLayout root0
            ) {
        super(bindingComponent, root, root0
        );
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id, unknown ones included, and ignores the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
