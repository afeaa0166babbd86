/*
 * Pairs a query string with a list of earlier items of any type.
 */
package app.sections3

data class Request(
    val query: String,
    val previousItems: List<Any>
)
