/*
 * Binds a terms dialog. Two observable visibility flags inside the update state show or hide the
 * group and the included sheet, and both state variables are passed down to the included binding.
 * Dirty bits are 0x1 for the included binding, 0x2 the update state, 0x4 the message flag, 0x8 the
 * loading flag, 0x10 the terms state and 0x20 a full refresh. Each executeBindings pass ends by
 * running the included binding's own bindings. Pending checks, invalidation and the lifecycle
 * owner are also forwarded to it, so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.clinician.tos.ClinicianRequirementsContract;
import app.clinician.tos.TosViewState;
import app.ui.binding.ConnectionViewBindings;

public final class TosDialogBindingImpl extends TosDialogBinding
{
    /**
     * Describes one included layout: the root at slot 0 holds list_item_update_tos, whose binding
     * lands at slot 2 of five.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    static {
        sIncludes.setIncludes(0, new String[] { "list_item_update_tos" }, new int[] { 2 }, new int[] { R.layout.list_item_update_tos });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressIndicator, 3);
        sViewsWithIds.put(R.id.dividerView, 4);
    }
    
    /**
     * The constructor does not call invalidateAll, so no bits are set until a setter or
     * invalidateAll runs.
     */
    public TosDialogBindingImpl(final Object bindingComponent, final View view, final Group group, final BottomSheetBinding listItemUpdateTosBinding) {
        super(bindingComponent, view, group, listItemUpdateTosBinding);
    }
    
    @Override
    public void setTosState(final ClinicianRequirementsContract mTosState) {
        this.mTosState = mTosState;
        synchronized (this) {
            // Bit 0x10 only feeds setSheetState. The terms state itself is not observed, so
            // changes inside it need another setTosState call.
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }
    
    @Override
    public void setTosUpdateState(final TosViewState mTosUpdateState) {
        // Slot 1 observes the update state. A whole-object change on it sets 0x2, which makes the
        // next pass re-read both visibility fields.
        this.updateRegistration(1, mTosUpdateState);
        this.mTosUpdateState = mTosUpdateState;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ClinicianRequirementsContract mTosState = this.mTosState;
        final TosViewState mTosUpdateState = this.mTosUpdateState;
        // Non-zero for a new terms state or a full refresh.
        final long n = 0x30L & mDirtyFlags;
        boolean groupVisible = false;
        boolean tosUpdateVisible;
        // 0x2E covers any bit touching the update state or its fields, plus a full refresh.
        if ((0x2EL & mDirtyFlags) != 0x0L) {
            final Boolean noValue = null;
            if ((mDirtyFlags & 0x26L) != 0x0L) {
                ObservableField tosAgreedMessage;
                if (mTosUpdateState != null) {
                    tosAgreedMessage = mTosUpdateState.getUpdateTosMessageVisibility();
                }
                else {
                    tosAgreedMessage = null;
                }
                // Registered on each pass, so slot 2 follows whichever field the current update
                // state returns.
                this.updateRegistration(2, tosAgreedMessage);
                // A missing state or a null value unboxes to false.
                tosUpdateVisible = ViewDataBinding.safeUnbox((tosAgreedMessage != null) ? (Boolean)tosAgreedMessage.get() : null);
            }
            else {
                tosUpdateVisible = false;
            }
            // 0x2A means the loading flag changed, the update state was replaced, or a full
            // refresh is due. For example, a message flag change gives 0x4, which skips this read
            // and leaves the group untouched.
            if ((mDirtyFlags & 0x2AL) != 0x0L) {
                ObservableField loadingVisibility;
                if (mTosUpdateState != null) {
                    loadingVisibility = mTosUpdateState.getLoadingVisibility();
                }
                else {
                    loadingVisibility = null;
                }
                this.updateRegistration(3, loadingVisibility);
                groupVisible = ViewDataBinding.safeUnbox((loadingVisibility != null) ? (Boolean)loadingVisibility.get() : noValue);
            }
        }
        else {
            tosUpdateVisible = false;
        }
        if ((0x2AL & mDirtyFlags) != 0x0L) {
            ConnectionViewBindings.setVisibleOrGone(this.group, groupVisible);
        }
        if ((mDirtyFlags & 0x26L) != 0x0L) {
            ConnectionViewBindings.setVisibleOrGone(this.tosUpdateBinding.getRoot(), tosUpdateVisible);
        }
        if (n != 0x0L) {
            this.tosUpdateBinding.setSheetState(mTosState);
        }
        // Only a new update state or a full refresh passes the state down again. Field changes
        // inside it (0x4, 0x8) keep the same object.
        if ((mDirtyFlags & 0x22L) != 0x0L) {
            this.tosUpdateBinding.setSheetModel(mTosUpdateState);
        }
        // Runs on every pass, so values set on the included binding above take effect in this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.tosUpdateBinding);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports work that is pending in the included binding.
        if (this.tosUpdateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        // Invalidates the included binding too, so a full refresh redraws the sheet as well.
        this.tosUpdateBinding.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        // Slots map to bits: slot 3 (loading field) to 0x8, slot 2 (message field) to 0x4, slot 1
        // (update state) to 0x2, slot 0 (included binding) to 0x1. Only property id 0 marks a bit.
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                final ObservableField loadingVisibility = (ObservableField)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                final ObservableField tosAgreedMessage = (ObservableField)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                final TosViewState tosViewState = (TosViewState)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 0: {
                final BottomSheetBinding listItemUpdateTosBinding = (BottomSheetBinding)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so its lifecycle-aware observation follows
        // this dialog's.
        this.tosUpdateBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        if (34 == n) {
            this.setTosState((ClinicianRequirementsContract)o);
            return true;
        }
        if (41 == n) {
            this.setTosUpdateState((TosViewState)o);
            return true;
        }
        return false;
    }
}
