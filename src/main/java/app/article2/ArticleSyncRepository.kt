/*
 * Keeps the local article store in step with the remote source and rebuilds article entities from
 * it. syncArticles fetches articles for every known section id and deletes local articles absent
 * remotely. It then saves new articles that have content, and deletes and re-saves existing ones
 * through deleteArticle and saveArticles. Last, it drops horizontal-scroll sections left without
 * articles. loadArticle reads one record and fills in assets, keywords, references, thumbnails and
 * a content kind, while loadArticlesBySection hands each record to ArticleLoader on the IO
 * dispatcher.
 */
package app.article2

import app.article.ArticleEntity
import app.article.ContentKind
import app.chart.ScreenId
import app.constants.ArticleResponseMapper
import app.constants.ArticleToEntityMapper
import app.db.ArticleDao
import app.db.AssetDao
import app.db.KeywordDao
import app.db.OrderedReferencesDao
import app.model2.MediaType
import app.records.KeywordRecord
import app.records.OrderedReferenceRecord
import app.records.ReferenceRecord
import app.remote.InspireRemoteSource
import app.screen.MenuSection
import article2.ArticleContentRecord
import com.github.michaelbull.result.get
import com.galrario.data.local.GalraRioDb
import com.galrario.data.remote.models.article.ArticleResponse
import keyword.KeywordEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sections.SectionRepository
import timber.log.Timber
import java.io.File

