/*
 * A binding for a layout with a ConstraintLayout root and four id-mapped child views, none of
 * which takes any bound value. Its dirty bit only records that a rebind is pending, and
 * executeBindings just clears it. The view references come ready-made from the caller through the
 * superclass constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final  class ItemContainerBindingImpl extends RootConstraintBinding  {

    /**
     * Assigns slots 1 to 4 to the mapped child views, as mapBindings expects.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.value, 2);
        sViewsWithIds.put(R.id.attachments_layout, 3);
        sViewsWithIds.put(R.id.attachments, 4);
    }
    // variables
    public long dirtyFlags;

    /**
     * Unlike the other bindings, this constructor neither clears tags nor calls invalidateAll, so
     * no pass is scheduled at creation.
     */
    public ItemContainerBindingImpl(Object bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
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
                // Sets bit 0x2, which hasPendingBindings then reports until executeBindings clears
                // it.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 31 is accepted. A value of another type fails the cast with ClassCastException.
        if (31 == variableId) {
            // the value is only type-checked; nothing is bound to it
            java.lang.String value = (java.lang.String) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on a variable, so a pass only resets the pending bit.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
