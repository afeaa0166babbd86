package app.binding.listeners;

import app.clinician.connection.SetupWizardView;
import app.databinding.SelectPracticeBinding;

import android.view.View;

/**
 * Passes focus changes of a view on to the setup wizard of the owner, if it has one.
 */
public final class FocusListener implements View.OnFocusChangeListener {

    public final SelectPracticeBinding owner;

    public FocusListener(final SelectPracticeBinding owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        // The wizard field may be null, hence the check below.
        final SetupWizardView setupWizard = this.owner.setupWizard;
        if (setupWizard != null) {
            // The wizard is busy exactly while the view has focus.
            setupWizard.setBusy(hasFocus);
        }
    }
}
