/*
 * Clears the screen-wide error flag once first name, last name, email, date of birth, height and
 * weight all hold text, the email matches Android's email pattern, and one of the two sex-at-birth
 * options is selected. The checks are nested, so the first failed one returns with the flag
 * unchanged. This code never sets the flag to true.
 */
package app.enummap4

import android.util.Patterns

object FormValidator {
    fun validate(uiItem: StepFourUiState) {
        val firstName = uiItem.firstName.get()?.text?.get()
        if (!firstName.isNullOrEmpty()) {
            val lastName = uiItem.lastName.get()?.text?.get()
            if (!lastName.isNullOrEmpty()) {
                val email = uiItem.email.get()?.text?.get()
                if (!email.isNullOrEmpty()) {
                    // The email is read from the state again instead of reusing the value checked
                    // above. A null falls back to empty text, which fails the pattern.
                    val isValidEmail =
                        Patterns.EMAIL_ADDRESS.matcher(uiItem.email.get()?.text?.get() ?: "")
                            .matches()
                    if (isValidEmail) {
                        val dateOfBirth = uiItem.dateOfBirth.get()?.text?.get()
                        if (!dateOfBirth.isNullOrEmpty()) {
                            val height = uiItem.height.get()?.text?.get()
                            if (!height.isNullOrEmpty()) {
                                val weight = uiItem.weight.get()?.text?.get()
                                if (!weight.isNullOrEmpty()) {
                                    // A missing sex item, or one with neither option true, leaves
                                    // the error flag as it is.
                                    uiItem.sexAtBirth.get()?.let {
                                        if (it.optionGroup.get() == true || it.optionLabel.get() == true) {
                                            uiItem.isScreenErrorVisible.set(false)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
