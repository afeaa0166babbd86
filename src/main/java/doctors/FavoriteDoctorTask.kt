/*
 * Marks a doctor as a favourite by sending the whole FavoriteDoctorRequest to the add-favourite
 * call; the unfavourite task splits the request into identifiers instead.
 */
package doctors

import app.inject.ApiTask
import app.remote.InspireApi2
import com.galrario.data.remote.models.doctor.FindADoctorResponse
import com.galrario.domain.repositories.doctors.FavoriteDoctorRequest
import retrofit2.Response

class FavoriteDoctorTask(
    private val inspireService: InspireApi2
) : ApiTask<FindADoctorResponse>() {

    override suspend fun makeRequestWith(item: Any?): Response<FindADoctorResponse> {
        val param = item as FavoriteDoctorRequest
        return inspireService.addFavoriteDoctor(param)
    }
}
