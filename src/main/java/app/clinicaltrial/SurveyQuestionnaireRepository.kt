/*
 * Holds the survey questionnaire remote source and declares no other members.
 */
package app.clinicaltrial

class SurveyQuestionnaireRepository(
    val surveyQuestionnaireRemoteSource: SurveyQuestionnaireRemoteSource,
) {




}
