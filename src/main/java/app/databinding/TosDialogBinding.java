/*
 * Declares a dialog layout holding a group and an included bottom sheet binding, plus a terms
 * state and an update state that the subclass passes into the included binding. The constructor
 * reserves four observable slots, which the subclass uses for the included binding, the update
 * state and two observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.clinician.tos.ClinicianRequirementsContract;
import app.clinician.tos.TosViewState;

public abstract class TosDialogBinding extends ViewDataBinding
{
    public final Group group;
    public final BottomSheetBinding tosUpdateBinding;
    public ClinicianRequirementsContract mTosState;
    public TosViewState mTosUpdateState;
    
    public TosDialogBinding(final Object bindingComponent, final View view, final Group group, final BottomSheetBinding tosUpdateBinding) {
        super(bindingComponent, view, 4);
        this.group = group;
        this.tosUpdateBinding = tosUpdateBinding;
    }
    
    public abstract void setTosState(final ClinicianRequirementsContract tosState);
    
    public abstract void setTosUpdateState(final TosViewState tosUpdateState);
}
