/*
 * A dialog listener whose button-press and cancel callbacks only write the same debug log line and
 * change no state.
 */
package account.profile;

import app.ui.DialogEventListener;

import android.content.DialogInterface;

import timber.log.Timber;

public final class AlertDismissListener implements DialogEventListener {
    @Override
    public void onButtonClick(DialogInterface dialog, int typeIndex) {
        Timber.d("Alert Dialog has been dismissed.");
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        Timber.d("Alert Dialog has been dismissed.");
    }
}
