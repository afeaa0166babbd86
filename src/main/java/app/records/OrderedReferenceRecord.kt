/*
 * Links a reference to a container at a given order; id defaults to 0.
 */
package app.records

data class OrderedReferenceRecord(
    val containerId: String,
    val referenceId: String,
    val order: Int,
    val id: Long = 0
)
