package app.careteam3

import app.ble.RemoteHelpers
import app.careteam2.CareTeamDetailsRepository
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.doctor.CareTeamDetailsResponse
import com.galrario.data.remote.models.doctor.mapToUiItem

/**
 * Loads one care team by its id and maps it to the details screen state; other results pass through
 * unchanged.
 */
class CareTeamDetailsFetcher internal constructor(
    private val careTeamDetailsRepository: CareTeamDetailsRepository
) : RemoteHelpers() {

    /**
     * Input must be the care team id as a String.
     */
    override suspend fun handleEvent(input: Any?): Any? {
        val careTeamId = input as String
        return when (val result = careTeamDetailsRepository.fetchCareTeamDetails(careTeamId)) {
            is Ok<*> -> Ok((result.value as CareTeamDetailsResponse).mapToUiItem())
            else -> result
        }
    }
}
