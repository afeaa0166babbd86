package app.ui

/**
 * One legend chip: its icon drawables, its label string resource, and the order key read as
 * priority when legends are sorted.
 */
data class LegendItem (
    val colorResIds: List<Int>,
    val labelResId: Int,
    val drawable: Int,
) {
    val priority: Int get() = drawable
}
