/*
 * Holds the view references of the diagnostic logs screen plus its view model and
 * observable-fields state, leaving how they are bound to a concrete subclass. The constructor
 * stores each view once in a final field and reserves five observable slots in the superclass. New
 * values enter through the two abstract setters, and both of them accept null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.diagnostic.ObservableFieldsState;
import com.galrario.features.diagnostic_logs.DiagnosticLogsViewModel;

/**
 * Base for the diagnostic logs screen: the code input, its messages, the send and link buttons and
 * the progress overlay. The form state and view model are set through subclass setters.
 */
public abstract class DiagnosticLogsBindingBase extends ViewDataBinding {
    public final Button primaryButton;
    public final TextView linkButton;
    public final EditText inputField;
    /**
     * A ConstraintLayout rather than a bare progress bar, so the whole overlay is shown or hidden
     * as one view.
     */
    public final ConstraintLayout progressOverlay;
    public final TextView paragraphText;
    public final TextView titleText;
    public final TextView sectionTitleText;
    public final TextView errorText;
    public final TextView countText;
    public final TextView headingText;
    public final TextView bodyText;
    public final TextView boldText;
    public DiagnosticLogsViewModel mViewModel;
    public ObservableFieldsState mUiState;

    public DiagnosticLogsBindingBase(Object bindingComponent, View root, Button primaryButton, TextView linkButton,
            EditText inputField, ConstraintLayout progressOverlay, TextView paragraphText, TextView titleText,
            TextView sectionTitleText, TextView errorText, TextView countText, TextView headingText,
            TextView bodyText, TextView boldText) {
        // Five observed slots: the state's four fields and the state itself.
        super(bindingComponent, root, 5);
        this.primaryButton = primaryButton;
        this.linkButton = linkButton;
        this.inputField = inputField;
        this.progressOverlay = progressOverlay;
        this.paragraphText = paragraphText;
        this.titleText = titleText;
        this.sectionTitleText = sectionTitleText;
        this.errorText = errorText;
        this.countText = countText;
        this.headingText = headingText;
        this.bodyText = bodyText;
        this.boldText = boldText;
    }

    public abstract void setViewModel(@Nullable DiagnosticLogsViewModel viewModel);

    /**
     * Also accepts null, so binding code that reads mUiState must guard against it.
     */
    public abstract void setUiState(@Nullable ObservableFieldsState uiState);
}
