/*
 * Holds the view references of the second step screen together with its UI state and view model,
 * leaving the binding of the variables to a concrete subclass. The constructor keeps each view in
 * a final field and reserves six observable slots in the superclass. The two getters read the
 * plain fields back, while the two abstract setters are where the subclass stores new values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.galrario.features.sleep.cyroren.selsaVia.step2.SelsaViaStepTwoViewModel;
import com.galrario.uiComponents.buttons.primary.largeNoIcon.ButtonPrimaryLargeNoIcon;
import com.galrario.uiComponents.checkBoxRadioButtons.CheckBoxRadioButtons;

import app.steptwo.StepTwoUiState;

/**
 * Holds the views of the second order step; the state and view model are set only through the
 * subclass setters, which also request the rebind.
 */
public abstract class ActivitySelsaViaStepTwoBinding extends ViewDataBinding {
    public StepTwoUiState mUiState;
    /**
     * Named differently from its type, but it is the field that getViewModel returns.
     */
    public SelsaViaStepTwoViewModel campaignUiModel;
    public final ImageView closeIcon;
    public final ButtonPrimaryLargeNoIcon nextButton;
    public final LinearLayout stepLayout;
    public final LinearLayout optionsLayout;
    public final CheckBoxRadioButtons optionGroup;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView bodyText;
    public final TextView noteText;
    public final TextView footerText;
    public final TextView footerTitle;

    public ActivitySelsaViaStepTwoBinding(Object bindingComponent, View root, ImageView closeIcon,
            ButtonPrimaryLargeNoIcon nextButton, LinearLayout stepLayout, LinearLayout optionsLayout,
            CheckBoxRadioButtons optionGroup, Toolbar toolbar, TextView titleText, TextView subtitleText,
            TextView bodyText, TextView noteText, TextView footerText, TextView footerTitle) {
        // 6 observed fields: the state object, four of its observable fields and the option item.
        super(bindingComponent, root, 6);
        this.closeIcon = closeIcon;
        this.nextButton = nextButton;
        this.stepLayout = stepLayout;
        this.optionsLayout = optionsLayout;
        this.optionGroup = optionGroup;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.noteText = noteText;
        this.footerText = footerText;
        this.footerTitle = footerTitle;
    }

    /**
     * Returns the field reference directly, with no rebind and no copy; the result is null until a
     * value has been stored in mUiState.
     */
    public StepTwoUiState getUiState() {
        return mUiState;
    }

    /**
     * Reads campaignUiModel as it stands, which is null until it is assigned.
     */
    public SelsaViaStepTwoViewModel getViewModel() {
        return campaignUiModel;
    }

    /**
     * The subclass setter decides how the new state reaches mUiState and the views.
     */
    public abstract void setUiState(StepTwoUiState uiState);

    public abstract void setViewModel(SelsaViaStepTwoViewModel viewModel);
}
