/*
 * Submits a USB remote-type selection through the view model's update action and shows the outcome
 * in its shared remote state. Loading is raised before the suspending call and cleared on either
 * result. Success marks a selection as pending; failure shows an error whose retry button runs
 * this same step again through click id 2.
 */
package app.remote.demo

import app.di3.ActiveRemoteUpdateInput
import app.state.MessageState
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.user.ActiveIpgRemoteType
import com.galrario.features.myDevices.selectRemoteType.SelectRemoteTypeViewModel

class ApplyRemoteTypeSelection(
    private val viewModel: SelectRemoteTypeViewModel,
) {
    suspend fun run() {
        // This is set before the suspending update so loading is visible while the call runs.
        viewModel.remoteState.isLoading.set(true)

        val result = viewModel.updateActiveRemoteTypeAction.updateActiveRemoteType(
            ActiveRemoteUpdateInput(ActiveIpgRemoteType.Usb, false, true)
        )

        when (result) {
            is Ok -> {
                viewModel.remoteState.isLoading.set(false)
                viewModel.remoteState.isSelectionPending.set(true)
            }
            is Err -> {
                viewModel.remoteState.isLoading.set(false)
                viewModel.showError(
                    viewState = MessageState(true, 2, 0),
                    onTryAgainClicked = SelectRemoteTypeButtonAction(viewModel, 2),
                    eventPageName = "my_devices_cyroren_details"
                )
            }
        }
    }
}
