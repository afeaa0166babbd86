package app.list

/**
 * A three-button confirmation (positive, neutral, negative), each button with its action; the
 * neutral action is optional.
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
    val neutralAction: (() -> Unit)? = null,
) : FlagOutcome(false, 1)
