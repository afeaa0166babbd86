package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galrario.uiComponents.FormFieldModel;
import com.galrario.uiComponents.FormFieldView;

/**
 * Base for the dialog actions layout. The subclass supplies the setters and binding logic for the
 * two field variables.
 */
public abstract class DialogActionsBinding extends androidx.databinding.ViewDataBinding {
    public FormFieldView mSecondField;
    public FormFieldModel mFirstField;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView titleText;
    public final com.galrario.uiComponents.buttons.primary.smallNoIcon.ButtonPrimarySmallNoIcon actionButton;

    public DialogActionsBinding(Object _bindingComponent, View _root
        , android.widget.TextView descriptionText
        , android.widget.TextView titleText
        , com.galrario.uiComponents.buttons.primary.smallNoIcon.ButtonPrimarySmallNoIcon actionButton
    ) {
        // 3 is the number of observable slots the concrete binding may register.
        super(_bindingComponent, _root, 3);
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }
    public abstract void setSecondField(com.galrario.uiComponents.FormFieldView SecondField);
    public abstract void setFirstField(com.galrario.uiComponents.FormFieldModel FirstField);
}
