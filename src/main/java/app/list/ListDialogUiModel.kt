package app.list

/**
 * List dialog; each chosen item reaches onItemSelected untyped, as Any.
 */
class ListDialogUiModel(
    val onItemSelected: ((Any) -> Unit)?,
    val negativeButton: String,
    val onNegative: (() -> Unit)?,
    claimed: Boolean,
    val list: List<Any>,
    val title: String,
    val message: String?
) : FlagOutcome(claimed, 1)
