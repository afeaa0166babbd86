/*
 * Holds the typed views and two bound variables of a sleep-details layout, with a toolbar, an
 * evaluation bar, an action button and four text views. A subclass fills the views through the
 * constructor and implements both setters to store a variable and schedule a rebind. Five observer
 * slots are reserved for that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.galrario.uiComponents.evaluationBar.EvaluationBar;

public abstract class SleepDetailsCyrorenBinding extends ViewDataBinding {

    @NonNull
    
    public final Button actionButton;
    @NonNull
    
    public final EvaluationBar evaluationBar;
    @NonNull
    
    public final TextView primaryText;
    @NonNull
    
    public final TextView secondaryText;
    @NonNull
    
    public final TextView tertiaryText;
    @NonNull
    
    public final Toolbar toolbar;
    @NonNull
    
    public final TextView headerText;


    /**
     * Public and non-final so the implementing subclass can assign them in its setters and read
     * them when binding.
     */
    public com.galrario.features.sleep.cyroren.sleep_details.SleepDetailsCyrorenViewModel mViewModel;
    public app.connection.viewmodel.ConnectionStateViewModel mUiState;


    public SleepDetailsCyrorenBinding(Object _bindingComponent, View _root
        , Button actionButton
        , EvaluationBar evaluationBar
        , TextView primaryText
        , TextView secondaryText
        , TextView tertiaryText
        , Toolbar toolbar
        , TextView headerText
    ) {
        // The 5 is the number of local observer slots available to updateRegistration.
        super(_bindingComponent, _root, 5);
        this.actionButton = actionButton;
        this.evaluationBar = evaluationBar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.toolbar = toolbar;
        this.headerText = headerText;
    }


    /**
     * Both setters accept null; how a null value is shown depends on the implementing subclass.
     */
    public abstract void setViewModel(@Nullable com.galrario.features.sleep.cyroren.sleep_details.SleepDetailsCyrorenViewModel ViewModel);
    public abstract void setUiState(@Nullable app.connection.viewmodel.ConnectionStateViewModel UiState);
}
