/*
 * Predicate that keeps survey steps whose type is anything but QuestionStage.Default; INSTANCE is
 * one shared, stateless copy.
 */
package app.article4

import app.survey2.QuestionStage
import app.ui.item.SurveyStepUiItem

internal class NonDefaultFilter :
    (SurveyStepUiItem) -> Boolean {
    override fun invoke(stepUiItem: SurveyStepUiItem): Boolean {
        return stepUiItem.surveyStepType != QuestionStage.Default
    }

    companion object {
        val INSTANCE = NonDefaultFilter()
    }
}
