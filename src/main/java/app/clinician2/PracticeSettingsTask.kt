/*
 * Fetches a clinician practice's settings through the clinician API, as an ApiTask whose request
 * takes one argument.
 */
package app.clinician2

import app.remote.ClinicianApi
import app.inject.ApiTask
import com.galrario.data.remote.models.clinician.ClinicianPracticeSettingsPayloadResponse
import retrofit2.Response

class PracticeSettingsTask(private val clinicianService: ClinicianApi) : ApiTask<ClinicianPracticeSettingsPayloadResponse>() {
    /**
     * item must be a non-null String, or the cast throws.
     */
    override suspend fun makeRequestWith(item: Any?): Response<ClinicianPracticeSettingsPayloadResponse> =
        clinicianService.getPracticeSettings(item as String)
}
