/*
 * Abstract binding for a bottom sheet with a close button, a content group, a scroll view and
 * title, subtitle and footer texts; a subclass supplies the setters for sheetModel and sheetState.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.clinician.tos.ClinicianRequirementsContract;
import app.clinician.tos.TosViewState;

public abstract class BottomSheetBinding extends ViewDataBinding {

    /**
     * Public slots for the values passed to the abstract setters below; this class itself never
     * reads them.
     */
    public TosViewState sheetModel;
    public ClinicianRequirementsContract sheetState;
    public final Button closeButton;
    public final Group contentGroup;
    public final ScrollView scrollView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView footerView;

    public BottomSheetBinding(Object _bindingComponent, View _root, Button closeButton, Group contentGroup, ScrollView scrollView, TextView titleView, TextView subtitleView, TextView footerView) {
        // Reserves two local field slots, so a subclass can observe up to two observable objects
        // through updateRegistration.
        super(_bindingComponent, _root, 2);
        this.closeButton = closeButton;
        this.contentGroup = contentGroup;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    public abstract void setSheetState(ClinicianRequirementsContract sheetState);

    public abstract void setSheetModel(TosViewState sheetModel);
}
