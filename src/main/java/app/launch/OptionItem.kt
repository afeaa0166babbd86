package app.launch

/**
 * A tab of the main screen's bottom navigation: its position, icon, title and colour resources and
 * its menu item id.
 */
open class OptionItem(
    val position: Int,
    val iconRes: Int,
    val titleRes: Int,
    val colorRes: Int,
    val id: Int,
) {
    var showBadge = false
}

/**
 * The account tab (menu item id 3, the one that carries the badge).
 */
class SpecialOptionItem(position: Int, iconRes: Int, titleRes: Int, colorRes: Int, id: Int) :
    OptionItem(position, iconRes, titleRes, colorRes, id)
