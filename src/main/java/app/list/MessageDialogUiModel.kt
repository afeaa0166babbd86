package app.list

/**
 * Message dialog; both callbacks are optional, and dismissText and onDismiss default to null.
 */
class MessageDialogUiModel(
    val title: String = "",
    val message: String,
    val confirmText: String?,
    val onConfirm: (() -> Unit)?,
    val dismissText: String? = null,
    val onDismiss: (() -> Unit)? = null,
    claimed: Boolean = false
) : FlagOutcome(claimed, 1)
