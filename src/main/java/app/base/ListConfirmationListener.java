/*
 * Reports a list dialog's selection and cancellation to its model. A click passes the clicked
 * index to the item-selected callback, and a cancel runs the negative callback, each only when
 * that callback is present.
 */
package app.base;

import android.content.DialogInterface;

import app.factory.AppUtils;
import app.list.ListDialogUiModel;
import app.ui.DialogEventListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class ListConfirmationListener implements DialogEventListener {
    public final ListDialogUiModel state;

    public ListConfirmationListener(ListDialogUiModel listDialogUiModel) {
        this.state = listDialogUiModel;
    }

    @Override
    public final void onButtonClick(DialogInterface dialogInterface, int i) {
        // Here i is treated as the selected item. It is logged and then boxed, so for i = 2 the
        // callback receives Integer 2.
        Timber.Forest.d(AppUtils.appendInt(i, "Positive action for list confirmation, selected item id: "));
        Function1 callback = this.state.getOnItemSelected();
        // Without an item-selected callback the selection is logged and then dropped.
        if (callback != null) {
            Integer valueOf = Integer.valueOf(i);
            callback.invoke(valueOf);
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Timber.Forest.d("Negative action for list confirmation");
        ListDialogUiModel state = this.state;
        // A cancel has no index to report, so this callback takes no argument.
        final Function0 callback = state.getOnNegative();
        if (callback != null) {
            callback.invoke();
        }
    }
}
