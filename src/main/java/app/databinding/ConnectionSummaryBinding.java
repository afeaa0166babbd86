/*
 * Binds a screen with a back button, progress bar, list and toolbar to two variables, a view model
 * and a setup step. Each setter stores its value, sets its own dirty bit (0x1 for the view model,
 * 0x2 for the item), notifies listeners and requests a rebind; invalidateAll sets 0x4 for the
 * one-time styling. executeBindings snapshots and clears the bits. It then recomputes the back
 * button from both variables whenever any bit is set, and restyles the title only on full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import setup.RemoteSetupStep;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel;

public final class ConnectionSummaryBinding extends RallaRexBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolbar2, 3);
        sViewsWithIds.put(R.id.action_list_binding_2, 4);
        sViewsWithIds.put(R.id.connection_summary_binding, 5);
        sViewsWithIds.put(R.id.bar, 6);
    }

    public ConnectionSummaryBinding(Object bindingComponent, View root, Button backButton, ProgressBar progressBar2,
            EpoxyRecyclerView recyclerview, Toolbar toolbar, TextView toolbarTitle) {
        super(bindingComponent, root, backButton, progressBar2, recyclerview, toolbar, toolbarTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, yet executeBindings still refreshes the back button because its
            // mask 0x7 includes that bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 34 and 15 go to the typed setters. Any other id returns false so the caller knows it
        // was not handled, and a value of the wrong type throws ClassCastException from the cast.
        if (34 == variableId) {
            setViewModel((BaseRallaRexViewModel) variable);
        }
        else if (15 == variableId) {
            setItem((RemoteSetupStep) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(BaseRallaRexViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void setItem(RemoteSetupStep item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseRallaRexViewModel viewModel = this.viewModel;
        // The fields are read into locals after the flags are cleared. A setter racing with this
        // pass either has its value picked up here or sets a bit for the next pass.
        RemoteSetupStep item = this.item;

        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after setItem alone the flags are 0x2, and 0x2 & 0x7 is nonzero, so the
            // button updates while the title styling under 0x4 is skipped.
            ConnectionViewBindings.setTertiaryButtonState(this.backButton, item, viewModel, null, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Heading3);
        }
    }
}
