package app.upload

import app.di3.ActiveRemoteUpdateInput
import com.galrario.features.myDevices.devicedetails.DeviceDetailsViewModel

suspend fun DeviceDetailsViewModel.refreshDevice() {
    val activeDeviceInput = ActiveRemoteUpdateInput(
        activeIpgRemoteType = null,
        hasBluetoothRemoteConnected = false,
        allowLaterSyncOnError = true
    )
    // The remote type is cleared with an unassociated, error-skipping input before user data and
    // sections are reloaded.
    updateActiveRemoteTypeAction.updateActiveRemoteType(activeDeviceInput)
    updateActiveRemoteTypeAction.loadAndFetchSections()
}
