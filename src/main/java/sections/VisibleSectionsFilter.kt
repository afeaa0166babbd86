/*
 * Loads all section records from the DAO and drops those whose section type is StartSleepTracking
 * or Unsupported.
 */
package sections

import app.chart.ScreenId
import app.chart.SectionRecord
import app.db.SectionDao

class VisibleSectionsFilter(private val sectionsDao: SectionDao) {

    suspend fun loadVisibleSections(): List<SectionRecord> {
        return sectionsDao.fetchAll().filter {
            it.sectionType !in listOf(
                ScreenId.StartSleepTracking,
                ScreenId.Unsupported
            )
        }
    }
}
