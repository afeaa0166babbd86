/*
 * Holds a form layout's views (an EditText, a root ConstraintLayout and three labels) as an
 * abstract ViewDataBinding. It also declares six nullable variables: three Boolean flags, a page
 * number, form field data and a CreateNewPatientViewModel. The constructor stores only the views.
 * Assigning the variables and rebinding is left to the concrete subclass that implements the
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.form.model.FieldUiModel;

import com.galrario.features.clinician.uploads.createNewPatient.CreateNewPatientViewModel;

public abstract class NewPatientFormBinding extends ViewDataBinding {
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final TextView footerLabel;
    /**
     * Boxed types let each of these variables be null until its setter runs.
     */
    @Nullable
    public Boolean flagOne;
    @Nullable
    public Boolean flagTwo;
    @Nullable
    public Boolean flagThree;
    @Nullable
    public Integer pageNumber;
    @Nullable
    public FieldUiModel formData;
    @Nullable
    public CreateNewPatientViewModel viewModel;

    public NewPatientFormBinding(Object component, View root, EditText nameInput,
                                 ConstraintLayout rootLayout, TextView titleLabel,
                                 TextView subtitleLabel, TextView footerLabel) {
        // 1 reserves one local observable-field slot in ViewDataBinding, which a subclass can fill
        // through updateRegistration.
        super(component, root, 1);
        this.nameInput = nameInput;
        this.rootLayout = rootLayout;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.footerLabel = footerLabel;
    }

    public abstract void setFlagOne(@Nullable Boolean flagOne);

    public abstract void setFlagTwo(@Nullable Boolean flagTwo);

    public abstract void setFlagThree(@Nullable Boolean flagThree);

    public abstract void setPageNumber(@Nullable Integer pageNumber);

    public abstract void setFormData(@Nullable FieldUiModel formData);

    public abstract void setViewModel(@Nullable CreateNewPatientViewModel viewModel);
}
