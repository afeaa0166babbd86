package app.mfa.dialogs;

import app.ui.DialogEventListener;

import app.databinding.AccountVerificationBinding;

import android.content.DialogInterface;
import android.view.View;

import app.factory.AppUtils;

import timber.log.Timber;

/**
 * The mfa step dialog close listener.
 */
public final class MfaStepDialogListener implements DialogEventListener {

    public final SignInFragment owner;

    /**
     * The constructor.
     *
     * @param owner - The owner of this listener.
     */
    public MfaStepDialogListener(final SignInFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onButtonClick(DialogInterface dialog, int id) {
        Timber.Forest.d("Alert Dialog has been closed");
    }

    /**
     * Cancelling resolves the pending step change, then handles the step that results.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {

        //Step change handling: the pending step is the enum constant compiled to 1 (1 to n), whose
        // ordinal, 0, selects the case
        final int stepChangeResolvedID = 1 - 1;

        // Any result other than 0 to 2 falls through to the closing log only.
        switch (stepChangeResolvedID) {
            case 0: {
                // Case 0 shows the action buttons and timer again and hides the error text.
                final AccountVerificationBinding binding = owner.getBinding();
                binding.secondaryButton.setVisibility(View.VISIBLE);
                binding.primaryButton.setVisibility(View.VISIBLE);
                binding.errorText.setVisibility(View.GONE);
                binding.timerText.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                Timber.Forest.d("This " + AppUtils.mfaMethodName(1) + " does not exist anymore");
                break;
            }
            case 2: {
                Timber.Forest.d("There is no need to handle no mfa required step change");
                break;
            }
        }

        Timber.Forest.d("Alert Dialog has been closed");
    }
}
