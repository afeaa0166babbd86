/*
 * Sends a message dialog's outcomes to the model's callbacks. A button click runs onConfirm and a
 * cancel runs onDismiss, and each is preceded by a debug log carrying the dialog's title.
 */
package app.base;

import android.content.DialogInterface;

import app.factory.AppUtils;
import app.list.MessageDialogUiModel;
import app.ui.DialogEventListener;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class ValuedConfirmationListener implements DialogEventListener {
    /**
     * Both callbacks and the title are read from this model when an event fires.
     */
    public final MessageDialogUiModel state;

    public ValuedConfirmationListener(MessageDialogUiModel messageDialogUiModel) {
        this.state = messageDialogUiModel;
    }

    @Override
    public final void onButtonClick(DialogInterface dialogInterface, int i) {
        Timber.Forest.d(AppUtils.concatStrings("Positive action for confirmation ", this.state.getTitle()));
        MessageDialogUiModel state = this.state;
        final Function0 callback = state.getOnConfirm();
        // Confirmation is optional, and without onConfirm the click is only logged. The index i is
        // not used.
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Timber.Forest.d(AppUtils.concatStrings("Negative action for confirmation ", this.state.getTitle()));
        MessageDialogUiModel state = this.state;
        final Function0 callback = state.getOnDismiss();
        // A missing onDismiss makes cancelling log only.
        if (callback != null) {
            callback.invoke();
        }
    }
}
