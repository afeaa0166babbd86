/*
 * Forwards each connection status update from the repository's checker to SignalStatusCollector
 * with the value 0.
 */
package app.soltavio

import com.galrario.features.soltaVio.SoltaVioViewModel

class SoltaVioStatusCollector(private val viewModel: SoltaVioViewModel) {
    suspend operator fun invoke() {
        viewModel.soltaVioRepository.connectionStatusChecker
            .statusUpdates()
            .collect(
                SignalStatusCollector(viewModel, 0),
            )
    }
}
