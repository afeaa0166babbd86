package app.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import app.patient.VelteNiaItem;
import com.galrario.features.velteNia.VelteNiaViewModel;

/**
 * The check box of one sleep log reason row (list_item_multiple_choice) plus its three bound
 * variables: the row item, the view model it reports to and the label text; a subclass applies them.
 */
public abstract class ListItemMultipleChoiceBinding extends ViewDataBinding {
    public final CheckBox checkBox;

    protected VelteNiaItem mItem;
    protected VelteNiaViewModel mInteraction;
    protected SpannableString mText;

    public ListItemMultipleChoiceBinding(Object bindingComponent, View root, CheckBox checkBox) {
        // Nothing is observed, so no local field slots are reserved.
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
    }
}
