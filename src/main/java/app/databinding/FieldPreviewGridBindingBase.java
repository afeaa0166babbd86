/*
 * Abstract base for a details layout built from twelve views: nine FieldPreview rows, a toolbar, a
 * title and a subtitle. It holds the view references and one bound model, and leaves the model
 * setter to concrete subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.cyroren.shipping.CyrorenShippingDetailsUiItem;

import com.galrario.uiComponents.fieldPreview.FieldPreview;

public abstract class FieldPreviewGridBindingBase extends ViewDataBinding {
    /**
     * Non-final so it can be reassigned after construction; the view references below are fixed
     * once the constructor returns.
     */
    public CyrorenShippingDetailsUiItem fieldPreviewModel;
    public final FieldPreview addressField;
    public final FieldPreview birthDateField;
    public final FieldPreview emailField;
    public final FieldPreview genderField;
    public final FieldPreview insuranceField;
    public final FieldPreview nameField;
    public final FieldPreview notesField;
    public final FieldPreview phoneField;
    public final Toolbar toolbar;
    public final TextView subtitleText;
    public final TextView titleText;
    public final FieldPreview ssnField;

    public FieldPreviewGridBindingBase(Object bindingComponent, View view, FieldPreview addressField,
            FieldPreview birthDateField, FieldPreview emailField, FieldPreview genderField,
            FieldPreview insuranceField, FieldPreview nameField, FieldPreview notesField, FieldPreview phoneField,
            Toolbar toolbar, TextView subtitleText, TextView titleText, FieldPreview ssnField) {
        // The 19 passed to ViewDataBinding is the number of local observable field slots this
        // binding can register listeners for.
        super(bindingComponent, view, 19);
        this.addressField = addressField;
        this.birthDateField = birthDateField;
        this.emailField = emailField;
        this.genderField = genderField;
        this.insuranceField = insuranceField;
        this.nameField = nameField;
        this.notesField = notesField;
        this.phoneField = phoneField;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.ssnField = ssnField;
    }

    /**
     * Subclasses implement storing the model and deciding which views it refreshes; the base only
     * holds the field.
     */
    public abstract void setFieldPreviewModel(CyrorenShippingDetailsUiItem fieldPreviewModel);
}
