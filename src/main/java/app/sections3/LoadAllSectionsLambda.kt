/*
 * Loads the lists of horizontal-scroll section items concurrently and drops any such item left
 * without entries. Items are changed in place, and the items that remain keep their input order.
 */
package app.sections3

import app.chart.ScreenId
import app.screen.SectionRecordUiItem
import app.screen.MenuSection
import com.github.michaelbull.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.loadAllSections(
    sections: List<SectionRecordUiItem>,
    mapSectionsAction: SectionListLoader
) : List<SectionRecordUiItem>{

    // One async job runs per section, and awaitAll keeps the input order. An Err result makes
    // component1 null, so groups becomes null.
    val mappedSections = sections
        .map { section ->
            async {
                when (section.sectionType) {
                    ScreenId.STDHorizontalScroll -> {
                        // loading the article list of a horizontal scroll section
                        val articleList = (mapSectionsAction.loadArticleForSectionAction.processAsync(section.sectionId) as Result<*, *>).component1() as List<MenuSection>?
                        section.groups = articleList
                    }
                    else -> Unit
                }
                section
            }
        }.awaitAll()

    // Non-horizontal sections always stay; horizontal ones stay only with non-null, non-empty
    // groups.
    return mappedSections.filter { section ->
        (section.sectionType == ScreenId.STDHorizontalScroll && !section.groups.isNullOrEmpty()) || section.sectionType != ScreenId.STDHorizontalScroll
    }
}
