/*
 * Holds the state of one form step: an error flag for the radio buttons, an intermediate-screen
 * flag, an email field and a yes/no selection, each wrapped in an ObservableField that a binding
 * layer can watch. The init block fills the email and selection holders and hooks the email text
 * to its check, so the item is ready once constructed. The equals, hashCode and toString overrides
 * all cover the same four holders in the same order.
 */
package app.cyroren

import app.functions.StateCheckAction
import app.functions.TitledEditTextUiItem
import app.list.ObservableModel
import app.ui.checkbox.CheckBoxRadioButtonsUiItem
import app.util.observeField
import androidx.databinding.ObservableField
import com.galrario.R

class SelsaViaStepThreeUiItem :
    ObservableModel() {
    val isRadioButtonsErrorVisible = ObservableField(false)
    val isIntermediateScreenVisible = ObservableField(false)

    val email = ObservableField<TitledEditTextUiItem>()
    val haveCyrorenAccountSelection : ObservableField<CheckBoxRadioButtonsUiItem> =
        ObservableField()

    init {
        // The selection is built with 0 and labelled with the yes and no string resources.
        haveCyrorenAccountSelection.set(
            CheckBoxRadioButtonsUiItem(
                0,
                R.string.yes,
                R.string.no,
            )
        )
        email.set(
            // Input type 1 and the default length of 255, as the item's defaults constructor gives.
            TitledEditTextUiItem(R.string.email, 1, 255).apply {
                // Each change to the email text reruns the email check (action 1) on that field.
                text.observeField {
                    StateCheckAction(this, 1).invoke()
                }
            }
        )
    }

    /**
     * Compares the four holders in declared order and returns false at the first pair that
     * differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelsaViaStepThreeUiItem) return false

        if (isRadioButtonsErrorVisible != other.isRadioButtonsErrorVisible) return false
        if (isIntermediateScreenVisible != other.isIntermediateScreenVisible) return false
        if (email != other.email) return false
        if (haveCyrorenAccountSelection != other.haveCyrorenAccountSelection) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same four holders, in the same order as equals, with a multiplier of 31, so
        // items that are equal give equal hashes.
        var result = isRadioButtonsErrorVisible.hashCode()
        result = 31 * result + isIntermediateScreenVisible.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + haveCyrorenAccountSelection.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelsaViaStepThreeUiItem(" +
                "isRadioButtonsErrorVisible=$isRadioButtonsErrorVisible, " +
                "isIntermediateScreenVisible=$isIntermediateScreenVisible, " +
                "email=$email, " +
                "haveCyrorenAccountSelection=$haveCyrorenAccountSelection)"
    }
}
