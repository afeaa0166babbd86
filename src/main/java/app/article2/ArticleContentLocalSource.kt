/*
 * Keeps article assets in the local database. It reads stored asset rows and maps them to Asset
 * objects, and it maps asset responses to rows before saving them. It also deletes cached files
 * together with their rows and schedules downloads for every row that has a URI.
 */
package app.article2

import app.db.ArticleAssetDao
import app.db.AssetDao
import app.downloads.DownloadScheduler
import app.asset.mapper.AssetResponseMapper
import app.asset.mapper.AssetToEntityMapper
import app.asset.Asset
import com.galrario.data.remote.models.asset.AssetResponse
import java.io.File
import javax.inject.Inject

class ArticleContentLocalSource @Inject constructor(
    val articleContentDao: ArticleAssetDao,
    val assetDao: AssetDao,
    private val assetDbToEntityMapper: AssetToEntityMapper,
    val assetResponseToDbMapper: AssetResponseMapper,
    val downloadHandler: DownloadScheduler,
) {

    fun clearCache() {

        // Files are deleted before the rows are cleared, because the paths come from the rows
        // removed just after; a delete that fails is not checked.
        val all = assetDao.getAll()

        for (asset in all.filter { it.localUri != null }) {
            File(asset.localUri ?: "").delete()
        }

        assetDao.deleteAll()
        articleContentDao.clear()
    }

    fun getAssetsForArticle(articleId: String): List<Asset> {

        // One getPosition query runs per asset, so the cost grows with the number of assets in the
        // article.
        return articleContentDao.getAssetsForArticle(articleId)
            .let { entryRecords ->
                assetDbToEntityMapper.mapAll(entryRecords).map {
                    // refCount is overwritten with the asset's position in this article, and the
                    // list is then sorted by that position, descending.
                    it.refCount = articleContentDao.getPosition(it.assetId, articleId)
                    it
                }
            }
            .sortedByDescending { it.refCount }
    }

    fun getAsset(id: String): Asset? = assetDao.getById(id)?.let {
        // The row is mapped through a one-element list and the first result is taken; a missing
        // row gives null without mapping.
        assetDbToEntityMapper.mapAll(listOf(it)).first()
    }

    fun saveAsset(asset: AssetResponse) {
        return assetResponseToDbMapper.mapAll(listOf(asset)).first().let {

            assetDao.insert(it)
        }
    }

    fun downloadPendingAssets() {
        val allWithUri = assetDao.getAllWithUri()

        return allWithUri.forEach {
            val url = it.uri
            val assetId = it.id
            val mediaType = it.mimeType

            downloadHandler.scheduleDownload(
                url = url.trim(),
                fileId = assetId,
                mediaType = mediaType,
            )
        }
    }
}
