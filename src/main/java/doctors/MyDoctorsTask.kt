package doctors

import app.chart.FeatureFlags
import app.remote.InspireApi2
import com.galrario.data.remote.models.doctor.FindADoctorResponse
import retrofit2.Response

class MyDoctorsTask(
    private val inspireService: InspireApi2
) : FeatureFlags() {

    /**
     * Takes no parameter, so callers must use handleAllInBackground rather than handleInBackground.
     */
    override suspend fun handleAll(): Response<List<FindADoctorResponse>> {
        // Returns the favorites list, with no search input.
        return inspireService.getFavoriteDoctors()
    }
}
