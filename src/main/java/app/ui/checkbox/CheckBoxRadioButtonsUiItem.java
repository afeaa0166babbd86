/*
 * Observable state for a titled item with top and bottom option texts, given by three int resource
 * ids. Binding fields hold the selected option, the checked flag, the option label and group, and
 * error text and visibility. equals, hashCode and toString use only the three resource ids and
 * ignore all observable state.
 */
package app.ui.checkbox;

import app.factory.AppUtils;
import app.list.ObservableModel;
import app.util.ObservableBindings;
import app.viewmodels.UiActionLambda;

import androidx.databinding.ObservableField;

public final class CheckBoxRadioButtonsUiItem extends ObservableModel {
    public final int titleRes;
    public final int topOptionTextRes;
    public final int bottomOptionTextRes;
    public final ObservableField<Integer> selectedOption = new ObservableField<>(0);
    public final ObservableField<Boolean> checked = new ObservableField<>(false);
    public final ObservableField optionLabel = new ObservableField<>();
    public final ObservableField optionGroup = new ObservableField<>();
    public final ObservableField<Integer> errorTextRes = new ObservableField<>(0);
    public final ObservableField<Boolean> isErrorVisible = new ObservableField<>(false);

    public CheckBoxRadioButtonsUiItem(
            final int titleRes,
            final int topOptionTextRes,
            final int bottomOptionTextRes
    ) {
        this.titleRes = titleRes;
        this.topOptionTextRes = topOptionTextRes;
        this.bottomOptionTextRes = bottomOptionTextRes;
        // Attaches a UiActionLambda built from this item and 2 to optionGroup. No other field gets
        // a callback in this constructor.
        ObservableBindings.addCallback(this.optionGroup, new UiActionLambda(this, 2));
    }

    /**
     * Two items with the same three ids are equal even when their selection, checked or error
     * fields differ.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CheckBoxRadioButtonsUiItem)) {
            return false;
        }
        CheckBoxRadioButtonsUiItem other = (CheckBoxRadioButtonsUiItem) o;
        if (titleRes != other.titleRes) {
            return false;
        }
        if (topOptionTextRes != other.topOptionTextRes) {
            return false;
        }
        return bottomOptionTextRes == other.bottomOptionTextRes;
    }

    @Override
    public final int hashCode() {
        // Combines the ids with a multiplier of 31, using the same three fields as equals. For
        // example, ids 1, 2 and 3 give (1*31 + 2)*31 + 3 = 1026.
        int result = Integer.hashCode(titleRes) * 31;
        int combined = (result + Integer.hashCode(topOptionTextRes)) * 31;
        return Integer.hashCode(bottomOptionTextRes) + combined;
    }

    @Override
    public final String toString() {
        return AppUtils.appendIntThenString(new StringBuilder("CheckBoxRadioButtonsUiItem(titleRes=").append(titleRes)
                .append(", topOptionTextRes=").append(topOptionTextRes).append(", bottomOptionTextRes="), ")", bottomOptionTextRes);
    }
}
