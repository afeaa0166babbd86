/*
 * Handles the buttons of a dialog shown from AccountFragment, working through the host's view
 * model. A button press checks the network first: offline, it shows a sign-out failure error;
 * online, it shows loading and queues an AccountViewModelTask with argument 1 on the background
 * executor. Cancelling records an analytics event and writes a debug log.
 */
package account.profile;

import app.ui.DialogEventListener;

import android.content.DialogInterface;

import com.galrario.R;
import com.galrario.features.account.AuthenticatedAccountViewModel;
import com.galrario.features.base.BaseViewModel;

import timber.log.Timber;

public final class AccountDialogListener implements DialogEventListener {

    public final AccountFragment host;

    public AccountDialogListener(AccountFragment host) {
        this.host = host;
    }

    /**
     * Every button index takes the same path, because typeIndex is never read.
     */
    @Override
    public void onButtonClick(DialogInterface dialog, int typeIndex) {
        // The host fragment's view model is an AuthenticatedAccountViewModel (its type argument).
        final AuthenticatedAccountViewModel viewModel =
                host.getViewModel();

        // This check comes first so that, offline, only the error dialog appears and no loading
        // state or background task is started.
        if (!viewModel.isNetworkAvailable()) {
            viewModel.showErrorDialog(
                    R.string.fail_to_sign_out,
                    R.string.connect_to_internet_to_sign_out,
                    null,
                    0,
                    null,
                    false,
                    "profile"
            );
            return;
        }

        // Loading is shown on the calling thread before the task is queued, so it is already
        // visible when the background work starts.
        viewModel.showLoading();
        viewModel.executors().getBackground().execute(new AccountViewModelTask(viewModel, 1));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        AuthenticatedAccountViewModel viewModel =
                host.getViewModel();

        viewModel.trackEvent(
                "Interaction",
                "Button Press",
                "Cancel",
                null
        );
        Timber.d("Alert Dialog has been canceled");
    }
}
