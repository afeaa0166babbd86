/*
 * Data-binding field that maps the view model's current strength level to a drawable, recomputed
 * when the strength field notifies.
 */
package app.password;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.galrario.R;
import kotlin.NoWhenBranchMatchedException;

import app.strength.StrengthLevel;

public final class IconResourceBindingField extends ObservableField {
    public final ProfileViewModel2 viewModel;

    public IconResourceBindingField(ProfileViewModel2 viewModel, Observable[] observables) {
        super(observables);
        this.viewModel = viewModel;
    }

    @Override
    public final Object get() {
        // Maps by ordinal: 0 gives ic_icon_resource_binding_field_3, 1 the unsuffixed drawable and
        // 2 the _2 drawable, while any further ordinal throws NoWhenBranchMatchedException.
        int ordinal = viewModel.selectedSection.get().ordinal();
        int i;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    i = R.drawable.ic_icon_resource_binding_field_2;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                i = R.drawable.ic_icon_resource_binding_field;
            }
        } else {
            i = R.drawable.ic_icon_resource_binding_field_3;
        }
        return i;
    }
}
