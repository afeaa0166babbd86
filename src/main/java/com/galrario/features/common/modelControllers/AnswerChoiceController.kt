/*
 * Maps survey answer choices to Epoxy rows, choosing the row class from each card's ChoiceType and
 * from the isEpworthSleepinessScale flag. Text and checkbox choices each have two layouts, one
 * used when the flag is true and one otherwise, while image choices have only one. Every row
 * receives its card and the same CheckboxInteraction, which is how taps reach the caller.
 */
package com.galrario.features.common.modelControllers

import android.content.Context
import app.callbacks2.CheckboxInteraction
import com.airbnb.epoxy.Typed2EpoxyController
import app.epoxy.CheckboxChoiceEssItemModel
import app.epoxy.ListItemCheckboxChoiceModel
import app.epoxy.UserJourneyActivityInjector
import app.epoxy.ListItemTextChoiceEssModel
import app.epoxy.TextImageChoiceItemModel
import app.answers.ChoiceType
import app.ui.item.SurveyChoiceUiItem

internal class AnswerChoiceController(
    private val context: Context,
    private val onSimpleChoiceClickListener: CheckboxInteraction
) : Typed2EpoxyController<List<SurveyChoiceUiItem>, Boolean>() {

    /**
     * A null card list builds nothing. The flag is compared with == true, so null counts as false
     * and picks the default layouts.
     */
    override fun buildModels(
        surveyCards: List<SurveyChoiceUiItem>?,
        isEpworthSleepinessScale: Boolean?
    ) {
        surveyCards?.forEach { card ->
            val id = card.id
            // TextImageChoice has no scale-specific layout.
            when (card.type) {
                // HTML text choices go to the same models as plain text ones. Any ChoiceType not
                // matched in this when adds no row for that card.
                ChoiceType.TextChoice, ChoiceType.TextChoiceHtml -> {
                    if (isEpworthSleepinessScale == true) {
                        add(
                            ListItemTextChoiceEssModel()
                                .withId(id)
                                .apply {
                                    // The ESS text model takes the card through attribute, while
                                    // every other model here takes it through model.
                                    attribute = card
                                    interaction = onSimpleChoiceClickListener
                                }
                        )
                    } else {
                        add(
                            UserJourneyActivityInjector()
                                .withStringId(id)
                                .apply {
                                    model = card
                                    interaction = onSimpleChoiceClickListener
                                }
                        )
                    }
                }
                ChoiceType.TextImageChoice -> {
                    add(
                        TextImageChoiceItemModel()
                            .withId(id)
                            .apply {
                                model = card
                                interaction = onSimpleChoiceClickListener
                            }
                    )
                }

                ChoiceType.CheckboxChoice -> {
                    if (isEpworthSleepinessScale == true) {
                        add(
                            CheckboxChoiceEssItemModel()
                                .withId(id)
                                .apply {
                                    model = card
                                    interaction = onSimpleChoiceClickListener
                                }
                        )
                    } else {
                        add(
                            ListItemCheckboxChoiceModel()
                                .withId(id)
                                .apply {
                                    model = card
                                    interaction = onSimpleChoiceClickListener
                                }
                        )
                    }
                }
            }
        }
    }
}
