package app.clinician2

import app.remote.ClinicianApi
import app.chart.FeatureFlags
import com.galrario.data.remote.models.clinician.ClinicianPracticePayloadResponse

/**
 * Takes no input, so the request type is Unit.
 */
class PracticesTask(private val clinicianService: ClinicianApi) : FeatureFlags<Unit, ClinicianPracticePayloadResponse>() {
    override suspend fun perform(): ClinicianPracticePayloadResponse = clinicianService.getClinicianPractices()
}
