/*
 * Derives a strength level from the password in the view model state each time it is read; the
 * dependencies passed to the constructor let data binding re-read it when they change.
 */
package app.password

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.strength.PasswordStrengthCheck
import app.strength.StrengthLevel

class PasswordStrengthField(
    private val viewModel: ProfileViewModel2,
    vararg dependencies: Observable) : ObservableField<StrengthLevel>(*dependencies) {

    override fun get() =
        with(viewModel.state.password) {
            // Sum of the scores of the individual strength checks
            val score =
                PasswordStrengthCheck(this, 1).score() +
                    PasswordStrengthCheck(this, 2).score() +
                    PasswordStrengthCheck(this, 4).score() +
                    PasswordStrengthCheck(this, 0).score() +
                    PasswordStrengthCheck(this, 3).score()

            // The total is bucketed into levels, so a total of 10 gives Moderate and 16 or more
            // gives Strong; a negative total reaches the else branch and throws.
            when (score) {
                in 0..6 -> StrengthLevel.Weak
                in 7..15 -> StrengthLevel.Moderate
                in 16..Int.MAX_VALUE -> StrengthLevel.Strong
                else -> throw IllegalStateException("Invalid password strength!")
            }
        }
}
