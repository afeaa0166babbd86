/*
 * Routes dialog callbacks to the actions stored on a ConfirmationDialogEvent, logging the event
 * title before each one; a null action means the callback only logs.
 */
package app.base;

import android.content.DialogInterface;

import app.list.ConfirmationDialogEvent;
import app.ui.DialogEventListener;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * Sends the confirmation dialog's buttons to the positive or negative action of the event.
 */
public final class ConfirmationDialogCallback implements DialogEventListener {
    /**
     * The actions are fetched from this event on each callback rather than at construction.
     */
    public final ConfirmationDialogEvent state;

    public ConfirmationDialogCallback(ConfirmationDialogEvent confirmationDialogEvent) {
        this.state = confirmationDialogEvent;
    }

    /**
     * The button index is not checked, so any button click runs the positive action.
     */
    @Override
    public final void onButtonClick(DialogInterface dialogInterface, int i) {
        Timber.Forest.d("Positive action for confirmation " + this.state.getTitle());
        final Function0 callback = this.state.getPositiveAction();
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Timber.Forest.d("Negative action for confirmation " + this.state.getTitle());
        final Function0 callback = this.state.getNegativeAction();
        if (callback != null) {
            callback.invoke();
        }
    }
}
