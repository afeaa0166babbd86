/*
 * Holds the home list's observable state: section items and a loading flag. Equality and hash code
 * use only sectionItems, so two items that differ only in isLoading are equal.
 */
package app.list2

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import app.list.ObservableModel

class HomeUiItem : ObservableModel() {
    val sectionItems: ObservableArrayList<Any> = ObservableArrayList()
    val isLoading = ObservableBoolean(false)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeUiItem) return false
        if (sectionItems != other.sectionItems) return false
        return true
    }

    override fun hashCode(): Int {
        return sectionItems.hashCode()
    }

    override fun toString(): String {
        return "HomeUiItem(sectionItems=$sectionItems)"
    }

}
