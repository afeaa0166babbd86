package app.list

/**
 * A three-button confirmation (positive, neutral, negative); the positive and negative buttons
 * run their actions.
 */
class AlternateConfirmationModel(
    val title: String?,
    val message: String?,
    val positiveButton: String?,
    val positiveAction: (() -> Unit)?,
    val neutralButton: String?,
    val negativeButton: String?,
    val negativeAction: (() -> Unit)?,
    val cancelable: Boolean = true,
) : FlagOutcome(false, 1)
