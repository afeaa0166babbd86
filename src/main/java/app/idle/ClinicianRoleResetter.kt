/*
 * Suspending callable that sets the view model's user session role to Clinician.
 */
package app.idle

import app.auth3.UserRole
import com.galrario.features.clinician.ClinicianBaseViewModel

class ClinicianRoleResetter(private val viewModel: ClinicianBaseViewModel) {
    suspend operator fun invoke() {
        viewModel.userSession().updateRole(UserRole.Clinician)
    }
}
