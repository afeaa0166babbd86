package app.list

/**
 * Outcome carrying text to share; the base is always built with true.
 */
class ShareContent(val content: String) : Outcome(true)
