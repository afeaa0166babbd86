/*
 * Answers whether any notifications are stored: refresh returns Ok(true) for a count of 1 or more
 * and Ok(false) for 0.
 */
package app.banner

import app.ble.BLEError
import app.ble.RemoteHelpers
import banner.BannerRepository
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class HasBannersUseCase(private val bannerRepository: BannerRepository) : RemoteHelpers() {
    override suspend fun refresh(): Result<Boolean, BLEError.Unknown> {
        val notificationsCount = bannerRepository.notificationsCount()
        return Ok(notificationsCount > 0)
    }
}
