package doctors

import app.chart.FeatureFlags
import app.remote.InspireApi2
import com.galrario.data.remote.models.doctor.DoctorDetailsResponse
import retrofit2.Response

class DoctorDetailsTask(
    private val inspireService: InspireApi2
) : FeatureFlags() {

    override suspend fun handle(item: Any?): Response<DoctorDetailsResponse> {
        val param = item as GetDoctorDetailsRequest
        // Ids go as separate positional arguments; clinic first, so swapping them still compiles.
        return inspireService.getClinicDoctorDetails(
            param.clinicId,
            param.doctorId
        )
    }
}
