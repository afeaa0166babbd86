/*
 * Collects remote status updates into SignalStatusCollector with the value 2 when Bluetooth
 * permission is available; otherwise it passes one null.
 */
package app.soltavio

import com.galrario.features.soltaVio.SoltaVioViewModel
import kotlinx.coroutines.flow.flowOf

class SoltaVioRefreshCollector(private val viewModel: SoltaVioViewModel) {
    suspend operator fun invoke() {
        (if (viewModel.soltaVioRepository.getBluetoothPermissionState().available) {
            viewModel.soltaVioRepository
                .remoteStatusUpdates()
        } else {
            flowOf(null)
        }).collect(SignalStatusCollector(viewModel, 2))
    }
}
