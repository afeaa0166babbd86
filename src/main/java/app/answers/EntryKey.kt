/*
 * Pairs a question id and an optional answer id with an integer order.
 */
package app.answers

data class EntryKey(
    val questionId: String,
    val answerId: String?,
    val order: Int
)
