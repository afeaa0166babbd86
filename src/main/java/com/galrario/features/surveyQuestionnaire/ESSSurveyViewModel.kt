/*
 * Adapts the shared survey flow to the Epworth Sleepiness Scale. loadData uses the demo flag and
 * the stored user state to either start an ESS session or navigate away. loadSurveyUi prepares the
 * fetched steps by forcing HTML text choices and filling empty steps with a copy of the first
 * available choice set. advanceQuestion relabels the button after ten answers and otherwise
 * numbers the steps. Back press is ignored on the entry step, cancel shows a confirmation dialog,
 * and proceedToNext reaches the base back handling directly.
 */
package com.galrario.features.surveyQuestionnaire

import app.answers.ChoiceType
import app.article4.EssSurveyAction
import app.chart.FeatureFlags
import app.list.MessageDialogUiModel
import app.navigation.MainOrDevicesNavigation
import app.navigation.SignInNavigation
import app.navigation.SimpleNavigation
import app.model.UserState
import app.survey.FetchSurveyConfigurationAction
import app.survey.SaveQuestionnaireResultsAction
import app.survey2.QuestionStage
import app.ui.FocusTarget
import app.ui.ScreenSizeChecker
import app.ui.item.SurveyChoiceUiItem
import app.ui.item.SurveyUiItem
import com.galrario.R
import com.galrario.data.remote.models.clinicalTrial.SurveyType

class ESSSurveyViewModel(
    screenSizeSelector: ScreenSizeChecker,
    saveQuestionnaireResultsAction: SaveQuestionnaireResultsAction,
    loadSurveyActionRefactored: FetchSurveyConfigurationAction
) : SurveyViewModel(screenSizeSelector, saveQuestionnaireResultsAction, loadSurveyActionRefactored) {

    override fun loadData() {
        // Demo mode skips the user-state check and starts the session straight away.
        if (FeatureFlags.demoMode) {
            surveyState.surveyType.set(SurveyType.EpworthSleepinessScale)
            surveyState.isSmallScreenDevice = screenSizeSelector.isSmallScreen()
            showSuccess(surveyState)
            startSurveySession(SurveyType.EpworthSleepinessScale)
        } else {
            // Guest users go to the home tab and logged-in users start the survey; any other state
            // sends the user to sign-in.
            when (miscPrefs.getUserState()) {
                UserState.GuestUser -> navigate(MainOrDevicesNavigation(activityNavigation = FocusTarget.FOCUS_HOME))
                UserState.Logged -> {
                    surveyState.surveyType.set(SurveyType.EpworthSleepinessScale)
                    surveyState.isSmallScreenDevice = screenSizeSelector.isSmallScreen()
                    showSuccess(surveyState)
                    startSurveySession(SurveyType.EpworthSleepinessScale)
                }
                else -> navigate(SignInNavigation(true, true))
            }
        }
    }

    /**
     * The id is not used. With no current step nothing happens; on the result step the survey
     * exits, and on any other step the survey tries to move forward.
     */
    override fun showError(id: String) {
        val currentStep = surveyState.currentStep.get() ?: return
        when {
            currentStep.isResultStep -> exitSurvey()
            else -> advanceQuestion()
        }
    }

    override fun onBackPressed() {
        // Comparing to false means a null current step also does nothing, so back only works past
        // the entry step.
        if (surveyState.currentStep.get()?.isEntryStep == false) {
            super.onBackPressed()
        }
    }

    override fun cancel() {
        trackEvent("Interaction", "Button Press", "Cancel", null)
        trackAlert("Alert - Cancel ESS", "ess_question")
        dialogEvents.postValue(
            MessageDialogUiModel(
                title = stringProvider().getString(R.string.ess_survey_view_model_title),
                message = stringProvider().getString(R.string.ess_survey_view_model_message),
                confirmText = stringProvider().getString(R.string.ess_survey_view_model_action),
                onConfirm = EssSurveyAction(this, 0),
                dismissText = stringProvider().getString(R.string.delayed_dialog_coroutine_negative_text),
                onDismiss = EssSurveyAction(this, 1)
            )
        )
    }

    /**
     * The confirmed and unconfirmed paths differ only in the tracked label; both take the same
     * navigation.
     */
    override fun exitSurvey(withConfirmation: Boolean) {
        trackButtonPress(if (withConfirmation) "Cancel confirmation" else "Cancel")
        navigate(SimpleNavigation(2))
    }

    /**
     * The block runs only when the base class returns a next step, so an invalid answer leaves
     * labels alone. The count already includes the answer just added. With 10 answers the button
     * text switches; with 3 answers and a question step next, that step gets stepNumber 3.
     */
    override fun advanceQuestion() = super.advanceQuestion()?.apply {
        val questionsAnswered = surveyState.surveyResults.entries.size
        when {
            questionsAnswered >= MAX_QUESTION_COUNT -> {
                buttonText = R.string.ess_survey_view_model_button_text_res
            }
            !isResultStep -> stepNumber = questionsAnswered
        }
    }

    override fun loadSurveyUi(surveyUiItem: SurveyUiItem) {
        with(surveyState) {
            hasSubmitted.set(false)
            surveySteps = surveyUiItem.surveySteps

            // Every choice on every step is shown as HTML text, whatever type the server sent.
            surveySteps?.forEach {
                it.exitKeys?.forEach { exitKey ->
                    exitKey.type = ChoiceType.TextChoiceHtml
                }
            }

            surveySteps?.forEach {
                // A question step whose choice list is empty, not null, gets its own new
                // SurveyChoiceUiItem copies of the first non-empty choice set, so no choice
                // objects are shared between steps.
                if (QuestionStage.SurveyResult != it.surveyStepType && QuestionStage.Information != it.surveyStepType && it.exitKeys?.isEmpty() == true) {
                    it.exitKeys = surveySteps?.first { step ->
                        step.exitKeys.isNullOrEmpty().not()
                    }?.exitKeys?.map { choice ->
                        SurveyChoiceUiItem(choice.id, choice.text, choice.type, null)
                    }
                }
            }
            // The survey starts at the first step with no entry keys; if every step has some, no
            // step is current.
            currentStep.set(surveySteps?.firstOrNull { it.entryKeys.isNullOrEmpty() })
            title = surveyUiItem.title
        }
    }

    /**
     * Calls the base back handling directly, skipping this class's entry-step guard.
     */
    fun proceedToNext() {
        super.onBackPressed()
    }

    companion object {
        /**
         * Number of recorded answers at which the button shows the ESS final text.
         */
        private const val MAX_QUESTION_COUNT = 10
    }
}
