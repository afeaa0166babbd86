/*
 * Carries a survey type and a parent-id/response pair into SurveyExitMapper.
 */
package app.survey.mapping

import com.galrario.data.remote.models.clinicalTrial.SurveyType

class SurveyExitInput(val surveyType: SurveyType, val parentIdResponsePair: Pair<*,*>)
