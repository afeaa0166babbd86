/*
 * Turns the section records of one menu group into UI items, decoding each record's group bitmask
 * into a MenuSection list. It then hands them to SectionListLoader to be filled before they are
 * returned.
 */
package app.sections3

import app.ble.RemoteHelpers
import app.screen.MenuSection
import app.screen.SectionRecordUiItem
import app.chart.SectionRecord
import com.github.michaelbull.result.Result
import sections.SectionRepository

class SectionsMappingAction(
    private val sectionsRepository: SectionRepository,
    private val mapSectionsWithNecessaryDataAction: SectionListLoader
): RemoteHelpers(){

    /**
     * Input must be a MenuSection, or the cast throws.
     */
    override suspend fun handleEvent(input: Any?): Result<List<SectionRecordUiItem>, Exception?> {
        return load(input as MenuSection)
    }

    private suspend fun load(
        sectionGroup: MenuSection
    ): Result<List<SectionRecordUiItem>, Exception>{
        val sections = fetchSections(sectionGroup)

        // Example: with sectionGroup 5, a group whose flag is 4 gives 4 and 5 = 4 and is kept,
        // while one with flag 2 gives 0 and is left out.
        val mappedSections = sections.map { section ->

            // mapping section.sectionGroup to MenuSection(s) since it is not flat fand the array of groups is serialized as one int
            val groups = MenuSection.values().filter { group ->
                (group.flag and section.sectionGroup) > 0
            }.toList()
            // converting section record to SectionRecordUiItem
            SectionRecordUiItem(
                sectionId = section.id,
                title = section.title,
                priority = section.priority,
                sectionType = section.sectionType,
                sectionGroups = groups
            )
        }
        return mapSectionsWithNecessaryDataAction.processAsync(mappedSections) as Result<List<SectionRecordUiItem>, Exception>
    }

    /**
     * Returns a new mutable list holding the repository's filtered records.
     */
    suspend fun fetchSections(
        sectionGroup: MenuSection
    ): MutableList<SectionRecord>{
        return sectionsRepository.filterSectionsByGroup(
            sectionGroup
        ).toMutableList()
    }
}
