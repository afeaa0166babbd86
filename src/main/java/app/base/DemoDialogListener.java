/*
 * Handles both dialog outcomes by logging the event together with the dialog's title. No action
 * from the event model is run on a click or on a cancel.
 */
package app.base;

import android.content.DialogInterface;

import app.factory.AppUtils;
import app.list.ConfirmationDialogEvent;
import app.ui.DialogEventListener;

import timber.log.Timber;

public final class DemoDialogListener implements DialogEventListener {
    public final ConfirmationDialogEvent info;

    public DemoDialogListener(ConfirmationDialogEvent confirmationDialogEvent) {
        this.info = confirmationDialogEvent;
    }

    @Override
    public final void onButtonClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored, and this log line is the only effect of a click.
        Timber.Forest.d(AppUtils.concatStrings("Positive action removed for demo app ", this.info.getTitle()));
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // A cancel is likewise only logged.
        Timber.Forest.d(AppUtils.concatStrings("Negative action removed for demo app ", this.info.getTitle()));
    }
}
