package banner

import notification.Notification2

/**
 * Reads and writes banners through the local source only.
 */
class BannerRepository(
    val localSource: BannerDataSource
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun notifications(): List<Notification2> =
        localSource.bannerDao.getAllBanners() as List<Notification2>

    // A null count is taken as no banners.
    suspend fun notificationsCount(): Int =
        localSource.bannerDao.countBanners() as Int? ?: 0

    fun createBanner(banner: Notification2) = localSource.bannerDao.insertBanner(banner)

    fun deleteAll() = localSource.bannerDao.deleteAll()

    // The DAO's findByTitle deletes the banner row whose id is given.
    suspend fun deleteAction(id: String) {
        localSource.bannerDao.findByTitle(id)
    }
}
