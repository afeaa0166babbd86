/*
 * Bundles the local asset source, the remote asset lookup and the download scheduler; ArticleSaver
 * reaches the DAO and the scheduler through it.
 */
package app.article2

import app.downloads.DownloadScheduler
import article.GetAssetByIdHolder
import javax.inject.Inject

class AssetRepository @Inject constructor(
    val localSource: AssetLocalSource,
    val remoteSource: GetAssetByIdHolder,
    val downloadHandler: DownloadScheduler,
)
