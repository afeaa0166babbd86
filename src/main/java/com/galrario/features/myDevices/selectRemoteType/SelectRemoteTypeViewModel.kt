/*
 * Holds the remote-type screen's state in a single SelectRemoteTypeUiItem and handles its checkbox
 * and close button. onStart posts loadData to the main executor unless the state reports
 * processing. loadData publishes the item as a SuccessResult, which the activity's onResult binds.
 * Toggling updates the selection, hides the error and logs which button model was picked. Closing
 * branches on the demo flag and the patient flag: it either navigates directly, raises a
 * cancel-pairing dialog on dialogEvents, or leaves by a route chosen from the stored user journey.
 */
package com.galrario.features.myDevices.selectRemoteType

import app.di3.UpdateActiveRemoteTypeAction
import android.os.Looper
import androidx.core.os.bundleOf
import app.ui.checkbox.CheckBoxListener
import com.galrario.features.base.BaseViewModel
import app.ui.FocusTarget
import app.chart.FeatureFlags
import app.chart.FeatureFlags.Companion.isProcessing
import app.chart.FeatureFlags.Companion.updateSelection
import app.list.MessageDialogUiModel
import app.list.SuccessResult
import app.navigation.ActivityRouteNavigation
import app.navigation.MainOrDevicesNavigation
import app.navigation.NavigationAction
import app.navigation.SimpleNavigation
import app.remote.demo.SelectRemoteTypeUiItem
import app.screen.InspireIntent

class SelectRemoteTypeViewModel(
    val updateActiveRemoteTypeAction: UpdateActiveRemoteTypeAction
) : BaseViewModel(), CheckBoxListener {

    /**
     * The same instance is changed in place through its observable fields, so every loadData
     * republishes this one object.
     */
    val remoteState = SelectRemoteTypeUiItem()
    var isPatientFlow = false

    /** The sign-in-with-existing-account choice goes out on the dialog events, where the screen shows it. */
    val alternateConfirmation get() = dialogEvents

    /** Decides whether the guided tour is offered once a remote is set up. */
    val shouldPromptPeldeRoAction get() = trackerSyncChecker

    /**
     * The result must be set on the main thread; calls from another thread are posted to the main
     * executor instead of setting directly.
     */
    override fun loadData() {
        val result = SuccessResult(remoteState)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            alertLiveData.setValue(result)
        } else {
            executors().mainThread.execute { alertLiveData.setValue(result) }
        }
    }

    /**
     * Stored on the UI item, where onCloseClicked reads it back in demo mode.
     */
    fun configureDemoMode(isPatient: Boolean) {
        remoteState.isPatient.set(isPatient)
    }

    override fun onToggled(checked: Boolean) {
        // When there is no selection object, the update is skipped, but the error is still hidden
        // and the event is still logged.
        remoteState.remoteDeviceSelection.get()?.let {
            it.updateSelection(checked)
        }
        remoteState.isErrorVisible.set(false)

        val buttonType = when (checked) {
            true -> "Select Remote - Button Model 2580"

            false -> "Select Remote - Button Model 2500/3032"
        }

        trackEvent("Interaction", "Remote Type", buttonType, null)
    }

    override fun onStart() {
        super.onStart()
        // While isProcessing reports true, no reload is posted and the state already bound stays
        // as it is.
        if (!remoteState.isProcessing()) {
            // The post happens even on the main thread, so loadData runs after onStart returns and
            // then sets the value directly through its own looper check.
            executors().mainThread.execute {
                loadData()
            }
        }
    }

    override fun onCloseClicked() {
        // Demo mode returns here, before any tracking or dialog.
        if (FeatureFlags.demoMode) {
            // A null patient flag counts as false, so it takes SimpleNavigation(4).
            if (remoteState.isPatient.get() ?: false) {
                navigate(ActivityRouteNavigation())
            } else {
                navigate(SimpleNavigation(4))
            }
            return
        }

        // Only continue if a remote type has been selected
        if (!remoteState.isProcessing()) {
            trackEvent("Interaction", "Button Press", "Cancel", null)
            trackScreenView("Alert - Cancel bluetooth pairing", "remote_selection_step")
            // Confirming navigates with SimpleNavigation(3), the same action the activity uses for
            // a non-OK pairing result. Dismissing runs an empty callback and leaves the screen
            // where it is.
            val uiModel = MessageDialogUiModel(
                title = resourceProvider().getString(com.galrario.R.string.iOS_cancel_pairing_title),
                message = resourceProvider().getString(com.galrario.R.string.iOS_cancel_pairing_message),
                confirmText = resourceProvider().getString(com.galrario.R.string.cancel),
                onConfirm = { navigate(SimpleNavigation(3)) },
                dismissText = resourceProvider().getString(com.galrario.R.string.do_not_cancel),
                onDismiss = {}
            )

            // Show cancel confirmation dialog
            dialogEvents.setValue(uiModel)
        } else {
            trackEvent("Interaction", "Button Press", "Close", null)
            // Only the IHaveAnInspireDevice journey goes to MainOrDevicesNavigation with RECREATE.
            // Any other journey, including a missing one, navigates with a bundle flagging
            // usb_remote_paired.
            if (miscPrefs.getTempUserJourney() == InspireIntent.IHaveAnInspireDevice) {
                val options = MainOrDevicesNavigation(FocusTarget.RECREATE)
                navigate(NavigationAction(options))
            } else {
                navigate(NavigationAction(bundleOf("usb_remote_paired" to true)))
            }
        }
    }
}
