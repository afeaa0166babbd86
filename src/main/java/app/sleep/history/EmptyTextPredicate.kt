package app.sleep.history

import app.sleep.cyroren.CyrorenSleepDateUiItem

class EmptyTextPredicate : Function1<CyrorenSleepDateUiItem, Boolean> {
    /**
     * True only for an entry whose id is empty.
     */
    public override fun invoke(checkEmptyTextCellUiItem: CyrorenSleepDateUiItem): Boolean {
        return checkEmptyTextCellUiItem.id.length == 0
    }

    /**
     * Shared instance, since the predicate holds no state.
     */
    companion object {
        val EMPTY_TEXT: EmptyTextPredicate = EmptyTextPredicate()
    }
}
