/*
 * Holds the views of a form step: first name, last name, email, phone, address and notes fields,
 * an options group, a submit button, an image, header, title, description and error texts, and a
 * divider. It also declares two bound variables, a view model and a step UI state handler.
 * Concrete subclasses implement the two abstract setters that receive them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.galrario.features.sleep.cyroren.selsaVia.step4.SelsaViaStepFourViewModel;
import com.galrario.uiComponents.buttons.primary.largeNoIcon.ButtonPrimaryLargeNoIcon;
import com.galrario.uiComponents.checkBoxRadioButtons.CheckBoxRadioButtons;
import com.galrario.uiComponents.titledEditText.TitledEditText;

import app.enummap4.StepFourUiState;

public abstract class SelsaViaStepFourBinding extends ViewDataBinding {

    public final TitledEditText addressField;

    public final ButtonPrimaryLargeNoIcon submitButton;

    public final TitledEditText emailField;

    public final View divider;

    /**
     * This is a ConstraintLayout Group, so setting its visibility applies to every view it
     * references at once.
     */
    public final Group formGroup;

    public final ImageView imageView;

    public final TitledEditText lastNameField;

    public final TitledEditText notesField;

    public final CheckBoxRadioButtons optionsGroup;

    public final TextView descriptionText;

    public final TextView errorText;

    public final TitledEditText firstNameField;

    public final TextView headerText;

    public final TitledEditText phoneField;

    public final TextView titleText;

    public final Toolbar toolbar;

    /**
     * Both variable fields start as null, since nothing here assigns them.
     */
    public SelsaViaStepFourViewModel mViewModel;

    public StepFourUiState mHandler;

    public SelsaViaStepFourBinding(Object _bindingComponent, View _root
        , ImageView imageView, ButtonPrimaryLargeNoIcon submitButton, View divider,
        TextView titleText, Group formGroup, TitledEditText firstNameField,
        TitledEditText lastNameField, TitledEditText emailField, TitledEditText phoneField,
        TitledEditText addressField, CheckBoxRadioButtons optionsGroup, TitledEditText notesField,
        Toolbar toolbar, TextView headerText, TextView descriptionText, TextView errorText) {
        // The 17 reserves that many observable local field slots in the base class.
        super(_bindingComponent, _root, 17);
        // Assignment order is unrelated to the parameter order, which begins with imageView and
        // ends with errorText. Callers must pass views in parameter order, or fields end up
        // holding the wrong views.
        this.addressField = addressField;
        this.submitButton = submitButton;
        this.emailField = emailField;
        this.divider = divider;
        this.formGroup = formGroup;
        this.imageView = imageView;
        this.lastNameField = lastNameField;
        this.notesField = notesField;
        this.optionsGroup = optionsGroup;
        this.descriptionText = descriptionText;
        this.errorText = errorText;
        this.firstNameField = firstNameField;
        this.headerText = headerText;
        this.phoneField = phoneField;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(SelsaViaStepFourViewModel viewModel);

    public abstract void setHandler(StepFourUiState handler);
}
