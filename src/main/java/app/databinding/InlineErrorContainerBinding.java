/*
 * Binds a container that includes an inline_error layout and styles its title text and demo mode
 * button. Each lifecycle step is mirrored on the nested inlineError binding: invalidating, setting
 * the lifecycle owner, checking for pending work and executing bindings all reach it, so the
 * included layout stays in step with this one. Styles are applied only after a full invalidation,
 * marked by bit 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;


public final class InlineErrorContainerBinding extends ActivityBaseBinding {
    /**
     * One slot per mapped view: slot 0 holds the include whose root sits at index 3, and indexes 4
     * to 6 belong to views that have ids but no expressions.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray viewIdToSpan;
    public long mDirtyFlags;

    static {
        includedLayouts.setIncludes(0, new String[]{"inline_error"}, new int[]{3}, new int[]{R.layout.inline_error});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToSpan = sparseIntArray;
        sparseIntArray.put(R.id.inline_error_container_binding_2, 4);
        viewIdToSpan.put(R.id.inline_error_container_binding, 5);
        viewIdToSpan.put(R.id.inline_error_container_binding_3, 6);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, so anything waiting on
        // this binding also waits on the nested one.
        if (!this.inlineError.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full rebind and replaces any bit 1 still pending.
            this.mDirtyFlags = 2;
        }
        this.inlineError.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0 with property id 0, a whole-object change, marks this binding dirty,
        // through bit 1.
        if (i != 0 || i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.inlineError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every variable id and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 2) != 0) {
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Heading3);
            ConnectionViewBindings.applyTextAppearance(this.demoModeButton, TextAppearance.Heading3Normal);
        }
        // Runs on every pass, even with no dirty bits here, so the included layout still flushes
        // its own pending bindings.
        ViewDataBinding.executeBindingsOn(this.inlineError);
    }

    public InlineErrorContainerBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, ConstraintLayout constraintLayout3, ActionButtonBindingBase actionButtonBindingBase) {
        super(bindingComponent, view, constraintLayout, constraintLayout2, textView, textView2, constraintLayout3, actionButtonBindingBase);
    }
}
