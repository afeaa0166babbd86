package app.list

/**
 * Action result wrapping the UiError raised when the action fails.
 */
class FailureResult(val error: UiError) : ActionResult()
