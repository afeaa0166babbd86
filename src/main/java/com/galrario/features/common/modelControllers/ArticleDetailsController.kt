/*
 * Renders an article's detail screen from one ArticleDetailsState given at construction. It adds a
 * title row, then one row per asset in list order, then an optional row of referenced articles.
 * Each build reads title and articleId through get() at that moment, so a rebuild shows their
 * current values.
 */
package com.galrario.features.common.modelControllers

import com.airbnb.epoxy.EpoxyController
import com.galrario.R
import com.google.android.gms.common.util.CollectionUtils
import app.feature.viewmodel.ArticleDetailsState
import app.feature.viewmodel.ArticleInteraction
import extensions.fromHtml
import app.model2.MediaType
import app.epoxy.ArticleSectionModel
import app.epoxy.AssetTextItemModel
import app.epoxy.ListItemArticleTitleBindingModel
import app.epoxy.ListItemAssetImageBindingModel
import app.epoxy.ListItemAssetVideoModel
import app.callbacks.StatusCallback
import timber.log.Timber

class ArticleDetailsController(
    private val item: ArticleDetailsState,
    private val interaction: ArticleInteraction,
    private val isVirtualCheckIn: Boolean,
    private val onVideoEventsListener: StatusCallback
) : EpoxyController() {

    override fun buildModels() {
        // A null title adds no title row. Otherwise the title text also serves as the row's id.
        val articleTitle = item.title.get()

        articleTitle?.let {
            add(
                ListItemArticleTitleBindingModel()
                    .withId(it)
                    .apply { this.articleTitle = it }
            )
        }

        val sectionList = item.assetList
        for (section in sectionList) {
            // Assets whose type is Unknown or not listed reach continue and add no row, and
            // Unknown is also logged.
            val secModel = when (section.mimeType) {
                MediaType.MP4 -> {
                    ListItemAssetVideoModel().id(section.assetId).apply {
                        assetId = section.assetId
                        listener = onVideoEventsListener
                        // A missing URL becomes an empty string for video, whereas image rows
                        // below get the URL as is, null included.
                        url = section.url ?: ""
                    }
                }
                MediaType.TextPlain -> {
                    AssetTextItemModel().withId(section.assetId).apply { content = section.textValue }
                }
                MediaType.PNG, MediaType.JPEG -> {
                    ListItemAssetImageBindingModel().withId(section.assetId)
                        .apply { url = section.url }
                }
                MediaType.TextHtml -> {
                    // HTML is converted with fromHtml before display. A null textValue stays null
                    // through ?. and yields a row with null content.
                    val sectionContent =
                        section.textValue?.fromHtml()
                    AssetTextItemModel().withId(section.assetId).apply { content = sectionContent }
                }
                MediaType.Unknown -> {
                    Timber.d("Unknown format")
                    continue
                }
                else -> continue
            }
            add(secModel)
        }

        // CollectionUtils.isEmpty is true for both null and empty lists. The reference row
        // therefore needs a non-empty list and a call outside virtual check-in.
        if (!isVirtualCheckIn && !CollectionUtils.isEmpty(item.references)) {
            add(
                ArticleSectionModel().withId(item.articleId.get()).apply {
                    title = R.string.article_details_controller_article_section_model
                    articles = item.references
                    interaction = this@ArticleDetailsController.interaction
                }
            )
        }
    }

}
