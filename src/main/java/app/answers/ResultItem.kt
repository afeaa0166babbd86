/*
 * Holds one question's id together with the list of its answer ids.
 */
package app.answers

data class ResultItem(val questionId: String, val answers: List<String>)
