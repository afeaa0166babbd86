/*
 * Click payload pairing an item id with a selection flag.
 */
package app.callbacks2

data class SimpleChoiceClick(
    val itemId: String,
    val isSelected: Boolean
)
