/*
 * Submits diagnostic logs through DiagnosticLogsApi when handle runs.
 */
package diagnostics

import app.chart.FeatureFlags
import app.remote.DiagnosticLogsApi
import com.galrario.data.remote.models.diagnostic_logs.DiagnosticLogsRequest

class DiagnosticLogsUploader(private val diagnosticsService: DiagnosticLogsApi) : FeatureFlags() {

    /**
     * Any logsData that is not a DiagnosticLogsRequest, null included, makes the cast throw.
     */
    override suspend fun handle(logsData: Any?): Any? {
        return diagnosticsService.submitLogs(logsData as DiagnosticLogsRequest)
    }
}
