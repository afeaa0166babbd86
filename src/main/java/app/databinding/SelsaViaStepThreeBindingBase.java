/*
 * Base binding for a step-three layout. The constructor takes each view already found in the
 * inflated root and keeps it in a final field. The two bound variables, the ui item and the view
 * model, are left to the abstract setters, which a subclass implements. Code that holds this type
 * can set them without knowing the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.galrario.features.sleep.cyroren.selsaVia.step3.SelsaViaStepThreeViewModel;
import com.galrario.uiComponents.buttons.primary.largeNoIcon.ButtonPrimaryLargeNoIcon;
import com.galrario.uiComponents.checkBoxRadioButtons.CheckBoxRadioButtons;
import com.galrario.uiComponents.titledEditText.TitledEditText;

import app.cyroren.SelsaViaStepThreeUiItem;

/**
 * Holds the views of the third order step (mat account choice or alternate email); the state and
 * view model are set only through the subclass setters.
 */
public abstract class SelsaViaStepThreeBindingBase extends ViewDataBinding {
    /**
     * Public and not final: assigning it directly runs no setter, so nothing here asks the views
     * to rebind; setAccountState is the route that reaches the subclass.
     */
    public SelsaViaStepThreeUiItem accountState;
    /**
     * Stays null until setViewModel is called; this base class only stores it and reads nothing
     * from it.
     */
    public SelsaViaStepThreeViewModel viewModel;
    public final TitledEditText titledEditText;
    public final ImageView closeIcon;
    public final ButtonPrimaryLargeNoIcon nextButton;
    public final LinearLayout accountOptionsLayout;
    public final LinearLayout alternateEmailLayout;
    public final CheckBoxRadioButtons checkBoxRadioButtons;
    public final Toolbar toolbar;
    public final TextView errorText;
    public final TextView toolbarTitle;
    public final TextView accountDescription;
    public final TextView alternateEmailDescription;
    public final TextView alternateEmailTitle;
    public final TextView accountTitle;

    /**
     * View arguments are stored exactly as given, with no null check, so a missing view only fails
     * later, where a caller uses that field.
     */
    public SelsaViaStepThreeBindingBase(Object bindingComponent, View root, TitledEditText titledEditText,
            ImageView closeIcon, ButtonPrimaryLargeNoIcon nextButton, LinearLayout accountOptionsLayout,
            LinearLayout alternateEmailLayout, CheckBoxRadioButtons checkBoxRadioButtons, Toolbar toolbar,
            TextView errorText, TextView toolbarTitle, TextView accountDescription,
            TextView alternateEmailDescription, TextView alternateEmailTitle, TextView accountTitle) {
        // 7 observed fields: the state object and six of its observable fields.
        super(bindingComponent, root, 7);
        this.titledEditText = titledEditText;
        this.closeIcon = closeIcon;
        this.nextButton = nextButton;
        this.accountOptionsLayout = accountOptionsLayout;
        this.alternateEmailLayout = alternateEmailLayout;
        this.checkBoxRadioButtons = checkBoxRadioButtons;
        this.toolbar = toolbar;
        this.errorText = errorText;
        this.toolbarTitle = toolbarTitle;
        this.accountDescription = accountDescription;
        this.alternateEmailDescription = alternateEmailDescription;
        this.alternateEmailTitle = alternateEmailTitle;
        this.accountTitle = accountTitle;
    }

    /**
     * The subclass decides what a new state does; the base declares only the entry point.
     */
    public abstract void setAccountState(SelsaViaStepThreeUiItem accountState);

    /**
     * Counterpart of setAccountState for the view model; the base class has no default behaviour.
     */
    public abstract void setViewModel(SelsaViaStepThreeViewModel viewModel);
}
