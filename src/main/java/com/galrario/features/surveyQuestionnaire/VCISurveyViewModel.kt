/*
 * Drives the virtual check-in questionnaire on top of SurveyViewModel. loadData picks a route from
 * the user state; in demo mode or for a signed-in user it seeds surveyState with one locally built
 * Default step, which loadSurveyUi later builds on. loadSurveyUi records an empty answer for that
 * step, appends the fetched steps, links the first unlinked StartingQuestion to it and advances.
 * cancel, showError and exitSurvey all read surveyState.currentStep and surveyResults to decide
 * whether to confirm, retry, skip or leave, and which analytics label to send.
 */
package com.galrario.features.surveyQuestionnaire

import app.answers.EntryKey
import app.article4.ArticleContentModel
import com.galrario.R
import com.galrario.data.remote.models.asset.AssetResponse
import com.galrario.data.remote.models.clinicalTrial.SurveyType
import app.chart.FeatureFlags
import app.ui.item.SurveyStepUiItem
import app.ui.item.SurveyUiItem
import app.model2.ContentEncoding
import app.model2.MediaType
import app.navigation.MainOrDevicesNavigation
import app.navigation.SignInNavigation
import app.navigation.SimpleNavigation
import app.navigation.NavigationAction2
import app.survey2.QuestionStage
import app.survey2.QuestionType
import app.survey.FetchSurveyConfigurationAction
import app.survey.SaveQuestionnaireResultsAction
import app.ui.FocusTarget
import app.ui.ScreenSizeChecker
import app.list.MessageDialogUiModel
import androidx.lifecycle.MutableLiveData
import java.util.UUID

/**
 * Runs the virtual check-in questionnaire.
 */
