/*
 * Holds the care team screen's observable state: allMembers keeps every member, and
 * careTeamObservable shows the subset picked by applyFilter. applyFilter must run after allMembers
 * is filled, since it reads only from that list, and it also sets the screen title.
 */
package app.careteam

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.list.ObservableModel
import app.zalnorex.usecase.RequestStatus

data class CareTeamScreenUiItem(
    val careTeamObservable: ObservableArrayList<CareTeamUiItem> = ObservableArrayList()
) : ObservableModel() {

    /**
     * Last applied filter index, which loadCareTeamsForSelectedFilter reads back when it reloads.
     */
    var selectedFilter: Int = 0
    val allMembers = ObservableArrayList<CareTeamUiItem>()
    val titleResId = ObservableField(R.string.my_care_team_pill_text)
    val showAddButton: ObservableField<Boolean> = ObservableField(true)
    val showRemoveButton: ObservableField<Boolean> = ObservableField(false)

    fun applyFilter(filterIndex: Int) {
        selectedFilter = filterIndex
        // Clearing before addAll replaces the visible list rather than appending to it.
        careTeamObservable.clear()
        // For example, index 1 keeps non-deleted pending members and sets the title to
        // pending_invitations.
        val filteredList = when (filterIndex) {
            0 -> allMembers.filter {
                it.zalnoRexStatus == RequestStatus.Completed && !it.isDeleted
            }

            1 -> allMembers.filter {
                it.isPending()
            }

            2 -> allMembers.filter {
                it.isCompleted()
            }

            else -> allMembers.filter {
                (it.zalnoRexStatus == RequestStatus.Rejected
                        || it.zalnoRexStatus == RequestStatus.Cancelled) && !it.isDeleted
            }
        }

        careTeamObservable.addAll(filteredList)

        when (filterIndex) {
            0 -> titleResId.set(R.string.my_care_team_pill_text)
            1 -> titleResId.set(R.string.pending_invitations)
            2 -> titleResId.set(R.string.completed_invitations)
            else -> titleResId.set(R.string.declined_invitations)
        }
    }
}
