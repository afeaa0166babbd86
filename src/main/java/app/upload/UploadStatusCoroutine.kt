package app.upload

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.galrario.features.myDevices.devicedetails.DeviceDetailsViewModel
import kotlinx.coroutines.delay

/**
 * Drives the upload state of the status screen from a remote load.
 */
class UploadStatusCoroutine(
    private val statusViewModel: DeviceStatusViewModel,
    private val deviceDetailsViewModel: DeviceDetailsViewModel
) {

    /**
     * State is set to uploading before the load so the progress view shows at once.
     */
    suspend fun invoke() {
        statusViewModel.uploadState.set(UploadState.CurrentlyUploading)
        val result = deviceDetailsViewModel.getCyrorenDemoDataAction.refreshAsync() as Result<*, *>
        // On a failed load the state returns to ReadyToUpload, so the buttons show again, and the
        // error is shown.
        if (result.get() != null) {
            // Completion shows only after a 5000 ms wait that follows a successful load.
            delay(5000L)
            statusViewModel.uploadState.set(UploadState.UploadComplete)
        } else {
            statusViewModel.uploadState.set(UploadState.ReadyToUpload)
            deviceDetailsViewModel.showErrorDialog(screenName = "my_devices_remote_details")
        }
    }
}
