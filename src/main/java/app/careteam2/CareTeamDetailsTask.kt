/*
 * Adapts the clinic-details API call to ApiTask by casting the untyped argument to a String clinic
 * id, so any other argument type throws ClassCastException.
 */
package app.careteam2

import app.remote.InspireApi2
import app.inject.ApiTask
import com.galrario.data.remote.models.doctor.CareTeamDetailsResponse
import retrofit2.Response

internal class CareTeamDetailsTask(private val inspireService: InspireApi2) : ApiTask<CareTeamDetailsResponse>() {
    override suspend fun makeRequestWith(clinicId: Any?): Response<CareTeamDetailsResponse> = inspireService.getClinicDetails(clinicId as String)
}
