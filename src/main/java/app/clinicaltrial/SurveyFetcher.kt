/*
 * Overrides handleAll to return the Retrofit response of fetchClinicalTrials unchanged, leaving
 * status and body checks to the caller.
 */
package app.clinicaltrial

import app.chart.FeatureFlags
import app.remote.InspireApi2
import retrofit2.Response
import com.galrario.data.remote.models.clinicalTrial.ClinicalTrialResponse

class SurveyFetcher(private val inspireService: InspireApi2) : FeatureFlags() {
    override suspend fun handleAll(): Response<List<ClinicalTrialResponse>> =
        inspireService.fetchClinicalTrials()
}
