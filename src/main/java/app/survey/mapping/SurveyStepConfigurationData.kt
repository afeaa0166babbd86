/*
 * Input half for SurveyStepMapper, giving survey type and configuration id.
 */
package app.survey.mapping

import com.galrario.data.remote.models.clinicalTrial.SurveyType

data class SurveyStepConfigurationData(
    val surveyType: SurveyType,
    val configurationId: String
)
