/*
 * Keeps the local section table in step with the remote sections service and serves sections to
 * menus. syncSections fetches the list for the user's journey, deletes local rows whose ids are
 * gone remotely from both DAOs, then inserts the mapped rows. Readers go either through
 * sectionsDao, mapping records to SectionItems, or through VisibleSectionsFilter and a group
 * bitmask.
 */
package sections

import app.account.coroutine.LoadUserJourneyAction
import app.chart.SectionRecord
import app.db.SectionCleaner
import app.db.SectionDao
import app.documentation.SortingComparator
import app.polling.SectionModelMapper
import app.polling.SectionResponseMapper
import app.prefs.MiscPrefs
import app.remote.InspireApi2
import app.screen.MenuSection
import app.screen.ResourcesScreen
import app.screen.SectionItem
import com.galrario.data.local.GalraRioDb
import com.galrario.data.remote.models.section.SectionResponse
import timber.log.Timber

/**
 * The menu groups whose flag bits are set in this serialized group mask.
 */
private fun Int.bitmaskToMenuOptions(): List<MenuSection> =
    MenuSection.values().filter { group -> (group.flag and this) > 0 }

class SectionRepository(
    val sectionsDao: SectionDao,
    val sectionArticleDao: SectionCleaner,
    private val inspireService: InspireApi2,
    private val toEntityMapper: SectionModelMapper,
    private val toDbMapper: SectionResponseMapper,
    private val loadUserJourneyAction: LoadUserJourneyAction,
    private val miscPrefs: MiscPrefs,
    private val galraRioDb: GalraRioDb,
    private val localSource: VisibleSectionsFilter
) {

    /**
     * Any failure (a non-2xx reply, a null body or a thrown exception) comes back as an empty
     * list, so callers cannot tell failure from no sections.
     */
    fun fetchRemoteSections(): List<SectionResponse> {
        // A journey value of 100 sends no journey filter
        val userIntentRequest = loadUserJourneyAction.getUserJourney().let {
            if (it.value == 100) null
            else it.value
        }
        return try {
            val response: retrofit2.Response<List<SectionResponse>> =
                inspireService.getSections(userIntentRequest).execute()

            if (response.isSuccessful) {
                response.body().orEmpty()
            } else {
                emptyList()
            }
        } catch (exception: Exception) {
            Timber.d(exception)
            emptyList()
        }
    }

    fun getSectionIds(): List<String> = sectionsDao.getAll().map { it.id }

    /**
     * A missing id returns null, and so does a record the mapper drops, through firstOrNull.
     */
    fun getSection(sectionId: String): SectionItem? {
        val sectionRecord = sectionsDao.findById(sectionId)
        return if (sectionRecord != null) {
            toEntityMapper.mapList(listOf(sectionRecord))
                .firstOrNull()
        } else {
            null
        }
    }

    /**
     * Resources screens never appear in this list or in getSectionsForGroup, which builds on it.
     */
    fun getSortedSections(): List<SectionItem> = toEntityMapper.mapList(sectionsDao.getAll())
        .filter { it !is ResourcesScreen }
        .sortedWith(SortingComparator(18))

    fun getSectionsForGroup(group: MenuSection): List<SectionItem> =
        getSortedSections().filter { it.sectionGroups.contains(group) }

    suspend fun filterSectionsByGroup(menuSelection: MenuSection): List<SectionRecord> {
        return localSource.loadVisibleSections()
            .filter {
                // A record matches when its sectionGroup shares any set bit with the group's flag.
                // For example, flag 4 against mask 5 gives 4 and 5 = 4, which is a match.
                it.sectionGroup.bitmaskToMenuOptions()
                    .contains(menuSelection)
            }
    }

    fun syncSections(): Boolean {
        val remoteSections = fetchRemoteSections()
        // A failed fetch also returns empty, so this early exit leaves the local rows and the
        // last-updated time untouched.
        if (remoteSections.isEmpty()) return false
        miscPrefs.contentLastUpdated = System.currentTimeMillis()

        val remoteSectionIds = remoteSections.map { it.id }
        getSectionIds()
            .filter { it !in remoteSectionIds }
            .forEach { id ->
                sectionsDao.deleteById(id)
                sectionArticleDao.deleteById(id)
            }

        // Rows whose sectionGroup is 3, 6 or 7 are not inserted.
        val entities = toDbMapper.mapList(remoteSections)
            .filter { it.sectionGroup !in listOf(3, 6, 7) }

        sectionsDao.insertAll(ArrayList(entities))

        return true
    }
}
