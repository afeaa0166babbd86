/*
 * Helpers that finish an ArticleDetailsState: one swaps the thumbnail asset id for a path or url,
 * the other sets the content type.
 */
package app.sections3

import app.feature.viewmodel.ArticleDetailsState
import app.mapper.ComponentFactory
import app.screen.MenuSection
import app.article2.ArticleContentLocalSource
import sections.SectionRepository
import app.article.ContentKind
import app.model2.MediaType

val componentFactory = ComponentFactory(10)

fun resolveThumbnail(
    state: ArticleDetailsState,
    assetRepository: ArticleContentLocalSource
) {
    val assetId = state.thumbnail.get()

    // Without an id the thumbnail is left unchanged; an id with no stored asset sets it to null.
    if (assetId != null) {
        val asset = assetRepository.getAsset(assetId)
        val thumbnail = asset?.filePath ?: asset?.label
        state.thumbnail.set(thumbnail)
    }
}

fun resolveArticleType(
    state: ArticleDetailsState,
    sectionsRepository: SectionRepository
) {
    val isFaq = sectionsRepository
        .getSection(
            state.sectionId.get() ?: ""
        )
        ?.sectionGroups
        ?.contains(MenuSection.FAQ) ?: false

    // FAQ wins over video, so an FAQ article with an MP4 asset stays Faq; an unknown section is
    // not FAQ.
    val type = when {
        isFaq -> ContentKind.Faq
        state.assetList.any { it.mimeType == MediaType.MP4 } -> ContentKind.Video
        else -> ContentKind.Article
    }

    state.articleType.set(type)
}
