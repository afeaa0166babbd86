/*
 * Routes a message dialog's confirm and dismiss outcomes to the model's onConfirm and onDismiss
 * callbacks. A button click maps to onConfirm and a cancel maps to onDismiss, and each is logged
 * with the model's title before it runs.
 */
package app.base;

import android.content.DialogInterface;

import app.factory.AppUtils;
import app.list.MessageDialogUiModel;
import app.ui.DialogEventListener;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class ConfirmationWithCancelListener implements DialogEventListener {
    /**
     * This model is consulted for its title and callbacks only when an event arrives.
     */
    public final MessageDialogUiModel state;

    public ConfirmationWithCancelListener(MessageDialogUiModel messageDialogUiModel) {
        this.state = messageDialogUiModel;
    }

    @Override
    public final void onButtonClick(DialogInterface dialogInterface, int i) {
        Timber.Forest.d(AppUtils.concatStrings("Positive action for confirmation ", this.state.getTitle()));
        MessageDialogUiModel state = this.state;
        final Function0 callback = state.getOnConfirm();
        // If no onConfirm is set, the click produces just the log line. The button index is
        // ignored.
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Timber.Forest.d(AppUtils.concatStrings("Negative action for confirmation ", this.state.getTitle()));
        MessageDialogUiModel state = this.state;
        final Function0 callback = state.getOnDismiss();
        // Dismissing with no onDismiss set does nothing beyond logging.
        if (callback != null) {
            callback.invoke();
        }
    }
}
