package app.clinicaltrial

import app.chart.FeatureFlags
import app.remote.InspireApi2
import com.github.michaelbull.result.Result

class SurveySubmitter(private val inspireService: InspireApi2) : FeatureFlags() {
    /**
     * The argument must be a String; any other type throws a ClassCastException.
     */
    override suspend fun submitSurvey(surveyUrl: Any?): Result<Void?, Exception> =
        inspireService.getSurveyConfiguration(
            surveyUrl as String
        )
}
