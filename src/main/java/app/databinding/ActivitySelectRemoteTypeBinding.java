/*
 * Holds the view references and three binding variables of the remote type selection screen,
 * leaving the binding of those variables to a concrete subclass. The constructor stores each view
 * once in a final field and sizes the superclass for ten observable registrations. The three
 * abstract setters leave it to the subclass how a new view model, demo flag or selection state is
 * stored and applied to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.remote.demo.SelectRemoteTypeUiItem;

import com.galrario.features.myDevices.selectRemoteType.SelectRemoteTypeViewModel;
import com.galrario.uiComponents.buttons.primary.largeNoIcon.ButtonPrimaryLargeNoIcon;
import com.galrario.uiComponents.checkBoxRadioButtons.CheckBoxRadioButtons;

/**
 * Views and variables of the remote type selection screen (activity_select_remote_type).
 */
public abstract class ActivitySelectRemoteTypeBinding extends ViewDataBinding {
    public final Button closeButton;
    public final ButtonPrimaryLargeNoIcon nextButton;
    public final ConstraintLayout demoDescriptionLayout;
    /**
     * A ConstraintLayout Group rather than a container, so a visibility change on it applies to
     * every view it references at once.
     */
    public final Group selectionPendingGroup;
    public final LinearLayout selectionLayout;
    public final LinearLayout processingLayout;
    public final CheckBoxRadioButtons remoteTypeOptions;
    public final Toolbar toolbar;
    public final TextView errorText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView secondarySubtitleText;
    public final TextView descriptionText;
    public final TextView secondaryTitleText;

    public SelectRemoteTypeViewModel mViewModel;
    /**
     * A boxed Boolean, so it can be null as well as true or false; code that reads it must not
     * unbox it without a null check.
     */
    public Boolean mDemoFlag;
    public SelectRemoteTypeUiItem mRemoteSelectionState;

    public ActivitySelectRemoteTypeBinding(Object bindingComponent, View root, Button closeButton,
            ButtonPrimaryLargeNoIcon nextButton, ConstraintLayout demoDescriptionLayout,
            Group selectionPendingGroup, LinearLayout selectionLayout, LinearLayout processingLayout,
            CheckBoxRadioButtons remoteTypeOptions, Toolbar toolbar, TextView errorText,
            TextView subtitleText, TextView titleText, TextView secondarySubtitleText,
            TextView descriptionText, TextView secondaryTitleText) {
        // Ten observable fields are registered by the implementation.
        super(bindingComponent, root, 10);
        this.closeButton = closeButton;
        this.nextButton = nextButton;
        this.demoDescriptionLayout = demoDescriptionLayout;
        this.selectionPendingGroup = selectionPendingGroup;
        this.selectionLayout = selectionLayout;
        this.processingLayout = processingLayout;
        this.remoteTypeOptions = remoteTypeOptions;
        this.toolbar = toolbar;
        this.errorText = errorText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.secondarySubtitleText = secondarySubtitleText;
        this.descriptionText = descriptionText;
        this.secondaryTitleText = secondaryTitleText;
    }

    /**
     * Abstract so the concrete binding decides how the new view model is stored and when the views
     * are rebound.
     */
    public abstract void setViewModel(SelectRemoteTypeViewModel viewModel);

    public abstract void setDemoFlag(Boolean demoFlag);

    /**
     * Takes the UI item for the current selection; nothing in this class reads
     * mRemoteSelectionState itself.
     */
    public abstract void setRemoteSelectionState(SelectRemoteTypeUiItem remoteSelectionState);
}
