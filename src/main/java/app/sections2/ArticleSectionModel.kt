/*
 * Binds one article section: sets and styles the title, then refills the nested list with one
 * article model per entry in articles, each given the section's constructor-supplied click
 * callback.
 */
package app.sections2

import app.article.ArticleEntity
import app.article3.ArticleViewModel
import app.callbacks2.EventCallback
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.section_article2)
abstract class ArticleSectionModel(
    val onSectionClickListener: EventCallback
) :
    EpoxyModelWithHolder<ArticleSectionHolder>() {
  @EpoxyAttribute var title: String = ""

  @EpoxyAttribute var articles: List<ArticleEntity> = arrayListOf()

  @EpoxyAttribute var sectionId: String = ""

  override fun bind(holder: ArticleSectionHolder) {
    holder.title.apply {
      text = title
      setTextAppearance(R.style.H3)
    }

    holder.recyclerView.apply {
      clear()
      // Inside withModels the receiver is the list's controller, so addTo(this) adds each article
      // to it; an empty articles list leaves the nested list empty.
      this.withModels {
        articles.forEach {
          ArticleViewModel(context).apply {
            idFrom(it.articleId)
            title = it.title.orEmpty()
            articleType = it.articleType
            articleId = it.articleId
            // Without a thumbnail the model keeps its placeholder.
            it.thumbnail?.let { thumbnail -> thumbnailUrl = thumbnail }
            // The qualified this is required: unqualified, the name resolves to the article
            // model's own property and would assign it to itself.
            onSectionClickListener = this@ArticleSectionModel.onSectionClickListener
          }.addTo(this)
        }
      }
      setHasFixedSize(true)
      setItemSpacingDp(16)
    }
  }
}
