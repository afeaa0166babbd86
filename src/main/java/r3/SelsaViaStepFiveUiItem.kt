/*
 * Holds the observable state of the shipping form: one ObservableField per input wrapping a
 * TitledEditTextUiItem, the chosen UsState, the required-fields error flag and the loading flag.
 * SelsaViaFormUtils replaces the wrapped items when populating and reads them back for validation
 * and for building shipping data, so the holders themselves are created once and never reassigned.
 */
package r3

import androidx.databinding.ObservableField
import app.functions.TitledEditTextUiItem
import app.list.ObservableModel
import app.ui.UsState

class SelsaViaStepFiveUiItem : ObservableModel() {
    val firstName = ObservableField<TitledEditTextUiItem>()
    val lastName = ObservableField<TitledEditTextUiItem>()
    val email = ObservableField<TitledEditTextUiItem>()

    val addressLine1 = ObservableField<TitledEditTextUiItem>()
    val addressLine2 = ObservableField<TitledEditTextUiItem>()
    val state = ObservableField<TitledEditTextUiItem>()
    val stateValue = ObservableField<UsState>()
    val city = ObservableField<TitledEditTextUiItem>()
    val zip = ObservableField<TitledEditTextUiItem>()
    val country = ObservableField<TitledEditTextUiItem>()
    /**
     * Starts false; SelsaViaFormUtils.updateErrorVisibility writes it after text changes.
     */
    val showCompleteRequiredFieldsError = ObservableField<Boolean>(false)
    /**
     * Set true by StepFiveLoadLambda while the user loads and back to false at the end of
     * populateFromOrder.
     */
    val loading = ObservableField<Boolean>(false)

    /**
     * Compares the ObservableField holders themselves rather than their wrapped items, and leaves
     * loading out of the comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelsaViaStepFiveUiItem) return false

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (email != other.email) return false
        if (addressLine1 != other.addressLine1) return false
        if (addressLine2 != other.addressLine2) return false
        if (state != other.state) return false
        if (stateValue != other.stateValue) return false
        if (city != other.city) return false
        if (zip != other.zip) return false
        if (country != other.country) return false
        if (showCompleteRequiredFieldsError != other.showCompleteRequiredFieldsError) return false

        return true
    }

    /**
     * Combines the same fields as equals with multiplier 31, so objects that are equal hash the
     * same; loading is excluded here too.
     */
    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + addressLine1.hashCode()
        result = 31 * result + addressLine2.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + stateValue.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + zip.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + showCompleteRequiredFieldsError.hashCode()
        return result
    }

    /**
     * Also omits loading, matching equals and hashCode.
     */
    override fun toString(): String {
        return "SelsaViaStepFiveUiItem(firstName=$firstName, lastName=$lastName, email=$email, addressLine1=$addressLine1, addressLine2=$addressLine2, state=$state, stateValue=$stateValue, city=$city, zip=$zip, country=$country, showCompleteRequiredFieldsError=$showCompleteRequiredFieldsError)"
    }

}
