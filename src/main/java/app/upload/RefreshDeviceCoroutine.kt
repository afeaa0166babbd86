package app.upload

import app.di3.ActiveRemoteUpdateInput
import com.galrario.features.myDevices.devicedetails.DeviceDetailsViewModel

suspend fun DeviceDetailsViewModel.refreshDevice() {
    val activeDeviceInput = ActiveRemoteUpdateInput(
        activeIpgRemoteType = null,
        hasBluetoothRemoteConnected = false,
        allowLaterSyncOnError = true
    )
    // The store gets an unassociated, error-skipping input before the refresh is applied.
    clinicalTrialStore.update(activeDeviceInput)
    applyRefresh()
}
