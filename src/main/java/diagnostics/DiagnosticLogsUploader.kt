package diagnostics

import app.inject.ApiTask
import app.remote.DiagnosticLogsApi
import com.galrario.data.remote.models.diagnostic_logs.DiagnosticLogsRequest

class DiagnosticLogsUploader(private val diagnosticsService: DiagnosticLogsApi) : ApiTask<Unit>() {

    /**
     * The cast throws ClassCastException unless logsData is a DiagnosticLogsRequest; null also
     * fails.
     */
    override suspend fun makeRequestWith(logsData: Any?) =
        diagnosticsService.submitLogs(logsData as DiagnosticLogsRequest)
}
