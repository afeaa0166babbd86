/*
 * Removes every stored banner on refresh and then reports Ok(true); an exception from deleteAll
 * escapes instead of returning an Err.
 */
package app.banner

import app.ble.BLEError
import app.ble.RemoteHelpers
import banner.BannerRepository
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class ClearBannersUseCase(private val bannerRepository: BannerRepository) : RemoteHelpers() {
    override suspend fun refresh(): Result<Boolean, BLEError.Unknown> {
        bannerRepository.deleteAll()
        return Ok(true)
    }
}
