/*
 * Fetches a clinic's care team details through the details task. Errors are passed through
 * unchanged, and a successful but null value becomes a default CareTeamDetailsResponse.
 */
package app.careteam2

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.doctor.CareTeamDetailsResponse

internal class CareTeamDetailsRepository(private val careTeamRemoteSource: CareTeamTasks) {
    // A missing response body is replaced by an empty details object
    suspend fun fetchCareTeamDetails(clinicId: String) =
        when(val result = careTeamRemoteSource.careTeamDetailsTask.execute(clinicId)) {
            is Ok -> Ok(result.value as CareTeamDetailsResponse? ?: CareTeamDetailsResponse())
            is Err -> result
        }
}
