package app.launch

/**
 * Marks a tab screen of the main activity; it declares no callbacks of its own.
 */
interface ChoiceCallback
