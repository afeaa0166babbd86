/*
 * Reloads the initial date only when the connection monitor reports readiness; otherwise it does
 * nothing.
 */
package app.sleep.cyroren

import com.galrario.features.sleep.cyroren.CyrorenSleepViewModel

class RefreshIfSignalChanged(private val viewModel: CyrorenSleepViewModel) {

    suspend fun refreshIfSignalChanged() {
        if (viewModel.connectionStateMonitor.checkReadiness()) {
            viewModel.loadInitialDate()
        }
    }
}
