/*
 * Binding flag that is true whenever the computed strength level is anything but Strong, refreshed
 * when the strength field notifies.
 */
package app.password;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import app.strength.StrengthLevel;

public final class IsNotStrongBindingField extends ObservableField {
    public final ProfileViewModel2 viewModel;

    public IsNotStrongBindingField(ProfileViewModel2 viewModel, Observable[] observables) {
        super(observables);
        this.viewModel = viewModel;
    }

    @Override
    public final Object get() {
        // The comparison is by identity, so a null level also yields true.
        return viewModel.selectedSection.get() != StrengthLevel.Strong;
    }
}
