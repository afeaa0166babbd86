package banner

import app.db.BannerDao

/**
 * Local storage for banners: wraps the banner DAO.
 */
class BannerDataSource(
    val bannerDao: BannerDao
)
