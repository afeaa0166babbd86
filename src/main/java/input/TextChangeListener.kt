package input

/**
 * Receives the full text of an input field each time it changes.
 */
interface TextChangeListener {
    fun onTextChanged(text: String)
}
