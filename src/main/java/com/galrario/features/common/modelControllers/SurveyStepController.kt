/*
 * Builds the Epoxy list for one survey step. On each build it reads the survey's current step and
 * picks at most one binding model, first from the step's stage and then, for question stages, from
 * its answer type. It adds that model keyed by the step id. Every chosen model gets the same step
 * item and the shared ArticleView interaction, so only the model class differs between branches.
 * Besides the step, the choice depends on the survey type, the isSmallScreen flag fixed at
 * construction and the global demo-mode flag.
 */
package com.galrario.features.common.modelControllers

import app.article4.ArticleView
import app.chart.FeatureFlags
import app.enummap2.ZEnumBrinoLin
import app.epoxy.ListItemDemoSimpleChoiceModel
import app.epoxy.ListItemDescriptionEndBindingModel
import app.epoxy.ListItemDescriptionStartBindingModel
import app.epoxy.ListItemSimpleChoiceBindingModel
import app.epoxy.ListItemSimpleChoiceEssModel
import app.epoxy.ListItemSimpleChoiceEssSmallBindingModel
import app.epoxy.ListItemWebViewEssBindingModel
import app.epoxy.ListItemWebViewModel
import app.epoxy.NumberPickerItemModel
import app.ui.item.SurveyUiItem
import com.airbnb.epoxy.EpoxyController
import com.galrario.data.remote.models.clinicalTrial.SurveyType

/**
 * A null survey, or a survey whose current step holds nothing, makes every build produce an empty
 * list.
 */
class SurveyStepController(
    private val survey: SurveyUiItem?,
    private val surveyQuestionnaireUiInteraction: ArticleView,
    private val isSmallScreen: Boolean,
) : EpoxyController() {

    override fun buildModels() {

        // Inside this block survey is known to be non-null, which is why the nested branches can
        // read survey.surveyType without a safe call.
        survey?.currentStep?.get()?.let { surveySurveyStepUiItem ->
            val questionType = surveySurveyStepUiItem.surveyStepType

            // Stages missing from questionStageOrdinals map to -1, which no branch matches, so
            // such a step adds no model at all.
            when (ZEnumBrinoLin.questionStageOrdinals[questionType] ?: -1) {

                1 -> {
                    ListItemDescriptionStartBindingModel().apply {
                        id(surveySurveyStepUiItem.id)
                        model = surveySurveyStepUiItem
                        interaction = surveyQuestionnaireUiInteraction
                    }.apply {
                        // Adding in the second apply registers the model only after its id, step
                        // and interaction are set; the id matters because Epoxy compares models by
                        // id between builds.
                        this@SurveyStepController.add(this)
                    }
                }

                2 -> {
                    ListItemDescriptionEndBindingModel().apply {
                        id(surveySurveyStepUiItem.id)
                        model = surveySurveyStepUiItem
                        interaction = surveyQuestionnaireUiInteraction
                    }.apply {
                        this@SurveyStepController.add(this)
                    }
                }

                // Ordinals 3 and 4 are handled the same way, with the widget chosen from the
                // answer type instead of the stage.
                3, 4 -> {

                    val currentQuestionType = surveySurveyStepUiItem.answerType

                    // This lookup has no fallback, so an answer type absent from
                    // questionTypeOrdinals, or mapped to anything other than 1, 2 or 3, leaves the
                    // list empty.
                    when (ZEnumBrinoLin.questionTypeOrdinals[currentQuestionType]) {

                        1 -> {
                            NumberPickerItemModel().apply {
                                id(surveySurveyStepUiItem.id)
                                model = surveySurveyStepUiItem
                                interaction = surveyQuestionnaireUiInteraction
                            }.apply {
                                this@SurveyStepController.add(this)
                            }
                        }

                        2 -> {
                            ListItemSimpleChoiceBindingModel().apply {
                                id(surveySurveyStepUiItem.id)
                                model = surveySurveyStepUiItem
                                interaction = surveyQuestionnaireUiInteraction
                            }.apply {
                                this@SurveyStepController.add(this)
                            }
                        }

                        3 -> {
                            // For answer-type ordinal 3, VirtualCheckIn surveys reuse the same
                            // model as ordinal 2, while every other survey type gets one of three
                            // models chosen by screen size and demo mode.
                            if (survey.surveyType.get() == SurveyType.VirtualCheckIn) {
                                ListItemSimpleChoiceBindingModel().apply {
                                    id(surveySurveyStepUiItem.id)
                                    model = surveySurveyStepUiItem
                                    interaction = surveyQuestionnaireUiInteraction
                                }.apply {
                                    this@SurveyStepController.add(this)
                                }
                            } else {
                                // Screen size is checked before demo mode, so a small screen gets
                                // the small model even when demo mode is on.
                                if (isSmallScreen) {
                                    ListItemSimpleChoiceEssSmallBindingModel().apply {
                                        id(surveySurveyStepUiItem.id)
                                        model = surveySurveyStepUiItem
                                        interaction = surveyQuestionnaireUiInteraction
                                    }.apply {
                                        this@SurveyStepController.add(this)
                                    }
                                } else {
                                    // The flag is read during the build, so a change shows only
                                    // after the controller builds its models again.
                                    if (FeatureFlags.demoMode) {
                                        ListItemDemoSimpleChoiceModel().apply {
                                            id(surveySurveyStepUiItem.id)
                                            model = surveySurveyStepUiItem
                                            interaction = surveyQuestionnaireUiInteraction
                                        }.apply {
                                            this@SurveyStepController.add(this)
                                        }
                                    } else {
                                        ListItemSimpleChoiceEssModel().apply {
                                            id(surveySurveyStepUiItem.id)
                                            model = surveySurveyStepUiItem
                                            interaction = surveyQuestionnaireUiInteraction
                                        }.apply {
                                            this@SurveyStepController.add(this)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                5 -> {
                    // The Ess web-view variant is used only for EpworthSleepinessScale surveys;
                    // every other survey type, VirtualCheckIn included, gets the plain web-view
                    // model.
                    if (survey.surveyType.get() == SurveyType.EpworthSleepinessScale) {
                        ListItemWebViewEssBindingModel().apply {
                            id(surveySurveyStepUiItem.id)
                            model = surveySurveyStepUiItem
                            interaction = surveyQuestionnaireUiInteraction
                        }.apply {
                            this@SurveyStepController.add(this)
                        }
                    } else {
                        ListItemWebViewModel().apply {
                            id(surveySurveyStepUiItem.id)
                            model = surveySurveyStepUiItem
                            interaction = surveyQuestionnaireUiInteraction
                        }.apply {
                            this@SurveyStepController.add(this)
                        }
                    }
                }
            }
        }
    }
}
