/*
 * Requests the clinician's practice list through the clinician API, overriding the no-argument
 * request of ApiTask, unlike the settings task.
 */
package app.clinician2

import app.remote.ClinicianApi
import app.inject.ApiTask
import com.galrario.data.remote.models.clinician.ClinicianPracticePayloadResponse
import retrofit2.Response

class PracticesTask(private val clinicianService: ClinicianApi) : ApiTask<ClinicianPracticePayloadResponse>() {
    override suspend fun makeRequest(): Response<ClinicianPracticePayloadResponse> = clinicianService.getClinicianPractices()
}
