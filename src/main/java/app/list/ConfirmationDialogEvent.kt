package app.list

/**
 * Two-button confirmation event; either action may be null.
 */
class ConfirmationDialogEvent(
    val title: String,
    val message: String,
    val positiveButton: String,
    val positiveAction: (() -> Unit)?,
    val negativeButton: String,
    val negativeAction: (() -> Unit)?
) : Outcome(true)
