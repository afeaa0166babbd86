package app.list

/**
 * Action result wrapping the model produced when the action succeeds.
 */
class SuccessResult(val result: ObservableModel) : ActionResult()
