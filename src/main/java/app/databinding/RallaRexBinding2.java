/*
 * Binds a connection step screen, with a primary button, title, body and secondary text, to four
 * variables: a setup step, a connected flag, a wizard container and a view model. Each variable
 * has its own dirty bit, which setVariable sets along with a property notification and a rebind
 * request. executeBindings clears the bits and styles the four views on full invalidation. It
 * recomputes the button, title and body from all four variables on any change, and the secondary
 * text only when the state, connected or invalidation bit is set.
 */
package app.databinding;

import android.view.View;
import app.ui.TextAppearance;
import app.ui.binding.ConnectionViewBindings;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.clinician.connection.SetupWizardView;
import setup.RemoteSetupStep;

import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel;

public final class RallaRexBinding2 extends ConnectionStatusBinding {
    // Dirty bits: 0x1 state, 0x2 connected, 0x4 container, 0x8 view model, 0x10 static text styles.
    public long mDirtyFlags;

    public RallaRexBinding2(Object bindingComponent, View root, Button primaryView, TextView titleText,
            TextView bodyText, TextView secondaryView) {
        super(bindingComponent, root, primaryView, titleText, bodyText, secondaryView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the fixed styling bit; it also falls inside masks 0x1f and 0x13, so a
            // full invalidation refreshes every view.
            mDirtyFlags = 16L;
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
        // Each branch casts to its expected type, so a wrong type throws ClassCastException before
        // any flag changes; unknown ids return false.
        if (41 == variableId) {
            state = (RemoteSetupStep) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(41);
            super.requestRebind();
        }
        else if (39 == variableId) {
            connected = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(39);
            super.requestRebind();
        }
        else if (12 == variableId) {
            container = (SetupWizardView) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (53 == variableId) {
            viewModel = (BaseRallaRexViewModel) variable;
            synchronized (this) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RemoteSetupStep state = (RemoteSetupStep) this.state;
        Boolean connected = (Boolean) this.connected;
        SetupWizardView container = (SetupWizardView) this.container;
        BaseRallaRexViewModel viewModel = (BaseRallaRexViewModel) this.viewModel;

        // Turns a null Boolean into false so setConnectionDescription gets a primitive; the other
        // helpers still receive the nullable Boolean itself.
        boolean androidDatabindingViewDataBindingSafeUnboxConnected = false;
        if ((dirtyFlags & 0x1fL) != 0) {
            androidDatabindingViewDataBindingSafeUnboxConnected = ViewDataBinding.safeUnbox(connected);
        }

        if ((dirtyFlags & 0x10L) != 0) {
            ConnectionViewBindings.applyTextAppearance((Button) this.primaryView, TextAppearance.ButtonNormal);
            ConnectionViewBindings.applyTextAppearance(this.titleText, TextAppearance.Link);
            ConnectionViewBindings.applyTextAppearance(this.bodyText, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance((TextView) this.secondaryView, TextAppearance.Heading1);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // The primary button, title and body share mask 0x1f, so a change to any one of the
            // four variables redraws all three together.
            ConnectionViewBindings.setConnectionButton((Button) this.primaryView, state, viewModel, container, connected);
            ConnectionViewBindings.setSecondaryButtonState(this.titleText, state, viewModel, container, connected);
            ConnectionViewBindings.setConnectionDescription(this.bodyText, state, viewModel, androidDatabindingViewDataBindingSafeUnboxConnected);
        }
        // Mask 0x13 is state, connected and styling. For example, after setting only the container
        // (0x4), the secondary text is left alone while the other three views update.
        if ((dirtyFlags & 0x13L) != 0) {
            ConnectionViewBindings.setConnectionInstructions((TextView) this.secondaryView, state, connected);
        }
    }
}
