/*
 * Abstract binding for a form screen. It keeps a back icon, a toolbar, a next button, a group of
 * titled edit fields for name, email and address details, and several text views, together with a
 * view model and a state item as variables. The view references are fixed at construction, while
 * the two variables change through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.galrario.features.sleep.cyroren.selsaVia.step5.SelsaViaStepFiveViewModel;
import com.galrario.uiComponents.buttons.primary.largeNoIcon.ButtonPrimaryLargeNoIcon;
import com.galrario.uiComponents.titledEditText.TitledEditText;

import r3.SelsaViaStepFiveUiItem;

public abstract class SelsaViaStepFiveBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final ButtonPrimaryLargeNoIcon nextButton;
    public final TextView titleText;
    public final TitledEditText emailField;
    public final Group formGroup;
    public final TitledEditText firstNameField;
    public final TitledEditText lastNameField;
    public final TitledEditText addressLine1Field;
    public final TitledEditText addressLine2Field;
    public final TitledEditText cityField;
    public final TitledEditText stateField;
    public final TitledEditText zipField;
    public final TitledEditText countryField;
    public final TextView descriptionText;
    public final TextView noteText;
    public final Toolbar toolbar;
    public final TextView requiredFieldsErrorText;
    public final TextView helperText;
    /**
     * Public and mutable, unlike the view fields, so they can be replaced after construction; both
     * are null until assigned.
     */
    public SelsaViaStepFiveViewModel viewModel;
    public SelsaViaStepFiveUiItem state;

    public SelsaViaStepFiveBinding(
            Object bindingComponent,
            View view,
            ImageView backIcon,
            ButtonPrimaryLargeNoIcon nextButton,
            TextView title,
            TitledEditText email,
            Group formGroup,
            TitledEditText first,
            TitledEditText last,
            TitledEditText phone,
            TitledEditText address,
            TitledEditText city,
            TitledEditText state,
            TitledEditText zip,
            TitledEditText country,
            TextView description,
            TextView note,
            Toolbar toolbar,
            TextView footer,
            TextView helper) {
        // Asks the base binding to track 21 local observable fields.
        super(bindingComponent, view, 21);
        this.backIcon = backIcon;
        this.nextButton = nextButton;
        this.titleText = title;
        this.emailField = email;
        this.formGroup = formGroup;
        this.firstNameField = first;
        this.lastNameField = last;
        // Fields are filled by argument position: the arguments named phone and address go to
        // addressLine1Field and addressLine2Field.
        this.addressLine1Field = phone;
        this.addressLine2Field = address;
        this.cityField = city;
        this.stateField = state;
        this.zipField = zip;
        this.countryField = country;
        this.descriptionText = description;
        this.noteText = note;
        this.toolbar = toolbar;
        // The argument named footer becomes requiredFieldsErrorText.
        this.requiredFieldsErrorText = footer;
        this.helperText = helper;
    }

    public abstract void setViewModel(SelsaViaStepFiveViewModel vm);
    public abstract void setState(SelsaViaStepFiveUiItem state);
}
