/*
 * Holds the care team chosen for removal and publishes it to the card as a RemoveCareTeamUiItem.
 * It also handles the card's cancel or close button. The activity must call init before any
 * content shows. onCancelOrCloseClicked records an interaction event and then navigates away.
 */
package com.galrario.features.careTeamDetails.removeCareTeam

import app.careteam.details.CareTeamParcel
import app.navigation.SimpleNavigation
import careteam.remove.CardState
import careteam.remove.RemoveCareTeamUiItem
import com.galrario.features.base.BaseViewModel
import demo.zalnorex.DemoZalnoRex
import sharing.consent.ConsentRemoteFetchAction

class RemoveCareTeamViewModel
/**
 * Constructor
 * @param deleteZalnoRexByIdAction delete action
 * @param demoChangeZalnoRexAction change action
 */
    (val deleteZalnoRexByIdAction: ConsentRemoteFetchAction,
     val demoChangeZalnoRexAction: DemoZalnoRex
) : BaseViewModel(), CardState {
    // Stays null until init runs, and only this class can assign it.
    var careTeam: CareTeamParcel? = null; private set

    // Stores the care team and publishes one UI item built from it.
    fun init(parcelableCareTeam: CareTeamParcel) {
        careTeam = parcelableCareTeam
        // Copies seven fields of the parcel one-to-one into the item the card binds.
        val removeCareTeamUiItem = RemoveCareTeamUiItem(
            careTeamName = parcelableCareTeam.careTeamName,
            zalnoRexId = parcelableCareTeam.zalnoRexId,
            initialSharingClinicName = parcelableCareTeam.initialSharingClinicName,
            isOnlyZalnoRex = parcelableCareTeam.isOnlyZalnoRex,
            statusUpdatedDate = parcelableCareTeam.statusUpdatedDate,
            zalnoRexType = parcelableCareTeam.zalnoRexType,
            hasPhoneNumber = parcelableCareTeam.hasPhoneNumber
        )
        showSuccess(removeCareTeamUiItem)
    }

    override fun onCancelOrCloseClicked(isRemoved: Boolean) {
        trackEvent(
            category = "Interaction",
            action = "Button Press",
            name = if (isRemoved) "Cancel" else "Close",
            value = null
        )
        navigate(SimpleNavigation(3))
    }
}
