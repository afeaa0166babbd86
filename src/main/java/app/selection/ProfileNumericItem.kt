package app.selection

import app.profile.fields.ProfileField

/**
 * Validity is only recomputed when required; otherwise isValid keeps whatever value it already
 * had.
 */
class ProfileNumericItem(val profileField: ProfileField, val content: String, val amount: Double) : ConditionalSelection() {
    override fun getValue(): ProfileField? {
        return profileField
    }

    override fun validate() {
        if (required) {
            // Only the fields at enum positions 6 and 7 need a non-zero amount
            isValid = when (profileField.ordinal) {
                // Exact comparison with 0.0, so any tiny non-zero amount passes.
                6, 7 -> amount != 0.0
                else -> true
            }
        }
    }
}
