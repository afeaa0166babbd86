/*
 * Binds an event panel: the event data fills an action button label, a title, a description and an
 * end icon, a Boolean shows or hides the start icon, and two click listeners report to the view
 * model. Each setter ORs its own bit into the dirty flags and requests a rebind, and invalidateAll
 * sets bit 0x8 for a full refresh. executeBindings takes the flags under the lock, reads only the
 * inputs whose bits are set and updates the matching views. onItemClick logs the click through the
 * view model and then asks it to mark the event inactive.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import app.binding.listeners.ItemClickCallback;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrario.features.userEvent.UserEventViewModel;

import app.binding.component.ClickTracker;
import app.binding.listeners.ClickListener;
import app.util.eventmap.InfoDialogModel;

public final class UserEventBindingImpl extends UserEventBinding implements ItemClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids without binding expressions take slots 6 and 7 of the 8-slot array built by
        // mapBindings; slot 0 holds the root layout.
        sViewsWithIds.put(R.id.toolbar2, 6);
        sViewsWithIds.put(R.id.ralla_rex_status_binding, 7);
    }
    // listeners
    public final ClickListener mCallback2;
    public final ClickListener mCallback1;

    public UserEventBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private UserEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (Button) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Click tracking needs the binding component's analytics adapter, so a null component
        // throws here.
        ensureBindingComponentIsNotNull(ClickTracker.class);
        this.icon.setTag(null);
        this.actionButton.setTag(null);
        this.iconEnd.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        // Called after the listeners are created because the first pass attaches them; it also
        // replaces the all-ones initial flags with 0x8.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            setData((InfoDialogModel) variable);
        }
        else if (60 == variableId) {
            setIsActive((Boolean) variable);
        }
        else if (34 == variableId) {
            setViewModel((UserEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setData(InfoDialogModel Interaction) {
        // Only the data is observed, in slot 0, so its own change notices also set bit 0x1 through
        // onChangeInteraction.
        updateRegistration(0, Interaction);
        this.mData = Interaction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public final void setIsActive(Boolean Enabled) {
        // Not observed, so a new value has to come through this setter to update the icon.
        this.mIsActive = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(UserEventViewModel ViewModel) {
        // No mask in executeBindings matches bit 0x4; onItemClick reads the view model only at
        // click time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInteraction((InfoDialogModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInteraction(InfoDialogModel Interaction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String interactionBtnTitle = null;
        InfoDialogModel interaction = mData;
        int interactionIconRes = 0;
        String interactionTitle = null;
        boolean enabledSafeUnbox = false;
        String interactionDescription = null;
        Boolean enabled = mIsActive;

        // Mask 0x9 is the data bit or the full refresh bit; with null data, the texts are set to
        // null and the icon resource stays 0.
        if ((dirtyFlags & 0x9L) != 0) {
                if (interaction != null) {
                    // read interaction.btnTitle
                    interactionBtnTitle = interaction.getBtnTitle();
                    // read interaction.title
                    interactionTitle = interaction.getTitle();
                    // read interaction.description
                    interactionDescription = interaction.getDescription();
                    // read interaction.iconRes
                    interactionIconRes = interaction.getIconRes();
                }
        }
        // read enabled
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null Boolean into false, so with isActive unset the start icon is
            // hidden and Boolean.TRUE shows it. After invalidateAll the flags are 0x8, and 0x8 &
            // 0xa is 0x8, so the icon state is applied even if setIsActive was never called.
            enabledSafeUnbox = ViewDataBinding.safeUnbox(enabled);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            ConnectionViewBindings.setVisibleOrGone(this.icon, enabledSafeUnbox);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            mBindingComponent.getAnalyticsAdapter().track(this.icon, null, mCallback1);
            ConnectionViewBindings.applyTextAppearance(this.actionButton, TextAppearance.ButtonNormal);
            mBindingComponent.getAnalyticsAdapter().track(this.actionButton, null, mCallback2);
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance(this.subtitleText, TextAppearance.Heading1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, interactionBtnTitle);
            this.iconEnd.setImageResource(interactionIconRes);
            // The title view shows the event description, and the subtitle view shows the event
            // title.
            TextViewBindingAdapter.setText(this.titleText, interactionDescription);
            TextViewBindingAdapter.setText(this.subtitleText, interactionTitle);
        }
    }
    // click callbacks: 1 is the close icon, 2 the done button
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Read once per click; with no view model the click does nothing, not even the tracking
        // call.
        UserEventViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                if (viewModel != null) {
                    // In both paths tracking comes first and the state change second; the paths
                    // differ only in the label logged.
                    viewModel.trackEvent(("Interaction"), ("Button Press"), ("Close"), (null));
                    viewModel.markEventInactiveIfNonCritical();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.trackEvent(("Interaction"), ("Button Press"), ("Done"), (null));
                    viewModel.markEventInactiveIfNonCritical();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): interaction
        flag 1 (0x2L): enabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
