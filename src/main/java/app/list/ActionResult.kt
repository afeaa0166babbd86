package app.list

/**
 * The state a screen's view model publishes: a result, a failure or a loading holder.
 */
abstract class ActionResult
