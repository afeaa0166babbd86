package app.clinicaltrial

/**
 * Holds the questionnaire fetch entry and the result posting task; it exposes no members of its
 * own.
 */
class SurveyQuestionnaireRemoteSource(

    private val getSurveyQuestionnaireTask: SurveySubmitter,
    val postSurveyResultTask: PostSurveyResultTask,

) {

}
