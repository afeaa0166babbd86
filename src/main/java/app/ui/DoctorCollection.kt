package app.ui

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.DiffUtil
import app.contract.FindADoctorDataUiItem

/**
 * One doctor list of the find-a-doctor screen; set replaces its whole content. The item callback
 * tells whether two rows are the same doctor and whether their contents match.
 */
class DoctorCollection(
    val itemCallback: DiffUtil.ItemCallback<FindADoctorDataUiItem>
) : ObservableArrayList<FindADoctorDataUiItem>() {

    fun set(items: List<FindADoctorDataUiItem>) {
        clear()
        addAll(items)
    }
}
