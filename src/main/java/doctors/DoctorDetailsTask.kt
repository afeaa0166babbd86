/*
 * Fetches one doctor's details by unpacking a GetDoctorDetailsRequest into the clinic and doctor
 * identifiers, in that order, for the clinic-doctor call.
 */
package doctors

import app.inject.ApiTask
import app.remote.InspireApi2
import com.galrario.data.remote.models.doctor.DoctorDetailsResponse
import retrofit2.Response

class DoctorDetailsTask(
    private val inspireService: InspireApi2
) : ApiTask<DoctorDetailsResponse>() {

    override suspend fun makeRequestWith(item: Any?): Response<DoctorDetailsResponse> {
        val param = item as GetDoctorDetailsRequest
        return inspireService.getClinicDoctorDetails(
            param.clinicId,
            param.doctorId
        )
    }
}
