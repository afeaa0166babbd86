package app.ui

/**
 * An inline notice: title and subtitle strings, an icon and a background color (resource ids,
 * 0 for none).
 */
class ActionItem(
    val titleResource: Int,
    val subtitleResource: Int,
    var iconRes: Int = 0,
    var colorRes: Int = 0,
) {
    val actionDrawableResource: Int get() = iconRes

    fun backgroundResource(): Int = colorRes
}
