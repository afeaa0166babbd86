/*
 * Immutable value holding one section's identity, group, title, priority, type and update time.
 */
package app.chart

data class SectionRecord(
    val id: String,
    val sectionGroup: Int,
    val title: String,
    val priority: Int,
    val sectionType: ScreenId,
    val updatedAt: Long,
)
