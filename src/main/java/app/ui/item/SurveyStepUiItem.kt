/*
 * Models one survey step for data binding. It exposes the step's title, asset, entry keys and exit
 * choices, plus derived flags that set the button label and help the parent survey pick its title.
 */
package app.ui.item

import androidx.databinding.ObservableField
import app.answers.EntryKey
import app.article4.ArticleContentModel
import app.list.ObservableModel
import app.survey2.QuestionStage
import app.survey2.QuestionType
import com.galrario.data.remote.models.asset.AssetResponse

data class SurveyStepUiItem(
        val id: String?,
        val title: String?,
        val description: String?,
        val asset: AssetResponse?,
        var entryKeys: List<List<EntryKey>>?,
        val answerType: QuestionType?,
        val surveyStepType: QuestionStage?,
        val article: ArticleContentModel?,
        var exitKeys: List<SurveyChoiceUiItem>? = null,
        val hasError: ObservableField<Boolean> = ObservableField(false),
        var buttonText: Int = 0,
        var stepNumber: Int = 0
) : ObservableModel() {
    /** False drops the step when the survey is over its threshold; nothing sets it yet, so no step is dropped. */
    var displayOverThreshold: Boolean? = null

    init {
        // Any buttonText passed to the constructor is overwritten here. isResultStep can be read
        // this early because it has no backing field and reads only the constructor's
        // surveyStepType.
        buttonText = if (isResultStep) R.string.see_results else R.string.next
    }

    val isResultStep: Boolean
        get() = surveyStepType == QuestionStage.SurveyResult

    val isEntryStep: Boolean
        get() = (entryKeys == null || entryKeys!!.isEmpty()) || surveyStepType == QuestionStage.Default

}
