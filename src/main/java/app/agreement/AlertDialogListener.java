/*
 * Handles dialog events only by writing a fixed debug message through Timber; nothing else reacts
 * to a cancel or a click.
 */
package app.agreement;

import app.ui.DialogEventListener;

import android.content.DialogInterface;

import timber.log.Timber;

public final class AlertDialogListener implements DialogEventListener {

    @Override
    public void onCancel(DialogInterface dialog) {
        Timber.d("Alert Dialog has been canceled");
    }

    @Override
    public void onButtonClick(DialogInterface dialog, int which) {
        // The button index is ignored, so every button logs the same message.
        Timber.d("Alert Dialog has been closed");
    }

}
