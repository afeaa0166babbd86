/*
 * Runnable that acts on a SleepViewModel in one of two modes. Mode 0 clears the sleep repository,
 * refreshes the data and resets the upload state to ReadyToUpload. Any other mode copies the
 * remote controller's upload status into the view model.
 */
package sleep

import app.upload.UploadState
import com.galrario.features.sleep.SleepViewModel
import java.time.LocalDate

class SleepViewModelTask(private val viewModel: SleepViewModel, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                viewModel.sleepRepository.clear()
                LocalDate.now()
                viewModel.refreshSleepData()
                // Set only after the refresh call returns, so the reset is the final step of this
                // mode.
                viewModel.uploadState = UploadState.ReadyToUpload
            }

            else -> {
                val uploadState = viewModel.remoteBleController.getUploadStatus()
                // Only follow the device's state while a remote is paired
                if (viewModel.uploadState != uploadState && viewModel.remoteBleController.remoteSdk.hasPairedRemote) {
                    viewModel.uploadState = uploadState
                }
            }
        }
    }
}
