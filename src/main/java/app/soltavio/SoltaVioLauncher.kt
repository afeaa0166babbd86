/*
 * Fetches one readiness report and applies a seed list of issue states built from it. It then
 * launches collectors in the caller's scope that keep updating that list. The companion merges one
 * status into the current list, replacing the entry with the same type or appending it.
 */
package app.soltavio

import app.connection.SignalStatus
import com.galrario.features.soltaVio.SoltaVioViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SoltaVioLauncher(private val viewModel: SoltaVioViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val report = viewModel.soltaVioRepository.collectReadinessReport(true)
        val seed = listOf(
            viewModel.buildIssueState(report.internetConnection),
            viewModel.buildIssueState(report.bluetoothEnabled),
            viewModel.buildIssueState(report.bluetoothPermissions),
        ).plus(
            report.remoteConnection?.let { remoteConnection ->
                listOf(viewModel.buildIssueState(remoteConnection))
            }.orEmpty(),
        )
        viewModel.applySignalStatus(seed)
        scope.launch { SoltaVioStatusCollector(viewModel).invoke() }
        scope.launch { BluetoothStatusCollector(viewModel).invoke() }
        // The remote refresh collector starts only when the report has a remote connection, the
        // same case in which the seed gains a fourth entry.
        if (report.remoteConnection != null) {
            scope.launch { SoltaVioRefreshCollector(viewModel).invoke() }
        }
    }

    companion object {
        fun addOrReplaceSignal(
            model: SoltaVioViewModel,
            signalStatus: SignalStatus,
        ) {
            // With no current list, it applies null and discards the new status.
            val existing = model.signalStates ?: run {
                model.applySignalStatus(null)
                return
            }
            val replaced = model.buildIssueState(signalStatus)
            val next = if (existing.any { it.type == replaced.type }) {
                existing.map { state ->
                    if (state.type == replaced.type) replaced else state
                }
            } else {
                // An appended unavailable item is expanded, with its additional directive cleared,
                // only when no existing item is expanded.
                val merged = if (existing.none { it.itemExpanded } && !replaced.signalAvailable) {
                    replaced.copy(itemExpanded = true, additionalFixDirective = null)
                } else {
                    replaced
                }
                existing + merged
            }
            model.applySignalStatus(next)
        }
    }
}
