/*
 * Binding field that holds the current strength level's maxPercent value, recomputed whenever the
 * strength field it depends on notifies.
 */
package app.password;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import app.strength.StrengthLevel;

public final class SubtitleBindingField extends ObservableField {
    public final ProfileViewModel2 viewModel;

    public SubtitleBindingField(ProfileViewModel2 viewModel, Observable[] observables) {
        super(observables);
        this.viewModel = viewModel;
    }

    @Override
    public final Object get() {
        return viewModel.selectedSection.get().maxPercent;
    }
}
