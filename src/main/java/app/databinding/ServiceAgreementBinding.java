package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Base for the service agreement screen: the agreement list, the accept and decline buttons with
 * their container group, the progress group, and the toolbar with its shadow. It has no variables.
 */
public abstract class ServiceAgreementBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ConstraintLayout rootLayout;
    public final Group buttonsContainer;
    public final Group progressBar;
    public final EpoxyRecyclerView recyclerView;
    public final Toolbar toolbar;
    public final View toolbarShadow;

    public ServiceAgreementBinding(Object bindingComponent, View root, Button primaryButton, Button secondaryButton,
            ConstraintLayout rootLayout, Group buttonsContainer, Group progressBar, EpoxyRecyclerView recyclerView,
            Toolbar toolbar, View toolbarShadow) {
        super(bindingComponent, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.rootLayout = rootLayout;
        this.buttonsContainer = buttonsContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarShadow = toolbarShadow;
    }
}
