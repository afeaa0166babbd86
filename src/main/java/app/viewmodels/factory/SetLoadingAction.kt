/*
 * Retry handler that raises the loading flag, then re-runs refreshDeviceCard with the stored
 * DetailModel and refresh flag.
 */
package app.viewmodels.factory

import app.io.serial.DetailModel
import com.galrario.features.myDevices.MyDevicesViewModel

class SetLoadingAction(
    val viewModel: MyDevicesViewModel,
    val result: DetailModel,
    val refresh: Boolean,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        viewModel.sectionsState.isLoading.set(true)
        MyDevicesViewModel.refreshDeviceCard(viewModel, result, refresh)
    }
}
