/*
 * Stores the typed password and replaces the view model state with requirements built from that
 * password.
 */
package app.password

import androidx.databinding.ObservableField
import app.strength.PasswordRequirements

class PasswordField(
    private val viewModel: ProfileViewModel2) : ObservableField<String>() {

    override fun set(value: String) {
        super.set(value)
        viewModel.state = PasswordRequirements(value)
    }
}
