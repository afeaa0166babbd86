package app.feature.models

import app.list.ObservableModel

/**
 * State of the select-patient screen (see SelectPatientFragmentBinding and
 * SelectPatientEpoxyController): the device serial number, the patients listed for the current
 * search, and the loading and nothing-selected flags.
 */
class SelectPatientUiItem : ObservableModel() {
    var serialNumber: String = ""
    var patients: List<SinglePatientUiItem> = emptyList()
    var searchQuery: String = ""
    var showLoading: Boolean = false
    var showNoPatientSelected: Boolean = false

    /** Tells the bound views that the state has changed. */
    fun postValue() = notifyChange()
}
