package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Layout binding with no variables and no bound expressions. The eleven ids only give views slots
 * for lookup.
 */
public final class ScreenLayoutBinding2 extends RootConstraintBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1..11 map view ids inside the root. Slot 0 is the root ConstraintLayout passed to
        // the constructor.
        sViewsWithIds.put(2131362441, 1);
        sViewsWithIds.put(2131363108, 2);
        sViewsWithIds.put(2131363203, 3);
        sViewsWithIds.put(2131362435, 4);
        sViewsWithIds.put(2131363229, 5);
        sViewsWithIds.put(2131363208, 6);
        sViewsWithIds.put(2131362796, 7);
        sViewsWithIds.put(2131362599, 8);
        sViewsWithIds.put(2131363225, 9);
        sViewsWithIds.put(2131362620, 10);
        sViewsWithIds.put(2131363226, 11);
    }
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
        boolean variableSet = true;
            // Accepts every variable id without storing anything, because the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so a pass only clears the dirty flag that invalidateAll set,
        // which makes hasPendingBindings false again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
