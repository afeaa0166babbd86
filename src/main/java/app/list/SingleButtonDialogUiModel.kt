package app.list

class SingleButtonDialogUiModel(
    val title: String,
    val message: String,
    val button: String,
    val onClick: (() -> Unit)?
) : FlagOutcome(false, 3) {

    /**
     * Secondary constructor that leaves the title empty and takes the callback first.
     */
    constructor(onClick: (() -> Unit)?, message: String, button: String) : this("", message, button, onClick)
}
