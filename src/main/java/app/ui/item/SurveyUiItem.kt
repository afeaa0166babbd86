/*
 * Holds the state of a survey screen: the step list, the current step, collected answers and flags
 * for the next button, loading and submission. stepTitleRes copies titleResId and is refreshed
 * whenever currentStep or surveyType changes, so bound titles follow the survey's progress.
 */
package app.ui.item

import androidx.databinding.ObservableField
import app.answers.AnswerCollection
import app.list.ObservableModel
import app.util.ObservableBindings
import com.galrario.data.remote.models.clinicalTrial.SurveyType

data class SurveyUiItem(
        val id: String = "",
        val version: Int = 0,
        val surveyType: ObservableField<SurveyType> = ObservableField(SurveyType.Sleep),
        var surveySteps: ArrayList<SurveyStepUiItem>? = null,
        val currentStep: ObservableField<SurveyStepUiItem> = ObservableField(),
        var isSmallScreenDevice: Boolean = false,
        val surveyResults: AnswerCollection = AnswerCollection().apply {
            entries = arrayListOf()
        }
) : ObservableModel() {
    init {
        ObservableBindings.observeField(currentStep) {
            stepTitleRes.set(titleResId)
        }
        ObservableBindings.observeField(surveyType) {
            stepTitleRes.set(titleResId)
        }
    }

    val stepTitleRes =
            ObservableField(titleResId)
    var title = ""
    val isNextEnabled = ObservableField<Boolean>(true)
    val isLoading = ObservableField<Boolean>(false)
    val hasSubmitted = ObservableField<Boolean>(false)

    // Only the Epworth survey on a small screen varies by progress. Epworth on other screens gets
    // epworth_title, and every other survey type gets the sleep survey title.
    val titleResId: Int
        get() {
            return when {
                surveyType.get() ==
                        SurveyType.EpworthSleepinessScale
                -> when {
                    isSmallScreenDevice -> when {
                        currentStep.get()?.isEntryStep == true -> R.string.epworth_title_description
                        // On a small screen, 1 to 8 collected answers show the partial text; 0 or
                        // 9 and more fall through to the complete result.
                        surveyResults.entries.size != 0 && surveyResults.entries.size <= 8 -> R.string.epworth_partial_survey
                        else -> R.string.epworth_complete_result
                    }
                    else -> R.string.epworth_title
                }
                else -> R.string.sleep_survey_title
            }
        }
}
