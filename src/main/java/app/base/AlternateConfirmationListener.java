/*
 * Connects a confirmation dialog's two outcomes to the optional actions in its model. A button
 * click runs the positive action and a cancel runs the negative one, and each is logged with the
 * model's title first.
 */
package app.base;

import android.content.DialogInterface;

import app.factory.AppUtils;
import app.list.AlternateConfirmationModel;
import app.ui.DialogActionListener;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class AlternateConfirmationListener implements DialogActionListener {
    /**
     * The title and the actions are read from the model when each event happens, not when the
     * listener is built.
     */
    public final AlternateConfirmationModel state;

    public AlternateConfirmationListener(AlternateConfirmationModel alternateConfirmationModel) {
        this.state = alternateConfirmationModel;
    }

    @Override
    public final void onButtonClick(DialogInterface dialogInterface, int i) {
        Timber.Forest.d(AppUtils.concatStrings("Positive action for confirmation ", this.state.getTitle()));
        AlternateConfirmationModel state = this.state;
        final Function0 callback = state.getPositiveAction();
        // A missing positive action is allowed, and the click is then only logged. The button
        // index i is never consulted.
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Timber.Forest.d(AppUtils.concatStrings("Negative action for confirmation ", this.state.getTitle()));
        AlternateConfirmationModel state = this.state;
        final Function0 callback = state.getNegativeAction();
        // A null negative action leaves cancelling with nothing but the log line.
        if (callback != null) {
            callback.invoke();
        }
    }
}
