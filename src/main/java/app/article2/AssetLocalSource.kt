/*
 * Exposes the asset DAO, which ArticleSaver uses directly to insert asset rows.
 */
package app.article2

import app.db.ArticleAssetDao
import app.db.AssetDao
import app.downloads.DownloadScheduler
import javax.inject.Inject

class AssetLocalSource @Inject constructor(
    val assetDao: AssetDao,
    articleContentDao: ArticleAssetDao,
    downloadHandler: DownloadScheduler,
)
