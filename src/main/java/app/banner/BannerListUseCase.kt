/*
 * Reads stored notifications, maps each to a BannerUiItem with its id as a string, and returns
 * them sorted by SortingComparator inside an Ok.
 */
package app.banner

import app.documentation.SortingComparator
import app.ble.BLEError
import app.ble.RemoteHelpers
import app.list.BannerUiItem
import banner.BannerRepository
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import java.time.LocalDateTime
import java.time.ZonedDateTime

class BannerListUseCase(private val bannerRepository: BannerRepository) : RemoteHelpers() {

    override suspend fun refresh(): Result<List<BannerUiItem>, BLEError.Unknown> {
        val notifications = bannerRepository.notifications()
        val notificationList = notifications.map {
            BannerUiItem(it.id.toString(), it.title, it.message, zonedTime(it.timestamp))
        }.sortedWith(SortingComparator(17))
        return Ok(notificationList)
    }

    companion object {
        /**
         * Keeps the wall-clock time and drops the zone; unparseable input throws
         * DateTimeParseException out of refresh rather than returning an Err.
         */
        fun zonedTime(date: String): LocalDateTime = ZonedDateTime.parse(date).toLocalDateTime()
    }
}
