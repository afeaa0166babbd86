package app.launch

/**
 * A tab of the main screen's bottom navigation: its menu item id (its position, as MainActivity's
 * FOCUS_* tabs and INITIAL_TAB read it), icon, title and colour resources and the index of its
 * screen in ItemCatalog.
 */
open class OptionItem(
    val id: Int,
    val iconRes: Int,
    val titleRes: Int,
    val colorRes: Int,
    val catalogIndex: Int,
) {
    var showBadge = false
}

/**
 * The account tab (menu item id 3, the one that carries the badge).
 */
class SpecialOptionItem(id: Int, iconRes: Int, titleRes: Int, colorRes: Int, catalogIndex: Int) :
    OptionItem(id, iconRes, titleRes, colorRes, catalogIndex)
