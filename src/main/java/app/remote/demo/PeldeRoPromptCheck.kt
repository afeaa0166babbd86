package app.remote.demo

import app.navigation.MainOrDevicesNavigation
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.myDevices.selectRemoteType.SelectRemoteTypeViewModel

class PeldeRoPromptCheck(
    private val viewModel: SelectRemoteTypeViewModel,
) {
    /**
     * Navigates only when the load succeeds with true; false and errors both leave the screen as
     * it is.
     */
    suspend fun check() {
        when (val result = viewModel.shouldPromptPeldeRoAction.refresh()) {
            is Ok -> {
                if (result.value) {
                    viewModel.navigate(MainOrDevicesNavigation())
                }
            }
            // A failed check simply skips the prompt
            is Err -> Unit
        }
    }
}
