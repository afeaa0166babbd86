package app.chart

import app.upload.DeviceStatusViewModel
import app.upload.UploadState

/**
 * Fills the remote's serial number, last upload time and upload state on the device details
 * screen.
 */
fun DeviceStatusViewModel.setRemoteDetails(serialNumber: String, lastUpload: String, uploadState: UploadState) {
    this.serialNumber.set(serialNumber)
    lastDataUpload.set(lastUpload)
    this.uploadState.set(uploadState)
}
