/*
 * Saves downloaded article responses into several local tables. saveArticles first inserts one
 * article row per response in a single batch. It then handles each article in turn through the
 * nested saveArticleFilter, which stores the icon asset, content-to-asset links with positions,
 * asset rows, references, ordered references and keywords, and schedules downloads for image and
 * video assets. Storage goes straight through the DAOs exposed by the injected repositories and
 * sources.
 */
package app.article2

import app.keyword.KeywordRepository
import app.model2.MediaType
import app.records.KeywordRecord
import app.records.OrderedReferenceRecord
import app.records.ReferenceRecord
import reference.ReferenceRepository
import article2.ArticleContentRecord
import com.galrario.data.remote.models.article.ArticleResponse
import com.galrario.data.remote.models.article.mapToArticleRecord
import com.galrario.data.remote.models.asset.mapToAssetRecord
import javax.inject.Inject

class ArticleSaver @Inject constructor(
    private val assetRepositoryRefactored: AssetRepository,
    private val referenceRepository: ReferenceRepository,
    private val keywordRepository: KeywordRepository,
    val articlesRepositoryLocalSource: ArticleDaoBundle,
    val articlesRepositoryRemoteSource: ArticleRemoteSource,
) {

    suspend fun saveArticles(responseArticles: List<ArticleResponse>) {

        // Saves everything attached to one article except the article row itself, which is
        // inserted before this runs.
        suspend fun saveArticleFilter(articleResponse: ArticleResponse) {
            val iconAsset = articleResponse.iconAsset

            // The icon asset is stored even when the article has no id, because this step comes
            // before the id check.
            if (iconAsset != null) {
                val iconAssetRecord = iconAsset.mapToAssetRecord()
                assetRepositoryRefactored.localSource.assetDao.insert(iconAssetRecord)
            }

            // A response with a null id stops here, so its content, references and keywords are
            // not saved.
            val id = articleResponse.id ?: return
            val articleContent = articleResponse.articleContent

            if (articleContent != null) {

                // Entries without an asset are dropped; a missing asset id becomes an empty string
                // and a missing order becomes position 0, e.g. order null gives position 0.
                val articleContentRecords = articleContent.mapNotNull { addRef ->
                    val asset = addRef.asset ?: return@mapNotNull null
                    ArticleContentRecord(
                        articleId = id,
                        assetId = asset.id ?: "",
                        position = addRef.order ?: 0,
                    )
                }

                 articlesRepositoryLocalSource.articleContentDao.insertAll(ArrayList(articleContentRecords))

                val assetResponses = articleContent.mapNotNull { it.asset }

                // Only JPEG, MP4 and PNG assets are scheduled for download
                val removeUnused = assetResponses.filter {
                    it.mimeType in arrayOf(
                        MediaType.JPEG,
                        MediaType.MP4,
                        MediaType.PNG,
                    )
                }

                // Each matching asset is passed to the scheduler with its URL, its id as the file
                // id and its MIME type.
                for (assetResp in removeUnused) {
                    val url = assetResp.url
                    val assetId = assetResp.id
                    val type = assetResp.mimeType
                    assetRepositoryRefactored.downloadHandler.scheduleDownload(
                        url = url,
                        fileId = assetId,
                        mediaType = type,
                    )
                }
                // Every content asset is stored whatever its type, not only those scheduled for
                // download.
                val assetRecords = assetResponses.mapNotNull {
                    it.mapToAssetRecord()
                }
                assetRepositoryRefactored.localSource.assetDao.insertAllSuspend(ArrayList(assetRecords))
            }

            val reference = articleResponse.references

            if (reference != null) {
                // Each reference id becomes one row that links it to this article.
                val referencesRecord = reference.map {
                    ReferenceRecord(containerId = id, referenceId = it)
                }

                referenceRepository.referenceLocalSource.referenceDao.insertReferencesSuspend(ArrayList(referencesRecord))
            }

            val orderedReference = articleResponse.orderedReferences

            if (orderedReference != null) {
                // A missing reference id becomes an empty string; the order is copied as it is.
                val useReference = orderedReference.map {
                    OrderedReferenceRecord(
                        containerId = id,
                        referenceId = it.reference ?: "",
                        order = it.order
                    )
                }
                referenceRepository.referenceLocalSource.referenceDao.insertReferencesAltSuspend(ArrayList(useReference))
            }

            val keyword = articleResponse.keywords

            if (keyword != null) {
                // The keyword name is stored as the word and the keyword id as the row id, each
                // defaulting to an empty string when null.
                val keywordRecords = keyword.map {
                    KeywordRecord(
                        containerId = id,
                        word = it.name ?: "",
                        id = it.id ?: "",
                    )
                }
                keywordRepository.keywordLocalSource.keywordDao.insertAllSuspend(ArrayList(keywordRecords))
            }
        }

        // All article rows are written in one insert before any per-article data, so the links
        // saved later point to rows that already exist.
        responseArticles.map {
            articleResponse ->
            articleResponse.mapToArticleRecord()
        }.also {
            articlesRepositoryLocalSource.articlesDao.insertAll(ArrayList(it))
        }

        // Articles are processed one after another; an exception stops the loop and leaves the
        // articles already handled saved.
        for (articleResponse in responseArticles) {
            saveArticleFilter(articleResponse)
        }
    }
}
