package app.upload

import com.galrario.features.myDevices.devicedetails.DeviceDetailsViewModel

/**
 * The remote's Upload on its details screen: the upload shows as under way and the remote's sync
 * starts through the BLE controller; the view model's upload hooks follow the SDK's reports of it.
 */
class UploadDeviceStatusCoroutine(private val deviceDetailsViewModel: DeviceDetailsViewModel) {

    suspend operator fun invoke() {
        deviceDetailsViewModel.deviceStatusViewModel.uploadState.set(UploadState.CurrentlyUploading)
        deviceDetailsViewModel.remoteBleController.startSync()
    }
}
