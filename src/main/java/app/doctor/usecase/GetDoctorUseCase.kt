package app.doctor.usecase

import app.ble.RemoteHelpers
import com.github.michaelbull.result.Result
import doctors.DoctorsRepository

class GetDoctorUseCase (
    private val doctorsRepository: DoctorsRepository
) : RemoteHelpers(){
    override suspend fun handleEvent(params: Any?): Result<DoctorUiItem, Exception> {
        // Throws ClassCastException if `params` is not a GetDoctorActionParams.
        val input = params as GetDoctorActionParams
        // The repository result, success or error, is returned as is.
        return doctorsRepository.getDoctorDetails(input.clinicId, input.doctorId)
    }
}
