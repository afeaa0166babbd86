/*
 * Feeds Bluetooth status into the view model. If the repository reports Bluetooth permission
 * available, it collects the live status stream. Otherwise it emits one fixed status saying
 * Bluetooth is unavailable and must be enabled. Both paths go to SignalStatusCollector with the
 * value 1.
 */
package app.soltavio

import app.connection.ConnectionIssue
import app.connection.PermissionStep
import app.connection.SignalStatus
import app.connection.SignalUnavailable
import com.galrario.features.soltaVio.SoltaVioViewModel
import kotlinx.coroutines.flow.flowOf

class BluetoothStatusCollector(private val viewModel: SoltaVioViewModel) {
    suspend operator fun invoke() {
        (if (viewModel.soltaVioRepository.getBluetoothPermissionState().available) {
            viewModel.soltaVioRepository
                .bluetoothStatusUpdates()
        } else {
            flowOf(
                SignalStatus(
                    PermissionStep.BluetoothEnabled,
                    SignalUnavailable(ConnectionIssue.EnableBluetooth),
                ),
            )
        }).collect(
            SignalStatusCollector(viewModel, 1),
        )
    }
}
