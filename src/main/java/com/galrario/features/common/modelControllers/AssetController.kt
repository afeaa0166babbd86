/*
 * Builds the rows for an ArticleEntity: a title, one row per asset chosen by mime type, and,
 * outside virtual check-in, a section of referenced articles. Each asset branch creates a
 * configured view model and adds it with addTo inside the apply of a second model that has the
 * same asset id. That outer model is what the when returns, and add then adds it as well.
 */
package com.galrario.features.common.modelControllers

import app.binding.component.AnalyticsTracker
import android.content.Context
import app.article.ArticleEntity
import app.asset2.AssetImageViewModel
import app.asset2.AssetTextViewModel
import app.asset2.AssetVideoViewModel
import app.callbacks2.EventCallback
import com.airbnb.epoxy.Typed2EpoxyController
import com.galrario.R
import extensions.getUrl
import app.model2.MediaType
import app.epoxy.ListItemArticleTitleBindingModel
import app.callbacks.StatusCallback
import app.sections2.ArticleSectionView
import timber.log.Timber
import java.util.UUID

class AssetController (
    private val context: Context,
    private val onSectionClickListener: EventCallback?,
    private val onVideoEventsListener: StatusCallback,
    private val analyticsWrapper: AnalyticsTracker?
) : Typed2EpoxyController<ArticleEntity?, Boolean>() {
    /**
     * A null article gives no title or asset rows. isVirtualCheckIn is still dereferenced with !!,
     * so a null flag throws.
     */
    override fun buildModels(
        article: ArticleEntity?,
        isVirtualCheckIn: Boolean?
    ) {
        if (article?.title != null) {
            add(
                ListItemArticleTitleBindingModel()
                    .withId(UUID.randomUUID().toString())
                    .apply { articleTitle = article.title!! }
            )
        }

        val sectionList = article?.assetList

        // return@forEach ends only the current asset, acting like continue for Unknown and
        // unlisted types.
        sectionList?.forEach { assets ->
            val secModel = when (assets.mimeType) {
                MediaType.MP4 -> {
                    AssetVideoViewModel(context).id(assets.assetId).apply {
                        AssetVideoViewModel(context)
                            .id(assets.assetId)
                            .apply {
                                assetId = assets.assetId
                                onVideoEventListener = onVideoEventsListener
                                // getUrl is an extension on the asset, and the image branch reads
                                // the same value for imageUrl.
                                videoUri = assets.getUrl()
                            }
                            .addTo(this@AssetController)
                    }
                }
                MediaType.PNG, MediaType.JPEG -> {
                    AssetImageViewModel(context).id(assets.assetId).apply {
                        AssetImageViewModel(context)
                            .id(assets.assetId)
                            .apply { imageUrl = assets.getUrl() }
                            .addTo(this@AssetController)
                    }
                }
                MediaType.TextPlain, MediaType.TextHtml -> {
                    AssetTextViewModel(context, analyticsWrapper).id(assets.assetId).apply {
                        AssetTextViewModel(context, analyticsWrapper)
                            .withId(assets.assetId)
                            .apply {
                                articleText = assets.checksum ?: ""
                                // The text model is also given the asset's mimeType, because this
                                // one branch serves both plain and HTML assets.
                                mimeType = assets.mimeType
                            }
                            .addTo(this@AssetController)
                    }
                }
                MediaType.Unknown -> {
                    Timber.d("Unknown format")
                    return@forEach
                }
                else -> return@forEach
            }
            add(secModel)
        }
        // !! throws when the flag is null, and a true flag skips the references section entirely.
        if (!isVirtualCheckIn!!) {
            // Needs a listener and a non-empty reference list. The section is again added twice,
            // once through addTo and once through also; both carry the article id, so the
            // duplicate filtering keeps the configured one.
            if ((onSectionClickListener != null) && (article?.references != null && article.references?.isNotEmpty() == true)) {
                ArticleSectionView(onSectionClickListener).id(article.articleId).apply {

                    ArticleSectionView(onSectionClickListener)
                        .apply {
                            id(article.articleId)
                            sectionId = article.articleId
                            // The title is resolved to a string here, while
                            // ArticleDetailsController hands its section model the resource id.
                            title = context.getString(R.string.article_details_controller_article_section_model)
                            articles = article.references
                        }
                        .addTo(this@AssetController)
                }.also {
                    add(it)
                }
            }
        }
    }

}
