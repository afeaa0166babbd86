/*
 * Binds a setup-step card. setVariable stores a step, an editable flag, a date string, a wizard
 * state and a view model, each with its own dirty bit, and executeBindings applies them to the
 * inherited button, image and text views. Bit 0x20 marks a full rebind, which also applies the
 * fixed text appearances. The action button and the divider view both take their state from the
 * same four inputs, so a change to the step, flag, state or view model refreshes both.
 */
package app.databinding;

import android.util.SparseIntArray;
import app.ui.TextAppearance;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrario.R;
import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel;

import app.clinician.connection.SetupWizardView;
import setup.RemoteSetupStep;
import app.ui.binding.ConnectionViewBindings;

public final class RallaRexBinding4 extends ItemCardBinding {
    @NonNull
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.divider, 7);
    }

    /**
     * The constructor does not call invalidateAll, so no bit is set and no text appearance is
     * applied until a variable is set or invalidateAll runs.
     */
    public RallaRexBinding4(@Nullable Object bindingComponent, @NonNull View view,
                                    Button actionButton, @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull TextView subtitleView,
                                    @NonNull TextView valueView, @NonNull TextView divider, @NonNull ConstraintLayout rootLayout) {
        super(bindingComponent, view, actionButton, imageView, titleView, subtitleView,
                valueView, divider, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 lies outside every variable bit (1 to 0x10) and is part of each mask in
            // executeBindings, so it refreshes every view.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids map as follows: 41 is the step (bit 1), 39 the editable flag (bit 2), 57
        // the date text (bit 4), 12 the wizard state (bit 8) and 53 the view model (bit 0x10). A
        // value of another type throws ClassCastException, while null is stored as is.
        if (41 == variableId) {
            this.progressBar = (RemoteSetupStep) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(41);
            super.requestRebind();
        } else if (39 == variableId) {
            this.extraData = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(39);
            super.requestRebind();
        } else if (57 == variableId) {
            this.itemData = (String) variable;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(57);
            super.requestRebind();
        } else if (12 == variableId) {
            this.valueData = (SetupWizardView) variable;
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        } else if (53 == variableId) {
            this.footerView = (BaseRallaRexViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(53);
            super.requestRebind();
        } else {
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
        long dirtyFlagsCopy;
        synchronized (this) {
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0;
        }
        // Each variable is read into a local once, so every call in this pass sees the same
        // values.
        RemoteSetupStep patientItem = (RemoteSetupStep) this.progressBar;
        Boolean isBirthEditable = (Boolean) this.extraData;
        String patientBirthdate = (String) this.itemData;
        SetupWizardView state = (SetupWizardView) this.valueData;
        BaseRallaRexViewModel viewModel = (BaseRallaRexViewModel) this.footerView;

        // Example: setting only the view model leaves flags at 0x10. 0x10 & 0x3b is nonzero, so
        // both button-state calls run. 0x10 & 0x21 and 0x10 & 0x24 are both 0, so the image and
        // subtitle are left untouched.
        long dirtyFlagsIfAnyOf55frame0 = dirtyFlagsCopy & 0x3bL;
        long dirtyFlagsIfAnyOf36frame0 = dirtyFlagsCopy & 0x24L;

        if ((dirtyFlagsCopy & 0x20L) != 0) {
            ConnectionViewBindings.applyTextAppearance(this.actionButton, TextAppearance.ButtonNormal);
            ConnectionViewBindings.applyTextAppearance(this.titleView, TextAppearance.Paragraph);
            ConnectionViewBindings.applyTextAppearance(this.subtitleView, TextAppearance.Heading2);
            ConnectionViewBindings.applyTextAppearance(this.valueView, TextAppearance.Heading1);
            ConnectionViewBindings.applyTextAppearance((TextView) this.divider, TextAppearance.Link);
        }
        if ((dirtyFlagsIfAnyOf55frame0) != 0) {
            ConnectionViewBindings.setConnectionButton(this.actionButton, patientItem, viewModel, state, isBirthEditable);
            ConnectionViewBindings.setSecondaryButtonState((TextView) this.divider, patientItem, viewModel, state, isBirthEditable);
        }
        // 0x21: only a new step or a full rebind changes the image.
        if ((dirtyFlagsCopy & 0x21L) != 0) {
            ConnectionViewBindings.setConnectionStepImage(this.imageView, patientItem);
        }
        // 0x24: the date string alone drives subtitleView's text.
        if (dirtyFlagsIfAnyOf36frame0 != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, patientBirthdate);
        }
    }
}
