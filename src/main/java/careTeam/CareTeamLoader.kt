/*
 * Fetches sharing consents from the repository's remote source and turns each one into a care-team
 * UI item, returning the list as a Result. A failed fetch passes its exception through unchanged.
 * A successful empty fetch gives an empty Ok list.
 */
package careTeam

import app.ble.RemoteHelpers
import app.careteam.CareTeamUiItem
import app.inject.ZalnoRexRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.user.ZalnoRexResponse
import com.galrario.data.remote.models.user.mapToCareTeamUiItem

class CareTeamLoader(private val zalnoRexRepository: ZalnoRexRepository) : RemoteHelpers() {
    override suspend fun refresh(): Result<List<CareTeamUiItem>, Exception> {
        val result: Result<List<ZalnoRexResponse>, Exception> =
            zalnoRexRepository.zalnoRexRemoteSource.fetchSharingConsents()

        return when (result) {
            is Ok -> {
                // Keeps the response order, with one UI item per consent.
                val sharingConsents = result.value.map {
                    it.mapToCareTeamUiItem()
                }
                Ok(sharingConsents)
            }
            is Err -> Err(result.error)
        }
    }
}
