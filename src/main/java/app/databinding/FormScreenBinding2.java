/*
 * Gives the profile form's concrete binding typed access to its views and two variables. Every
 * view is passed to the constructor once and stored in a final field marked @NonNull, so callers
 * can use the fields without null checks as long as the subclass never passes null. The state and
 * data models are marked @Nullable and start null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.tallarix.EditProfileUiItem;
import app.tallarix.XTypeMarker;

/**
 * Abstract base for the profile form layout. It holds the mapped views and the two layout
 * variables; the concrete binding implements the setters and the binding logic.
 */
public abstract class FormScreenBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RadioButton radioFirst;
    @NonNull
    public final RadioButton radioSecond;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView labelPrimary;
    @NonNull
    public final EditText inputSecond;
    @NonNull
    public final EditText inputThird;
    /**
     * rootLayout is a ConstraintLayout field kept apart from the root View passed to the
     * superclass; the two arrive as separate parameters.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final EditText inputFourth;
    @NonNull
    public final EditText inputFifth;
    @NonNull
    public final TextView labelSecond;
    @NonNull
    public final EditText inputSixth;
    @NonNull
    public final TextView labelThird;
    @NonNull
    public final EditText inputSeventh;
    @NonNull
    public final TextView labelFourth;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final EditText inputEighth;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Typed as a plain View, so only base View methods are reachable through it.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView labelFifth;
    @NonNull
    public final TextView labelSixth;
    @NonNull
    public final TextView labelSeventh;
    @NonNull
    public final TextView labelEighth;
    @NonNull
    public final TextView labelNinth;
    @NonNull
    public final EditText inputNinth;
    @NonNull
    public final EditText inputTenth;
    @Nullable
    public XTypeMarker stateModel;
    /**
     * Also null until it is set, so the concrete binding must not assume it is present when it
     * first runs.
     */
    @Nullable
    public EditProfileUiItem dataModel;

    /**
     * The parameter order must match the order in which the concrete binding passes the views,
     * because many share a type: ten are EditText and nine are TextView. Swapping two of the same
     * type still compiles but wires the wrong view.
     */
    public FormScreenBinding2(Object component, View root, ImageView imageView, RadioButton radioFirst,
                             RadioButton radioSecond, Button submitButton, RadioGroup radioGroup, EditText inputField,
                             TextView labelPrimary, EditText inputSecond, EditText inputThird,
                             ConstraintLayout rootLayout, ScrollView scrollContainer,
                             EditText inputFourth, EditText inputFifth, TextView labelSecond,
                             EditText inputSixth, TextView labelThird, EditText inputSeventh,
                             TextView labelFourth, ProgressBar progressBar, EditText inputEighth,
                             Toolbar toolbar, View divider, TextView labelFifth,
                             TextView labelSixth, TextView labelSeventh, TextView labelEighth,
                             TextView labelNinth, EditText inputNinth,
                             EditText inputTenth) {
        // 20 is the number of observable slots the concrete binding may register with
        // updateRegistration. Slot ids used there must stay below it.
        super(component, root, 20);
        // Each assignment stores the reference as given; no view is looked up or inflated here.
        this.imageView = imageView;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.submitButton = submitButton;
        this.radioGroup = radioGroup;
        this.inputField = inputField;
        this.labelPrimary = labelPrimary;
        this.inputSecond = inputSecond;
        this.inputThird = inputThird;
        this.rootLayout = rootLayout;
        this.scrollContainer = scrollContainer;
        this.inputFourth = inputFourth;
        this.inputFifth = inputFifth;
        this.labelSecond = labelSecond;
        this.inputSixth = inputSixth;
        this.labelThird = labelThird;
        this.inputSeventh = inputSeventh;
        this.labelFourth = labelFourth;
        this.progressBar = progressBar;
        this.inputEighth = inputEighth;
        this.toolbar = toolbar;
        this.divider = divider;
        this.labelFifth = labelFifth;
        this.labelSixth = labelSixth;
        this.labelSeventh = labelSeventh;
        this.labelEighth = labelEighth;
        this.labelNinth = labelNinth;
        this.inputNinth = inputNinth;
        this.inputTenth = inputTenth;
    }

    /**
     * The setters are abstract so each concrete binding can mark its own dirty bits and request a
     * rebind.
     */
    public abstract void setStateModel(@Nullable XTypeMarker stateModel);

    /**
     * Like setStateModel, it accepts null, so the implementation must bind with a missing data
     * model.
     */
    public abstract void setDataModel(@Nullable EditProfileUiItem dataModel);
}
