/*
 * Serves the unfavourite path by splitting a FavoriteDoctorRequest into doctor and then clinic
 * identifiers for the removal call, whose body type is Unit.
 */
package doctors

import app.inject.ApiTask
import app.remote.InspireApi2
import com.galrario.domain.repositories.doctors.FavoriteDoctorRequest
import retrofit2.Response

class UnfavoriteDoctorTask(
    private val inspireService: InspireApi2
) : ApiTask<Unit>() {

    override suspend fun makeRequestWith(item: Any?): Response<Unit> {
        val param = item as FavoriteDoctorRequest
        return inspireService.removeDoctorFromClinic(
            param.doctorId,
            param.clinicId
        )
    }
}
