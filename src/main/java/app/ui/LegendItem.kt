package app.ui

/**
 * images may hold mixed or null entries, which is why its type is List<Any?>. title is an Int.
 */
data class LegendItem (
    val images: List<Any?>,
    val title: Int,
    val priority: Int,
)
