/*
 * Binding field that builds a new BadgeUiItem on each get from the current strength level. The
 * level's value goes to the constructor and its label resource is set as the text, and the field
 * refreshes when the strength field notifies.
 */
package app.password;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import app.rating.BadgeUiItem;
import app.strength.StrengthLevel;

public final class PreferredNameViewModelField extends ObservableField {
    public final ProfileViewModel2 viewModel;

    public PreferredNameViewModelField(ProfileViewModel2 viewModel, Observable[] observables) {
        super(observables);
        this.viewModel = viewModel;
    }

    @Override
    public final Object get() {
        StrengthLevel selectedSection = viewModel.selectedSection.get();
        BadgeUiItem strongIcon = new BadgeUiItem(selectedSection.level);
        strongIcon.setTextRes(selectedSection.labelResId);
        return strongIcon;
    }
}
