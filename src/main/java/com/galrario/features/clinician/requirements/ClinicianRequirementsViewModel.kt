/*
 * Checks whether the clinician has accepted the latest terms of service, and drives the ToS screen
 * from that check. On construction it publishes one shared TosViewState and starts
 * CheckTosAcceptedCoroutine, which is given this view model, on the IO dispatcher. onTosLoadError
 * handles a failed load. It hides the loading indicator and shows one of two dialogs, chosen by
 * the exception type. Each dialog button is a ClinicianRequirementsAction built with this view
 * model and a code from 0 to 3. Declining clears the session and returns to sign-in.
 */
package com.galrario.features.clinician.requirements

import androidx.lifecycle.viewModelScope
import app.account.coroutine.DeviceCompatibilityChecker
import app.clinician.tos.CheckTosAcceptedCoroutine
import app.clinician.tos.ClinicianRequirementsAction
import app.clinician.tos.ClinicianRequirementsContract
import app.clinician.tos.TosViewState
import app.clinician3.BleSessionState
import app.clinician3.ClinicianServices
import app.navigation.SignInNavigation
import app.network.errors.ProfileSectionTwo
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClinicianRequirementsViewModel(
    val clinicianSessionHandler: BleSessionState,
    val checkIfClinicianHasAcceptedTheLatestToSAction: ClinicianServices,
    val sendDeviceCompatibilityRequestAction: DeviceCompatibilityChecker
) : BaseViewModel(), ClinicianRequirementsContract {
    /**
     * A single instance is published once in init. Later changes go through its fields, such as
     * loadingVisibility, so the screen keeps the same object.
     */
    val tosState = TosViewState()

    fun onTosLoadError(exception: Exception) {
        // The loading indicator is hidden in both branches before any dialog shows.
        tosState.loadingVisibility.set(false)
        // A ProfileSectionTwo error gets the terms-history dialog with codes 1 and 0. Any other
        // error is logged as an alert and gets a generic dialog with codes 2 and 3.
        if (exception is ProfileSectionTwo) {
            showDialog(stringResolver.getString(R.string.ClinicTermsHistoryPopupTitle),
                stringResolver.getString(R.string.ClinicTermsHistoryPopupMessage),
                positiveText = stringResolver.getString(R.string.AddClinicPopupCTA), positiveAction = ClinicianRequirementsAction(this, 1),
                negativeAction = ClinicianRequirementsAction(this, 0))
        } else {
            trackAlert("Alert - Something went wrong. Please try again", "clinician_update_tos")
            showDialog(message = stringResolver.getString(R.string.something_went_wrong),
                negativeText = stringResolver.getString(R.string.load_practices_task_positive_text), negativeAction = ClinicianRequirementsAction(this, 2),
                positiveText = stringResolver.getString(R.string.AddClinicPopupCTA),
                positiveAction = ClinicianRequirementsAction(this, 3))
        }
    }

    /**
     * Clinician declines an update to the ToS: clear the session and navigate to sign-in
     */
    fun onDeclineTos() {
        clinicianSessionHandler.clear()
        navigate(SignInNavigation(true, true))
    }

    /**
     * On init, show the ToS state and start loading the ToS status
     */
    init {
        showSuccess(tosState)
        loadTosStatus()
     }

    fun loadTosStatus() {
        // Each call starts a new check tied to viewModelScope, and the check is cancelled when the
        // view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            CheckTosAcceptedCoroutine(this@ClinicianRequirementsViewModel).invoke()
        }
    }

}
