/*
 * A shipping-details list item holds nine observable field previews and gives itself value
 * equality over them. equals, hashCode and toString each cover the same nine fields in the same
 * order, so adding or removing a field means updating all three together to keep equal items
 * hashing alike.
 */
package app.cyroren.shipping

import androidx.databinding.ObservableField
import app.fieldpreview.ui.FieldPreviewUiItem
import app.list.ObservableModel

// Folds another field's hash into the running hash value
private fun Int.combineHash(other: Any): Int = this * 31 + other.hashCode()

class CyrorenShippingDetailsUiItem : ObservableModel() {

    // Each property is a fixed holder, so callers change a field's content through the holder and
    // never replace the holder itself.
    val firstName = ObservableField<FieldPreviewUiItem>()
    val lastName = ObservableField<FieldPreviewUiItem>()
    val email = ObservableField<FieldPreviewUiItem>()
    val addressLine1 = ObservableField<FieldPreviewUiItem>()
    val addressLine2 = ObservableField<FieldPreviewUiItem>()
    val city = ObservableField<FieldPreviewUiItem>()
    val state = ObservableField<FieldPreviewUiItem>()
    val zipCode = ObservableField<FieldPreviewUiItem>()
    val country = ObservableField<FieldPreviewUiItem>()

    // Each template calls toString on the holder object, not on the preview item inside it.
    override fun toString() = "CyrorenShippingDetailsUiItem(" +
            "firstName=$firstName, " +
            "lastName=$lastName, " +
            "email=$email, " +
            "addressLine1=$addressLine1, " +
            "addressLine2=$addressLine2, " +
            "city=$city, " +
            "state=$state, " +
            "zipCode=$zipCode, " +
            "country=$country)"

    // The hash starts from firstName and folds in the other eight fields in declaration order, so
    // reordering these calls changes every hash value.
    override fun hashCode(): Int = firstName.hashCode().combineHash(lastName)
            .combineHash(email)
            .combineHash(addressLine1)
            .combineHash(addressLine2)
            .combineHash(city)
            .combineHash(state)
            .combineHash(zipCode)
            .combineHash(country)

    override fun equals(other: Any?): Boolean {
        // A same-reference match returns at once and skips the nine field comparisons.
        if(this === other) return true
        // Null or any object that is not this type gives false, while subclasses pass this check.
        if(other !is CyrorenShippingDetailsUiItem) return false

        return this.firstName == other.firstName
                && this.lastName == other.lastName
                && this.email == other.email
                && this.addressLine1 == other.addressLine1
                && this.addressLine2 == other.addressLine2
                && this.city == other.city
                && this.state == other.state
                && this.zipCode == other.zipCode
                && this.country == other.country
    }

}
