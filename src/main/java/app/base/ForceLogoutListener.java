/*
 * Ties a force-logout alert to the activity's view model. The button only logs that the dialog
 * closed, while cancelling logs an interaction event and then asks the view model to navigate.
 */
package app.base;

import android.content.DialogInterface;

import app.navigation.SimpleNavigation;
import app.ui.DialogEventListener;

import timber.log.Timber;

public final class ForceLogoutListener implements DialogEventListener {
    /**
     * Holds the activity, not a view model, so each use goes through its getViewModel().
     */
    public final BaseActivity viewModel;

    public ForceLogoutListener(BaseActivity baseActivity) {
        this.viewModel = baseActivity;
    }

    @Override
    public final void onButtonClick(DialogInterface dialogInterface, int i) {
        Timber.Forest.d("Alert Dialog has been closed");
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.viewModel.getViewModel().logEvent("Interaction", "Button Press", "Force logout confirmation", null);
        // Runs only after the interaction event has been logged. The value 25 is passed to
        // SimpleNavigation unchanged.
        this.viewModel.getViewModel().navigate(new SimpleNavigation(25));
    }
}
