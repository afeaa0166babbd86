package doctors

import app.inject.ApiTask
import app.remote.InspireApi2
import com.galrario.data.remote.models.doctor.FindADoctorResponse
import retrofit2.Response

class MyDoctorsTask(
    private val inspireService: InspireApi2
) : ApiTask<List<FindADoctorResponse>>() {

    /**
     * Takes no parameter, so callers run it through execute() with no input.
     */
    override suspend fun makeRequest(): Response<List<FindADoctorResponse>> {
        // Returns the favorites list, with no search input.
        return inspireService.getFavoriteDoctors()
    }
}
