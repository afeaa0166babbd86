/*
 * Data class for a section record. Only the five constructor properties take part in equals,
 * hashCode, copy and toString.
 */
package app.screen

import app.chart.ScreenId
import app.io.serial.SerializableContract
import java.time.LocalDateTime

data class SectionRecordUiItem(
    val sectionId: String,
    val title: String,
    val priority: Int,
    val sectionType: ScreenId,
    val sectionGroups: List<*>
) {
    var groups: List<*>? = null
    var sectionDetails: InspireIntent? = null
    var startTime: LocalDateTime? = null
    var endTime: LocalDateTime? = null
    var sortOrder: Int? = null
    var statusItem: SerializableContract? = null
    /**
     * Starts as false rather than null, unlike the other mutable fields.
     */
    var expanded: Boolean? = false
}
