/*
 * Fetches one doctor's details: handleEvent casts its argument to GetDoctorActionParams and
 * returns the repository's Result as is, so a wrong argument type throws instead of returning Err.
 */
package app.doctor.usecase

import app.ble.RemoteHelpers
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.doctor.DoctorDetailsResponse
import doctors.DoctorsRepository

class GetDoctorUseCase (
    private val doctorsRepository: DoctorsRepository
) : RemoteHelpers(){
    override suspend fun handleEvent(params: Any?): Result<DoctorDetailsResponse, Exception> {
        val input = params as GetDoctorActionParams
        return doctorsRepository.getDoctorDetails(input.clinicId, input.doctorId)
    }
}
