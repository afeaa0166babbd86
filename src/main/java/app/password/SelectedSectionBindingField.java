/*
 * Binding field that exposes the length requirement as a plain boolean rather than a drawable,
 * recomputed from current state when the password listener notifies.
 */
package app.password;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

public final class SelectedSectionBindingField extends ObservableField {
    public final ProfileViewModel2 viewModel;

    public SelectedSectionBindingField(ProfileViewModel2 viewModel, Observable[] observables) {
        super(observables);
        this.viewModel = viewModel;
    }

    @Override
    public final Object get() {
        return viewModel.state.getLengthRequirementMet();
    }
}
