package app.clinician2

import app.remote.ClinicianApi
import app.chart.FeatureFlags
import com.galrario.data.remote.models.clinician.ClinicianPracticePayloadResponse
import retrofit2.Response

/**
 * Takes no input, so the request type is Unit.
 */
class PracticesTask(private val clinicianService: ClinicianApi) : FeatureFlags() {
    override suspend fun handleAll(): Response<ClinicianPracticePayloadResponse> = clinicianService.getClinicianPractices()
}
