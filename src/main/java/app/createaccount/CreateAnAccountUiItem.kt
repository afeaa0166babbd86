/*
 * Holds the state of the sign-up form: the text fields, the error collections, the loading and
 * visibility flags, and the three agreement statuses that the layout and the view model read and
 * write. validatePassword updates the shared errors set in place and returns that same set.
 * PasswordFocusListener later passes this set to the view model. The consent checks are read by
 * ViewModelActionLambda to choose the agreement flow. Equality and hashing use only the email and
 * the two password fields.
 */
package app.createaccount

import account.input.AcceptanceState
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.agreement.ConsentType
import app.chart.FeatureFlags
import app.list.ObservableModel
import app.profile2.CountryEntity
import app.profile2.SignUpConfigurationEntity
import app.signup2.SignUpError

class CreateAnAccountUiItem : ObservableModel() {
    var isNoUser: Boolean = false

    var isFromLanding: Boolean = false

    lateinit var signUpConfiguration: SignUpConfigurationEntity

    val email: ObservableField<String> = ObservableField<String>("")

    val passwordTextValue: ObservableField<String> = ObservableField<String>("")

    val confirmPasswordTextValue: ObservableField<String> = ObservableField<String>("")

    var emailError: String = ""

    var passwordError: String = ""

    val contentType: ObservableField<ConsentType?> = ObservableField<ConsentType?>()

    /**
     * Shared, ordered error set. validatePassword mutates it and returns this very instance rather
     * than a copy.
     */
    @JvmField
    val errors: LinkedHashSet<SignUpError> = LinkedHashSet<SignUpError>()

    var countries: List<CountryEntity> = emptyList()

    /**
     * Starts with SignUpError.None as its only entry; validatePassword removes that entry.
     */
    val fieldErrors: ObservableArrayList<SignUpError> =
        ObservableArrayList<SignUpError>().apply {
            add(SignUpError.None)
        }

    val isEmailValid: ObservableBoolean = ObservableBoolean(false)

    val isPasswordValid: ObservableBoolean = ObservableBoolean(false)

    val isSubmitting: ObservableBoolean = ObservableBoolean(false)

    val isLoadingCountries: ObservableBoolean = ObservableBoolean(false)

    val confirmPasswordError: ObservableField<String> = ObservableField<String>("")

    val showPassword: ObservableBoolean = ObservableBoolean(false)

    val hasEmailError: ObservableBoolean = ObservableBoolean(false)

    val showConfirmPassword: ObservableBoolean = ObservableBoolean(false)

    /**
     * In demo mode all three agreements start as ACCEPTED, so isTermsAccepted and
     * isPrivacyAccepted return true from the start.
     */
    val termsStatus: ObservableField<AcceptanceState> =
        ObservableField<AcceptanceState>(if (FeatureFlags.demoMode) AcceptanceState.ACCEPTED else AcceptanceState.DEFAULT)

    val privacyStatus: ObservableField<AcceptanceState> =
        ObservableField<AcceptanceState>(if (FeatureFlags.demoMode) AcceptanceState.ACCEPTED else AcceptanceState.DEFAULT)

    val marketingStatus: ObservableField<AcceptanceState> =
        ObservableField<AcceptanceState>(if (FeatureFlags.demoMode) AcceptanceState.ACCEPTED else AcceptanceState.DEFAULT)

    fun isPrivacyAccepted(): Boolean {
        return privacyStatus.get() === AcceptanceState.ACCEPTED
    }

    fun isTermsAccepted(): Boolean {
        return termsStatus.get() === AcceptanceState.ACCEPTED
    }

    // A valid password has 8 to 16 characters and at least three of: lowercase, uppercase, digit, special character
    fun validatePassword(password: String?): LinkedHashSet<SignUpError> {
        // Only these password-related errors are cleared before the check, so errors from other
        // fields, such as the email, stay in both collections.
        val ignoreErrorsBeforeValidation = listOf<SignUpError>(
            SignUpError.None,
            SignUpError.EmptyPasswordInput,
            SignUpError.InvalidPasswordFormat
        )
        errors.removeAll { x: SignUpError -> ignoreErrorsBeforeValidation.contains(x) }
        // Matching entries are removed from fieldErrors, but this method never adds anything to
        // it; new errors go only into errors.
        fieldErrors.removeAll { x: SignUpError -> ignoreErrorsBeforeValidation.contains(x) }
        // Null and empty input both record EmptyPasswordInput and return at once, without a format
        // check.
        if (password == null || password.length == 0) {
            errors.add(SignUpError.EmptyPasswordInput)
            return errors
        }
        // length < 17 caps the length at 16, so the accepted range is 8 to 16 inclusive.
        val lengthValid = password.length >= 8 && password.length < 17
        // The lowercase, uppercase and digit checks use Char predicates, so letters and digits
        // outside ASCII also count.
        val lowercase = password.any { it.isLowerCase() }
        val uppercase = password.any { it.isUpperCase() }
        val number = password.any { it.isDigit() }
        val special = Regex("[@#\$%^&*\\-_+=\\[\\]{}|\\\\:',?\\/`~\"();!]").containsMatchIn(password)
        val numberOfTypes = listOf<Boolean>(lowercase, uppercase, number, special).count {
                x: Boolean -> x
        }
        // Example: "abcDEF12" has 8 characters and three classes (lower, upper, digit), so it is
        // valid. "abcdefg1" has only two classes, and "Ab1!" is too short, so both add
        // InvalidPasswordFormat.
        val valid = lengthValid && numberOfTypes >= 3
        if (!valid) { errors.add(SignUpError.InvalidPasswordFormat) }
        return errors
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateAnAccountUiItem) return false
        val that: CreateAnAccountUiItem = other
        // Only the three text fields are compared; errors, flags and agreement statuses play no
        // part in equality.
        return (email == that.email) && (passwordTextValue == that.passwordTextValue) && confirmPasswordTextValue == that.confirmPasswordTextValue
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, in the usual 31-multiplier pattern,
        // so equal items hash alike.
        var hash = email.hashCode()
        hash = 31 * hash + passwordTextValue.hashCode()
        hash = 31 * hash + confirmPasswordTextValue.hashCode()
        return hash
    }

    override fun toString(): String {
        return "CreateAnAccountUiItem(email=" + email + ", passwordTextValue=" + passwordTextValue + ", confirmPasswordTextValue=" + confirmPasswordTextValue + ")"
    }
}
