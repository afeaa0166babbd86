/*
 * Passes a list dialog's outcome to its model. The clicked index goes to the optional
 * item-selected callback, and a cancel triggers the optional negative callback, with a debug log
 * before each.
 */
package app.base;

import android.content.DialogInterface;

import app.factory.AppUtils;
import app.list.ListDialogUiModel;
import app.ui.DialogEventListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class ListSelectionDialogListener implements DialogEventListener {
    public final ListDialogUiModel state;

    public ListSelectionDialogListener(ListDialogUiModel listDialogUiModel) {
        this.state = listDialogUiModel;
    }

    @Override
    public final void onButtonClick(DialogInterface dialogInterface, int i) {
        // i is forwarded as the chosen item, so a click on index 0 calls the callback with Integer
        // 0.
        Timber.Forest.d(AppUtils.appendInt(i, "Positive action for list confirmation, selected item id: "));
        Function1 callback = this.state.getOnItemSelected();
        // Skipping a null callback means a selection with no handler is just logged.
        if (callback != null) {
            Integer valueOf = Integer.valueOf(i);
            callback.invoke(valueOf);
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Timber.Forest.d("Negative action for list confirmation");
        ListDialogUiModel state = this.state;
        // The negative callback takes no arguments and is skipped when absent.
        final Function0 callback = state.getOnNegative();
        if (callback != null) {
            callback.invoke();
        }
    }
}
