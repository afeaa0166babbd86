/*
 * A binding for a loading layout made of an overlay, a content area, a button row and a progress
 * bar. It binds no values. Its single dirty bit only marks a pending rebind, and executeBindings
 * clears it. The four views are passed in by the caller rather than found by mapBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final  class ProgressLayoutBindingImpl extends LoadingLayoutBindingBase  {

    /**
     * Slots 1 to 4 for the overlay, content, button row and progress bar ids.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlay, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.button_layout, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }
    // variables
    public long dirtyFlags;

    /**
     * Passes the caller's views straight to the superclass; no tags are cleared and no first pass
     * is requested here.
     */
    public ProgressLayoutBindingImpl(Object bindingComponent, View root, RelativeLayout loadingLayout,
            ConstraintLayout contentLayout, LinearLayoutCompat buttonLayout, ProgressBar progressBar) {
        super(bindingComponent, root, loadingLayout, contentLayout, buttonLayout, progressBar);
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
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only flag, so hasPendingBindings is true until the next
                // executeBindings.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, so callers cannot tell a known variable
        // from an unknown one.
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so the pass only clears the pending bit.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
