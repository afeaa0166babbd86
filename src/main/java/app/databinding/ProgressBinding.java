/*
 * Wraps a container and a circular progress bar that take no data. With no variables, observed
 * fields or view updates, a binding pass only clears the pending flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrario.features.common.CircularProgressBar;

public final class ProgressBinding extends LoadingOverlayBinding {
    /**
     * Set to 1 by invalidateAll; it only drives hasPendingBindings, since executeBindings reads no
     * bit.
     */
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress_binding, 1);
        sViewsWithIds.put(R.id.progress_binding_3, 2);
        sViewsWithIds.put(R.id.progress_binding_2, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clearing is the whole pass, and it ends the pending state that hasPendingBindings
            // reports.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Any id is reported as handled and its value is dropped.
        return true;
    }

    public ProgressBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, CircularProgressBar circularProgressBar) {
        // The views come ready from the caller, and no flag is set here.
        super(bindingComponent, view, constraintLayout, circularProgressBar);
    }
}
