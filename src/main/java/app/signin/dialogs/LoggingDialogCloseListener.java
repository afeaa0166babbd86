/*
 * Keeps no state; both callbacks write the same debug line, and neither acts on the dialog or its
 * button id.
 */
package app.signin.dialogs;

import app.ui.DialogEventListener;

import android.content.DialogInterface;

import timber.log.Timber;

public final class LoggingDialogCloseListener implements DialogEventListener {
    @Override
    public final void onButtonClick(DialogInterface dialog, int id) {
        Timber.Forest.d("Alert Dialog has been closed");
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Timber.Forest.d("Alert Dialog has been closed");
    }
}
