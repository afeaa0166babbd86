/*
 * Runs a single-button info dialog's optional click action after logging the dialog's title.
 * Cancelling the dialog is not handled.
 */
package app.base;

import android.content.DialogInterface;

import app.factory.AppUtils;
import app.list.SingleButtonDialogUiModel;
import app.ui.DialogEventListener;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class InfoDialogListener implements DialogEventListener {
    /**
     * The click action is fetched from this model at the moment of each click.
     */
    public final SingleButtonDialogUiModel state;

    public InfoDialogListener(SingleButtonDialogUiModel singleButtonDialogUiModel) {
        this.state = singleButtonDialogUiModel;
    }

    @Override
    public final void onButtonClick(DialogInterface dialogInterface, int i) {
        Timber.Forest.d(AppUtils.concatStrings("Action for info ", this.state.getTitle()));
        SingleButtonDialogUiModel state = this.state;
        final Function0 callback = state.getOnClick();
        // With no click action set, a click only produces the log line, whatever the value of i.
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Left empty, so cancelling neither logs nor runs anything from the model.
     */
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
