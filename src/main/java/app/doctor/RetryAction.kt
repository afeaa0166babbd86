/*
 * Reloads the doctor details for the stored doctor and clinic ids; every index, including the else
 * branch, makes the same loadDoctorDetails call.
 */
package app.doctor

import com.galrario.features.doctorDetails.DoctorDetailsViewModel

class RetryAction(
    private val viewModel: DoctorDetailsViewModel,
    private val doctorId: String,
    private val clinicId: String,
    private val index: Int
) : () -> Unit {
    override fun invoke() = when (index) {
        0 -> viewModel.loadDoctorDetails(doctorId, clinicId)
        1 -> viewModel.loadDoctorDetails(doctorId, clinicId)
        else -> viewModel.loadDoctorDetails(doctorId, clinicId)
    }
}
