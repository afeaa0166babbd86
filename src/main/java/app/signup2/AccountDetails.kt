package app.signup2

import android.os.Parcelable
import app.profile2.SignUpConfigurationEntity
import kotlinx.parcelize.Parcelize

/**
 * What the sign-up form hands to the verification screens: the password rules, the address and
 * passwords typed, and terms acceptance. The verification steps then fill in the phone number and
 * the code typed, and collect their validation errors here; a code is six characters long.
 */
@Parcelize
data class AccountDetails(
    val signUpConfigurationEntity: SignUpConfigurationEntity?,
    var email: String,
    var password: String,
    var confirmPassword: String,
    var isTermsAccepted: Boolean,
    var passwordError: String = "",
    var emailError: String = "",
    var phoneNumber: String = "",
    var verificationCode: String = "",
    val codeLength: Int = 6,
    val errors: MutableSet<SignUpError> = mutableSetOf()
) : Parcelable