class ArticleSyncRepository(
    val articlesDao: ArticleDao,
    val referenceDao: OrderedReferencesDao,
    val keywordDao: KeywordDao,
    val assetDao: AssetDao,
    val sectionsRepository: SectionRepository,
    val assetRepository: ArticleContentLocalSource,
    val articleDbToEntityMapper: ArticleToEntityMapper,
    val articleResponseToDbMapper: ArticleResponseMapper,
    val serviceOperator: InspireRemoteSource,
    val galraRioDb: GalraRioDb
) {


    /**
     * Returns null when no record has this id; the single record goes through the list mapper and
     * the first result is used.
     */
    fun loadArticle(articleId: String): ArticleEntity? {
        val record = articlesDao.findById(articleId) ?: return null
        val article = articleDbToEntityMapper.mapList(listOf(record)).first()

        article.assetList = assetRepository.getAssetsForArticle(articleId)

        article.keywords = keywordDao.getByContainer(articleId).map { KeywordEntity(it.word) }

        // A reference id whose article is missing locally is skipped, so this list can be shorter
        // than the stored ids; order follows getReferenceIds.
        val references = buildList {
            referenceDao.getReferenceIds(articleId).forEach {
                val reference = articlesDao.findById(it)?.let { dbRecord -> articleDbToEntityMapper.mapList(listOf(dbRecord)).first() } ?: return@forEach
                // The thumbnail holds an asset id and is replaced by that asset's file path, or
                // its label when no file path is set; it becomes null when the asset is not found.
                reference.thumbnail =
                    reference.thumbnail?.let { thumb ->
                        assetRepository.getAsset(thumb)?.let { assetRec ->
                            assetRec.filePath ?: assetRec.label        // either local path or URL
                        }
                    }
                add(reference)
            }
        }

        article.references = references

        article.thumbnail =
            article.thumbnail?.let { thumb ->
                assetRepository.getAsset(thumb)?.let { assetRec ->
                    assetRec.filePath ?: assetRec.label        // either local path or URL
                }
            }

        // A missing section or missing section groups counts as not FAQ.
        val section = sectionsRepository.getSection(article.sectionId)
        val isFAQ = section?.sectionGroups?.contains(MenuSection.FAQ) ?: false

        // FAQ wins over video, so an FAQ article with an MP4 asset is still Faq; otherwise any MP4
        // asset makes it Video.
        article.articleType = when {
            isFAQ                                 -> ContentKind.Faq
            article.assetList.any { it.mimeType == MediaType.MP4 } -> ContentKind.Video
            else                                  -> ContentKind.Article
        }

        return article

    }

    /**
     * Records are loaded one at a time, each switching to Dispatchers.IO; null results from
     * ArticleLoader are dropped and DAO order is kept.
     */
    suspend fun loadArticlesBySection(sectionId: String): List<ArticleEntity> =
        buildList {
            articlesDao.findBySectionId(sectionId).forEach { article ->
                withContext(Dispatchers.IO) {
                    ArticleLoader(this@ArticleSyncRepository, article).load()
                }?.let { add(it) }
            }
        }


    /**
     * Clears the article row, the reference rows tied to the id and its keywords, then the asset
     * links and any assets they orphan.
     */
    fun deleteArticle(id: String) {

        articlesDao.deleteById(id)
        referenceDao.deleteByContainer(id)
        referenceDao.deleteById(id)
        keywordDao.deleteWord(id)
        val contentDao = assetRepository.articleContentDao
        val assetDao = assetRepository.assetDao
        val downloadHandler = assetRepository.downloadHandler
        // The asset list must be read before the join rows go on the next line, otherwise it would
        // come back empty and no orphan could be found.
        val assetsForArticle = assetRepository.getAssetsForArticle(id)
        contentDao.deleteAsset(id)             // remove rows in join table

        // delete orphan rows + their files
        assetsForArticle
            .filter { contentDao.countByAsset(it.assetId) == 0 }    // no more references
            .forEach { rec ->
                rec.filePath?.let { File(it).delete() }
                // The label is matched against pending download values, and each match is removed
                // from the download manager and from the pending map.
                rec.label?.let { url ->
                    downloadHandler.pendingDownloads
                        .filterValues { it == url }
                        .forEach { downloadHandler.downloadManager.remove(it.key) ; downloadHandler.pendingDownloads.remove(it.key)}
                }
                // An asset row is deleted only when no join row points to it any more, so an asset
                // shared with another article keeps its row and file.
                assetDao.deleteById(rec.assetId)
            }
    }

    /**
     * Only STDHorizontalScroll sections with no article rows are removed, along with their
     * section-article rows.
     */
    fun removeEmptyHorizontalSections() {
        sectionsRepository.getSortedSections()
            .filter { it.sectionType == ScreenId.STDHorizontalScroll }
            .filter { sec -> articlesDao.findBySectionId(sec.sectionId).isEmpty() }
            .forEach { sec ->
                val sectionId = sec.sectionId
                sectionsRepository.sectionsDao.deleteById(sec.sectionId)
                sectionsRepository.sectionArticleDao.deleteById(sectionId)

            }
    }

    /**
     * Article rows are inserted for the whole batch first; then each response adds its icon asset,
     * content links, downloads, asset rows, references, ordered references and keywords.
     */
    fun saveArticles(body: List<ArticleResponse>) {
        val records = articleResponseToDbMapper.mapList(body)
        articlesDao.insertAll(ArrayList(records))

        body.forEach { ar ->
            ar.iconAsset?.let { assetRepository.saveAsset(it) }
            ar.articleContent?.let { raw ->
                val articleId = ar.id!!
                val contentRecords =
                    raw.mapNotNull { c ->
                        c.asset?.let { a ->
                            ArticleContentRecord(
                                articleId = articleId,
                                assetId = a.id ?: "",
                                position = c.order ?: 0
                            )
                        }
                    }
                // Content links keep the response order value (a missing one becomes 0, as in
                // ArticleSaver); an asset without an id is linked under an empty id.
                assetRepository.articleContentDao.insertAll(ArrayList(contentRecords))

                // download media assets and insert metadata for each asset
                val assets = raw.mapNotNull { it.asset }
                // Only JPEG, MP4 and PNG assets are scheduled for download, but every content
                // asset still gets a metadata row below.
                assets.filter { it.mimeType in arrayOf(MediaType.JPEG, MediaType.MP4, MediaType.PNG) }.forEach { asset ->
                    assetRepository.downloadHandler.scheduleDownload(
                        asset.url,
                        asset.id,
                        asset.mimeType
                    )
                }

                val assetRecords = assetRepository.assetResponseToDbMapper.mapList(assets)
                assetRepository.assetDao.insertAll(ArrayList(assetRecords))
            }
            // Plain references keep no order, while ordered references store the response's order
            // value and require a non-null reference id.
            ar.references?.map {
                ReferenceRecord(containerId = ar.id!!, referenceId = it)
            }?.let { referenceDao.insertReferences(ArrayList(it)) }
            ar.orderedReferences?.map {
                OrderedReferenceRecord(
                    containerId = ar.id!!,
                    referenceId = it.reference!!,
                    order = it.order
                )
            }
                ?.let { referenceDao.insertReferencesAlt(ArrayList(it)) }
            // A keyword with no name is stored under an empty word; a keyword without an id
            // throws.
            ar.keywords
                ?.map { k -> KeywordRecord(containerId = ar.id!!, word = k.name ?: "", id = k.id!!) }
                ?.let { keywordDao.insertAll(ArrayList(it)) }
        }
    }

    /**
     * A failed or empty remote result returns before anything is deleted, so a bad fetch leaves
     * local data untouched.
     */
    fun syncArticles() {
        val sectionIds = sectionsRepository.getSectionIds()
        val allRemoteArticleResult = serviceOperator.getArticlesBySection(ArrayList(sectionIds))

        // Handle API result and get articles list
        val allRemoteArticles = allRemoteArticleResult.get() ?: emptyList()
        if (allRemoteArticles.isEmpty()) return

        // Compare with local article IDs
        val localArticleIds = articlesDao.getIdsWithSection()
        // Example: local ids {a, b} and remote ids {b, c} give c as new, b as updated and a to
        // remove.
        val newArticles = allRemoteArticles.filter { it.id !in localArticleIds }
        val updatedArticles = allRemoteArticles.filter { it.id in localArticleIds }
        val allRemoteArticlesIds = allRemoteArticles.map { it.id }
        val articlesToRemove = localArticleIds.filter { it !in allRemoteArticlesIds }

        // 1. Remove deleted articles
        articlesToRemove.forEach {
            deleteArticle(it)
            Timber.d("Removed article with id:" + it)
        }

        // New articles without content are skipped entirely, while updated ones are re-saved
        // whether or not they have content.
        val newArticlesWithContents =
            newArticles.filter { (it.articleContent ?: emptyList()).isNotEmpty() }

        // 2. Add new articles
        saveArticles(newArticlesWithContents)

        // 3. Update existing articles: delete old, then re-insert

        // 3.1 Delete old versions
        updatedArticles.forEach {
            // Each updated article is removed completely, including orphaned asset files and
            // pending downloads, before saveArticles inserts it again and schedules its downloads
            // anew.
            it.id?.let { articleId -> deleteArticle(articleId) }
        }

        // 3.2 Re-insert updated versions
        saveArticles(updatedArticles)

        //  Remove empty horizontal sections
        removeEmptyHorizontalSections()

    }
}
