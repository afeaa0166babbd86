package app.upload

import com.galrario.features.myDevices.devicedetails.DeviceDetailsViewModel

/**
 * Confirm action of the "upload data" prompt on the device details screen: starts the upload.
 */
class DeviceUploadCallback(private val viewModel: DeviceDetailsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.startUpload()
    }
}
