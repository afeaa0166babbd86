/*
 * Binds a progress percentage, a click callback and the callback's argument to a connection-status
 * layout with a button, a progress bar and two texts. Each setVariable branch stores its value in
 * an inherited Object slot, sets a dirty bit and requests a rebind. executeBindings copies the
 * bits and converts viewModel to an int percent when that bit or full invalidation is set. It
 * styles the views and wires analytics only on a full invalidation. Button clicks reach
 * onItemClick through mboundView1, and onItemClick reads state and connected at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.component.ClickTracker;
import app.ui.binding.ConnectionViewBindings;
import app.callbacks2.EventCallback;
import app.callbacks2.SectionClick;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.ui.TextAppearance;

public final class ConnectionStatusBindingImpl extends ConnectionStatusBinding  implements ItemClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Two views are found by id only, at slots 5 and 6 of the 7-slot array. Slots 0 to 4 hold
        // tagged views that the private constructor casts.
        sViewsWithIds.put(R.id.connection_status_binding_impl_2, 5);
        sViewsWithIds.put(R.id.connection_status_binding_impl, 6);
    }
    public final ClickListener mboundView1;

    public ConnectionStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ConnectionStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Calls the inherited constructor whose parameter order is button, container, progress
        // indicator, title, body.
        super(bindingComponent, root
            , (Button) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (LinearProgressIndicator) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        ensureBindingComponentIsNotNull(ClickTracker.class);
        this.primaryView.setTag(null);
        ((ConstraintLayout) this.container).setTag(null);
        this.secondaryView.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        mboundView1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit, and only it triggers the styling and analytics
                // wiring.
                mDirtyFlags = 0x8L;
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
        if (34 == variableId) {
            this.state = (EventCallback) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        }
        else if (54 == variableId) {
            // viewModel holds a Number used as the progress percentage. A non-Number value throws
            // ClassCastException here.
            this.viewModel = (Number) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(54);
            super.requestRebind();
        }
        else if (55 == variableId) {
            // connected holds the SectionClick passed to the callback. Its bit 0x4, like state's
            // bit 0x1, is tested nowhere in executeBindings.
            this.connected = (SectionClick) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(55);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
        Number viewModelPercent = (Number) viewModel;
        int percent = 0;

        // 0xa is viewModel (0x2) or full invalidation (0x8). A null viewModel leaves percent at 0,
        // and a fractional Number is truncated, so 42.7 becomes 42.
        if ((dirtyFlags & 0xaL) != 0) {

            if (viewModelPercent != null) {
                percent = viewModelPercent.intValue();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            ConnectionViewBindings.applyTextAppearance((Button) this.primaryView, TextAppearance.ButtonSmall);
            mBindingComponent.getAnalyticsAdapter().track((Button) this.primaryView, null, this.mboundView1);
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Heading2);
            ConnectionViewBindings.applyTextAppearance(this.bodyText, TextAppearance.Paragraph);
        }
        // This uses the same mask as the read above, so the progress bar is set only in passes
        // where percent was recomputed.
        if ((dirtyFlags & 0xaL) != 0) {

            ((LinearProgressIndicator) this.secondaryView).setProgress(percent);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // connected may be null and is passed on unchanged. Only a null state skips the call.
        EventCallback state = (EventCallback) this.state;
        SectionClick connected = (SectionClick) this.connected;

        if (state != null) {
            state.onEvent(connected);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): connected
        flag 3 (0x8L): null
    flag mapping end*/
}
