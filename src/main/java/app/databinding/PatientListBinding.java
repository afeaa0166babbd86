/*
 * Holds the views and six nullable variables of a list screen with a setup-step row. There are two
 * constructors that accept different view types for the same fields. For example, titleLabel is a
 * Button in the first and a TextView in the second, so one base class serves both layouts. Neither
 * constructor sets the variables, and neither reserves an observable-field slot.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel;

import app.clinician.connection.SetupWizardView;
import setup.RemoteSetupStep;

public abstract class PatientListBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final ImageView iconStart;
    /**
     * Declared as View so both constructors can assign it: an ImageView in the first and a
     * TextView in the second. listView likewise takes either a recycler view or a TextView.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView labelFirst;
    @NonNull
    public final TextView labelSecond;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View listView;
    @Nullable
    public SetupWizardView controlModel;
    @Nullable
    public BaseRallaRexViewModel viewModel;
    @Nullable
    public RemoteSetupStep rowModel;
    @Nullable
    public Boolean enabledFlag;
    @Nullable
    public Object backupValue;
    @Nullable
    public Object backupValueTwo;

    public PatientListBinding(Object component, View root, Button titleLabel, ImageView iconStart,
                              ImageView divider, TextView labelFirst, TextView labelSecond,
                              ConstraintLayout rootLayout, EpoxyRecyclerView listView) {
        // 0 means no local observable-field slots are reserved.
        super(component, root, 0);
        this.titleLabel = titleLabel;
        this.iconStart = iconStart;
        this.divider = divider;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.rootLayout = rootLayout;
        this.listView = listView;
    }

    /**
     * The parameter order differs from the first constructor. Several parameters share the type
     * TextView, so a swapped pair would still compile; callers must match positions to this
     * signature.
     */
    public PatientListBinding(Object component, View root, ImageView iconStart, TextView labelFirst,
                              TextView labelSecond, TextView titleLabel, TextView divider,
                              ConstraintLayout rootLayout, TextView listView) {
        super(component, root, 0);
        this.iconStart = iconStart;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.titleLabel = titleLabel;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.listView = listView;
    }
}
