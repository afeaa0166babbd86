/*
 * Fetches a practice's settings through the repository's remote settings task and maps the outcome
 * to a Result. A successful call with a null payload becomes an error, so callers only receive a
 * non-null settings response on Ok.
 */
package app.clinician3

import app.ble.RemoteHelpers
import app.clinician2.PracticesRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.clinician.ClinicianPracticeSettingsPayloadResponse

class ClinicPracticeSettingsFetcher(
    private val clinicsRepository: PracticesRepository,
) : RemoteHelpers() {
    override suspend fun handleEvent(input: Any?): Result<ClinicianPracticeSettingsPayloadResponse, Exception> {
        return fetchPracticeSettings(input as String)
    }

    suspend fun fetchPracticeSettings(practiceId: String):
            Result<ClinicianPracticeSettingsPayloadResponse, Exception> {
        return when (val practiceResponse = clinicsRepository.clinicianRemoteSource.clinicianPracticeSettingsTask.execute(practiceId)) {
            is Ok -> {
                val payload = practiceResponse.value
                // An Ok holding null is turned into an Err with a plain Exception, which carries
                // no message.
                if (payload != null) {
                    Ok(payload)
                } else {
                    Err(Exception())
                }
            }
            is Err -> Err(practiceResponse.error)
        }
    }
}
