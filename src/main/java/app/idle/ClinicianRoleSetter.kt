/*
 * When invoked, updates the view model's user session so its role becomes Clinician.
 */
package app.idle

import app.auth3.UserRole
import com.galrario.features.clinician.ClinicianBaseViewModel

class ClinicianRoleSetter(private val viewModel: ClinicianBaseViewModel) {
    suspend operator fun invoke() {
        viewModel.userSession().updateRole(UserRole.Clinician)
    }
}
