/*
 * Searches doctors by passing every DoctorsInAreaRequest field to the search call, sending the
 * user journey as its value rather than the InspireIntent itself.
 */
package doctors

import app.inject.ApiTask
import app.remote.InspireApi2
import com.galrario.data.remote.models.doctor.FindADoctorResponse
import retrofit2.Response

class DoctorsInTheAreaTask(
    private val inspireService: InspireApi2
) : ApiTask<List<FindADoctorResponse>>() {

    override suspend fun makeRequestWith(item: Any?): Response<List<FindADoctorResponse>> {
        // The cast throws if item is null or is not a DoctorsInAreaRequest.
        val param = item as DoctorsInAreaRequest
        return inspireService.searchDoctors(
            param.userJourney.value,
            param.latitude,
            param.longitude,
            param.searchFlag,
            param.query
        )
    }
}
