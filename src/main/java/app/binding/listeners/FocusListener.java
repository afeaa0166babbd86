package app.binding.listeners;

import app.clinician.connection.SetupWizardView;
import app.databinding.SelectPracticeBinding;

import android.view.View;

/**
 * Passes focus changes of a view on to the setup wizard of the owner, if it has one.
 */
public final class FocusListener implements View.OnFocusChangeListener {

    public final ClinicalTrialRepository owner;

    public FocusListener(final ClinicalTrialRepository owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        // The owner must be a SelectPracticeBinding at runtime, or this cast throws
        // ClassCastException. The wizard field may be null, hence the check below.
        final SetupWizardView setupWizard = (SetupWizardView) ((SelectPracticeBinding) this.owner).setupWizard;
        if (setupWizard != null) {
            // The wizard is busy exactly while the view has focus.
            setupWizard.setBusy(hasFocus);
        }
    }
}