class VCISurveyViewModel(
    screenSelector: ScreenSizeChecker,
    saveResultsAction: SaveQuestionnaireResultsAction,
    loadSurveyAction: FetchSurveyConfigurationAction
) :
    SurveyViewModel(screenSelector, saveResultsAction, loadSurveyAction) {

    /**
     * Recovery depends on the current step: with no step nothing happens, the entry step restarts
     * the session, the result step leaves without resetting, and any other step skips forward to
     * the next question.
     */
    override fun showError(id: String) {
        val currentStep = surveyState.currentStep.get()
        when {
            currentStep == null -> {
                // nothing yet to continue
            }

            currentStep.isEntryStep -> {
                // retry the call
                startSurveySession(SurveyType.VirtualCheckIn)
            }

            // On the result step exitSurvey reports a plain "Cancel" whatever resetSurvey is,
            // because it checks isResultStep first.
            currentStep.isResultStep -> {
                exitSurvey(resetSurvey = false)
            }

            else -> advanceQuestion()
        }
    }

    /**
     * A null or empty title falls through to the run branch. A usable title is both the tracked
     * label and the target passed to NavigationAction2.
     */
    override fun showArticle(uiItem: ArticleContentModel) {
        uiItem.title?.takeIf { it.isNotEmpty() }?.let {
            // open the article
            trackEvent("Interaction", "Article View", it, null)
            navigate(NavigationAction2(it, 0))
        } ?: run {
            // nothing to open, leave the screen
            trackButtonPress("Cancel")
            navigate(SimpleNavigation(3))
        }
    }

    override fun cancel() {
        trackEvent(
            "Interaction",
            "Button Press",
            "Cancel",
            null
        )

        val answers = surveyState.surveyResults
        // The count leaves out one entry when the results are dirty. For example, 2 entries with
        // dirty set give 1, so the dialog is shown, while 1 dirty entry gives 0 and the survey is
        // left at once.
        val numAnswers = answers.entries.size - (if (answers.dirty) 1 else 0)
        if (numAnswers > 0) {
            trackAlert("Alert - Leave virtual check-in", "vci_question")
            // Confirm only clears dialogLiveData, so the user stays in the survey. Dismiss leaves
            // with resetSurvey true, which exitSurvey reports as "Cancel confirmation" on an
            // ordinary question step.
            dialogLiveData.setValue(MessageDialogUiModel(
                title = stringProvider.getString(R.string.clinical_trial_cancel_dialog_title),
                message = stringProvider.getString(R.string.clinical_trial_cancel_dialog_body),
                confirmText = stringProvider.getString(R.string.clinical_trial_cancel_dialog_continue),
                onConfirm = {
                    // close the dialog
                    (dialogLiveData as MutableLiveData<Any?>).value = null
                },
                dismissText = stringProvider.getString(R.string.clinical_trial_cancel_dialog_dismiss),
                onDismiss = {
                    exitSurvey(resetSurvey = true) // leave the survey
                }
            ))
        } else {
            exitSurvey(resetSurvey = false)
        }
    }

    /**
     * Sends one analytics label chosen from the current step, then always navigates away with
     * SimpleNavigation(3); with no current step nothing is tracked. A result step gives "Cancel",
     * an entry or SurveyResult step gives "Cancel confirmation", and any other step takes its
     * label from resetSurvey. Here resetSurvey affects only that label.
     */
    override fun exitSurvey(resetSurvey: Boolean) {
        val currentStep = surveyState.currentStep.get()
        if (currentStep != null) {
            when {
                currentStep.isResultStep -> {
                    trackButtonPress("Cancel")
                }

                (currentStep.isEntryStep
                        || currentStep.surveyStepType == QuestionStage.SurveyResult) -> {
                    trackButtonPress("Cancel confirmation")
                }

                else -> {
                    trackButtonPress(if (resetSurvey) "Cancel confirmation" else "Cancel")
                }
            }
        }
        navigate(SimpleNavigation(3))
    }

    override fun loadData() {
        // Demo mode skips the user-state check and runs the same setup as the signed-in branch.
        if (FeatureFlags.demoMode) {
            // go to the virtual check-in
            surveyState.surveyType.set(SurveyType.VirtualCheckIn)
            showSuccess(surveyState)
            setupDefaultQuestion()
            return
        }

        // branches on the ordinal of the user state: 1 is a guest, 2 a signed-in user
        when (miscPrefs.getUserState().ordinal) {
            1 -> {
                // go to the home page
                navigate(MainOrDevicesNavigation(FocusTarget.FOCUS_HOME))
            }

            2 -> {
                // go to the virtual check-in
                surveyState.surveyType.set(SurveyType.VirtualCheckIn)
                showSuccess(surveyState)
                setupDefaultQuestion()
            }

            else -> {
                // go to sign in
                navigate(SignInNavigation(true, true))
            }
        }
    }

    override fun loadSurveyUi(surveyUiItem: SurveyUiItem) {
        // The default step's id is taken from steps already in surveyState, normally the one
        // setupDefaultQuestion built; if there is no Default step the id falls back to an empty
        // string.
        surveyState.hasSubmitted.set(false)

        val defaultQuestionStepId =
            surveyState.surveySteps?.firstOrNull { it.surveyStepType == QuestionStage.Default }?.id
                ?: ""

        // add the first answer so you can re-do it later
        surveyState.surveyResults.addAnswer(defaultQuestionStepId, emptyList())

        // Fetched steps are appended after the default step, so it stays first. A null list adds
        // nothing, and a null surveySteps skips the call.
        surveyState.surveySteps?.addAll(surveyUiItem.surveySteps ?: listOf())
        // Only the first StartingQuestion without entry keys is changed. It gets a single key
        // group holding one EntryKey built from the default step's id, so its keys refer to the
        // default step's answer.
        val startQuestion = surveyState.surveySteps?.firstOrNull {
            it.entryKeys.isNullOrEmpty() &&
                    it.surveyStepType == QuestionStage.StartingQuestion
        }
        startQuestion?.entryKeys = listOf(listOf(EntryKey(defaultQuestionStepId, null, 0)))

        surveyState.title = surveyUiItem.title

        // show the first question now
        advanceQuestion()
    }

    /**
     * Builds one RadioOptions step of stage Default with the check-in title and description, a PNG
     * asset and one key group, giving every id a fresh random UUID. It then replaces surveySteps
     * with a list holding only this step and makes it the current step, so any earlier steps are
     * dropped.
     */
    fun setupDefaultQuestion() {
        val questions: ArrayList<SurveyStepUiItem> = ArrayList()
        val stepId = UUID.randomUUID().toString()

        val question = SurveyStepUiItem(
            stepId,
            stringProvider.getString(R.string.clinical_trial_vci_title),
            stringProvider.getString(R.string.clinical_trial_vci_description),
            AssetResponse(
                UUID.randomUUID().toString(),
                "",
                MediaType.PNG,
                ContentEncoding.NotEncoded,
                null
            ),
            listOf(
                listOf(
                    EntryKey(UUID.randomUUID().toString(), null, 0)
                )
            ),
            QuestionType.RadioOptions,
            QuestionStage.Default,
            null,
            null
        )
        questions.add(question)

        surveyState.surveySteps = questions
        surveyState.currentStep.set(questions.first())
    }
}
