/*
 * Wraps a view model and a result, so that running it writes that result into the view model's
 * action result holder.
 */
package app.base;

import app.list.ActionResult;

import com.galrario.features.base.BaseViewModel;

public final class ShowResultRunnable implements Runnable {
    public final BaseViewModel viewModel;
    public final ActionResult value;

    public ShowResultRunnable(BaseViewModel baseViewModel, ActionResult actionResult) {
        this.viewModel = baseViewModel;
        this.value = actionResult;
    }

    @Override
    public final void run() {
        BaseViewModel viewModel = this.viewModel;
        ActionResult value = this.value;
        // Sets the value captured at construction, not one read at run time.
        viewModel.getActionResult().setValue(value);
    }
}
