/*
 * Deletes one banner whose id arrives as the event payload, answering Ok(true) once the repository
 * call returns.
 */
package app.banner

import app.ble.BLEError
import app.ble.RemoteHelpers
import banner.BannerRepository
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class DeleteBannerUseCase(private val bannerRepository: BannerRepository) : RemoteHelpers() {
    /**
     * The cast fails for a null or non-String event.
     */
    override suspend fun handleEvent(event: Any?): Result<Boolean, BLEError.Unknown> =
        deleteBanner(event as String)

    suspend fun deleteBanner(id: String): Ok<Boolean> {
        bannerRepository.deleteAction(id)
        return Ok(true)
    }
}
