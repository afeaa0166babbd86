/*
 * Declares the shared shape of a dialog binding with two texts and an action button: subclasses
 * pass the bound views through the constructor and implement setters for the two variables held in
 * firstField and secondField.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chart.data.DrawerUiItem;
import app.chart.data.ScreenListener;

public abstract class DialogActionsBinding extends androidx.databinding.ViewDataBinding {
    public DrawerUiItem secondField;
    public ScreenListener firstField;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView titleText;
    public final com.galrario.uiComponents.buttons.primary.smallNoIcon.ButtonPrimarySmallNoIcon actionButton;

    public DialogActionsBinding(Object _bindingComponent, View _root
        , android.widget.TextView descriptionText
        , android.widget.TextView titleText
        , com.galrario.uiComponents.buttons.primary.smallNoIcon.ButtonPrimarySmallNoIcon actionButton
    ) {
        // 3 is the number of observable registration slots that subclasses may use.
        super(_bindingComponent, _root, 3);
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }
    public abstract void setSecondField(DrawerUiItem secondField);
    public abstract void setFirstField(ScreenListener firstField);
}
