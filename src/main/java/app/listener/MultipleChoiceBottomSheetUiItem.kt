/*
 * Holds the state that the multiple-choice sheet's layout binds to: an observable list of rows, a
 * single-row field and a hide flag that starts false. Value equality lets two instances holding
 * the same contents compare equal.
 */
package app.listener

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.list.ObservableModel

class MultipleChoiceBottomSheetUiItem : ObservableModel() {
    val items: ObservableArrayList<MultipleChoiceUiItem> = ObservableArrayList()
    val selectedItem = ObservableField<MultipleChoiceUiItem>()
    val shouldHideBottomSheet = ObservableField<Boolean>(false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultipleChoiceBottomSheetUiItem) return false

        // ObservableArrayList is an ArrayList, so this compares the rows one by one using
        // MultipleChoiceUiItem.equals.
        if (items != other.items) return false
        if (selectedItem != other.selectedItem) return false
        if (shouldHideBottomSheet != other.shouldHideBottomSheet) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals checks, using multiplier 31, so equal objects
        // hash alike.
        var result = items.hashCode()
        result = 31 * result + selectedItem.hashCode()
        result = 31 * result + shouldHideBottomSheet.hashCode()
        return result
    }

    override fun toString(): String {
        return "MultipleChoiceBottomSheetUiItem(items=$items, selectedItem=$selectedItem, shouldHideBottomSheet=$shouldHideBottomSheet)"
    }
}
