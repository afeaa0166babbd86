/*
 * Immutable value holding one word; equality and hashCode come from that word.
 */
package keyword

data class KeywordEntity (
    val word: String
)
