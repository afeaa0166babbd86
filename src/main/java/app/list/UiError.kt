package app.list

/**
 * Error shown to the user; throwable stays null when no exception caused it.
 */
data class UiError(
    val message: String,
    val throwable: Throwable?
)
