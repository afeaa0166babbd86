package app.callbacks2

/**
 * Registered on a clipboard-aware edit text, which tells its listeners when text is pasted.
 */
interface ClipboardListener
