package app.clinician2

import app.remote.ClinicianApi
import app.chart.FeatureFlags

/**
 * Fetches practice settings keyed by the request string.
 */
class PracticeSettingsTask(private val clinicianService: ClinicianApi) : FeatureFlags<String, TaskPracticeSettings>() {
    override suspend fun fetch(request: String): TaskPracticeSettings = clinicianService.getPracticeSettings(request)
}
