/*
 * Evaluates a password once, at construction, into boolean checks for length, letter case, digits
 * and special characters. Because the password is read-only, the results never change afterwards.
 */
package app.strength

class PasswordRequirements(val password: String) {

    /**
     * Both ends are inclusive: 8 and 16 characters pass, while 7 or 17 fail.
     */
    val lengthInRange: Boolean = password.length in 8..16
    val hasLowercase: Boolean = password.any { it.isLowerCase() }
    val hasUppercase: Boolean = password.any { it.isUpperCase() }
    val hasDigit: Boolean = password.any { it.isDigit() }

    val lengthRequirementMet: Boolean = lengthInRange
    val lowercaseRequirementMet: Boolean = hasLowercase
    val uppercaseRequirementMet: Boolean = hasUppercase

    /**
     * True if at least one character from this set appears anywhere in the password.
     */
    val hasSpecialCharacter: Boolean =
        password.contains(Regex("[@#\$%^&*\\-_+=\\[\\]{}|\\\\:',?\\/`~\"();!]"))
}
