package app.list

/**
 * A titled dialog listing one button per item; each item pairs the button text with its action.
 */
data class DialogData(val title: String, val items: List<Pair<String, () -> Unit>>)
