/*
 * Runs a branching questionnaire on one shared SurveyUiItem that subclasses and bindings read and
 * change. startSurveySession checks connectivity unless in demo mode, then fetches the
 * configuration in viewModelScope and hands it to the subclass through loadSurveyUi. Each advance
 * records the selected choice ids for the current step, then findMatchingQuestion chooses the next
 * step by matching entry keys against the recorded answers. Reaching a result step starts
 * submission, or a refresh in demo mode. Back press removes the newest answer and returns to the
 * question it belonged to.
 */
package com.galrario.features.surveyQuestionnaire

import androidx.lifecycle.viewModelScope
import app.answers.AnswerCollection
import app.answers.ResultItem
import app.answers.EntryKey
import app.article4.ArticleContentModel
import app.article4.ArticleView
import app.article4.submitSurvey
import app.callbacks2.SimpleChoiceClick
import app.chart.FeatureFlags
import app.createaccount.ConditionalCallbackLambda
import app.survey.FetchSurveyConfigurationAction
import app.survey.SaveQuestionnaireResultsAction
import app.survey2.QuestionStage
import app.survey2.QuestionType
import app.ui.ScreenSizeChecker
import app.ui.item.SurveyStepUiItem
import app.ui.item.SurveyUiItem
import com.galrario.data.remote.models.clinicalTrial.SurveyType
import com.galrario.features.base.BaseViewModel
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onSuccess
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class SurveyViewModel(
    val screenSizeSelector: ScreenSizeChecker,
    val saveQuestionnaireResultsAction: SaveQuestionnaireResultsAction,
    val loadSurveyActionRefactored: FetchSurveyConfigurationAction
) : BaseViewModel(), ArticleView {
    /**
     * Single mutable state object. Steps, answers, the current step and button flags all live
     * here, so every method below acts on it in place.
     */
    val surveyState = SurveyUiItem()

    override fun showArticle(uiItem: ArticleContentModel) {
    }

    override fun onBackPressed() {
        with(surveyState) {
            // On the result step a back press does nothing.
            if (currentStep.get()?.isResultStep != true) {

                surveyResults.entries

                val currentResult = if (surveyResults.entries.isNotEmpty()) {
                    surveyResults.entries.last()
                } else null

                // The step to return to is the one the newest answer belongs to.
                val currentQuestion = surveySteps?.firstOrNull {
                    it.id == currentResult?.questionId
                }

                if (currentQuestion != null) {
                    // Going back to the entry step discards all answers and selections. For
                    // VirtualCheckIn it also removes steps flagged displayOverThreshold false.
                    if (currentQuestion.isEntryStep) {
                        surveyResults.entries.clear()
                        surveySteps?.forEach {
                            it.exitKeys?.forEach { exitKey ->
                                exitKey.selected.set(false)
                            }
                        }
                        if (surveyType.get() == SurveyType.VirtualCheckIn) {
                            surveySteps?.removeAll { it.displayOverThreshold == false }
                        }
                    }
                    currentStep.get()?.exitKeys?.forEach {
                        it.selected.set(false)
                    }
                    // Removing the newest answer lets that question be answered again without
                    // leaving a stale entry.
                    surveyResults.entries.removeLastOrNull()

                    currentStep.set(currentQuestion)
                    // Next is enabled only when returning to the entry step; on other steps it
                    // stays off until a choice is made.
                    isNextEnabled.set(currentQuestion.isEntryStep)
                } else {
                    // With no recorded answer, or none tied to a known step, back leaves the
                    // survey.
                    exitSurvey()
                }
            }
        }
    }

    abstract fun exitSurvey(withConfirmation: Boolean = false)

    /**
     * Sets the current step from the answers; Next is disabled only when that step is not a result
     * step.
     */
    fun refreshCurrentQuestion() {
        findMatchingQuestion(
            surveyState.surveyResults,
            surveyState.surveySteps
        )?.let {
            surveyState.currentStep.set(it)
            if (it.isResultStep.not()) {
                surveyState.isNextEnabled.set(false)
            }
        }
    }

    companion object {
        // Walks the answers from newest to oldest until exactly one step's entry keys match.
        fun findMatchingQuestion(
            surveyResults: AnswerCollection,
            currentFilteredQuestions: List<SurveyStepUiItem>?,
            resultIndex: Int = 0,
            questionIndex: Int = 0
        ): SurveyStepUiItem? {
            // An entry key matches only if its order equals the current depth and it names the
            // answered question; a null or empty answerId accepts any answer to that question.
            fun testChoice(choice: EntryKey, actualAnswer: ResultItem): Boolean {
                if (choice.order != questionIndex || choice.questionId != actualAnswer.questionId) {
                    return false
                }
                val expectedId = choice.answerId

                return when {
                    expectedId == null -> true
                    expectedId.isEmpty() -> true
                    actualAnswer.answers.contains(expectedId) -> true
                    else -> false
                }
            }

            // Asking past the oldest answer throws; the exception is logged and ends the search
            // with null.
            val lastAnswer = try {
                surveyResults.entries.asReversed()[resultIndex]
            } catch (e: Exception) {
                Timber.d(e)
                null
            }

            if (lastAnswer == null) {
                return null
            }

            // Entry keys are groups of conditions, and a step is a candidate if any group holds a
            // condition that matches this answer.
            val filteredQuestions = currentFilteredQuestions?.filter { current ->
                current.entryKeys.isNullOrEmpty().not() && current.entryKeys?.any { choice ->
                    choice.isNotEmpty() && choice.any {
                        testChoice(it, lastAnswer)
                    }
                } == true
            }
            // No match retries the same candidates with the next older answer. One match is the
            // result. Several matches narrow the candidates and raise both the answer index and
            // the key order. For example, if two steps match the newest answer, the search checks
            // the previous answer against their order-1 keys. A null step list recurses until the
            // answers run out.
            return when (filteredQuestions?.size) {
                0 -> findMatchingQuestion(surveyResults, currentFilteredQuestions, resultIndex + 1, questionIndex)
                1 -> filteredQuestions?.get(0)
                else -> findMatchingQuestion(surveyResults, filteredQuestions, resultIndex + 1, questionIndex + 1)
            }
        }
    }

    fun startSurveySession(surveyType: SurveyType) {
        startSurveyRefactored(surveyType)
    }

    /**
     * When offline outside demo mode, the alert is tracked and a retry dialog is shown. Retry
     * calls startSurveySession again and cancel exits the survey.
     */
    private fun startSurveyRefactored(surveyType: SurveyType) {
        if (!FeatureFlags.demoMode) {
            if (isNetworkAvailable().not()) {
                trackAlert(
                    "Alert - No internet connection. Please connect to the internet and try again",
                    getAnalyticsTag()
                )
                showRetryDialog(
                    onRetry = ConditionalCallbackLambda(0) {
                        startSurveySession(surveyType)
                    },
                    onCancel = ConditionalCallbackLambda(0) {
                        exitSurvey()
                    },
                    screenName = getAnalyticsTag()
                )
                return
            }
        }

        // The fetch is tied to viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            loadSurveyFromServer(surveyType)
        }
    }

    private suspend fun loadSurveyFromServer(surveyType: SurveyType) {
        // Survey type and screen size are set before the fetch. Only a successful result updates
        // the screen, and a null item leaves the steps unloaded.
        surveyState.surveyType.set(surveyType)
        surveyState.isSmallScreenDevice = screenSizeSelector.isSmallScreen()
        (loadSurveyActionRefactored.processAsync(surveyType) as Result<SurveyUiItem?, *>).onSuccess {
            showSuccess(surveyState)
            it?.let { loadSurveyUi(it) }
        }
    }

    fun getAnalyticsTag(): String {
        // The first matching case wins, so a result step is always tagged as the end screen.
        return when {
            surveyState.currentStep.get()?.isResultStep == true -> "vci-end"
            surveyState.currentStep.get()?.surveyStepType == QuestionStage.SurveyResult -> "vci_welcome"
            surveyState.surveyType.get() === SurveyType.EpworthSleepinessScale -> "ess_question"
            else -> "vci_question"
        }
    }

    abstract fun loadSurveyUi(it: SurveyUiItem)

    /**
     * Returns the next step, or null when there is no current step, the answer is not valid, or no
     * step matches.
     */
    protected open fun advanceQuestion(): SurveyStepUiItem? {
        with(surveyState) {
            val currentQuestion = currentStep.get() ?: return null
            val exitKeys = currentQuestion.exitKeys
            val selectedKey = exitKeys?.firstOrNull { answer ->
                answer.selected.get() == true && answer.text.isBlank().not()
            }
            // A step is flagged as an error whenever no selected choice has non-blank text, even
            // when it counts as answered.
            currentQuestion.hasError.set(selectedKey == null)
            // Entry steps and steps with no choices pass without a selection.
            val answerValid = currentQuestion.isEntryStep
                    || exitKeys == null
                    || exitKeys.isEmpty()
                    || selectedKey != null
            val nextQuestion = if (answerValid) {
                // Every selected choice id is recorded, so a multiselect step may store several; a
                // missing step id is stored as an empty string.
                surveyResults.addAnswer(
                    currentQuestion.id ?: "",
                    exitKeys?.filter { it.selected.get() == true }?.map { it.id } ?: emptyList())

                findMatchingQuestion(
                    surveyResults,
                    surveySteps
                )?.also {
                    // A result step is not made current here. In demo mode refreshCurrentQuestion
                    // does it, and online the save runs after hasSubmitted is set.
                    if (it.isResultStep) {
                        if (FeatureFlags.demoMode) {
                            isNextEnabled.set(true)
                            isLoading.set(true)
                            refreshCurrentQuestion()
                        } else {
                            if (!isNetworkAvailable()) {
                                trackAlert(
                                    "Alert - No internet connection. Please connect to the internet and try again",
                                    getAnalyticsTag()
                                )
                                showRetryDialog(
                                    onRetry = {},
                                    screenName = getAnalyticsTag()
                                )
                            } else {
                                hasSubmitted.set(true)
                                viewModelScope.launch {
                                    saveSurveyResults()
                                }
                            }
                        }
                    } else {
                        // A question step becomes current with Next disabled until a choice is
                        // made.
                        currentStep.set(it)
                        isNextEnabled.set(false)
                    }
                }
            } else {
                null
            }
            return nextQuestion
        }
    }

    // Saves under the loaded configuration's id (the survey's title) and moves to the result step.
    private suspend fun saveSurveyResults() = submitSurvey()

    /**
     * Single-choice steps clear every choice before the toggle, so clicking the selected choice
     * leaves it selected. In Multiselect the same click deselects it.
     */
    override fun onChoiceClicked(simpleChoiceClick: SimpleChoiceClick) {
        val currentQuestion = surveyState.currentStep.get()
        currentQuestion?.hasError?.set(false)
        if (currentQuestion?.answerType != QuestionType.Multiselect) {
            currentQuestion?.exitKeys?.forEach {
                it.selected.set(false)
            }
        }
        currentQuestion
            ?.exitKeys
            ?.firstOrNull { it.id == simpleChoiceClick.itemId }
            ?.let { it.selected.set(it.selected.get()?.not()) }
    }

    /**
     * Logs an Interaction/Button Press event with the given label.
     */
    protected fun trackButtonPress(label: String) = trackEvent("Interaction", "Button Press", label, null)
}
