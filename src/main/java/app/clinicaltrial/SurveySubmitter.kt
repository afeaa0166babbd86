/*
 * Casts its argument to String and requests the survey configuration for it. A null or non-String
 * argument throws before any request is made.
 */
package app.clinicaltrial

import app.chart.FeatureFlags
import app.remote.InspireApi2
import com.galrario.data.remote.models.clinicalTrial.SurveyConfigurationResponse
import retrofit2.Response

class SurveySubmitter(private val inspireService: InspireApi2) : FeatureFlags() {
    override suspend fun handle(surveyUrl: Any?): Response<SurveyConfigurationResponse> =
        inspireService.getSurveyConfiguration(
            surveyUrl as String
        )
}
