/*
 * Binds a click callback and its argument to a panel with a button, a title and a subtitle, using
 * fields inherited from ContactListBinding. Setting either variable only marks a dirty bit and
 * requests a rebind. executeBindings does view work only on a full invalidation, where it styles
 * the three texts and registers the button with the analytics adapter through mboundView1. A click
 * reaches onItemClick, which passes the current model to footerView.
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
import app.binding.listeners.ClickListener;
import app.binding.listeners.ItemClickCallback;
import app.ui.TextAppearance;

public final class ButtonPanelBindingImpl extends ContactListBinding implements ItemClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the icon10 view id to slot 4 of the 5-slot bindings array, so mapBindings locates
        // that view by its id rather than by a binding tag.
        sViewsWithIds.put(R.id.icon10, 4);
    }
    public final ClickListener mboundView1;

    public ButtonPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ButtonPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , 2
            );
        ensureBindingComponentIsNotNull(ClickTracker.class);
        ((Button) this.primaryView).setTag(null);
        ((ConstraintLayout) this.secondaryView).setTag(null);
        ((TextView) this.titleView).setTag(null);
        ((TextView) this.subtitleView).setTag(null);
        setRootTag(root);
        mboundView1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit and the only bit executeBindings tests.
                mDirtyFlags = 0x4L;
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
        // Variable 34 stores the callback and 55 stores its argument. Neither bit (0x1, 0x2) is
        // tested in executeBindings, so both take effect only at the next click.
        if (34 == variableId) {
            this.footerView = (EventCallback) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        }
        else if (55 == variableId) {
            this.model = (SectionClick) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        // This binding never calls updateRegistration, so it has no field changes to react to and
        // returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock lets a setter that runs during this pass mark a
            // new rebind.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            ConnectionViewBindings.applyTextAppearance((Button) this.primaryView, TextAppearance.ButtonSmall);
            mBindingComponent.getAnalyticsAdapter().track((Button) this.primaryView, null, this.mboundView1);
            ConnectionViewBindings.applyTextAppearance((TextView) this.titleView, TextAppearance.Heading2);
            ConnectionViewBindings.applyTextAppearance((TextView) this.subtitleView, TextAppearance.Paragraph);
        }
    }
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // A null footerView makes the click do nothing, while a null model is still passed to
        // onEvent.
        EventCallback footer = (EventCallback) this.footerView;
        SectionClick model = (SectionClick) this.model;

        if (footer != null) {


            footer.onEvent(model);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footer
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
