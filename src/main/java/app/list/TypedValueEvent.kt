package app.list

import app.listener.CodeSource

/**
 * Event carrying a CodeSource type and an optional CodeSource value.
 */
class TypedValueEvent(
    val type: CodeSource,
    val value: CodeSource?
) : Outcome(true)
