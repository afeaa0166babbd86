package app.selection

import app.profile.fields.ProfileField
import java.time.LocalDateTime

class DateOfBirthProfileItem : ConditionalSelection() {

    var profileField: ProfileField? = null
    var dateOfBirth: LocalDateTime? = null

    override fun getValue(): ProfileField? {
        return profileField
    }

    override fun validate() {
        // Validity starts as "not required, or a date is set"; when required, a set date must also be in the past,
        // and only for the DateOfBirth field.
        isValid = !required || dateOfBirth != null

        if (required) {
            if (dateOfBirth != null) {
                var valid = false
                if (profileField == ProfileField.DateOfBirth) {
                    valid = dateOfBirth!!.isBefore(LocalDateTime.now())
                }
                isValid = valid
            }
        }
    }
}
