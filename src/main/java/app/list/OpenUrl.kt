package app.list

/**
 * Outcome carrying a URL to open; the base is always built with true.
 */
class OpenUrl(
    val url: String
) : Outcome(true)
