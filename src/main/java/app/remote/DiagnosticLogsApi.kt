/*
 * Retrofit definition for uploading diagnostic logs as a JSON-serialized request body.
 */
package app.remote

import com.galrario.data.remote.models.diagnostic_logs.DiagnosticLogsRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DiagnosticLogsApi {
    /**
     * Response<Unit> carries only the status, so success is judged from the response code.
     */
    @POST("applogs-api/logs/submit")
    suspend fun submitLogs(@Body request: DiagnosticLogsRequest): Response<Unit>
}
