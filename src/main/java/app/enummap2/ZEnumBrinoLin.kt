package app.enummap2

import app.survey2.QuestionStage
import app.survey2.QuestionType

/**
 * Case numbers for the survey step controller's whens, one per constant in branch order; a missing
 * key means no branch.
 */
object ZEnumBrinoLin {

    /** 1 opening description, 2 closing result, 3 and 4 question steps, 5 information page. */
    val questionStageOrdinals: Map<QuestionStage?, Int> = mapOf(
        QuestionStage.Default to 1,
        QuestionStage.SurveyResult to 2,
        QuestionStage.StartingQuestion to 3,
        QuestionStage.IntermediateQuestion to 4,
        QuestionStage.Information to 5,
    )

    /** 1 number picker, 2 plain choice list, 3 single choice (the scale layouts). */
    val questionTypeOrdinals: Map<QuestionType?, Int> = mapOf(
        QuestionType.Dropdown to 1,
        QuestionType.Multiselect to 2,
        QuestionType.RadioOptions to 3,
    )
}
