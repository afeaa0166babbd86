/*
 * Builds one ArticleEntity from an ArticleRecord by mapping it, then filling in keywords,
 * thumbnail, content kind and assets fetched concurrently. Mapping runs first because the
 * thumbnail and section lookups read the mapped entity; the other fetches run as async children of
 * one coroutineScope, so if any fails the rest are cancelled and load throws.
 */
package app.article2

import app.article.ArticleEntity
import app.article.ContentKind
import app.model2.MediaType
import app.screen.MenuSection
import article2.ArticleRecord
import keyword.KeywordEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ArticleLoader(
    private val repository: ArticleSyncRepository,
    private val request: ArticleRecord,
) {
    suspend fun load(): ArticleEntity = coroutineScope {
        // first() throws NoSuchElementException if the mapper returns an empty list.
        val articleEntity = repository.articleDbToEntityMapper.mapList(listOf(request)).first()
        val assetListDeferred = async { repository.assetRepository.getAssetsForArticle(request.id) }
        val keywordListDeferred = async { repository.keywordDao.getByContainer(request.id).map { KeywordEntity(it.word) } }
        // Turns the stored thumbnail id into the asset's file path, or its label when the path is
        // null; stays null when there is no id or no asset.
        val thumbnailDeferred = async { articleEntity.thumbnail?.let { repository.assetRepository.getAsset(it) }?.let{ it.filePath ?: it.label } }
        // FAQ membership wins over video. The MP4 check reads the fetched asset list, which is
        // assigned to the entity only later.
        val articleType = async {
            val section = repository.sectionsRepository.getSection(articleEntity.sectionId)
            if(section?.sectionGroups?.contains(MenuSection.FAQ) ?: false) ContentKind.Faq
            else if(assetListDeferred.await().any { it.mimeType == MediaType.MP4}) ContentKind.Video
            else ContentKind.Article
        }
        articleEntity.keywords = keywordListDeferred.await()
        articleEntity.thumbnail = thumbnailDeferred.await()
        articleEntity.articleType = articleType.await()
        articleEntity.assetList = assetListDeferred.await()
        articleEntity
    }
}
