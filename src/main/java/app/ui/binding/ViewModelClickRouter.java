/*
 * Lets one OnClickListener class serve several buttons, each fixed to an action index at
 * construction. Index 0 and any value outside 0 to 5 call startFlow, 1 and 5 call onTimeout, 2 and
 * 3 call cancelFlow, and 4 calls onNextStep.
 */
package app.ui.binding;

import android.view.View;

import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel;

// Routes a click to the view model action selected by the action index.
public final class ViewModelClickRouter implements View.OnClickListener {
    public final int action;
    public final BaseRallaRexViewModel viewModel;

    public ViewModelClickRouter(BaseRallaRexViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View ignore) {
        // A null view model makes every click a no-op; each branch returns at once, so at most one
        // method runs per click.
        switch (action) {
            case 0:
                if (viewModel != null) viewModel.startFlow();
                return;
            case 1:
                if (viewModel != null) viewModel.onTimeout();
                return;
            case 2:
                if (viewModel != null) viewModel.cancelFlow();
                return;
            case 3:
                if (viewModel != null) viewModel.cancelFlow();
                return;
            case 4:
                if (viewModel != null) viewModel.onNextStep();
                return;
            case 5:
                if (viewModel != null) viewModel.onTimeout();
                return;
            default:
                if (viewModel != null) viewModel.startFlow();
                return;
        }
    }
}
