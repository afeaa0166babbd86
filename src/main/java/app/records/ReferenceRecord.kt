/*
 * Links a reference to a container without an order; id defaults to 0.
 */
package app.records

data class ReferenceRecord(
    val containerId: String,
    val referenceId: String,
    val id: Long = 0
)
