/*
 * Binds a static layout with groups, a recycler view, a progress bar and texts on top of
 * FragmentAccountBinding. It has no variables of its own, so its only work is styling two
 * inherited text views on a full rebind. Its setters and field callbacks store nothing.
 * executeBindings acts only on flag 0x1, which invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.ui.binding.ConnectionViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import app.ui.TextAppearance;

public final class SleepSummaryListBindingImpl extends FragmentAccountBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Eleven views are found by id rather than by binding tag and placed at slots 3 to 13 of
        // the bindings array.
        sViewsWithIds.put(R.id.text_list_binding, 3);
        sViewsWithIds.put(R.id.text_list_binding_2, 4);
        sViewsWithIds.put(R.id.text_list_binding_6, 5);
        sViewsWithIds.put(R.id.text_list_binding_5, 6);
        sViewsWithIds.put(R.id.text_list_binding_4, 7);
        sViewsWithIds.put(R.id.text_list_binding_3, 8);
        sViewsWithIds.put(R.id.recyclerView2, 9);
        sViewsWithIds.put(R.id.bar2, 10);
        sViewsWithIds.put(R.id.search_form_binding_4, 11);
        sViewsWithIds.put(R.id.account_form_binding, 12);
        sViewsWithIds.put(R.id.radio_settings_binding_2, 13);
    }

    public SleepSummaryListBindingImpl(Object bindingComponent, View root, Group group, Group secondGroup,
            EpoxyRecyclerView recyclerView, TextView titleText, TextView descriptionText, ProgressBar progressBar) {
        super(bindingComponent, root, group, titleText, progressBar, recyclerView, descriptionText);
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
            // Every id is reported as set even though nothing is stored, so callers cannot detect
            // an unknown variable through this binding.
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only bit, so the appearances are applied once per invalidateAll, for example
        // on the first bind, and are skipped in any other pass.
        if ((dirtyFlags & 0x1L) != 0) {

            ConnectionViewBindings.applyTextAppearance(this.nameText, TextAppearance.Heading3);
            ConnectionViewBindings.applyTextAppearance(this.versionText, TextAppearance.Paragraph);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
