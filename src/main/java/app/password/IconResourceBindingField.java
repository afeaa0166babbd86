package app.password;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import kotlin.NoWhenBranchMatchedException;

import app.strength.StrengthLevel;

/**
 * Maps the selected strength level's ordinal to a drawable resource id.
 */
public final class IconResourceBindingField extends ObservableField {
    public final ProfileViewModel2 viewModel;

    public IconResourceBindingField(ProfileViewModel2 viewModel, Observable[] observables) {
        super(observables);
        this.viewModel = viewModel;
    }

    @Override
    public final Object get() {
        int ordinal = ((StrengthLevel) viewModel.selectedSection.get()).ordinal();
        int i;
        // Handles ordinals 0, 1 and 2 only; a fourth StrengthLevel constant would throw
        // NoWhenBranchMatchedException.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    i = 2131231326;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                i = 2131231325;
            }
        } else {
            i = 2131231327;
        }
        return i;
    }
}
