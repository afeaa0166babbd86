/*
 * Drives a setup-connection status layout from a RemoteSetupStep, a connected flag and a view
 * model. Each setter stores its value in an inherited Object slot and sets one dirty bit.
 * executeBindings then decides per view which bits matter: the animation and the progress image
 * follow state alone, the title description follows every bit, and the instructions follow state
 * and connected. Text appearances are applied only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ConnectionViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel;
import setup.RemoteSetupStep;
import app.ui.TextAppearance;
import app.clinician.connection.SetupWizardView;

public final class RallaRexBindingImpl extends ConnectionStatusBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // One view is found by id and placed at slot 5.
        sViewsWithIds.put(R.id.ralla_rex_status_binding, 5);
    }

    public RallaRexBindingImpl(Object bindingComponent, View root, LottieAnimationView primaryView,
            ImageView secondaryView, TextView titleText, TextView bodyText, ConstraintLayout container) {
        super(bindingComponent, root, primaryView, secondaryView, titleText, bodyText, container);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit, and every mask in executeBindings includes
                // it.
                mDirtyFlags = 0x10L;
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
        if (41 == variableId) {
            this.state = (RemoteSetupStep) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(41);
            super.requestRebind();
        }
        else if (39 == variableId) {
            // A null Boolean is stored unchanged, and executeBindings decides how each consumer
            // sees it.
            this.connected = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(39);
            super.requestRebind();
        }
        else if (12 == variableId) {
            // the value is only type-checked, not stored
            SetupWizardView enabled = (SetupWizardView) variable;
            // Bit 0x4 appears only in the 0x1f mask, so setting this variable re-runs
            // setConnectionDescription with the current state, view model and connected values.
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (53 == variableId) {
            // The view-model bit 0x8 is likewise only in 0x1f, so a new view model refreshes the
            // description and nothing else.
            this.viewModel = (BaseRallaRexViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(53);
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
        RemoteSetupStep state = (RemoteSetupStep) this.state;
        Boolean connected = (Boolean) this.connected;
        boolean connectedViewDataBindingSafeUnbox = false;
        BaseRallaRexViewModel viewModel = (BaseRallaRexViewModel) this.viewModel;

        // 0x1f is every bit. safeUnbox turns a null connected into false for the description call.
        if ((dirtyFlags & 0x1fL) != 0) {

            // read ViewDataBinding.safeUnbox(connected)
            connectedViewDataBindingSafeUnbox = ViewDataBinding.safeUnbox(connected);
        }
        // 0x11 is state or full invalidation, because the animation and the progress image depend
        // only on state.
        if ((dirtyFlags & 0x11L) != 0) {

            ConnectionViewBindings.playConnectionAnimation((LottieAnimationView) this.primaryView, state);
            ConnectionViewBindings.setProgressImage((ImageView) this.secondaryView, state);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Heading2);
            ConnectionViewBindings.applyTextAppearance(this.bodyText, TextAppearance.Heading1);
        }
        // This runs after the appearance block, so on a full rebind the title is styled before its
        // description is set.
        if ((dirtyFlags & 0x1fL) != 0) {

            ConnectionViewBindings.setConnectionDescription(this.titleText, state, viewModel, connectedViewDataBindingSafeUnbox);
        }
        // 0x13 is state, connected or full invalidation. This call receives the boxed connected,
        // which may still be null, rather than the unboxed value.
        if ((dirtyFlags & 0x13L) != 0) {

            ConnectionViewBindings.setConnectionInstructions(this.bodyText, state, connected);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): connected
        flag 2 (0x4L): enabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
