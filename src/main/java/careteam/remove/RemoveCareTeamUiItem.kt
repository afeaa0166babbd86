package careteam.remove

import app.list.ObservableModel
import app.zalnorex.usecase.InitiationSource

/**
 * Immutable display data for one care team on the removal screen; phoneNumber defaults to an empty
 * string, separate from the hasPhoneNumber flag.
 */
data class RemoveCareTeamUiItem(
    val careTeamName: String,
    val zalnoRexId: String,
    val initialSharingClinicName: String,
    val isOnlyZalnoRex: Boolean,
    val statusUpdatedDate: String?,
    val zalnoRexType: InitiationSource,
    val hasPhoneNumber: Boolean,
    val phoneNumber: String = "",
) : ObservableModel()
