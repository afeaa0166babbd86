/*
 * Holds the observable state of the resources screen: loading, empty, enabled and search flags,
 * the search query, and lists of sections, pending results, search results and articles. Equality,
 * hashing and toString consider only sections and searchResults.
 */
package app.resources

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.article.ArticleEntity
import app.list.ObservableModel
import app.screen.SectionRecordUiItem
import app.util3.RetryTimer
import app.util3.Options

class ResourcesUiItem : ObservableModel() {
    val isLoading = ObservableField(false)
    val isEmpty = ObservableField(false)
    val sections = ObservableArrayList<SectionRecordUiItem>()
    val isEnabled = ObservableField(true)
    val searchQuery = ObservableField("")
    val pendingResults = ObservableArrayList<SectionRecordUiItem>()
    val searchResults = ObservableArrayList<ArticleEntity>()
    val articles = ObservableArrayList<ArticleEntity>()
    val isSearchActive = ObservableField(false)
    val isSearchLoading = ObservableField(false)
    val isSectionsVisible = ObservableField(true)

    val searchDebouncer = RetryTimer(
        Options()
    ) { query ->

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Flags, query, articles and pendingResults are ignored, so two items that differ only in
        // isLoading compare equal.
        if (other !is ResourcesUiItem) return false

        if (sections != other.sections) return false
        if (searchResults != other.searchResults) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sections.hashCode()
        // Combines the two list hashes as 31 × sections hash + searchResults hash, matching the
        // fields that equals compares.
        result = 31 * result + searchResults.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResourcesUiItem(sections=$sections, searchResults=$searchResults)"
    }
}
