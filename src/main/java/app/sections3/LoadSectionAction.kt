/*
 * Builds the detail state of one article from its stored record, its assets and its referenced
 * articles, filling in thumbnail and content type for each.
 */
package app.sections3

import article.ArticleDetailsRepository
import app.article2.ArticleContentLocalSource
import app.ble.RemoteHelpers
import app.ble.toViewModel
import app.chart.FeatureFlags
import app.feature.viewmodel.ArticleDetailsState
import app.feature.viewmodel.AssetUiItem
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import sections.SectionRepository

class LoadSectionAction(
    private val assetRepository: ArticleContentLocalSource,
    private val sectionsRepository: SectionRepository,
    private val articleDetailsRepository: ArticleDetailsRepository
) : RemoteHelpers() {

    override suspend fun handleEvent(command: Any?): Result<ArticleDetailsState, Exception> {
        // The command must be the article id as a String.
        return loadSection(command as String)
    }

    private suspend fun loadSection(articleId: String): Result<ArticleDetailsState, Exception> {

        // An unknown id returns Err at once and no state is built.
        val record = articleDetailsRepository.localSource.articleDao.findById(articleId)
            ?: return Err(Exception(""))

        val state = record.toViewModel()

        // The asset's local file is used when it has been downloaded, else its remote url (the
        // stored asset keeps the url as label and the text value as checksum).
        val record2 = assetRepository.getAssetsForArticle(articleId).map { asset ->
            AssetUiItem(
                assetId = asset.assetId,
                mimeType = asset.mimeType,
                url = asset.filePath ?: asset.label,
                textValue = asset.checksum,
                order = asset.refCount
            )
        }

        // Assets are added before the final resolveArticleType call because an MP4 asset in
        // assetList makes the article a Video.
        state.assetList.addAll(record2)

        // ---------- REFERENCES ----------
        val result = articleDetailsRepository.loadDetails(articleId).get()
        // If loadDetails fails, get() gives null and no references are added; each reference is
        // resolved like the main article.
        result?.forEach { ref ->
            val refState = ref.toViewModel()
            resolveThumbnail(refState, assetRepository)
            resolveArticleType(refState, sectionsRepository)
            state.references.add(refState)
        }

        // The main article's thumbnail id is replaced with its asset's file path or url.
        resolveThumbnail(state, assetRepository)
        resolveArticleType(state, sectionsRepository)

        return Ok(state)
    }

}
