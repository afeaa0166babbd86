package app.callbacks2

/**
 * Told when a survey answer's checkbox or radio button is clicked, with its new checked state.
 */
interface CheckboxInteraction {
    fun onChoiceClicked(simpleChoiceClick: SimpleChoiceClick)
}
