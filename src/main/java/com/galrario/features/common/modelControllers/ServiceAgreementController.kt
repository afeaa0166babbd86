/*
 * Builds a legal-document screen from a ServiceAgreementUiItem: a closable heading followed by one
 * row per paragraph of the chosen document. serviceAgreementUiType chooses the heading text and
 * the paragraph list, and the item is then cast to the matching subtype, so the type field and the
 * runtime class must agree or the cast throws. attachLegalItem turns titled paragraphs into
 * expandable FAQ-style rows and untitled ones into plain HTML text. The closable flag is read on
 * each build and copied into the heading.
 */
package com.galrario.features.common.modelControllers

import android.content.Context
import app.agreement.ConsentForDataAnalyticsUiItem
import app.agreement.ConsentForDataUseUiItem
import app.agreement.ConsentType
import app.agreement.ParagraphEntity
import app.agreement.ServiceAgreementUiItem
import app.agreement.TosPrivacyPolicyUiItem
import app.article.ContentKind
import app.article3.FaqViewModel2
import app.asset.Asset
import app.asset2.AssetTextViewModel
import app.callbacks2.EventCallback
import app.callbacks2.ResultCallback
import components.ClosableHeadingModel
import components.HeadingCloseListener
import app.model2.MediaType
import com.airbnb.epoxy.TypedEpoxyController
import com.galrario.R
import java.util.UUID
import timber.log.Timber

class ServiceAgreementController(
    private val context: Context,
    private val onSectionClickListener: EventCallback,
    private val onFaqArticleClickListener: ResultCallback,
    private val onHeadingCloseListener: HeadingCloseListener
) : TypedEpoxyController<ServiceAgreementUiItem>() {

    /**
     * Read when models are built, so a change shows only on the next build, for example after
     * setData is called again.
     */
    var closable = true

    /**
     * A null content builds no models and only logs.
     */
    override fun buildModels(content: ServiceAgreementUiItem?) {
        if (content != null) {
            when (content.serviceAgreementUiType) {
                ConsentType.TosPrivacyPolicy -> {
                    content as TosPrivacyPolicyUiItem
                    ClosableHeadingModel().apply {
                        // A random heading id makes Epoxy treat the heading as a new model on
                        // every build.
                        id(UUID.randomUUID().toString())
                        title = context.getString(R.string.terms_of_service_privacy_policy)
                        listener = onHeadingCloseListener
                        closable = this@ServiceAgreementController.closable
                    }.addTo(this)
                    // Terms-of-service paragraphs are added before privacy-policy paragraphs,
                    // under a single heading.
                    attachLegalItem(content.termsOfService)
                    attachLegalItem(content.privacyPolicy)
                }
                ConsentType.ConsentForDataUse -> {
                    content as ConsentForDataUseUiItem
                    ClosableHeadingModel().apply {
                        id(UUID.randomUUID().toString())
                        title = context.getString(R.string.inspire_medical_app_consent)
                        listener = onHeadingCloseListener
                        closable = this@ServiceAgreementController.closable
                    }.addTo(this)
                    attachLegalItem(content.consentForDataUse)
                }
                ConsentType.ConsentForAnalytics -> {
                    content as ConsentForDataAnalyticsUiItem
                    ClosableHeadingModel().apply {
                        id(UUID.randomUUID().toString())
                        title = context.getString(R.string.data_analytics_services)
                        listener = onHeadingCloseListener
                        closable = this@ServiceAgreementController.closable
                    }.addTo(this)
                    attachLegalItem(content.consentForAnalytics)
                }
            }
        } else {
            Timber.d("Empty ServiceAgreementController")
        }
    }

    /**
     * Paragraphs keep their list order; a non-empty title is what makes a paragraph an expandable
     * row rather than plain text.
     */
    private fun attachLegalItem(item: List<ParagraphEntity>) {
        item.forEach { paragraph ->
            if (paragraph.title.isNotEmpty()) {
                FaqViewModel2(
                    context = context,
                ).apply {
                    // The title is both the id and the article id, so two titled paragraphs with
                    // the same title get the same id.
                    this.idFrom(paragraph.title)
                    this.articleType = ContentKind.Article
                    this.articleId = paragraph.title
                    this.title = paragraph.title
                    // The paragraph's HTML content is wrapped in a single TextHtml asset so the
                    // FAQ row can render it as its body.
                    this.assetList = listOf(
                        Asset(
                            assetId = "",
                            mimeType = MediaType.TextHtml,
                            label = null,
                            filePath = null,
                            checksum = paragraph.content
                        )
                    )
                    this.onSectionClickListener = this@ServiceAgreementController.onSectionClickListener
                    this.onFaqArticleClickListener = this@ServiceAgreementController.onFaqArticleClickListener
                    // paragraph.expand decides whether the row starts open on each build.
                    this.itemExpanded = paragraph.expand
                }.addTo(this)
            } else {
                AssetTextViewModel(
                    context = context,
                    linkHandler = null
                ).apply {
                    // Untitled paragraphs have nothing stable to derive an id from, so each build
                    // gives them a new random id.
                    this.withId(UUID.randomUUID().toString())
                    this.articleText = paragraph.content
                    this.mimeType = MediaType.TextHtml
                }.addTo(this)
            }
        }
    }
}
