/*
 * A field-change callback that runs FormValidator.validate on the shared state, whatever the case
 * index.
 */
package app.enummap4

internal class ValidateUiItemAction(
    private val uiItem: StepFourUiState,
    private val caseIndex: Int
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0, 1, 2, 3, 4 -> FormValidator.validate(uiItem)
            else -> FormValidator.validate(uiItem)
        }
    }
}
