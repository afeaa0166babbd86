/*
 * Fetches snoring details from the remote source and converts a successful response into a UI
 * item.
 */
package app.sleep2

import app.di.switching.CyrorenRemoteHolder
import app.ble.RemoteHelpers
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.snoring.SnoringDetailsResponse
import com.galrario.data.remote.models.snoring.SnoringRequest
import com.galrario.data.remote.models.snoring.toUiItem
import snoring.ui.SnoringDetailsUiItem

/**
 * Use case to fetch Snoring summary from Cyroren api
 */
class SnoringDetailsUseCase(
    val cyrorenRepository: CyrorenRemoteHolder) : RemoteHelpers() {

    override suspend fun handleEvent(event: Any?): Result<SnoringDetailsUiItem, Exception> {
        return fetchSnoringDetails(event as SnoringRequest)
    }

    suspend fun fetchSnoringDetails(event: SnoringRequest): Result<SnoringDetailsUiItem, Exception> {
       // Destructures the Result into value and error; the cast is unchecked, so the remote call
       // must really return this Result type.
       val (response, error) = cyrorenRepository.remoteSource.getSnoringDetailsTask(event) as Result<SnoringDetailsResponse?, Exception>
       // A null response counts as failure even without an error, in which case a bare Exception
       // is returned.
       return if (response != null) Ok(response.toUiItem()) else Err(error ?: Exception())
    }
}
