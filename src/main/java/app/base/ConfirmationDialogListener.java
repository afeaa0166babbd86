/*
 * Forwards the results of a decision dialog to its event object. Clicking any button runs the
 * positive action and cancelling runs the negative one, each after a debug log that names the
 * dialog's title.
 */
package app.base;

import android.content.DialogInterface;

import app.factory.AppUtils;
import app.list.DecisionDialogEvent;
import app.ui.DialogEventListener;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class ConfirmationDialogListener implements DialogEventListener {
    /**
     * The title and the actions are queried at click or cancel time rather than copied at
     * construction.
     */
    public final DecisionDialogEvent state;

    public ConfirmationDialogListener(DecisionDialogEvent decisionDialogEvent) {
        this.state = decisionDialogEvent;
    }

    @Override
    public final void onButtonClick(DialogInterface dialogInterface, int i) {
        Timber.Forest.d(AppUtils.concatStrings("Positive action for confirmation ", this.state.getTitle()));
        DecisionDialogEvent state = this.state;
        final Function0 callback = state.getPositiveAction();
        // The positive action is optional, and without it a click is only logged. The index i
        // plays no part.
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Timber.Forest.d(AppUtils.concatStrings("Negative action for confirmation ", this.state.getTitle()));
        DecisionDialogEvent state = this.state;
        final Function0 callback = state.getNegativeAction();
        // The negative action is likewise optional.
        if (callback != null) {
            callback.invoke();
        }
    }
}
