/*
 * Abstract binding holding a screen's back button, progress bar, Epoxy list, toolbar and title
 * text, with no observed local fields. item and viewModel are plain fields behind the abstract
 * setItem and setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel;

import setup.RemoteSetupStep;

public abstract class RallaRexBinding extends ViewDataBinding {
    public final Button backButton;
    public RemoteSetupStep item;
    public final ProgressBar progressBar;
    public final EpoxyRecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleText;
    public BaseRallaRexViewModel viewModel;

    public RallaRexBinding(Object bindingComponent, View root, Button backButton, ProgressBar progressBar, EpoxyRecyclerView recyclerView, Toolbar toolbar, TextView titleText) {
        // Zero local fields are registered, so changes inside item or viewModel are not watched
        // from here.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setItem(RemoteSetupStep item);

    public abstract void setViewModel(BaseRallaRexViewModel viewModel);
}
