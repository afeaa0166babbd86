package app.list

/**
 * Two-button decision event with the same shape as ConfirmationDialogEvent.
 */
class DecisionDialogEvent(
    val title: String,
    val message: String,
    val positiveButton: String,
    val positiveAction: (() -> Unit)?,
    val negativeButton: String,
    val negativeAction: (() -> Unit)?
) : Outcome(true)
