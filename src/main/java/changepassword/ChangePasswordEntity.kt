/*
 * Mutable change-password form state: the passwords start empty, errors collect in a set, and the
 * configuration starts null.
 */
package changepassword

import app.profile2.SignUpConfigurationEntity
import app.signup2.SignUpError

data class ChangePasswordEntity(
    val errors: MutableSet<SignUpError> = mutableSetOf(),
    var configurationEntity: SignUpConfigurationEntity? = null,
    var oldPassword: String = "",
    var newPassword: String ="",
    var confirmNewPassword: String = ""
)
