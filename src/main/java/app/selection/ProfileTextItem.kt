/*
 * Validates a profile text entry in one of two modes fixed at construction: mode 0 needs an Image
 * field with non-empty content, and mode 1 needs non-blank text only for a few field ordinals.
 */
package app.selection

import app.profile.fields.ProfileField

class ProfileTextItem private constructor(
    private val profileItemType: Int, var profileField: ProfileField?, var content: String?
) : ConditionalSelection() {
    /**
     * With this constructor, field and content both start null, so they have to be set before a
     * required validate runs.
     */
    constructor() : this(0, null, null)
    constructor(profileField: ProfileField, content: String) : this(1, profileField, content)

    override fun getValue(): ProfileField? {
        return profileField
    }

    override fun validate() {
        val itemType = profileItemType
        if (itemType == 0) {
            if (required) {
                isValid = profileField == ProfileField.Image && content!!.isNotEmpty()
            }
        } else {
            if (required) {
                val hasChosen = content!!.isNotEmpty() && !content!!.isBlank()
                // Only the fields at enum positions 1, 2, 3, 5 and 12 need non-blank text
                isValid = when (profileField!!.ordinal) {
                    1, 2, 3, 5, 12 -> hasChosen
                    else -> true
                }
            }
        }
    }
}
