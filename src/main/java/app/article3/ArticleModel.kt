/*
 * Renders one article in the landscape layout as an Epoxy model. Epoxy fills the attribute fields,
 * and bind then copies them into the ArticleViewHolder's views, loads the thumbnail with Glide and
 * sets the click handler. A click sends a SectionClick with the article's type and id to whatever
 * callback is set at that moment.
 */
package app.article3

import android.content.Context
import android.view.View
import app.article.ContentKind
import app.callbacks2.EventCallback
import app.callbacks2.SectionClick
import app.chart.ScreenId
import app.chart.data.ActionClickListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide

@EpoxyModelClass(layout = R.layout.article_landscape)
abstract class ArticleModel(private val context: Context) : EpoxyModelWithHolder<ArticleViewHolder>() {
    @EpoxyAttribute var onSectionClickListener: EventCallback? = null

    @EpoxyAttribute var articleId: String = ""

    @EpoxyAttribute var articleType: ContentKind = ContentKind.Article

    @EpoxyAttribute var title: String =""

    @EpoxyAttribute var thumbnailUrl: String = ""

    override fun bind(holder: ArticleViewHolder) {
        holder.title.text = title
        holder.title.setTextAppearance(R.style.RobotoRegularRegular)
        // INVISIBLE rather than GONE keeps the indicator's space, so the layout stays the same for
        // videos and other kinds.
        holder.videoIndicator.visibility = if (articleType == ContentKind.Video) View.VISIBLE else View.INVISIBLE
        // An empty URL loads the placeholder directly, and error shows the same placeholder when a
        // given URL fails to load.
        val requestBuilder = Glide.with(context)
            .load(if (thumbnailUrl == "") R.drawable.img_article_thumbnail_placeholder else thumbnailUrl)
            . error(R.drawable.img_article_thumbnail_placeholder)
        requestBuilder
            .centerCrop()
            .into(holder.thumbnail)
        // The lambda reads the property on click, so later changes to the callback are seen.
        holder.grpContent.setOnClickListener(ActionClickListener({ onSectionClickListener?.onEvent(SectionClick(ScreenId.STDHorizontalScroll, articleType, articleId)) }, 7))
    }
}
