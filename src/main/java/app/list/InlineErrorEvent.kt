package app.list

import app.ui.ActionItem

/**
 * Event that shows an inline error item; onRetry may be null.
 */
class InlineErrorEvent(
    val inlineError: ActionItem,
    val onRetry: (() -> Unit)?
) : Outcome(true)
