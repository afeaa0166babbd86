/*
 * Handles the forgot-password alert dialog. A button click logs the dismissal and records an
 * "Interaction", "Button Press", "Ok" event through a view model taken from the owning fragment.
 * Cancelling only logs and records nothing.
 */
package app.signin.dialogs;

import app.ui.DialogEventListener;

import android.content.DialogInterface;

import com.galrario.features.signInFlow.forgotPassword.ForgotPasswordViewModel;

import timber.log.Timber;

public final class ForgotPasswordDialogListener implements DialogEventListener {

    public final ForgotPasswordFragment owner;

    public ForgotPasswordDialogListener(final ForgotPasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onButtonClick(DialogInterface dialog, int id) {
        Timber.Forest.d("Alert Dialog has been dismissed.");
        owner.createViewModel().trackEvent("Interaction", "Button Press", "Ok", null);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Timber.Forest.d("Alert Dialog has been dismissed.");
    }
}
