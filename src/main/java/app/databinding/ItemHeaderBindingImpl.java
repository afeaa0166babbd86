/*
 * Binding for a header row that has no variables and no observable fields, so it only tracks
 * whether a rebind is pending. invalidateAll sets a single bit and hasPendingBindings reports it.
 * executeBindings clears that bit without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemHeaderBindingImpl extends RootConstraintBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps five view ids to slots 1 to 5 of a bindings array so they can be located by id.
        sViewsWithIds.put(R.id.text_list_binding_6, 1);
        sViewsWithIds.put(R.id.text_list_binding_5, 2);
        sViewsWithIds.put(R.id.text_list_binding_4, 3);
        sViewsWithIds.put(R.id.text_list_binding_3, 4);
        sViewsWithIds.put(R.id.item_header_binding_impl, 5);
    }
    public long dirtyFlags;

    public ItemHeaderBindingImpl(Object bindingComponent, View root, ConstraintLayout layout) {
        super(bindingComponent, root, layout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
            // Returns true for every id, so any variable appears to be accepted even though
            // nothing is stored.
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
