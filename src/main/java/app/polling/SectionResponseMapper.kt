/*
 * Builds a SectionRecord from a remote section response, defaulting a missing title to empty and a
 * missing priority to 0.
 */
package app.polling

import base.Mapper
import app.chart.SectionRecord
import com.galrario.data.remote.models.section.SectionResponse
import java.time.Instant

class SectionResponseMapper : Mapper<SectionResponse, SectionRecord>() {
    override fun map(value: SectionResponse): SectionRecord {
        // A null id, sectionGroup or sectionType throws NullPointerException, and updatedAt
        // records the mapping time in epoch milliseconds.
        return SectionRecord(
            id = value.id!!,
            sectionGroup = value.sectionGroup!!,
            title = value.title ?: "",
            priority = value.priority ?: 0,
            sectionType = value.sectionType!!,
            updatedAt = Instant.now().toEpochMilli()

        )
    }
}
