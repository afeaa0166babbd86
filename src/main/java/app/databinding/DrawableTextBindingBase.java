package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galrario.features.inspireDocumentation.InspireDocumentationViewModel;

import app.agreement.ServiceAgreementUiItem;

/**
 * Holds the single text view of a documentation row; the row data and view model are set through
 * setVariable in the subclass.
 */
public abstract class DrawableTextBindingBase extends ViewDataBinding {
    public ServiceAgreementUiItem data;
    public InspireDocumentationViewModel viewModel;
    public final TextView drawableTextView;

    public DrawableTextBindingBase(Object bindingComponent, View root, TextView drawableTextView) {
        // 1 observed field: the row's text resource.
        super(bindingComponent, root, 1);
        this.drawableTextView = drawableTextView;
    }
}
