/*
 * Scores one aspect of a password, chosen by ruleType. Any ruleType other than 0 to 3 falls
 * through to the uppercase rule, which gives 2 points per uppercase letter, capped at 6.
 */
package app.strength

import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.min

class PasswordStrengthCheck(val password: String, val ruleType: Int) {
    fun score(): Int {
        when (ruleType) {
            // Capped at 3, so a password with five digits still scores 3.
            0 -> // number of digits
                return min(password.count { it.isDigit() }, 3)
            1 -> // password length
                return if (password.length > 12) {
                    // Only characters beyond 12 count, capped at 4: 14 characters score 2, and 20
                    // characters score 4.
                    min(password.length - 12, 4)
                } else 0
            2 -> // number of lowercase
                return min(password.count { Character.isLowerCase(it) }, 1)
            3 -> { // number of special characters
                val matcher: Matcher = Pattern.compile("[@#\$%^&*\\-_+=\\[\\]{}|\\\\:',?\\/`~\"();!]")
                    .matcher(password)
                var count = 0
                // Each find() resumes after the previous match, so every special character is
                // counted; "a!b#" scores 4, with no cap.
                while (matcher.find()) {
                    count++
                }
                return count * 2
            }
        }
        // number of uppercase characters
        return min(password.count { Character.isUpperCase(it) } * 2, 6)
    }
}
