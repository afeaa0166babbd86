/*
 * Data-binding field whose value is the met or unmet drawable for the password's lowercase
 * requirement. It recomputes from the view model's current state when the constructor's
 * observables notify.
 */
package app.password;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

public final class DateOfBirthBindingField extends ObservableField {
    public final ProfileViewModel2 viewModel;

    public DateOfBirthBindingField(ProfileViewModel2 viewModel, Observable[] observables) {
        super(observables);
        this.viewModel = viewModel;
    }

    @Override
    public final Object get() {
        ProfileViewModel2 viewModel = this.viewModel;
        return ProfileViewModel2.pickIconResource(viewModel, viewModel.state.getLowercaseRequirementMet());
    }
}
