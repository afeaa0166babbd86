/*
 * Loads the clinician's practices and unwraps the payload list, passing errors through unchanged.
 */
package app.clinician2

import com.galrario.data.remote.models.clinician.ClinicianPracticeResponse
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class PracticesRepository(
    val clinicianRemoteSource: PracticeTasks
) {
    suspend fun fetchPractices(): Result<List<ClinicianPracticeResponse>, Exception> {
        val response = clinicianRemoteSource.clinicianPracticesTask.execute()
        // An Ok is narrowed to its payload; an Err carries no success value, so it is returned as
        // is.
        return when (response) {
            is Ok -> Ok(response.value.payload)
            is Err -> response
        }
    }
}
