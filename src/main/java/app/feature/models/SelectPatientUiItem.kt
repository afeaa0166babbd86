package app.feature.models

import app.list.ObservableModel

/**
 * State of the select-patient screen: the patients listed, the remote's serial number and the
 * current search. The loading and no-selection flags are bound by the layout, so changing them
 * notifies every binding of this model.
 */
class SelectPatientUiItem : ObservableModel() {
    var serialNumber: String? = null
    var searchQuery: String = ""

    var patients: List<SinglePatientUiItem> = emptyList()
        set(value) {
            field = value
            notifyChange()
        }

    var showLoading: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }

    var showNoPatientSelected: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }
}
