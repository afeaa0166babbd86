/*
 * Turns a list of article entities into Epoxy models when invoked as a controller's build
 * function. A non-null empty list yields a single nothing-found row, and a null list yields no
 * rows at all. Otherwise every FAQ entity becomes an expandable FAQ model, and then every article
 * or video entity becomes an article model. FAQs therefore always come first whatever the input
 * order, and entities of any other kind are left out.
 */
package app.ui.binding

import app.article.ArticleEntity
import app.article.ContentKind
import app.article3.ArticleViewModel
import app.article3.FaqViewModel2
import app.callbacks2.EventCallback
import app.callbacks2.ResultCallback
import app.epoxy.NothingFoundItemModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import java.util.UUID

class ContentModelBuilder(
    private val items: List<ArticleEntity>?,
    private val recyclerView: EpoxyRecyclerView,
    private val callback: EventCallback?,
    private val listener: ResultCallback?
) : Function1<EpoxyController, Unit> {

    override fun invoke(controller: EpoxyController) {
        // Models whose id repeats within one build are dropped rather than added twice.
        controller.setFilterDuplicates(true)

        if (items != null && items.isEmpty()) {
            val model = NothingFoundItemModel()
            model.withId(UUID.randomUUID().toString())
            controller.add(model)
            return
        }

        recyclerView.let { view ->
            items?.filter { it.articleType == ContentKind.Faq }
                ?.forEach {
                val model = FaqViewModel2(view.context)
                model.idFrom(it.articleId)
                model.articleType = it.articleType
                model.articleId = it.articleId
                // A null title throws NullPointerException here and aborts the rest of the build.
                model.title = it.title!!
                model.assetList = it.assetList
                model.onSectionClickListener = callback
                model.onFaqArticleClickListener = listener
                model.itemExpanded = it.isExpanded

                model.addTo(controller)
            }

            items?.filter { it.articleType == ContentKind.Article || it.articleType == ContentKind.Video }
                ?.forEach {
                val model = ArticleViewModel(view.context)
                model.idFrom(it.articleId)
                model.articleType = it.articleType
                model.articleId = it.articleId
                model.title = it.title!!
                // Without a thumbnail the model keeps whatever thumbnailUrl it already had.
                it.thumbnail?.let { thumbnail ->
                    model.thumbnailUrl = thumbnail
                }
                model.onSectionClickListener = callback

                model.addTo(controller)
            }

        }
    }
}
